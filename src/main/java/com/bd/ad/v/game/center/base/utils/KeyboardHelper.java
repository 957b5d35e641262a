package com.bd.ad.v.game.center.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells when the soft keyboard opens or closes on a page, from how much of the window it
 * covers, and shows or hides it.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    /** More than this share of the window hidden counts as the keyboard being up. */
    private static final float KEYBOARD_RATIO = 0.15f;

    /** Told when the keyboard opens and closes, with its height. */
    public interface KeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    /** The same news in the emoji panel's terms. */
    public interface OnKeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private final Activity activity;
    private KeyboardListener listener;
    private OnKeyboardListener onKeyboardListener;
    private boolean shown;
    private int lastHeight;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.onKeyboardListener = listener;
    }

    /** Starts watching the page's layout. */
    public void register() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void unregister() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void start() {
        register();
    }

    public void stop() {
        unregister();
    }

    @Override
    public void onGlobalLayout() {
        int height = keyboardHeight(activity);
        boolean nowShown = height > 0;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        int reported = nowShown ? height : lastHeight;
        lastHeight = height;
        if (listener != null) {
            if (nowShown) {
                listener.onKeyboardShow(reported);
            } else {
                listener.onKeyboardHide(reported);
            }
        }
        if (onKeyboardListener != null) {
            if (nowShown) {
                onKeyboardListener.onKeyboardShown(reported);
            } else {
                onKeyboardListener.onKeyboardHidden(reported);
            }
        }
    }

    /** Pixels of the window the keyboard covers, 0 when it is down. */
    private static int keyboardHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int total = decor.getRootView().getHeight();
        int hidden = total - visible.bottom;
        return hidden > total * KEYBOARD_RATIO ? hidden : 0;
    }

    public static boolean isKeyboardShowing(Activity activity) {
        return activity != null && keyboardHeight(activity) > 0;
    }

    public static boolean isKeyboardShown(Activity activity) {
        return isKeyboardShowing(activity);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodUtils.showSoftInput(activity);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
