package com.cmic.sso.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.keva.KevaSpAopHook;

public class SsoConfig {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getInt2(String key, int def) {
        SharedPreferences sp = KevaSpAopHook.getSharedPreferences(appContext, "ssoconfigs", Context.MODE_PRIVATE);
        return sp.getInt(GameTagReporter.toKey(key), def);
    }

    public static long getLong2(String key, long def) {
        SharedPreferences sp = KevaSpAopHook.getSharedPreferences(appContext, "ssoconfigs", Context.MODE_PRIVATE);
        return sp.getLong(GameTagReporter.toKey(key), def);
    }

    static void saveString(String key, String value) {
        SharedPreferences sp = KevaSpAopHook.getSharedPreferences(appContext, "ssoconfigs", Context.MODE_PRIVATE);
        sp.edit().putString(GameTagReporter.toKey(key), value).commit();
    }

    public static String getString2(String key, String def) {
        SharedPreferences sp = KevaSpAopHook.getSharedPreferences(appContext, "ssoconfigs", Context.MODE_PRIVATE);
        return sp.getString(GameTagReporter.toKey(key), def);
    }

    public static ConfigEditor edit() {
        SharedPreferences sp = KevaSpAopHook.getSharedPreferences(appContext, "ssoconfigs", Context.MODE_PRIVATE);
        return new ConfigEditor(sp.edit());
    }

    public static class ConfigEditor {

        private SharedPreferences.Editor editor;

        ConfigEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void putString3(String key, String value) {
            editor.putString(GameTagReporter.toKey(key), value);
        }

        public void putLong(String key, long value) {
            editor.putLong(GameTagReporter.toKey(key), value);
        }

        public void putInt(String key, int value) {
            editor.putInt(GameTagReporter.toKey(key), value);
        }

        public void apply() {
            editor.apply();
        }

        public void commit2() {
            editor.commit();
        }

        void remove(String key) {
            editor.remove(GameTagReporter.toKey(key));
        }
    }

}
