// Stand-in for the ad network SDK's privacy switches, asked of the app.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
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

    public boolean alist() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }
}
