// Stand-in for the ad mediation SDK's old rewarded video ad: loads from the stand-in setting, plays at once.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInRewardItem;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.base.FullScreenAd;

import java.util.Map;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.j;
import standin.ads.AdStandIn;

/**
 * Loads through the base's request, and on show hands AdStandIn.play the show, complete, reward
 * and close callbacks instead of playing a video; the reward carries the slot's custom data, or
 * null without a slot.
 */
public class TTRewardAd extends FullScreenAd {
    private j a;
    private AdSlot slot;

    public TTRewardAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        slot = adSlot;
        requestAd(ad -> {
            a = new j(ad);
            callback.onRewardVideoAdLoad();
        }, callback::onRewardVideoCached, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        showRewardAd(activity, null, listener);
    }

    public void showRewardAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extra, TTRewardedAdListener listener) {
        if (listener == null) {
            return;
        }
        if (!startShow()) {
            AdStandIn.post(() -> listener.onRewardedAdShowFail(notReady()));
            return;
        }
        AdStandIn.play(listener::onRewardedAdShow, listener::onVideoComplete,
                () -> listener.onRewardVerify(new StandInRewardItem(slot == null ? null : slot.getCustomData())),
                listener::onRewardedAdClosed);
    }
}
