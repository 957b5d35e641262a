package com.bd.ad.v.game.center.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Rounding and display of numbers.
 */
public class NumberUtils {

    /** Rounds half up to the given number of decimals, e.g. round(0.123456, 4) is 0.1235. */
    public static double round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** One decimal, e.g. 45.25 gives "45.3". */
    public static String format(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
