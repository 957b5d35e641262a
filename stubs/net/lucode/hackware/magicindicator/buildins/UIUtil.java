// Stands in for UIUtil of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** Unit conversions. */
public final class UIUtil {
    private UIUtil() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
