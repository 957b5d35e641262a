// Stands in for the ad download SDK's behaviour switches of an ad download.
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadController;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDownloadController implements DownloadController {
    private int linkMode;
    private int downloadMode;
    private boolean enableBackDialog;
    private JSONObject extraJson;

    @Override
    public int getDownloadMode() {
        return downloadMode;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("link_mode", linkMode).put("download_mode", downloadMode)
                    .put("enable_back_dialog", enableBackDialog).put("extra", extraJson);
        } catch (JSONException ignored) {
            // Keys are fixed strings, so put does not fail.
        }
        return o;
    }

    public static class Builder {
        private final AdDownloadController controller = new AdDownloadController();

        public Builder setLinkMode(int v) {
            controller.linkMode = v;
            return this;
        }

        public Builder setDownloadMode(int v) {
            controller.downloadMode = v;
            return this;
        }

        public Builder setIsEnableBackDialog(boolean v) {
            controller.enableBackDialog = v;
            return this;
        }

        public AdDownloadController build() {
            return controller;
        }
    }
}
