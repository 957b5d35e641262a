/*
 * Starts fixed 500 ms property animations on a View. Alpha and translation go straight through
 * ObjectAnimator on the view's own properties. Width and height go through ViewWrapper, whose
 * setters ObjectAnimator finds by the property names "width" and "height", and which writes each
 * frame's value into the view's layout params. Every method first asks PatchProxy and returns at
 * once when the proxy reports the call as supported. The animators are started and never kept or
 * cancelled here, so repeated calls on one view run side by side.
 */
package com.bd.ad.v.game.center.home.launcher.ue;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class AnimationUtils {
    public static final int ANIM_DURATION = 500;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A plain View has no int setter for its layout width or height, so ObjectAnimator is pointed
     * at this wrapper, which calls setWidth or setHeight on each frame.
     */
    public static class ViewWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final View view;

        public ViewWrapper(View view) {
            this.view = view;
        }

        /**
         * Each frame writes the height into the existing layout params and then requests a new
         * layout so the change gets measured. The view must already have layout params, because
         * getLayoutParams() is dereferenced directly.
         */
        public void setHeight(int height) {
            if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 10328).isSupported) {
                return;
            }
            this.view.getLayoutParams().height = height;
            this.view.requestLayout();
        }

        public void setWidth(int width) {
            if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 10329).isSupported) {
                return;
            }
            this.view.getLayoutParams().width = width;
            this.view.requestLayout();
        }
    }

    public static void alphaAnimation(View view, float fromAlpha, float toAlpha) {
        if (PatchProxy.proxy(new Object[]{view, new Float(fromAlpha), new Float(toAlpha)}, null, changeQuickRedirect, true, 10330).isSupported) {
            return;
        }
        // Skipped for a null view, for a view with zero width (not yet laid out, or collapsed), or
        // when start and end alpha are equal.
        if (view == null || view.getWidth() == 0 || fromAlpha == toAlpha) {
            return;
        }
        ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha).setDuration(500L).start();
    }

    public static void heightAnimation(View view, int fromHeight, int toHeight) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(fromHeight), new Integer(toHeight)}, null, changeQuickRedirect, true, 10333).isSupported) {
            return;
        }
        // Only the proxy check gates this call, so an animator starts even when both heights are
        // equal.
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", fromHeight, toHeight).setDuration(500L).start();
    }

    public static void scaleAnimation(View view, int targetWidth, int targetHeight) {
        // Skipped while the view has zero width or already has the target size. For example, a
        // 100x50 view sent to 200x50 passes the check because the width differs, so both animators
        // start, and the height one runs from 50 to 50.
        if (PatchProxy.proxy(new Object[]{view, new Integer(targetWidth), new Integer(targetHeight)}, null, changeQuickRedirect, true, 10334).isSupported || view.getWidth() == 0 || (view.getWidth() == targetWidth && view.getHeight() == targetHeight)) {
            return;
        }
        // Width and height each get their own wrapper and animator with the same duration, started
        // back to back, so both dimensions change in step from the view's current size.
        ObjectAnimator.ofInt(new ViewWrapper(view), "width", view.getWidth(), targetWidth).setDuration(500L).start();
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", view.getHeight(), targetHeight).setDuration(500L).start();
    }

    public static void translationXAnimation(View view, int fromX, int toX) {
        // Uses the same zero-width and equal-endpoint guard as the alpha animation. The int
        // offsets are widened to float for the translationX property, in pixels relative to the
        // laid-out position.
        if (PatchProxy.proxy(new Object[]{view, new Integer(fromX), new Integer(toX)}, null, changeQuickRedirect, true, 10331).isSupported || view.getWidth() == 0 || fromX == toX) {
            return;
        }
        ObjectAnimator.ofFloat(view, "translationX", fromX, toX).setDuration(500L).start();
    }

    public static void translationYAnimation(View view, int fromY, int toY) {
        // Mirrors the X version on translationY, and its guard still tests the width.
        if (PatchProxy.proxy(new Object[]{view, new Integer(fromY), new Integer(toY)}, null, changeQuickRedirect, true, 10332).isSupported || view.getWidth() == 0 || fromY == toY) {
            return;
        }
        ObjectAnimator.ofFloat(view, "translationY", fromY, toY).setDuration(500L).start();
    }
}
