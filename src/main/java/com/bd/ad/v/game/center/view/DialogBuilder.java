/*
 * Chained setters collect the title, message, button texts and listeners, and show() builds a
 * non-cancelable AlertDialog from them. Only after the dialog is showing does it swap in its own
 * click handling on the two buttons and, when asked, on the message text. Until show() is called,
 * nothing touches a dialog.
 */
package com.bd.ad.v.game.center.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Builds and shows a two-button alert. Each button closes the dialog and then calls its listener;
 * the extra listener is called when the message is tapped.
 */
public class DialogBuilder {

    private final Activity activity;
    private CharSequence title;
    private CharSequence message;
    private CharSequence negativeText;
    private CharSequence positiveText;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private View.OnClickListener extraListener;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to get a builder, because the constructor is private.
     */
    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    public DialogBuilder setTitle(int titleRes) {
        // The resource id is resolved to text here, so show() only passes along the stored string.
        this.title = activity.getString(titleRes);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setExtraButtonListener(View.OnClickListener listener) {
        this.extraListener = listener;
        return this;
    }

    public AlertDialog show() {
        // Both buttons get null listeners at first, because bind later replaces their click
        // handling. Being non-cancelable, the dialog ignores back presses and outside touches.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, null)
                .create();
        dialog.show();
        // getButton returns views only after show() has built the layout, so binding must follow
        // dialog.show(). setOnClickListener then replaces the dialog's own handler, and each
        // listener receives the clicked view rather than a DialogInterface.
        bind(dialog, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeListener);
        bind(dialog, dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveListener);
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (extraListener != null) {
            bind(dialog, messageView, extraListener);
        }
        return dialog;
    }

    /**
     * A null view is skipped. The dialog is dismissed before the listener runs, so a listener that
     * opens another dialog or finishes the activity finds this one already closed.
     */
    private static void bind(AlertDialog dialog, View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
