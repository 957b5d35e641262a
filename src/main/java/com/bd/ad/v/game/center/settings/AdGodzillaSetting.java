/*
 * Data holder with getters only, filled by Gson in ISetting$$Impl from the text of the
 * ad_godzilla_settings key; any field the JSON leaves out stays null, the list included.
 */
package com.bd.ad.v.game.center.settings;

import java.util.List;

/**
 * Known ad SDK crashes the crash guard should catch, each with the fix to apply.
 */
public class AdGodzillaSetting {
    /**
     * Null, not empty, when the stored JSON has no crash list, so callers that iterate it must
     * check first.
     */
    private List<AdCrashSetting> crashSettings;

    public List<AdCrashSetting> getCrashSettings() {
        return crashSettings;
    }

    @Override
    public String toString() {
        // Prints the entries through List.toString; AdCrashSetting declares no toString, so each
        // entry shows as its class name and hash code.
        return "AdGodzillaSetting{crashSettings=" + crashSettings + "}";
    }

    /**
     * One crash entry: all nine fields are text with no defaults, so an entry may carry only some
     * of them.
     */
    public static class AdCrashSetting {
        private String crashType;
        private String crashMessage;
        private String crashStack;
        private String threadName;
        private String osVersion;
        private String deviceBrand;
        private String deviceModel;
        private String appVersion;
        private String fixAction;

        public String getCrashType() {
            return crashType;
        }

        public String getCrashMessage() {
            return crashMessage;
        }

        public String getCrashStack() {
            return crashStack;
        }

        public String getThreadName() {
            return threadName;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getDeviceBrand() {
            return deviceBrand;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getFixAction() {
            return fixAction;
        }
    }
}
