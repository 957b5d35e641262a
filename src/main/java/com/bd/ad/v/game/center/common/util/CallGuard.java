package com.bd.ad.v.game.center.common.util;

import android.os.SystemClock;

/**
 * Refuses a guarded call that comes within {@link #INTERVAL_MS} of the last allowed one, so a
 * page is not opened twice by a double tap or a repeated trigger.
 */
public class CallGuard {

    private static final long INTERVAL_MS = 500;
    private static long lastAllowedAt;

    /** True, and recorded, when the last allowed call is far enough back. */
    public static synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (lastAllowedAt != 0 && now - lastAllowedAt < INTERVAL_MS) {
            return false;
        }
        lastAllowedAt = now;
        return true;
    }

    public static boolean allowCall() {
        return isAllowed();
    }
}
