/*
 * Declares how landing pages get a dialog with a title, a message and two buttons, and how the
 * tapped button is reported back through a listener.
 */
package com.ss.android.adwebview.base.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Makes the two-button dialogs landing pages show.
 */
public interface AdWebViewDialogFactory {
    Dialog createDialog(Context context, String title, String message, String positiveText, String negativeText,
                        OnBtnClickListener listener);

    interface OnBtnClickListener {
        void onPositiveBtnClick(DialogInterface dialog);

        void onNegativeBtnClick(DialogInterface dialog);
    }
}
