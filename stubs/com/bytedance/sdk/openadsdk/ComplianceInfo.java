// Stand-in for the ad network SDK's app details of a download ad.
package com.bytedance.sdk.openadsdk;

public class ComplianceInfo {
    private final String appName;

    public ComplianceInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
