// Stand-in for the ad mediation SDK's base of a custom network's rewarded video: keeps what it reported.
package com.bytedance.msdk.api.v2.ad.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Records each reported callback as an event string in the base instead of forwarding it, and
 * keeps the load price; a reward counts as granted only when its item verifies.
 */
public abstract class GMCustomRewardAdapter extends GMCustomBaseAdapter {
    private volatile double price;

    public abstract void load(Context context, GMAdSlotRewardVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public final void callLoadSuccess(double biddingPrice) {
        price = biddingPrice;
        onLoaded();
    }


    public final void callAdVideoCache() {
        callEvent("video_cached");
    }

    public final void callRewardedAdShow() {
        callEvent("show");
    }

    public final void callRewardClick() {
        callEvent("click");
    }

    public final void callRewardedAdClosed() {
        callEvent("close");
    }

    public final void callRewardVideoComplete() {
        callEvent("complete");
    }

    public final void callRewardVideoError() {
        callEvent("video_error");
    }

    public final void callRewardSkippedVideo() {
        callEvent("skip");
    }

    public final void callRewardVerify(RewardItem item) {
        callEvent(item != null && item.rewardVerify() ? "reward" : "reward_refused");
    }
}
