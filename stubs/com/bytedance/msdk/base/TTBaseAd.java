// Stand-in for the ad mediation SDK's loaded ad record: what the stand-in network filled for one request.
package com.bytedance.msdk.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import standin.ads.AdStandIn;

public class TTBaseAd {
    public final String adUnitId;
    public final String id = AdStandIn.nextId();
    public final String title;
    public final String description = AdStandIn.description;
    public final String imageUrl = AdStandIn.imageUrl;
    public final int imageWidth;
    public final int imageHeight;
    public final int platformId = AdStandIn.platformId;
    public final double ecpm = AdStandIn.ecpm;
    /** The underlying network ads; the stand-in network has none. */
    private final TTFeedAd feedAd = null;
    private final TTRewardVideoAd rewardVideoAd = null;
    private final TTFullScreenVideoAd fullScreenVideoAd = null;

    public TTBaseAd(String adUnitId, int requestedWidth, int requestedHeight) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.title = AdStandIn.titleFor(this.adUnitId);
        this.imageWidth = AdStandIn.widthFor(requestedWidth);
        this.imageHeight = AdStandIn.heightFor(requestedHeight);
    }

    public GMAdEcpmInfo ecpmInfo() {
        return new GMAdEcpmInfo(platformId, adUnitId, String.valueOf(ecpm));
    }
}
