/*
 * Turns a position and total into a whole percent clamped to 0..100, giving 0 when total is not
 * positive; 250 of 1000 gives 25.
 */
package com.v.raltavan.util;

import android.os.Build;

public class PercentUtil {
   private final static int sdkVersion = Build.VERSION.SDK_INT;

    public static int percent(long current, long total) {
        return Math.min(Math.max(0, total > 0 ? (int) ((current * 1.0 / total) * 100) : 0), 100);
    }
}
