// Stand-in for the splash ad SDK's screen helpers.
package com.ss.android.ad.splash.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
