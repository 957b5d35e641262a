// Stand-in for the ad mediation SDK's draw ad loader: answers from the request and the stand-in setting.
package com.bytedance.msdk.api.v2.ad.draw;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public class GMUnifiedDrawAd {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedDrawAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotDraw slot, GMDrawAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        AdStandIn.post(() -> {
            if (AdStandIn.noFill) {
                callback.onAdLoadFail(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
                return;
            }
            List<GMDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new GMDrawAd(context, new TTBaseAd(adUnitId, slot.getWidth(), slot.getHeight())));
            }
            callback.onAdLoadSuccess(ads);
        });
    }
}
