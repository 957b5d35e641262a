// Stand-in for the ad mediation SDK's interstitial full request (obfuscated name): holds the answered ad.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do;

import com.bytedance.msdk.base.TTBaseAd;
import com.bytedance.msdk.core.corelogic.TTAdHeaderBidingRequestCore;

public class b extends TTAdHeaderBidingRequestCore {
    public b(TTBaseAd ad) {
        super(ad);
    }
}
