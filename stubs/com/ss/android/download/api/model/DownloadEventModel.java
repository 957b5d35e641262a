// Stands in for the ad download SDK's event record handed to the app's event logger.
package com.ss.android.download.api.model;

import org.json.JSONObject;

public class DownloadEventModel {
    private final String tag;
    private final String label;
    private final String logExtra;
    private final JSONObject extJson;
    private final String v3EventName;
    private final JSONObject v3EventParams;

    public DownloadEventModel(String tag, String label, String logExtra, JSONObject extJson,
                              String v3EventName, JSONObject v3EventParams) {
        this.tag = tag;
        this.label = label;
        this.logExtra = logExtra;
        this.extJson = extJson;
        this.v3EventName = v3EventName;
        this.v3EventParams = v3EventParams;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    public String getV3EventName() {
        return v3EventName;
    }

    public JSONObject getV3EventParams() {
        return v3EventParams;
    }
}
