/*
 * Builds its text view in code rather than from a layout. In onStart it reshapes the dialog window
 * into a full-width strip at the top of the screen with a transparent background and no dimming,
 * so the dialog covers only the top of the screen.
 */
package com.bd.ad.v.game.center.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Says at the top of the screen why the phone state permission is asked for, while the system
 * permission prompt is up. The home page dismisses it when the user has answered.
 */
public class PhoneStateDescDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        // Converts 16dp to pixels for the padding on all four sides. For example, at density 3.0
        // this gives 48 px, and the cast drops any fraction.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setText("设备信息权限说明：用于识别设备，保障账号安全和推荐内容。");
        return text;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, and the window attributes below are applied after that.
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog. In that
        // case the window is left unstyled.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The transparent background removes the default dialog frame, so only the white text view
        // is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing FLAG_DIM_BEHIND keeps the screen behind this strip from being darkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
