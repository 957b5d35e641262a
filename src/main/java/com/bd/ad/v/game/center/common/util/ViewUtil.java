/*
 * Converts dp and sp to pixels and reads screen size and orientation. Metrics come from the given
 * context, or from the system resources when it is null. getScreenRealHeight instead asks the
 * application context's window manager for the full display height.
 */
package com.bd.ad.v.game.center.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Unit conversion and screen measures.
 */
public class ViewUtil {

    private static DisplayMetrics metrics(Context context) {
        // Every no-context overload below passes null here to select the system resources'
        // metrics.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds: 2.5dp at density 3 gives 7.5 + 0.5 = 8.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale: 12sp at scaled density 3.3 gives 39.6 +
        // 0.5, cast to 40.
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight(Context context) {
        // These metrics can leave out the system bars, unlike getScreenRealHeight.
        return metrics(context).heightPixels;
    }

    /** Full display height, including the system bars. */
    public static int getScreenRealHeight() {
        Context context = GlobalApplicationHolder.get();
        // With no application context or window manager it falls back to the system metrics
        // height.
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(null);
        }
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels;
    }

    public static boolean isLandscape(Context context) {
        Configuration configuration = context != null ? context.getResources().getConfiguration()
                : Resources.getSystem().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
