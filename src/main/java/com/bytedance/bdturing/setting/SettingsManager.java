package com.bytedance.bdturing.setting;

/**
 * Keeps the time the verification settings were last loaded. No settings server exists here, so a
 * load records the time and answers success.
 */
public class SettingsManager {
    /** Loaded settings stay fresh this long, in milliseconds. */
    private static final long CACHE_MS = 60 * 60 * 1000L;
    private static long cacheTime;

    public static synchronized void load(boolean force, SettingsLoader.Callback callback) {
        long now = System.currentTimeMillis();
        if (force || cacheTime == 0 || now - cacheTime > CACHE_MS) {
            cacheTime = now;
        }
        if (callback != null) {
            callback.onResult(0, null, cacheTime);
        }
    }
}
