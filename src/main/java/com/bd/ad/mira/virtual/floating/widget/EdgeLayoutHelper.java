/*
 * Switches the RelativeLayout rules of the float window's child views between a left-docked and a
 * right-docked arrangement. resetEdgeState puts the shadow view, background and button group on
 * the parent's left with the icon group on the right, and applyEdgeState mirrors that; both push
 * the drag-down view 25dp down and differ only in its selected state. attachToLeftEdge and
 * attachToRightEdge touch only the countdown badge, so FloatTouchController pairs each state
 * method with the attach method for the same side.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.view.View;
import android.widget.RelativeLayout;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 负责切换悬浮窗左右边缘贴边状态下布局的改变。
 */
@Deprecated
public class EdgeLayoutHelper {
    /**
     * Read by every PatchProxy.proxy call below; when the proxy reports a call as supported, that
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The holder's countdown layout must have RelativeLayout params, otherwise the cast below
     * throws ClassCastException.
     */
    public static void attachToLeftEdge(FloatViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 2221).isSupported) {
            return;
        }

        View viewCountDown = holder.countDownLayout;
        View viewCountDownText = holder.countDownText;
        alignToLeftParent(viewCountDown);
        RelativeLayout.LayoutParams layoutParamsCountDown = (RelativeLayout.LayoutParams) viewCountDown.getLayoutParams();
        // A negative margin lets the badge overhang the parent's left side by 6dp instead of
        // sitting inside it.
        layoutParamsCountDown.leftMargin = DisplayUtils.dp2px(-6.0F);
        viewCountDown.setLayoutParams(layoutParamsCountDown);
        // setPadding replaces all four paddings, so the right padding set by attachToRightEdge is
        // cleared here.
        viewCountDownText.setPadding(DisplayUtils.dp2px(4.0F), 0, 0, 0);
    }

    /**
     * The right rule is removed before the left one is added, because leaving both set would
     * anchor the view to both parent sides at once.
     */
    private static void alignToLeftParent(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 2222).isSupported) {
            return;
        }

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        view.setLayoutParams(p);
    }

    /**
     * Left-docked arrangement; onTouchEvent uses it on release whenever the controller reports the
     * left side.
     */
    public static void resetEdgeState(FloatViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 2223).isSupported) {
            return;
        }

        FloatShadowView shadowView = holder.shadowView;
        View iconGroupView = holder.iconLayout;
        View tipsView = holder.backgroundLayout;
        View buttonGroup = holder.buttonGroup;
        View dragDown = holder.rewardHolder.dragDownLayout;

        alignToLeftParent(shadowView);
        alignToRightParent(iconGroupView);

        alignToLeftParent(tipsView);

        alignToLeftParent(buttonGroup);

        // The margin is the same for both sides; only the selected flag records which side the
        // drag-down view is on.
        setTopOffset(dragDown);
        dragDown.setSelected(false);
    }

    private static void alignToRightParent(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 2225).isSupported) {
            return;
        }

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        view.setLayoutParams(p);
    }

    /**
     * Mirror of attachToLeftEdge: right alignment, a 6dp overhang past the right side, and 4dp of
     * right-only text padding.
     */
    public static void attachToRightEdge(FloatViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 2224).isSupported) {
            return;
        }

        View viewCountDown = holder.countDownLayout;
        View viewCountDownText = holder.countDownText;
        alignToRightParent(viewCountDown);
        RelativeLayout.LayoutParams layoutParamsCountDown = (RelativeLayout.LayoutParams) viewCountDown.getLayoutParams();
        layoutParamsCountDown.rightMargin = DisplayUtils.dp2px(-6.0F);
        viewCountDown.setLayoutParams(layoutParamsCountDown);
        viewCountDownText.setPadding(0, 0, DisplayUtils.dp2px(4.0F), 0);
    }

    /**
     * Right-docked arrangement, the mirror of resetEdgeState with the selected flag set to true.
     */
    public static void applyEdgeState(FloatViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 2226).isSupported) {
            return;
        }

        FloatShadowView shadowView = holder.shadowView;
        View iconGroupView = holder.iconLayout;
        View tipsView = holder.backgroundLayout;
        View buttonGroup = holder.buttonGroup;
        View dragDown = holder.rewardHolder.dragDownLayout;

        alignToRightParent(shadowView);
        alignToLeftParent(iconGroupView);

        alignToRightParent(tipsView);

        alignToRightParent(buttonGroup);

        setTopOffset(dragDown);
        dragDown.setSelected(true);
    }

    /**
     * Sets a fixed 25dp top margin, so calling it repeatedly from either state method gives the
     * same result.
     */
    private static void setTopOffset(View dragDown) {
        if (PatchProxy.proxy(new Object[]{dragDown}, null, patchRedirect, true, 2227).isSupported) {
            return;
        }

        RelativeLayout.LayoutParams layoutParamsDrag = (RelativeLayout.LayoutParams) dragDown.getLayoutParams();
        layoutParamsDrag.topMargin = DisplayUtils.dp2px(25.0F);
        dragDown.setLayoutParams(layoutParamsDrag);
    }
}
