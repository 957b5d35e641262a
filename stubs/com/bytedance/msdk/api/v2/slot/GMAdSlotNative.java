// Stand-in for the ad mediation SDK's native ad request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative extends GMAdSlotBase {

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotNative> {
        public Builder() {
            super(new GMAdSlotNative());
        }
    }
}
