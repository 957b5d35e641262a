package com.bd.ad.v.game.center.base.utils;

import java.util.Locale;

/**
 * Byte counts as text with a unit.
 */
public class FileSizeUtils {

    /** bytes as "B", "KB", "MB" or "GB" with the given number of decimals. */
    public static String formatSize(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%." + Math.max(0, decimals) + "f%s", value, units[unit]);
    }
}
