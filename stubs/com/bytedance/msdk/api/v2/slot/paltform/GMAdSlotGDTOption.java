// Stand-in for the ad mediation SDK's per-request options for the GDT network.
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    private final FrameLayout.LayoutParams nativeAdLogoParams;
    private final boolean detailPageMuted;
    private final boolean autoPlayMuted;
    private final boolean enableUserControl;
    private final boolean enableDetailPage;
    private final int autoPlayPolicy;
    private final int minVideoDuration;
    private final int maxVideoDuration;

    private GMAdSlotGDTOption(Builder b) {
        nativeAdLogoParams = b.nativeAdLogoParams;
        detailPageMuted = b.detailPageMuted;
        autoPlayMuted = b.autoPlayMuted;
        enableUserControl = b.enableUserControl;
        enableDetailPage = b.enableDetailPage;
        autoPlayPolicy = b.autoPlayPolicy;
        minVideoDuration = b.minVideoDuration;
        maxVideoDuration = b.maxVideoDuration;
    }

    public FrameLayout.LayoutParams getNativeAdLogoParams() {
        return nativeAdLogoParams;
    }

    public boolean isGDTDetailPageMuted() {
        return detailPageMuted;
    }

    public boolean isGDTAutoPlayMuted() {
        return autoPlayMuted;
    }

    public boolean isGDTEnableUserControl() {
        return enableUserControl;
    }

    public boolean isGDTEnableDetailPage() {
        return enableDetailPage;
    }

    public int getGDTAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public int getGDTMinVideoDuration() {
        return minVideoDuration;
    }

    public int getGDTMaxVideoDuration() {
        return maxVideoDuration;
    }

    public static class Builder {
        private FrameLayout.LayoutParams nativeAdLogoParams;
        private boolean detailPageMuted;
        private boolean autoPlayMuted = true;
        private boolean enableUserControl;
        private boolean enableDetailPage = true;
        private int autoPlayPolicy;
        private int minVideoDuration;
        private int maxVideoDuration;

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) {
            nativeAdLogoParams = params;
            return this;
        }

        public Builder setGDTDetailPageMuted(boolean muted) {
            detailPageMuted = muted;
            return this;
        }

        public Builder setGDTAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setGDTEnableUserControl(boolean enable) {
            enableUserControl = enable;
            return this;
        }

        public Builder setGDTEnableDetailPage(boolean enable) {
            enableDetailPage = enable;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption(this);
        }
    }
}
