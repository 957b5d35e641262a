// Stands in for the ad download SDK's deep link of an app: opened instead of downloading once installed.
package com.ss.android.download.api.model;

public class DeepLink {
    private final String openUrl;

    public DeepLink(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
