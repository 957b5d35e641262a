package com.bd.ad.v.game.center.home.launcher.config;

import com.bd.ad.v.game.center.AppSettingsStore;

/**
 * Switches of the home launcher, kept in the app settings store.
 */
public class LauncherConfig {
    private static final String KEY_ENABLED = "home_launcher_enabled";
    private static final String KEY_GUIDE_DISABLED = "home_launcher_guide_disabled";

    /** Whether the home page shows the launcher of the user's games. */
    public static boolean isEnabled() {
        return AppSettingsStore.getDefault().getBoolean(KEY_ENABLED, true);
    }

    /** Whether the guide that points at the launcher is turned off. */
    public static boolean isGuideDisabled() {
        return AppSettingsStore.getDefault().getBoolean(KEY_GUIDE_DISABLED, false);
    }
}
