// Stand-in for the ad network SDK's loader: answers from the request and the stand-in setting.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (listener == null) {
            return;
        }
        AdStandIn.post(() -> {
            if (AdStandIn.noFill) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            // At least one ad is always filled here, even for a count of zero, unlike the ad SDK,
            // which can fill fewer or none.
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new StandInFeedAd(context, adSlot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        AdStandIn.post(() -> {
            if (AdStandIn.noFill) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new StandInExpressAd(context, adSlot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
