// Stand-in for the ad mediation SDK's interstitial (full) ad: loads from the stand-in setting, plays at once.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.base.FullScreenAd;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.b;
import standin.ads.AdStandIn;

public class GMInterstitialFullAd extends FullScreenAd {
    private b b;
    private GMAdSlotInterstitialFull adSlot;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        adSlot = slot;
        if (callback == null) {
            return;
        }
        requestAd(ad -> {
            b = new b(ad);
            callback.onInterstitialFullAdLoad();
        }, callback::onInterstitialFullCached, callback::onInterstitialFullLoadFail);
    }

    public GMAdSlotInterstitialFull getAdSlot() {
        return adSlot;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener l = listener;
        if (!startShow()) {
            if (l != null) {
                AdStandIn.post(() -> l.onInterstitialFullShowFail(notReady()));
            }
            return;
        }
        if (l != null) {
            AdStandIn.play(() -> {
                l.onAdOpened();
                l.onInterstitialFullShow();
            }, l::onVideoComplete, null, l::onInterstitialFullClosed);
        }
    }
}
