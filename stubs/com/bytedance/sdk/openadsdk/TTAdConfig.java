// Stand-in for the ad network SDK's start-up config.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final String appName;
    private final boolean debug;
    private final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
        customController = b.customController;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private boolean useTextureView;
        private boolean allowShowNotify;
        private boolean asyncInit;
        private boolean supportMultiProcess;
        private boolean needClearTaskReset;
        private int titleBarTheme;
        private int[] directDownloadNetworkType = new int[0];
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder useTextureView(boolean use) {
            useTextureView = use;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            allowShowNotify = allow;
            return this;
        }

        public Builder asyncInit(boolean async) {
            asyncInit = async;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            supportMultiProcess = support;
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            needClearTaskReset = true;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            directDownloadNetworkType = types;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            customController = controller;
            return this;
        }

        /**
         * Only appId, appName, debug and the custom controller reach the config; other builder
         * settings are dropped, unlike the ad SDK, whose config keeps settings such as texture
         * view use and title bar theme.
         */
        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
