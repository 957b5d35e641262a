// Stand-in for the mini-game host's UI config.
package com.bytedance.minigame.serviceapi.defaults.ui.model;

public class BdpCustomUiConfig {
    public final BdpCustomColorConfig colorConfig;
    public final BdpCustomRadiusConfig radiusConfig;

    BdpCustomUiConfig(BdpCustomColorConfig c, BdpCustomRadiusConfig r) {
        colorConfig = c;
        radiusConfig = r;
    }

    public static class Builder {
        private BdpCustomColorConfig color;
        private BdpCustomRadiusConfig radius;

        public Builder setBdpCustomColorConfig(BdpCustomColorConfig c) { color = c; return this; }
        public Builder setBdpCustomRadiusConfig(BdpCustomRadiusConfig r) { radius = r; return this; }
        public BdpCustomUiConfig build() { return new BdpCustomUiConfig(color, radius); }
    }
}
