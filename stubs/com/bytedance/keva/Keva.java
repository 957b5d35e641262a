// Stand-in for the Keva key-value store: each repo is a SharedPreferences file of the app.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Keva {
    private static final Map<String, Keva> REPOS = new ConcurrentHashMap<>();
    private final String name;
    private volatile SharedPreferences prefs;

    private Keva(String name) {
        this.name = name;
    }

    public static Keva getRepo(String name) {
        return REPOS.computeIfAbsent(name, Keva::new);
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            Context context = KevaBuilder.getInstance().getContext();
            if (context == null) {
                throw new IllegalStateException("KevaBuilder has no context");
            }
            prefs = context.getSharedPreferences("keva_" + name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void storeBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void storeInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void storeLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
