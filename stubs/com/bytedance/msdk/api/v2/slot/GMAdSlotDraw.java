// Stand-in for the ad mediation SDK's draw feed ad request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotDraw extends GMAdSlotBase {

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotDraw> {
        public Builder() {
            super(new GMAdSlotDraw());
        }
    }
}
