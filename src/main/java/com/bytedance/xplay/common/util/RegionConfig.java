/*
 * Holds one process-wide overseas flag set from a region string, and derives two-letter language
 * and country codes. These are fixed to zh and cn unless the flag is set. Otherwise they come from
 * the default Locale, in lower case.
 */
package com.bytedance.xplay.common.util;

import java.util.Locale;

public final class RegionConfig {
    private static boolean overseas;

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static boolean isOverseas() {
        return overseas;
    }

    public static void setRegion(String region) {
        // Only the exact string oversea sets the flag; null or any other value clears it.
        overseas = "oversea".equals(region);
    }

    public static String getLanguage2() {
        if (!overseas) {
            return "zh";
        }
        return Locale.getDefault().getLanguage().toLowerCase();
    }

    public static String getCountry2() {
        if (!overseas) {
            return "cn";
        }
        return Locale.getDefault().getCountry().toLowerCase();
    }
}
