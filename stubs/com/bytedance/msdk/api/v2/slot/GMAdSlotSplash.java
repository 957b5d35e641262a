// Stand-in for the ad mediation SDK's splash ad request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash extends GMAdSlotBase {
    boolean preload;
    int timeOut = 3000;
    int buttonType;
    int downloadType;

    public int getTimeOut() {
        return timeOut;
    }
    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotSplash> {
        public Builder() {
            super(new GMAdSlotSplash());
        }

        public Builder setSplashPreLoad(boolean preload) {
            slot.preload = preload;
            return this;
        }

        public Builder setTimeOut(int timeOutMillis) {
            slot.timeOut = timeOutMillis;
            return this;
        }

        public Builder setSplashButtonType(int type) {
            slot.buttonType = type;
            return this;
        }

        public Builder setDownloadType(int type) {
            slot.downloadType = type;
            return this;
        }
    }
}
