package com.bd.ad.v.game.center.common.util;

import android.os.Build;

import com.bd.ad.v.game.center.privacy.PrivacyManager;

import java.util.Locale;

/**
 * Phone maker checks from the build's manufacturer and brand, and the app's limited (basic) mode.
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

    /** Whether the app runs in the privacy basic mode, where invite and share are left out. */
    public static boolean isLimitedMode() {
        return PrivacyManager.isBasicMode();
    }

    public static boolean isShareHidden() {
        return isLimitedMode();
    }

    private static boolean matches(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
