// Stand-in for the splash ad SDK's UI helpers.
package com.ss.android.ad.splash.utils;

import android.content.Context;

public class UIUtils {
    public static float dip2Px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
