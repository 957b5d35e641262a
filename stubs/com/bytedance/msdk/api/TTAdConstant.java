// Stand-in for the ad mediation SDK's constants: extra keys passed when showing an ad.
package com.bytedance.msdk.api;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    public enum GroMoreExtraKey {
        RIT_SCENES, CUSTOMIZE_RIT_SCENES
    }

    public enum GroMoreRitScenes {
        CUSTOMIZE_SCENES
    }
}
