package com.bd.ad.v.game.center.base.utils;

/**
 * Checks of a moment against the current time.
 */
public class TimeUtils {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /** True once the time given in epoch seconds has come. */
    public static boolean isPassed(long epochSeconds) {
        return System.currentTimeMillis() >= epochSeconds * 1000L;
    }

    /** True when at least a day has gone by since markMillis; 0 (never marked) counts as elapsed. */
    public static boolean isIntervalElapsed(long markMillis) {
        return System.currentTimeMillis() - markMillis >= DAY_MILLIS;
    }
}
