package com.bd.ad.v.game.center.privacy;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.base.utils.SpUtils;

/** Shows the basic-mode popup over the main screen while the app runs in basic mode. */
public class BasicModeController {
    private static final String KEY_POPUP_ENABLED = "basic_mode_popup_enabled";

    /** The popup is offered while basic mode is on and the user has not turned it away. */
    public static boolean isEnabled() {
        return PrivacyConstant.getInstance().isBasicMode() && SpUtils.getBoolean(KEY_POPUP_ENABLED, true);
    }

    public static void setEnabled(boolean enabled) {
        SpUtils.putBoolean(KEY_POPUP_ENABLED, enabled);
    }

    /** A new switch into basic mode offers the popup again. */
    public static void setSwitchedToBasic(boolean switched) {
        setEnabled(switched);
    }

    /** Adds the popup to the bottom of the activity's content once and shows it. */
    public static void showPopup(Activity activity, BasicModePopupView.BasicModeListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BasicModePopupView popup = findPopup(activity);
        if (popup == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            popup = new BasicModePopupView(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            content.addView(popup, params);
        }
        popup.setListener(listener);
        popup.setVisibility(View.VISIBLE);
    }

    /** Shows an added popup only while it is still enabled; hides it otherwise. */
    public static void setPopupVisible(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        BasicModePopupView popup = findPopup(activity);
        if (popup != null) {
            popup.setVisibility(visible && isEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    private static BasicModePopupView findPopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof BasicModePopupView) {
                return (BasicModePopupView) child;
            }
        }
        return null;
    }
}
