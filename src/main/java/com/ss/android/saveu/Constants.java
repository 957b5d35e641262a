package com.ss.android.saveu;

/**
 * Server address of the module (patch and plugin) settings.
 */
public class Constants {
    private static final String MODULE_SETTING_URL = "https://config.example/service/module/settings/";

    public static String getModuleSettingUrl() {
        return MODULE_SETTING_URL;
    }
}
