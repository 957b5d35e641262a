// Stand-in for the common utility library's UIUtils.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;

public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
