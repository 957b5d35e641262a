/*
 * Decides whether a view counts as showing by running checks in order: screen interactive, view
 * shown, minimum size, then share of area visible. Each failing check returns its own nonzero
 * state code, and only a full pass returns 0, which isViewShowing turns into true. The screen
 * state is cached for 10 seconds in static fields shared by all callers.
 */
package com.v.raltavan.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

public class ViewVisibilityUtil {
    /**
     * Starts true, so the screen counts as interactive until the first query says otherwise.
     */
    private static volatile boolean screenInteractive = true;
    private static long lastCheckTime = 0;

    /**
     * Compares visible area with full area in longs to avoid int overflow; a zero-size view fails.
     * Example with 50: a 100 x 200 view with 100 x 100 visible gives 10,000 x 100 = 1,000,000
     * against 50 x 20,000 = 1,000,000, which passes.
     */
    private static boolean isPercentVisible(View talkView, int pencent) {
        if (talkView != null && talkView.getVisibility() == View.VISIBLE && talkView.getParent() != null) {
            Rect rect = new Rect();
            boolean isVisible = talkView.getGlobalVisibleRect(rect);
            if (!isVisible) return false;

            long width = (long)rect.height() * (long)rect.width();
            long height = (long) talkView.getHeight() * talkView.getWidth();
            if (height > 0 && width * 100 >= pencent * height) {
                return true;
            }
        }

        return false;
    }

    /**
     * isShown also requires every ancestor up to the window to be visible.
     */
    private static boolean isViewShown(View talkView) {
        if (talkView == null || !talkView.isShown()) {
            return false;
        }

        return true;
    }

    /**
     * Both minimums are fixed at 20 px; the second argument is passed on but not used.
     */
    private static boolean isLargeEnough(View talkView, int shortSidetoduration) {
        int minWidth = getMinWidth(talkView, shortSidetoduration);
        int minHeight = getMinHeight(talkView, shortSidetoduration);
        if (talkView.getWidth() < minWidth || talkView.getHeight() < minHeight) {
            return false;
        }

        return true;
    }

    private static int getMinWidth(View adView, int shortSideDuration) {
        return 20;
    }

    private static int getMinHeight(View adView, int shortSideDuration) {
        return 20;
    }

    private static int getShowState(View targetView, int requiredPencent, int shortSideDuration) {
        if (!ViewVisibilityUtil.isScreenInteractive()) {
            return 4;
        }

        if (!ViewVisibilityUtil.isViewShown(targetView)) {
            return 1;
        }

        if (!ViewVisibilityUtil.isLargeEnough(targetView, shortSideDuration)) {
            return 6;
        }

        if (!ViewVisibilityUtil.isPercentVisible(targetView, requiredPencent)) {
            return 3;
        }

        return 0;
    }

    public static boolean isScreenInteractive() {
        // PowerManager is asked at most every 10 s; in between the cached value is returned.
        if (SystemClock.elapsedRealtime() - lastCheckTime < 10 * 1000) {
            return screenInteractive;
        }

        // Stamped before querying, so a failed query still waits 10 s and keeps the previous
        // value.
        lastCheckTime = SystemClock.elapsedRealtime();
        try {
            PowerManager pm = (PowerManager) GlobalApplicationHolder.getContext().
                    getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                // isInteractive replaces isScreenOn from API 20 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    screenInteractive = pm.isInteractive();
                } else {
                    screenInteractive = pm.isScreenOn();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return screenInteractive;
    }

    /**
     * Any exception thrown during the checks counts as not showing.
     */
    public static boolean isViewShowing(View targetView, int requiredPencent, int shortSideDuration) {
        try {
            int showState = getShowState(targetView, requiredPencent, shortSideDuration);
            if (showState == 0) {
                return true;
            }
        } catch (Throwable th) {
            VLog.e("tag_ad_view", "isShow 判断异常-" + Log.getStackTraceString(th));
        }
        return false;
    }
}
