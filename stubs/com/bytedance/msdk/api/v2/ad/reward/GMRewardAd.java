// Stand-in for the ad mediation SDK's rewarded video ad: loads from the stand-in setting, plays at once.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.StandInRewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.base.FullScreenAd;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.j;
import standin.ads.AdStandIn;

public class GMRewardAd extends FullScreenAd {
    private j b;
    private GMAdSlotRewardVideo adSlot;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        adSlot = slot;
        requestAd(ad -> {
            b = new j(ad);
            callback.onRewardVideoAdLoad();
        }, callback::onRewardVideoCached, callback::onRewardVideoLoadFail);
    }

    public GMAdSlotRewardVideo getAdSlot() {
        return adSlot;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener l = listener;
        if (!startShow()) {
            if (l != null) {
                AdStandIn.post(() -> l.onRewardedAdShowFail(notReady()));
            }
            return;
        }
        if (l != null) {
            AdStandIn.play(l::onRewardedAdShow, l::onVideoComplete,
                    () -> l.onRewardVerify(new StandInRewardItem(adSlot == null ? null : adSlot.getCustomData())),
                    l::onRewardedAdClosed);
        }
    }
}
