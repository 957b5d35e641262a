package com.bd.ad.mira.monitor;

/**
 * Receives the banner and interstitial events that an ad network's dispatcher passes on. Each
 * callback gets the ad type id of the event.
 */
public interface AdEventListener {
    void onBannerLoad(int adTypeId);

    void onBannerShow(int adTypeId);

    void onBannerIntercept(int adTypeId);

    void onInterstitialLoad(int adTypeId);

    void onInterstitialShow(int adTypeId);

    void onInterstitialIntercept(int adTypeId);
}
