/*
 * Small view helpers that tolerate null: a debug-only toast, finding a view's activity, drawing a
 * view into a bitmap, detaching a view and setting a click listener.
 */
package com.ss.android.adlpwebview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

/**
 * View helpers of the landing pages.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** A toast shown only in debuggable builds of the SDK. */
    public static void debugToast(Context context, String msg) {
        if (context != null && AdWebViewBaseGlobalInfo.isDebuggable()) {
            // Using the application context keeps the toast from holding on to a screen.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static Activity getActivityFromView(View view) {
        Context context = view != null ? view.getContext() : null;
        // Unwraps wrappers, such as a theme wrapper, until an Activity turns up; a chain that ends
        // in a non-wrapper context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A picture of the view as it is drawn now; null when it has no size. */
    public static Bitmap getViewDrawingCache(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // Each call makes a new bitmap at 4 bytes per pixel, so a 1080 by 1920 view takes about 8
        // MB; the caller owns the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void removeViewFromParent(View view) {
        // A view without a parent is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
