package com.bd.ad.v.game.center.minigame.ipc;

import android.os.Bundle;

import com.bd.ad.v.game.center.minigame.ad.IMiniGameInterface;

/**
 * Binder callback for the mini-game process; a caller overrides only the events it follows and
 * the others are dropped.
 */
public abstract class IMiniGameInterfaceAdapter extends IMiniGameInterface.Stub {

    @Override
    public void onAdStateChanged(int adState) {
        // Not followed by this listener.
    }

    @Override
    public void onLoginResult(boolean isSuccess, String state, String errMsg) {
        // Not followed by this listener.
    }

    @Override
    public void showLoginTip(Bundle bundle) {
        // Not followed by this listener.
    }
}
