/*
 * Arranges the child views of a FloatingBallView for the screen side the ball is docked to. A left
 * layout aligns the edge view to the parent's left, moves the head layout to the right and sets
 * the handle margins; a right layout mirrors this. The countdown is positioned last. Each helper
 * casts the view's current layout params, so the views must already use margin, RelativeLayout or
 * FrameLayout params as cast, or a ClassCastException is thrown.
 */
package com.bd.ad.mira.virtual.floating.v2.a;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.floating.v2.FloatingBallView;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;

/**
 * Stateless; every method works directly on the fields of the FloatingBallView passed in.
 */
public class FloatLayoutHelper {

    /**
     * Configure head section for left alignment.
     */
    public static void layoutLeftSide(FloatingBallView view) {
        // The head layout is aligned to the side opposite the edge view.
        RelativeLayout rlHead = view.headLayout;
        alignToStart(view.edgeView);
        // Both margins of all three handles are written, so values left over from a previous
        // right-side layout are replaced. Left leaves 12 dp before handleStart and 2 dp after
        // handleEnd; the right side uses 2 and 12.
        setStartMarginDp(view.handleStart, 12);
        setEndMarginDp(view.handleStart, 0);
        setStartMarginDp(view.handleMiddle, 0);
        setEndMarginDp(view.handleMiddle, 0);
        setStartMarginDp(view.handleEnd, 0);
        setEndMarginDp(view.handleEnd, 2);
        alignToEnd(rlHead);
        layoutLeftHandle(view);
    }

    /**
     * Configure head section for right alignment.
     */
    public static void layoutRightSide(FloatingBallView view) {
        RelativeLayout headWrapper = view.headLayout;
        alignToEnd(view.edgeView);
        setStartMarginDp(view.handleStart, 2);
        setEndMarginDp(view.handleStart, 0);
        setStartMarginDp(view.handleMiddle, 0);
        setEndMarginDp(view.handleMiddle, 0);
        setStartMarginDp(view.handleEnd, 0);
        setEndMarginDp(view.handleEnd, 12);
        alignToStart(headWrapper);
        layoutRightHandle(view);
    }

    /** Lays the head out again for the current side after the paddings changed. */
    public static void onPaddingChanged(FloatingBallView view) {
        // The side is read from FloatViewManager at call time, not from the view.
        if (FloatViewManager.getInstance().isAttachLeft()) {
            layoutLeftSide(view);
        } else {
            layoutRightSide(view);
        }
    }

    private static void setStartMarginDp(View target, int dp) {
        // Margins are given in dp and converted with DisplayUtils.dpToPx. The params are set again
        // so the view picks up the change.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        lp.setMarginStart(DisplayUtils.dpToPx(dp));
        target.setLayoutParams(lp);
    }

    private static void setEndMarginDp(View target, int dp) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        lp.setMarginEnd(DisplayUtils.dpToPx(dp));
        target.setLayoutParams(lp);
    }

    private static void alignToStart(View target) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();
        // The opposite rule is cleared first, because RelativeLayout keeps both rules and a view
        // aligned to both parent edges would stretch across the parent.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        target.setLayoutParams(lp);
    }

    private static void alignToEnd(View target) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        target.setLayoutParams(lp);
    }

    /**
     * Layout countdown view for left side
     */
    private static void layoutLeftHandle(FloatingBallView fbView) {
        // A null view is ignored silently.
        if (fbView == null) {
            return;
        }
        RelativeLayout rlCountDown = fbView.rlCountDown;
        View tvCountDown = fbView.tvCountDown;
        // rlCountDown must sit in a FrameLayout for this cast to hold.
        FrameLayout.LayoutParams wheelParams = (FrameLayout.LayoutParams) rlCountDown.getLayoutParams();
        wheelParams.gravity = Gravity.LEFT;
        // The negative margin pulls the countdown 6 dp past the left edge of its frame, and the
        // text gets 4 dp of left padding.
        wheelParams.leftMargin = DisplayUtils.dpToPx(-6.0F);
        rlCountDown.setLayoutParams(wheelParams);
        tvCountDown.setPadding(DisplayUtils.dpToPx(4.0F), 0, 0, 0);
    }

    /**
     * Layout countdown view for right side
     */
    private static void layoutRightHandle(FloatingBallView fbView) {
        if (fbView == null) {
            return;
        }
        RelativeLayout rlCountDown = fbView.rlCountDown;
        View tvCountDown = fbView.tvCountDown;
        FrameLayout.LayoutParams wheelParams = (FrameLayout.LayoutParams) rlCountDown.getLayoutParams();
        wheelParams.gravity = Gravity.RIGHT;
        // Mirror of the left case: 6 dp past the right edge, with 4 dp of right padding on the
        // text.
        wheelParams.rightMargin = DisplayUtils.dpToPx(-6.0F);
        rlCountDown.setLayoutParams(wheelParams);
        tvCountDown.setPadding(0, 0, DisplayUtils.dpToPx(4.0F), 0);
    }

    /**
     * Center the countdown view horizontally
     */
    public static void layoutCenterHandle(FloatingBallView fbView) {
        if (fbView == null) {
            return;
        }
        RelativeLayout rlCountDown = fbView.rlCountDown;
        View tvCountDown = fbView.tvCountDown;
        FrameLayout.LayoutParams wheelParams = (FrameLayout.LayoutParams) rlCountDown.getLayoutParams();
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Both margins are reset so a -6 dp offset from an earlier side layout does not shift the
        // centered countdown.
        wheelParams.rightMargin = 0;
        wheelParams.leftMargin = 0;
        rlCountDown.setLayoutParams(wheelParams);
        tvCountDown.setPadding(0, 0, DisplayUtils.dpToPx(4.0F), 0);
    }
}
