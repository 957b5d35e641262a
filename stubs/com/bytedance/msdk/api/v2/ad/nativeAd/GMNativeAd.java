// Stand-in for the ad mediation SDK's native ad: tells its listener when it is shown and clicked.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.base.TTBaseAd;

public class GMNativeAd extends TTNativeAd {
    private GMNativeAdListener listener;

    public GMNativeAd(Context context, TTBaseAd baseAd) {
        super(context, baseAd);
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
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
