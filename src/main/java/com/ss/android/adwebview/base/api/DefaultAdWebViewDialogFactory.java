/*
 * Builds the landing-page dialog as a standard AlertDialog and passes each button tap to the
 * matching listener method.
 */
package com.ss.android.adwebview.base.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * A plain AlertDialog; it cannot be cancelled without a button, so one of the two always runs.
 */
public class DefaultAdWebViewDialogFactory implements AdWebViewDialogFactory {
    @Override
    public Dialog createDialog(Context context, String title, String message, String positiveText, String negativeText,
                               OnBtnClickListener listener) {
        // The dialog is only created here, not shown, so the caller decides when to call show().
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    // A null listener is allowed, in which case the button only closes the dialog,
                    // which AlertDialog does by itself after a button click.
                    if (listener != null) {
                        listener.onPositiveBtnClick(dialog);
                    }
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNegativeBtnClick(dialog);
                    }
                })
                .create();
    }
}
