// Stand-in for the mini-game host's UI corner radii.
package com.bytedance.minigame.serviceapi.defaults.ui.model;

public class BdpCustomRadiusConfig {
    public final int btnCornerRadius;

    BdpCustomRadiusConfig(int radius) { btnCornerRadius = radius; }

    public static class Builder {
        private int btnCornerRadius;

        public Builder setBtnCornerRadius(int r) { btnCornerRadius = r; return this; }
        public BdpCustomRadiusConfig build() { return new BdpCustomRadiusConfig(btnCornerRadius); }
    }
}
