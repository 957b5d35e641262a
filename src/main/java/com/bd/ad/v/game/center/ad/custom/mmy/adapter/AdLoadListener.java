package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;

import java.util.List;

/**
 * Told how one ad network's load ends.
 */
public interface AdLoadListener {
    void onAdLoaded();

    /** Native networks hand over their ads; by default this counts as a plain load. */
    default void onAdLoaded(List<? extends GMCustomNativeAd> ads) {
        onAdLoaded();
    }

    void onAdVideoCache();

    void onAdFailed(AdnLoadError error);
}
