package com.bd.ad.mira.virtual.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bd.ad.v.game.center.base.utils.StatusBarUtils;

/**
 * Screen sizes and dp conversions for the floating views, a fast-click guard, and whether a
 * floating dialog is showing.
 */
public class DisplayUtils {
    private static final long FAST_CLICK_INTERVAL = 500L;
    private static long lastClickTime;
    private static volatile boolean dialogShowing;

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    /** True when called again within 500 ms of the last accepted click. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public static boolean isFloatDialogShowing() {
        return dialogShowing;
    }

    /** The floating window counts as showing while one of its dialogs is up. */
    public static boolean isFloatingShowing() {
        return dialogShowing;
    }

    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Real size of the default display, status and navigation bars included. */
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }

    /** The longer side of the screen, the height it has when held upright. */
    public static int getPortraitScreenHeight(Context context) {
        Point size = getScreenSize(context);
        return Math.max(size.x, size.y);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        return StatusBarUtils.getNavigationBarHeight(context);
    }
}
