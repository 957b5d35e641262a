package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's layout and reports when the soft keyboard opens or closes, with its height.
 */
public class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Told of each change of the keyboard's visibility. */
    public interface Callback {
        void onChanged(boolean isShow, int height);
    }

    private final View root;
    private final Callback callback;
    private boolean shown;

    public KeyboardListener(Activity activity, Callback callback) {
        this.root = activity.getWindow().getDecorView();
        this.callback = callback;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int total = root.getRootView().getHeight();
        int keyboard = total - visible.bottom;
        boolean nowShown = keyboard > total / 4;
        if (nowShown != shown) {
            shown = nowShown;
            callback.onChanged(nowShown, nowShown ? keyboard : 0);
        }
    }
}
