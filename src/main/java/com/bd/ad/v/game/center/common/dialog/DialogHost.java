/*
 * Supplies the context and fragment manager that dialogs are shown with.
 */
package com.bd.ad.v.game.center.common.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface DialogHost {
    Context getActivityContext();
    FragmentManager getDialogFragmentManager();
}
