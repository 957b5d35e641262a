package com.bd.ad.mira.virtual.floating.v2.anim;

import android.view.ViewGroup;

import com.bd.ad.v.game.center.common.floating.animation.FloatAnimation;

/**
 * Float animation of the game ball: adds the side flag, the recorded flag, circle info and a
 * reset of a resized window to the shared float animation.
 */
public abstract class FloatAnimationBase extends FloatAnimation {

    private boolean recorded;
    private boolean resized;

    public abstract void setCircleInfo(String id, boolean followed);

    public void setLeft(boolean left) {
        setLeftAligned(left);
    }

    public boolean isLeft() {
        return leftAligned;
    }

    /** True while the menu is unfolded. */
    public boolean isMenuShowing() {
        return !folded;
    }

    public void setRecorded(boolean recorded) {
        this.recorded = recorded;
    }

    public boolean isRecorded() {
        return recorded;
    }

    @Override
    public void animateWidth(int width, int duration) {
        resized = width != collapsedWidth && width != expandedWidth;
        super.animateWidth(width, duration);
    }

    /** True after the window was animated to a width other than the folded or expanded one. */
    public boolean isResized() {
        return resized;
    }

    public void resetWidth(int duration) {
        super.animateWidth(folded ? collapsedWidth : expandedWidth, duration);
        resized = false;
    }

    /** Gives the root its wrap-content height back after duration ms. */
    public void resetHeight(int duration) {
        if (host == null || host.getRootContainer() == null) {
            return;
        }
        ViewGroup root = host.getRootContainer();
        root.postDelayed(() -> {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                root.setLayoutParams(lp);
            }
        }, duration);
    }
}
