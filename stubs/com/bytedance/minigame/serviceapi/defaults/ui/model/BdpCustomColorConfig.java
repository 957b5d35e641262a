// Stand-in for the mini-game host's UI colours.
package com.bytedance.minigame.serviceapi.defaults.ui.model;

public class BdpCustomColorConfig {
    public final String positiveColor;
    public final String positiveTextColor;
    public final String positiveItemNegativeColor;

    BdpCustomColorConfig(Builder b) {
        positiveColor = b.positiveColor;
        positiveTextColor = b.positiveTextColor;
        positiveItemNegativeColor = b.positiveItemNegativeColor;
    }

    public static class Builder {
        private String positiveColor;
        private String positiveTextColor;
        private String positiveItemNegativeColor;

        public Builder setPositiveColor(String c) { positiveColor = c; return this; }
        public Builder setPositiveTextColor(String c) { positiveTextColor = c; return this; }
        public Builder setPositiveItemNegativeColor(String c) { positiveItemNegativeColor = c; return this; }
        public BdpCustomColorConfig build() { return new BdpCustomColorConfig(this); }
    }
}
