package com.bd.ad.v.game.center.common.util.harmony;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Detects HarmonyOS, its version and whether its pure mode is on.
 */
public class HarmonyUtil {

    private static Boolean harmonyOs;

    public static boolean isHarmonyOs() {
        if (harmonyOs == null) {
            boolean result = false;
            try {
                Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
                Object brand = buildEx.getMethod("getOsBrand").invoke(null);
                result = "harmony".equalsIgnoreCase(String.valueOf(brand));
            } catch (Throwable ignored) {
                // Not a Huawei system build.
            }
            harmonyOs = result;
        }
        return harmonyOs;
    }

    /** The HarmonyOS version, or an empty string on other systems. */
    public static String getHarmonyVersion() {
        if (!isHarmonyOs()) {
            return "";
        }
        String version = systemProperty("hw_sc.build.platform.version");
        return TextUtils.isEmpty(version) ? "" : version;
    }

    /** True when the HarmonyOS pure mode setting is switched on. */
    public static boolean isHarmonyPure(Context context) {
        if (!isHarmonyOs() || context == null) {
            return false;
        }
        return Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 0) == 1;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
