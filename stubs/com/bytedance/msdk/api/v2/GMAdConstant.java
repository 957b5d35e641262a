// Stand-in for the ad mediation SDK's constants.
package com.bytedance.msdk.api.v2;

public final class GMAdConstant {
    private GMAdConstant() {
    }

    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY, AD_IS_EXPIRED
    }
}
