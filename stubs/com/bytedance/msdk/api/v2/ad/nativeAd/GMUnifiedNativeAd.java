// Stand-in for the ad mediation SDK's native ad loader: answers from the request and the stand-in setting.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        AdStandIn.post(() -> {
            if (AdStandIn.noFill) {
                callback.onAdLoadedFail(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new GMNativeAd(context, new TTBaseAd(adUnitId, slot.getWidth(), slot.getHeight())));
            }
            callback.onAdLoaded(ads);
        });
    }
}
