// Stand-in for the ad mediation SDK's draw (full-screen feed) ad: tells its listener when shown and clicked.
package com.bytedance.msdk.api.v2.ad.draw;

import android.content.Context;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.base.TTBaseAd;

public class GMDrawAd extends TTNativeAd {
    private GMDrawAdListener listener;

    public GMDrawAd(Context context, TTBaseAd baseAd) {
        super(context, baseAd);
    }

    public void setDrawAdListener(GMDrawAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    protected void onClick() {
        if (listener != null) {
            listener.onAdClick();
        }
    }
}
