// Stand-in for the ad mediation SDK's interstitial full ad request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull extends GMAdSlotBase {

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotInterstitialFull> {
        public Builder() {
            super(new GMAdSlotInterstitialFull());
        }
    }
}
