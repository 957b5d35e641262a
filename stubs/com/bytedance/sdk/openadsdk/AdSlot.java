// Stand-in for the ad network SDK's ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private int adType;
    private int adCount = 1;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private boolean supportDeepLink;
    private String userID;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;

    public String getCodeId() {
        return codeId;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public String getUserID() {
        return userID;
    }

    public TTAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdType(int adType) {
            slot.adType = adType;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            slot.adLoadType = type;
            return this;
        }

        public AdSlot build() {
            // Build returns the same slot on each call, so later builder calls change slots
            // already built, unlike the ad SDK, whose build copies the settings into a new AdSlot.
            return slot;
        }
    }
}
