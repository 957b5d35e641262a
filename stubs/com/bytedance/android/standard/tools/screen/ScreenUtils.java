// Stands in for the screen ScreenUtils of the standard UI tools library.
package com.bytedance.android.standard.tools.screen;

import android.content.Context;

/** Screen sizes. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
