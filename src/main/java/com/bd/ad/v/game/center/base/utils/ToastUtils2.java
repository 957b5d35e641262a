/*
 * Every show variant ends in showText for plain text or in showToast(View) for a custom view. Both
 * get the application context from GlobalApplicationHolder and do nothing when it is null. Text
 * toasts are shown at once when already on the main thread and are otherwise posted to it through
 * MainThreadHandler. View toasts are always posted. The error variants turn an empty message into
 * "error " plus the code.
 */
package com.bd.ad.v.game.center.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Short toasts shown on the main thread with the application context.
 */
public class ToastUtils2 {

    public static void show(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    /**
     * resId is resolved against the application context, so nothing shows until that context is
     * set.
     */
    public static void show(int resId) {
        Context context = GlobalApplicationHolder.getContext();
        if (context != null) {
            show(context.getString(resId));
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }

    /** Shows the server message, or the code when there is no message. */
    public static void showError(int code, String msg) {
        // Example: code 500 with a null or empty msg shows "error 500"; a non-empty msg is shown
        // as it is and the code is dropped.
        show(TextUtils.isEmpty(msg) ? "error " + code : msg);
    }

    public static void show(int code, String msg) {
        showError(code, msg);
    }

    public static void show(View view) {
        showToast(view);
    }

    public static void showErrorToast(int code, String msg) {
        showError(code, msg);
    }

    /** Shows a toast whose content is the given view. */
    public static void showToast(final View view) {
        final Context context = GlobalApplicationHolder.getContext();
        if (context == null || view == null) {
            return;
        }
        // Always posted, unlike showText, so the toast is built and shown through
        // MainThreadHandler whichever thread calls.
        MainThreadHandler.post(() -> {
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void showLayoutToast(int layoutId) {
        Context context = GlobalApplicationHolder.getContext();
        if (context != null) {
            // Inflated with no parent, so layout attributes on the layout's root are not applied.
            showToast(LayoutInflater.from(context).inflate(layoutId, null, false));
        }
    }

    /** Shows a toast built by the caller, on the main thread. */
    public static void hookToast(final Toast toast) {
        if (toast != null) {
            MainThreadHandler.post(toast::show);
        }
    }

    private static void showText(final CharSequence text, final int duration) {
        final Context context = GlobalApplicationHolder.getContext();
        // Null or empty text is dropped here, so callers need no check of their own.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // A toast made on a thread with no looper throws, so off the main thread the creation
        // itself is posted, not just show.
        if (MainThreadHandler.isMainThread()) {
            Toast.makeText(context, text, duration).show();
        } else {
            MainThreadHandler.post(() -> Toast.makeText(context, text, duration).show());
        }
    }
}
