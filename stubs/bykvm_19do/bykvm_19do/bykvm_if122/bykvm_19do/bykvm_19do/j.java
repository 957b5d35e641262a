// Stand-in for the ad mediation SDK's rewarded video request (obfuscated name): holds the answered ad.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do;

import com.bytedance.msdk.base.TTBaseAd;
import com.bytedance.msdk.core.corelogic.TTAdHeaderBidingRequestCore;

public class j extends TTAdHeaderBidingRequestCore {
    public j(TTBaseAd ad) {
        super(ad);
    }
}
