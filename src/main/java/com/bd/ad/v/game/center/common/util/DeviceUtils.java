package com.bd.ad.v.game.center.common.util;

import android.os.Build;

import java.util.Locale;

/**
 * Phone maker checks from the build's manufacturer and brand.
 */
public class DeviceUtils {

    public static boolean isXiaomi() {
        return matches("xiaomi") || matches("redmi");
    }

    /** A Xiaomi phone, as opposed to a Xiaomi-made pad. */
    public static boolean isXiaomiPhone() {
        return isXiaomi() && !Build.MODEL.toLowerCase(Locale.ROOT).contains("pad");
    }

    public static boolean isOppo() {
        return matches("oppo") || matches("oneplus") || matches("realme");
    }

    public static boolean isVivo() {
        return matches("vivo") || matches("iqoo");
    }

    private static boolean matches(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
