package com.bd.ad.vmatisse.matisse.internal.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;

/**
 * Short messages shown as a toast, with an optional icon above the text.
 */
public class MessageHelper {
    public static final int DEFAULT_STYLE = 0;
    public static final int SUCCESS_TYPE = 1;
    public static final int FAILURE_TYPE = 2;

    /** Shows the text; the default style has no icon. */
    public static void show(Context context, String text, int style) {
        if (style == SUCCESS_TYPE || style == FAILURE_TYPE) {
            showMessage(context, text, style);
        } else {
            showToast(context, text, 0);
        }
    }

    /** Shows a string resource with the success or failure icon. */
    public static void showMessage(Context context, int textRes, int type) {
        showMessage(context, context.getString(textRes), type);
    }

    private static void showMessage(Context context, String text, int type) {
        showToast(context, text, type == SUCCESS_TYPE ? R.drawable.u_toast_success : R.drawable.u_toast_failed);
    }

    /** Shows the text under the given icon; an icon of 0 shows the text alone. */
    public static void showToast(Context context, String text, int iconRes) {
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_simple_image_text, null, false);
        ImageView icon = view.findViewById(R.id.simple_toast_iv);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.simple_toast_tv)).setText(text);
        ToastUtils2.showToast(view);
    }
}
