package com.bd.ad.v.game.center.community.publish.view;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of the publish screens: when it starts, it opens to the height the sheet asks
 * for.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /** Height in px that the sheet shows before the user drags it. */
    public abstract int getPeekHeight();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(getPeekHeight());
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
