// Stands in for the ad download SDK's plain event label set, built with its Builder.
package com.ss.android.download.api.download;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleDownloadEventConfig implements DownloadEventConfig {
    String clickButtonTag;
    String clickStartLabel;
    String clickPauseLabel;
    String clickContinueLabel;
    String clickInstallLabel;
    String openLabel;
    String downloadFailedLabel;
    boolean enableClickEvent;
    boolean enableCompletedEvent;
    boolean enableV3Event;
    boolean enableNoChargeClickEvent;
    JSONObject extraJson;

    public String getClickButtonTag() {
        return clickButtonTag;
    }

    public String getClickStartLabel() {
        return clickStartLabel;
    }

    public String getClickPauseLabel() {
        return clickPauseLabel;
    }

    public String getClickContinueLabel() {
        return clickContinueLabel;
    }

    public String getClickInstallLabel() {
        return clickInstallLabel;
    }

    public String getOpenLabel() {
        return openLabel;
    }

    public String getDownloadFailedLabel() {
        return downloadFailedLabel;
    }

    public boolean isEnableClickEvent() {
        return enableClickEvent;
    }

    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("click_button_tag", clickButtonTag).put("click_start_label", clickStartLabel)
                    .put("click_pause_label", clickPauseLabel).put("click_continue_label", clickContinueLabel)
                    .put("click_install_label", clickInstallLabel).put("open_label", openLabel)
                    .put("download_failed_label", downloadFailedLabel).put("enable_click_event", enableClickEvent)
                    .put("enable_completed_event", enableCompletedEvent).put("enable_v3_event", enableV3Event)
                    .put("enable_no_charge_click_event", enableNoChargeClickEvent).put("extra", extraJson);
        } catch (JSONException ignored) {
            // Keys are fixed strings, so put does not fail.
        }
        return o;
    }

    public static class Builder {
        private final SimpleDownloadEventConfig config;

        public Builder() {
            this(new SimpleDownloadEventConfig());
        }

        protected Builder(SimpleDownloadEventConfig config) {
            this.config = config;
        }

        public Builder setClickButtonTag(String v) {
            config.clickButtonTag = v;
            return this;
        }

        public Builder setClickStartLabel(String v) {
            config.clickStartLabel = v;
            return this;
        }

        public Builder setClickPauseLabel(String v) {
            config.clickPauseLabel = v;
            return this;
        }

        public Builder setClickContinueLabel(String v) {
            config.clickContinueLabel = v;
            return this;
        }

        public Builder setClickInstallLabel(String v) {
            config.clickInstallLabel = v;
            return this;
        }

        public Builder setOpenLabel(String v) {
            config.openLabel = v;
            return this;
        }

        public Builder setDownloadFailedLabel(String v) {
            config.downloadFailedLabel = v;
            return this;
        }

        public Builder setIsEnableClickEvent(boolean v) {
            config.enableClickEvent = v;
            return this;
        }

        public Builder setIsEnableCompletedEvent(boolean v) {
            config.enableCompletedEvent = v;
            return this;
        }

        public Builder setIsEnableV3Event(boolean v) {
            config.enableV3Event = v;
            return this;
        }

        public Builder setIsEnableNoChargeClickEvent(boolean v) {
            config.enableNoChargeClickEvent = v;
            return this;
        }

        public SimpleDownloadEventConfig build() {
            return config;
        }
    }
}
