/*
 * Holds the anti-addiction part of the server settings as Gson reads it, with each outer field
 * mapped by its annotated key. The config gives identified minors and unidentified users each
 * their own switch, intercept time and prohibited window. Two fields share the DownloadControl
 * shape of an enable flag and a toast text.
 */
package com.bd.ad.v.game.center.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Anti-addiction settings from the server: the switch, the per-user-group config and the download
 * controls.
 */
public class AntiAddictionBean {
    @SerializedName("anti_addiction_config")
    public AntiAddictionConfig antiAddictionConfig;
    @SerializedName("anti_addiction_control")
    public DownloadControl antiAddictionControl;
    @SerializedName("anti_addiction_enable")
    public boolean antiAddictionEnable;
    @SerializedName("download_control")
    public DownloadControl downloadControl;
    @SerializedName("no_anti_addiction_download_display_block")
    public boolean downloadDisplayBlock;

    public boolean isAntiAddictionEnable() {
        return antiAddictionEnable;
    }

    public static class AntiAddictionConfig {
        @SerializedName("identify_non_adult")
        public UserGroupConfig identifyNonAdult;
        @SerializedName("non_identify")
        public UserGroupConfig nonIdentify;
    }

    /** The rules for one user group: switch, when to intercept, and the curfew window. */
    public static class UserGroupConfig {
        /**
         * Defaults to true, so a group whose JSON omits "enable" counts as switched on when Gson
         * builds it through the implicit no-argument constructor.
         */
        @SerializedName("enable")
        public boolean enable = true;
        @SerializedName("intercept_time")
        public String interceptTime;
        @SerializedName("prohibit_time")
        public ProhibitTime prohibitTime;

        public boolean isEnable() {
            return enable;
        }
    }

    public static class DownloadControl {
        @SerializedName("enable")
        public boolean enable;
        @SerializedName("toast")
        public String toast;
    }

    public static class ProhibitTime {
        public String start;
        public String end;
    }

    /**
     * Its fields carry no annotation, so Gson matches them by their names, such as "buttonText".
     */
    public static class HomepageIdentifyToast {
        public String buttonText;
        public String title;
        public String url;
    }
}
