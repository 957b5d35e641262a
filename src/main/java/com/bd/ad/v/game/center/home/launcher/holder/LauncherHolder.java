package com.bd.ad.v.game.center.home.launcher.holder;

import android.view.View;

/**
 * The home launcher view on screen, once the home page has laid it out; null before.
 */
public class LauncherHolder {
    public static View launcher;
}
