package com.bd.ad.v.game.center.common.floating;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * Orientation helpers for the floating view.
 */
public class ScreenOrientation2 {

    /** Whether a requested orientation (ActivityInfo.SCREEN_ORIENTATION_*) is a landscape one. */
    public static boolean isLandscape(int requestedOrientation) {
        switch (requestedOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            default:
                return false;
        }
    }

    /** Window flags laid out over the whole screen use the full (landscape) size. */
    public static boolean orientationOf(int flags) {
        return (flags & WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0;
    }

    /** Name of a WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* value, for logs. */
    public static String describeCutoutMode(int mode) {
        switch (mode) {
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT:
                return "default";
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES:
                return "shortEdges";
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER:
                return "never";
            default:
                return "unknown(" + mode + ")";
        }
    }
}
