package com.bd.ad.v.game.center.base.utils;

import android.content.SharedPreferences;

/**
 * Static reads and writes of the app's default SharedPreferences file.
 */
public class SpUtils {
    static final String DEFAULT_NAME = "v_game_center_sp";

    private static SpHelper sp() {
        return SpHelper.getInstance(DEFAULT_NAME);
    }

    public static SharedPreferences.Editor edit() {
        return sp().edit();
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    /** Stores a String, Boolean, Integer, Long or Float under key; other values as their text. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().putInt(key, value);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().putLong(key, value);
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().putFloat(key, value);
    }
}
