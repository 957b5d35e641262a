package com.bd.ad.v.game.center.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The single way the app opens its preference files: one instance per file name is kept and
 * handed out again.
 */
public class KevaSpAopHook {

    private static final Map<String, SharedPreferences> CACHE = new ConcurrentHashMap<>();
    private static volatile boolean configured;

    /** Marks the hook ready; files opened before are kept as they are. */
    public static void initConfig() {
        configured = true;
    }

    public static boolean isConfigured() {
        return configured;
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        SharedPreferences sp = CACHE.get(name);
        if (sp == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sp = app.getSharedPreferences(name, mode);
            CACHE.put(name, sp);
        }
        return sp;
    }
}
