// Stand-in for the ad mediation SDK's native ad loader: answers from the request and the stand-in setting.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public class TTUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;
    private boolean destroyed;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdStandIn.noFill) {
                callback.onAdLoadedFial(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
                return;
            }
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new GMNativeAd(context, new TTBaseAd(adUnitId, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight())));
            }
            callback.onAdLoaded(ads);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
