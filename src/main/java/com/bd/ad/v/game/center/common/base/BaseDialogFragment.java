package com.bd.ad.v.game.center.common.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bd.ad.v.game.center.common.R;

/**
 * Dialog fragment with a transparent, untitled window whose size subclasses pick through
 * getDialogWidth/getDialogHeight.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getThemeRes(R.style.CommentDialog));
    }

    /**
     * Theme of the dialog window; receives the default dialog theme.
     */
    public int getThemeRes(int themeResId) {
        return themeResId;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = getDialogWidth(metrics.widthPixels);
        // Without an override the width never exceeds the short side, so landscape keeps the
        // portrait width.
        if (!isOverrideDialogWidth() && width > 0) {
            width = Math.min(width, Math.min(metrics.widthPixels, metrics.heightPixels));
        }
        params.width = width;
        params.height = isOverrideDialogHeight() ? getDialogHeight(metrics.heightPixels) : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (isDimBehindEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    /**
     * Window width in pixels for the given screen width; four fifths of it by default.
     */
    public int getDialogWidth(int screenWidth) {
        return screenWidth * 4 / 5;
    }

    /**
     * True to use getDialogWidth as is, also where it is wider than the screen's short side.
     */
    public boolean isOverrideDialogWidth() {
        return false;
    }

    /**
     * Window height in pixels; used only when isOverrideDialogHeight is true.
     */
    public int getDialogHeight(int screenHeight) {
        return screenHeight;
    }

    public boolean isOverrideDialogHeight() {
        return false;
    }

    public boolean isDimBehindEnabled() {
        return true;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
