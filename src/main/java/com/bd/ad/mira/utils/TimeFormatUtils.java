package com.bd.ad.mira.utils;

import java.util.Locale;

/**
 * Formats countdowns and elapsed times as "mm:ss", or "hh:mm:ss" from one hour up.
 */
public class TimeFormatUtils {

    /** Remaining milliseconds as a clock text; partial seconds are dropped. */
    public static String formatTime(long millis) {
        return formatDuration(millis / 1000);
    }

    /** Elapsed seconds as a clock text. */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
