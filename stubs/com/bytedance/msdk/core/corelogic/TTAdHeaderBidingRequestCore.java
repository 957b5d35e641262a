// Stand-in for the ad mediation SDK's request core: holds the ad a request was answered with.
package com.bytedance.msdk.core.corelogic;

import com.bytedance.msdk.base.TTBaseAd;

public class TTAdHeaderBidingRequestCore {
    protected TTBaseAd W;

    public TTAdHeaderBidingRequestCore(TTBaseAd ad) {
        W = ad;
    }
}
