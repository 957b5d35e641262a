package com.bd.ad.v.game.center.base.utils;

/**
 * Bit operations on boxed numbers, for reflection hooks.
 */
public class NumberUtils {

    /** value AND mask, keeping value's boxed type (Integer or Long). */
    public static Number bitAnd(Number value, int mask) {
        if (value instanceof Long) {
            return value.longValue() & mask;
        }
        return value.intValue() & mask;
    }
}
