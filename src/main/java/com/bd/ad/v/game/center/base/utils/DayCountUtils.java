package com.bd.ad.v.game.center.base.utils;

/**
 * Whole days between two moments.
 */
public class DayCountUtils {

    /** Whole days from startMillis to endMillis, rounded down. */
    public static int daysBetween(long startMillis, long endMillis) {
        return (int) ((endMillis - startMillis) / (24 * 60 * 60 * 1000L));
    }
}
