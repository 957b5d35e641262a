package com.bd.ad.vmatisse.matisse.internal.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes a plain text toast for the caller to show.
 */
public class ToastBuilder {

    public static Toast create(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
