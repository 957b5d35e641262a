// Stand-in for the ad mediation SDK's old full-screen video ad: loads from the stand-in setting, plays at once.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.base.FullScreenAd;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.g;
import standin.ads.AdStandIn;

public class TTFullVideoAd extends FullScreenAd {
    private g a;

    public TTFullVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * Ignores adSlot; the mediation SDK builds its request from it.
     */
    public void loadFullAd(AdSlot adSlot, TTFullVideoAdLoadCallback callback) {
        requestAd(ad -> {
            a = new g(ad);
            callback.onFullVideoAdLoad();
        }, callback::onFullVideoCached, callback::onFullVideoLoadFail);
    }

    /**
     * Ignores activity, where the SDK shows the ad.
     */
    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        if (!startShow()) {
            AdStandIn.post(() -> listener.onFullVideoAdShowFail(notReady()));
            return;
        }
        AdStandIn.play(listener::onFullVideoAdShow, listener::onVideoComplete, null, listener::onFullVideoAdClosed);
    }
}
