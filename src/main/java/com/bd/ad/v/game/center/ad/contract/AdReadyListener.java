package com.bd.ad.v.game.center.ad.contract;

/**
 * Told whether an ad skip went through, so the ad page can close.
 */
public interface AdReadyListener {
    void onReadyChanged(boolean adIsReady);
}
