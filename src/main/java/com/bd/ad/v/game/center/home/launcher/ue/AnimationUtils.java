package com.bd.ad.v.game.center.home.launcher.ue;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Helpers that start 500 ms property animations on views. Each call starts its own animator and
 * returns without keeping a reference to it.
 */
public final class AnimationUtils {
    public static final int ANIM_DURATION = 500;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives ObjectAnimator int setters for layout width and height, which View has no setters for.
     * Each frame writes the layout params and requests a layout pass.
     */
    public static class ViewWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final View view;

        public ViewWrapper(View view) {
            this.view = view;
        }

        public void setHeight(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10328).isSupported) {
                return;
            }
            this.view.getLayoutParams().height = i;
            this.view.requestLayout();
        }

        public void setWidth(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10329).isSupported) {
                return;
            }
            this.view.getLayoutParams().width = i;
            this.view.requestLayout();
        }
    }

    public static void alphaAnimation(View view, float f, float f2) {
        if (PatchProxy.proxy(new Object[]{view, new Float(f), new Float(f2)}, null, changeQuickRedirect, true, 10330).isSupported) {
            return;
        }
        // Skips views not yet laid out (width 0) and fades whose start equals their end.
        if (view == null || view.getWidth() == 0 || f == f2) {
            return;
        }
        ObjectAnimator.ofFloat(view, "alpha", f, f2).setDuration(500L).start();
    }

    public static void heightAnimation(View view, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, 10333).isSupported) {
            return;
        }
        // This helper has no guard, so it starts even when the view is not laid out or the start
        // equals the end.
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", i, i2).setDuration(500L).start();
    }

    public static void scaleAnimation(View view, int i, int i2) {
        // Starts from the view's current laid-out size, so pending layout-param changes are
        // ignored. It is skipped when the view is unlaid or already at the target size.
        if (PatchProxy.proxy(new Object[]{view, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, 10334).isSupported || view.getWidth() == 0 || (view.getWidth() == i && view.getHeight() == i2)) {
            return;
        }
        // Width and height run as two separate animators with the same duration, so they stay in
        // step only because both start here together.
        ObjectAnimator.ofInt(new ViewWrapper(view), "width", view.getWidth(), i).setDuration(500L).start();
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", view.getHeight(), i2).setDuration(500L).start();
    }

    public static void translationXAnimation(View view, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, 10331).isSupported || view.getWidth() == 0 || i == i2) {
            return;
        }
        ObjectAnimator.ofFloat(view, "translationX", i, i2).setDuration(500L).start();
    }

    public static void translationYAnimation(View view, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, 10332).isSupported || view.getWidth() == 0 || i == i2) {
            return;
        }
        ObjectAnimator.ofFloat(view, "translationY", i, i2).setDuration(500L).start();
    }
}
