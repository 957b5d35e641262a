// Stand-in for the ad mediation SDK's options for its own ad network.
package com.bytedance.msdk.api.v2;

/**
 * Plain holder filled from its Builder; setNeedClearTaskReset ignores the activity names and only
 * sets a flag, and the download network types default to an empty array.
 */
public class GMPangleOption {
    private final boolean allowShowNotify;
    private final boolean useTextureView;
    private final int[] directDownloadNetworkType;
    private final boolean needClearTaskReset;

    private GMPangleOption(Builder b) {
        allowShowNotify = b.allowShowNotify;
        useTextureView = b.useTextureView;
        directDownloadNetworkType = b.directDownloadNetworkType;
        needClearTaskReset = b.needClearTaskReset;
    }

    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    public boolean isUseTextureView() {
        return useTextureView;
    }

    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType;
    }

    public boolean isNeedClearTaskReset() {
        return needClearTaskReset;
    }

    public static class Builder {
        private boolean allowShowNotify;
        private boolean useTextureView;
        private int[] directDownloadNetworkType = new int[0];
        private boolean needClearTaskReset;

        public Builder setAllowShowNotify(boolean allow) {
            allowShowNotify = allow;
            return this;
        }

        public Builder setIsUseTextureView(boolean use) {
            useTextureView = use;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            directDownloadNetworkType = types;
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            needClearTaskReset = true;
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption(this);
        }
    }
}
