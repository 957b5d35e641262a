package com.v.raltavan.util;

import android.content.Context;

/**
 * Times the ad SDK keeps in its preferences, in milliseconds.
 */
public class ConfigUtil {
    private static final String PREFS_NAME = "raltavan_config";
    private static final String KEY_CACHE_TIME = "cache_time";

    /** The stored cache time, or defaultTime when none is stored. */
    public static int getTime(Context context, long defaultTime) {
        return (int) context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_CACHE_TIME, defaultTime);
    }
}
