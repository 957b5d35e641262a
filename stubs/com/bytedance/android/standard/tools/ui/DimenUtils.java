// Stands in for DimenUtils of the standard UI tools library.
package com.bytedance.android.standard.tools.ui;

import android.content.Context;

/** dp conversion. */
public final class DimenUtils {
    private DimenUtils() {
    }

    /** dp to px. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
