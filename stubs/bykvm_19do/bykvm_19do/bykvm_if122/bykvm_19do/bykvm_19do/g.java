// Stand-in for the ad mediation SDK's full screen video request (obfuscated name): holds the answered ad.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do;

import com.bytedance.msdk.base.TTBaseAd;
import com.bytedance.msdk.core.corelogic.TTAdHeaderBidingRequestCore;

public class g extends TTAdHeaderBidingRequestCore {
    public g(TTBaseAd ad) {
        super(ad);
    }
}
