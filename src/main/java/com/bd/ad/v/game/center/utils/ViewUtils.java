/*
 * Gives views resources through the application context from GlobalApplicationHolder, and wraps
 * DensityUtils.dp2px and visibility changes under several names.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Visibility, sizes and resources for views.
 */
public class ViewUtils {

    public static Context getContext() {
        // An application context, so colors and drawables resolve against the application's theme
        // rather than an activity's.
        return GlobalApplicationHolder.getContext();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return DensityUtils.dp2px(dp);
    }

    /**
     * The view must not be null; these methods do no null check.
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void visible(View view) {
        show(view);
    }

    public static void hide(View view) {
        // GONE also frees the view's space in the layout, while invisible keeps it.
        view.setVisibility(View.GONE);
    }

    public static void gone(View view) {
        hide(view);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static boolean isVisible(View view) {
        // Only the view's own flag counts, so a visible child of a hidden parent still returns
        // true.
        return view.getVisibility() == View.VISIBLE;
    }
}
