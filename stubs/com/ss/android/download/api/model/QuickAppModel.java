// Stands in for the ad download SDK's quick-app link of an ad.
package com.ss.android.download.api.model;

public class QuickAppModel {
    private final String openUrl;

    public QuickAppModel(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
