// Stand-in for the ad mediation SDK's privacy switches, asked of the app.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUseLocation() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }

    public boolean appList() {
        return false;
    }

    public boolean isLimitPersonalAds() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
