package com.bd.ad.mira.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Debug choices for the game engines (hook type, engine type, app flag), kept in shared
 * preferences. Without an application context the defaults are returned and nothing is saved.
 */
public class DebugPrefs {
    private static final String PREFS_NAME = "mira_debug_prefs";
    private static final String KEY_HOOK_TYPE = "hook_type";
    private static final String KEY_VM_TYPE = "vm_type";
    private static final String KEY_APP_FLAG = "app_flag";

    /** Hook type meaning "not chosen": the game's own plugin type decides. */
    public static final int HOOK_TYPE_UNSET = Integer.MIN_VALUE;

    private static SharedPreferences prefs() {
        Context context = GlobalApplicationHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getHookType() {
        SharedPreferences sp = prefs();
        return sp == null ? HOOK_TYPE_UNSET : sp.getInt(KEY_HOOK_TYPE, HOOK_TYPE_UNSET);
    }

    public static void setHookType(int hookType) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(KEY_HOOK_TYPE, hookType).apply();
        }
    }

    /** 0 lets each game choose its engine, 1 is the phantom engine, 2 the LB engine. */
    public static int getVmType() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getInt(KEY_VM_TYPE, 0);
    }

    public static void setVmType(int vmType) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(KEY_VM_TYPE, vmType).apply();
        }
    }

    public static String describeVmType(int vmType) {
        switch (vmType) {
            case 0:
                return "跟随游戏";
            case 1:
                return "幻影";
            case 2:
                return "乐变";
            default:
                return "未知(" + vmType + ")";
        }
    }

    /** 0 means no app flag was set. */
    public static long getAppFlag() {
        SharedPreferences sp = prefs();
        return sp == null ? 0L : sp.getLong(KEY_APP_FLAG, 0L);
    }

    public static void setAppFlag(long appFlag) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putLong(KEY_APP_FLAG, appFlag).apply();
        }
    }
}
