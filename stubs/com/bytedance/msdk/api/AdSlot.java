// Stand-in for the ad mediation SDK's old ad request.
package com.bytedance.msdk.api;

import android.widget.FrameLayout;

import java.util.Map;

public class AdSlot {
    private int adCount = 1;
    private int adStyleType;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private int orientation = 1;
    private boolean bidNotify;
    private boolean supportDeepLink;
    private String userID;
    private String mediaExtra;
    private Map<String, String> customData;
    private TTVideoOption videoOption;
    private FrameLayout.LayoutParams gdtNativeAdLogoParams;

    public int getAdCount() {
        return adCount;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getUserID() {
        return userID;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public TTVideoOption getTTVideoOption() {
        return videoOption;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setAdStyleType(int type) {
            slot.adStyleType = type;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setBidNotify(boolean notify) {
            slot.bidNotify = notify;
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

        public Builder setMediaExtra(String extra) {
            slot.mediaExtra = extra;
            return this;
        }

        public Builder setCustomData(Map<String, String> data) {
            slot.customData = data;
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption option) {
            slot.videoOption = option;
            return this;
        }

        public Builder setGdtNativeAdLogoParams(FrameLayout.LayoutParams params) {
            slot.gdtNativeAdLogoParams = params;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
