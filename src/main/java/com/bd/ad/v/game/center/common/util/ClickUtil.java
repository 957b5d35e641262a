package com.bd.ad.v.game.center.common.util;

import android.os.SystemClock;

/**
 * One shared guard against repeated taps: a tap within {@link #INTERVAL_MS} of the last accepted
 * one is refused.
 */
public class ClickUtil {

    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    /** True when the tap comes too soon; otherwise the tap is recorded and false is returned. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean tryClick() {
        return !isFastClick();
    }

    public static boolean canClick() {
        return !isFastClick();
    }

    public static boolean isClickValid() {
        return !isFastClick();
    }

    /** True when a tap now would be accepted; nothing is recorded. */
    public static synchronized boolean isEnabled() {
        return lastClickTime == 0 || SystemClock.elapsedRealtime() - lastClickTime >= INTERVAL_MS;
    }

    public static synchronized void reset() {
        lastClickTime = 0;
    }
}
