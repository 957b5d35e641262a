// Stand-in for the common utility library's screen helper: screen width and dp to px.
package com.bytedance.common.utility;

import android.content.Context;

public final class k {
    private k() {
    }

    /** Screen width in pixels. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp to pixels. */
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
