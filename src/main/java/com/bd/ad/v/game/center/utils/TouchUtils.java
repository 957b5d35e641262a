/*
 * Shows or hides an activity's soft keyboard through InputMethodManager and judges from the
 * visible window frame whether it is open.
 */
package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard of a screen.
 */
public class TouchUtils {

    public static void showSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Without a focused view there is nothing to type into, so nothing is shown.
        if (focus != null && imm != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Falls back to the decor view's window token so the keyboard can close even when no
            // view has focus.
            imm.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
        }
    }

    /** The keyboard counts as shown when it covers more than a quarter of the window. */
    public static boolean isSoftInputShown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        // For example, a root 2400 px high whose visible frame ends at 1500 leaves 900 px, above
        // 600, so it counts as shown.
        return height - visible.bottom > height / 4;
    }
}
