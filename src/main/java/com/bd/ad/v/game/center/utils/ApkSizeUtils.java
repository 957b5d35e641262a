package com.bd.ad.v.game.center.utils;

import java.util.Locale;

/**
 * Sizes, counts and remaining times as short texts.
 */
public class ApkSizeUtils {
    private static final long KB = 1024L;
    private static final long MB = KB * 1024L;
    private static final long GB = MB * 1024L;

    /** Bytes as "512B", "1.5KB", "23.4MB" or "1.2GB". */
    public static String formatSize(long bytes) {
        if (bytes < KB) {
            return Math.max(bytes, 0) + "B";
        }
        if (bytes < MB) {
            return String.format(Locale.US, "%.1fKB", bytes / (double) KB);
        }
        if (bytes < GB) {
            return String.format(Locale.US, "%.1fMB", bytes / (double) MB);
        }
        return String.format(Locale.US, "%.1fGB", bytes / (double) GB);
    }

    /** The size sent with events: whole megabytes. */
    public static long sizeOf(long bytes) {
        return bytes / MB;
    }

    /** Counts from ten thousand on as "1.2万", smaller ones as they are. */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        return String.format(Locale.US, "%.1f万", count / 10000.0);
    }

    /** Milliseconds as "HH:MM:SS". */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
