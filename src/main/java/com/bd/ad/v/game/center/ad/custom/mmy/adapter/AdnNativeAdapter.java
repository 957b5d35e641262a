package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

/**
 * One ad network's native (feed) ads in the in-app mediation.
 */
public abstract class AdnNativeAdapter extends AdnAdapter {
    public abstract void load(Context context, GMAdSlotNative adSlot, AdRequestBuilder builder);

    /** Hands the loaded ads to the listener. */
    protected void callLoadSuccess(List<? extends GMCustomNativeAd> ads) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoaded(ads);
        }
    }
}
