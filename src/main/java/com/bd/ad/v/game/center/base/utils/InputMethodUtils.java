package com.bd.ad.v.game.center.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for the focused view of a page.
 */
public class InputMethodUtils {

    public static void showSoftInput(Context context) {
        View focus = focused(context);
        InputMethodManager imm = manager(context);
        if (focus != null && imm != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context) {
        View focus = focused(context);
        InputMethodManager imm = manager(context);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private static View focused(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null) {
            return null;
        }
        View focus = activity.getCurrentFocus();
        return focus != null ? focus : activity.getWindow().getDecorView();
    }

    private static InputMethodManager manager(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
