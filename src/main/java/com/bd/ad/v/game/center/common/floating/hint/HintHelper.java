package com.bd.ad.v.game.center.common.floating.hint;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one hint view in the floating container, next to the right edge of the ball, and removes
 * it again.
 */
public class HintHelper {

    private View hintView;

    public void show(ViewGroup parent, ViewGroup anchor) {
        if (parent == null || anchor == null) {
            return;
        }
        hide(parent);
        View hint = new View(parent.getContext());
        int size = anchor.getHeight() > 0 ? anchor.getHeight() : anchor.getMeasuredHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        hint.setLayoutParams(params);
        hint.setX(anchor.getX() + anchor.getWidth());
        hint.setY(anchor.getY());
        parent.addView(hint);
        hintView = hint;
    }

    public void hide(ViewGroup parent) {
        if (hintView != null && parent != null) {
            parent.removeView(hintView);
        }
        hintView = null;
    }
}
