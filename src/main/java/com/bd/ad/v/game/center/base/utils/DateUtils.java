package com.bd.ad.v.game.center.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates, relative times, durations, counts and byte sizes for display and reports.
 */
public class DateUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final double MB = 1024d * 1024d;

    /** Millis as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * With unit "w" the value is a count shown in ten-thousands ("1.2w" from 12000); any other
     * unit is a SimpleDateFormat pattern for value in millis.
     */
    public static String format(long value, String pattern) {
        if ("w".equals(pattern)) {
            if (value < 10000) {
                return String.valueOf(value);
            }
            return trimZero(String.format(Locale.getDefault(), "%.1f", value / 10000d)) + "w";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(value));
    }

    /** The same for a number held as text; null or non-numeric text counts as 0. */
    public static String format(String value, String pattern) {
        long number = 0;
        if (value != null) {
            try {
                number = Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                number = 0;
            }
        }
        return format(number, pattern);
    }

    /** Millis as a time relative to now: just now, minutes, hours, yesterday, or a date. */
    public static String formatTime(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY && isSameDay(now, millis)) {
            return diff / HOUR + "小时前";
        }
        if (isSameDay(now - DAY, millis)) {
            return "昨天 " + format(millis, "HH:mm");
        }
        if (isSameYear(now, millis)) {
            return format(millis, "MM-dd");
        }
        return formatDate(millis);
    }

    /** Seconds since the epoch as formatTime shows them. */
    public static String formatPublishTime(long seconds) {
        return formatTime(seconds * 1000L);
    }

    /** Seconds since the epoch as formatTime shows them. */
    public static String formatDisplayDate(long seconds) {
        return formatTime(seconds * 1000L);
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /** Bytes in MB with one decimal, without the unit. */
    public static String formatSize(long bytes) {
        return String.format(Locale.getDefault(), "%.1f", bytes / MB);
    }

    /** Bytes with the fitting unit: "KB", "MB" or "GB". */
    public static String convertSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", bytes / 1024d);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", bytes / MB);
        }
        return String.format(Locale.getDefault(), "%.2fGB", bytes / MB / 1024d);
    }

    /** Bytes in MB, rounded to two decimals, for reports. */
    public static double normalizeSize(long bytes) {
        return Math.round(bytes / MB * 100) / 100d;
    }

    public static double formatApkSize(long bytes) {
        return normalizeSize(bytes);
    }

    public static double bytesToMb(long bytes) {
        return normalizeSize(bytes);
    }

    private static String trimZero(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }

    private static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isSameYear(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
    }
}
