// Stand-in for the ad mediation SDK's base of a custom network's full-screen video: keeps what it reported.
package com.bytedance.msdk.api.v2.ad.custom.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Records each reported callback as an event string in the base instead of forwarding it, and
 * keeps the load price; a reward counts as granted only when its item verifies.
 */
public abstract class GMCustomFullVideoAdapter extends GMCustomBaseAdapter {
    private volatile double price;

    public abstract void load(Context context, GMAdSlotFullVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public final void callLoadSuccess(double biddingPrice) {
        price = biddingPrice;
        onLoaded();
    }


    public final void callAdVideoCache() {
        callEvent("video_cached");
    }

    public final void callFullVideoAdShow() {
        callEvent("show");
    }

    public final void callFullVideoAdClick() {
        callEvent("click");
    }

    public final void callFullVideoAdClosed() {
        callEvent("close");
    }

    public final void callFullVideoComplete() {
        callEvent("complete");
    }

    public final void callFullVideoError() {
        callEvent("video_error");
    }

    public final void callFullVideoSkippedVideo() {
        callEvent("skip");
    }

    public final void callFullVideoRewardVerify(RewardItem item) {
        callEvent(item != null && item.rewardVerify() ? "reward" : "reward_refused");
    }
}
