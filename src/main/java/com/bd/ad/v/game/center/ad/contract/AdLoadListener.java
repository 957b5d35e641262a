package com.bd.ad.v.game.center.ad.contract;

/**
 * Told how an ad load ends.
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdLoadFailed(Integer code, String msg);

    /** The ad did not come in time, or was cached for a later show. */
    void onAdLoadTimeout();
}
