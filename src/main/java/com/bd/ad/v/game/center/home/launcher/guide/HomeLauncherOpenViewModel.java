package com.bd.ad.v.game.center.home.launcher.guide;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Kept in the main activity's store: HomeLauncherOpenControl sets showGuide when the launcher
 * open guide should show and observes it there.
 */
public class HomeLauncherOpenViewModel extends ViewModel {
    public final MutableLiveData<Boolean> showGuide = new MutableLiveData<>();
}
