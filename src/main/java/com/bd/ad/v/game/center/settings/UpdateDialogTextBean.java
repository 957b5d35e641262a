package com.bd.ad.v.game.center.settings;

/**
 * Texts of the app update dialog, how long a dismissed update stays quiet (ms) and the settings entry style.
 */
public class UpdateDialogTextBean {
    private String updateText;
    private String remindText;
    private long remindTime;
    private String settingStyle;

    public String getUpdateText() {
        return updateText;
    }

    public String getRemindText() {
        return remindText;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public String getSettingStyle() {
        return settingStyle;
    }
}
