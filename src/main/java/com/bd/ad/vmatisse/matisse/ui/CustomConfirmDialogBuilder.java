package com.bd.ad.vmatisse.matisse.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog with a title, a message and a left and right button. Either button closes the
 * dialog and then runs its listener, if any.
 */
public class CustomConfirmDialogBuilder {
    private final Activity activity;
    private int titleRes;
    private int messageRes;
    private int leftTextRes;
    private int rightTextRes;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    private CustomConfirmDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static CustomConfirmDialogBuilder create(Activity activity) {
        return new CustomConfirmDialogBuilder(activity);
    }

    public CustomConfirmDialogBuilder setTitle(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public CustomConfirmDialogBuilder setMessage(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public CustomConfirmDialogBuilder setLeftButton(int textRes, View.OnClickListener listener) {
        this.leftTextRes = textRes;
        this.leftListener = listener;
        return this;
    }

    public CustomConfirmDialogBuilder setRightButton(int textRes, View.OnClickListener listener) {
        this.rightTextRes = textRes;
        this.rightListener = listener;
        return this;
    }

    /** Builds and shows the dialog; nothing is shown once the activity is finishing. */
    public Dialog show() {
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        if (titleRes != 0) {
            TextView title = new TextView(activity);
            title.setText(titleRes);
            title.setTextColor(Color.BLACK);
            root.addView(title);
        }
        if (messageRes != 0) {
            TextView message = new TextView(activity);
            message.setText(messageRes);
            root.addView(message);
        }
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        addButton(dialog, buttons, leftTextRes, leftListener);
        addButton(dialog, buttons, rightTextRes, rightListener);
        root.addView(buttons);
        dialog.setContentView(root);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void addButton(Dialog dialog, LinearLayout parent, int textRes, View.OnClickListener listener) {
        if (textRes == 0) {
            return;
        }
        TextView button = new TextView(activity);
        button.setText(textRes);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        parent.addView(button);
    }
}
