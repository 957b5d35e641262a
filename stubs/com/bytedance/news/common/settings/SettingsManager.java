// Stand-in for the settings SDK's SettingsManager: the same entry point as f under its public name.
package com.bytedance.news.common.settings;

public final class SettingsManager {
    private SettingsManager() {
    }

    public static <T> T obtain(Class<T> clazz) {
        return f.a(clazz);
    }

    public static void a(g listener, boolean onMainThread) {
        f.a(listener, onMainThread);
    }

    /** Unregisters listener. */
    public static void a(g listener) {
        f.a(listener);
    }
}
