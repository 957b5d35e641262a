/*
 * Adds to AdnAdapter a rewarded-show listener plus the load, show and ready steps a rewarded
 * network must supply. onDestroy clears this listener after the base clears the load listener.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * One ad network's rewarded video in the in-app mediation.
 */
public abstract class RewardAdapter extends AdnAdapter {
    protected RewardedAdListener mRewardedAdListener;

    public void setRewardedAdListener(RewardedAdListener listener) {
        mRewardedAdListener = listener;
    }

    public abstract void load(Context context, GMAdSlotRewardVideo adSlot, AdRequestBuilder builder);

    public abstract void showAd(Activity activity);

    public abstract boolean isReadyStatus();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRewardedAdListener = null;
    }
}
