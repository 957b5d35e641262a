package com.bd.ad.v.game.center.utils;

import android.view.View;

/**
 * Dimensions in pixels and showing or hiding groups of views.
 */
public class DimenUtils {

    public static int dp(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static void showViews(View... views) {
        DensityUtils.showViews(views);
    }

    public static void hideViews(View... views) {
        DensityUtils.hideViews(views);
    }
}
