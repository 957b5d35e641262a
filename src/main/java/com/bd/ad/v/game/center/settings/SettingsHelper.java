package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bytedance.news.common.settings.f;

/**
 * Switches read from the settings, and the refresh of the server settings.
 */
public class SettingsHelper {

    /** The IPC optimisation: hooks that answer package, network and Wi-Fi queries from a cache. */
    public static boolean isOptEnabled() {
        return f.a(IpcOptABTest.class).getResult();
    }

    /** The installed-package cache is part of the IPC optimisation. */
    public static boolean isPackageOptEnabled() {
        return isOptEnabled();
    }

    /** Drops the settings kept in memory and asks the server for them again. */
    public static void update(String lal, SettingsRepository.SettingsCallback callback) {
        AppSettingsStore.getDefault().refreshSettings();
        SettingsRepository.fetch(lal, callback);
    }
}
