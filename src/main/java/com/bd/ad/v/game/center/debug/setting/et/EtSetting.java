/*
 * Reads and writes the event-tracking switch and its id in one private preferences file opened
 * through KevaSpAopHook.
 */
package com.bd.ad.v.game.center.debug.setting.et;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.keva.KevaSpAopHook;

/**
 * The event-tracking (ET) debug switch and its id, kept in preferences.
 */
public class EtSetting {
    private static final String SP_NAME = "debug_et_setting";

    private static SharedPreferences prefs(Context context) {
        return KevaSpAopHook.getSharedPreferences(context, SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isEtEnabled(Context context) {
        // This is false until save has run once.
        return prefs(context).getBoolean("et_enabled", false);
    }

    public static String getEtId(Context context) {
        // This is empty until save has run once.
        return prefs(context).getString("et_id", "");
    }

    public static void save(Context context, boolean enabled, String etId) {
        // Both keys go into one edit, so the switch and the id are written together.
        prefs(context).edit().putBoolean("et_enabled", enabled).putString("et_id", etId).apply();
    }
}
