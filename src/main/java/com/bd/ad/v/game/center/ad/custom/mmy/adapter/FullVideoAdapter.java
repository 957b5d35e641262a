/*
 * Adds to AdnAdapter a show-time listener plus the load, show and ready steps a full-screen
 * network must supply. onDestroy clears this listener after the base clears the load listener.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * One ad network's full-screen video in the in-app mediation.
 */
public abstract class FullVideoAdapter extends AdnAdapter {
    protected FullVideoAdListener mFullVideoAdListener;

    public void setFullVideoAdListener(FullVideoAdListener listener) {
        mFullVideoAdListener = listener;
    }

    public abstract void load(Context context, GMAdSlotFullVideo adSlot, AdRequestBuilder builder);

    public abstract void showAd(Activity activity);

    public abstract boolean isReadyStatus();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFullVideoAdListener = null;
    }
}
