// Stand-in for the SharePrefHelper library: typed access to one SharedPreferences file.
package com.ss.android.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SharePrefHelper {
    private static final String DEFAULT_NAME = "share_pref_helper";
    private static final Map<String, SharePrefHelper> INSTANCES = new ConcurrentHashMap<>();
    private final SharedPreferences prefs;

    private SharePrefHelper(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharePrefHelper getInstance(Context context) {
        return getInstance(context, DEFAULT_NAME);
    }

    public static SharePrefHelper getInstance(Context context, String name) {
        return INSTANCES.computeIfAbsent(name, n -> new SharePrefHelper(context, n));
    }

    public String getPref(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getPref(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getPref(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setPref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setPref(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setPref(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void removePref(String key) {
        prefs.edit().remove(key).apply();
    }
}
