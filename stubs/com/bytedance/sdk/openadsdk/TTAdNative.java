// Stand-in for the ad network SDK's ad loader and its load listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
