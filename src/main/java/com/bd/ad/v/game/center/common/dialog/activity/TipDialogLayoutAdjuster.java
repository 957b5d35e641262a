/*
 * A Runnable, built with a TipDialogActivity, that reads that activity's binding and contexts
 * through static accessors. When the dialog layout's height equals exactly 300dp converted to
 * whole pixels, it sets a 16dp top margin, shows the header and header spacer, and gives the
 * content 5dp of top padding. Any other height leaves the layout unchanged.
 */
package com.bd.ad.v.game.center.common.dialog.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.UIUtils;

public class TipDialogLayoutAdjuster implements Runnable {
    final TipDialogActivity activity;

    TipDialogLayoutAdjuster(TipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 弹框高度达到 300dp 时调整边距并显示顶部视图
        if (TipDialogActivity.getBinding(activity).dialogLayout.getHeight() == (int) UIUtils.dip2Px(TipDialogActivity.getHeightContext(activity), 300.0F)) {
            ((ConstraintLayout.LayoutParams) TipDialogActivity.getBinding(activity).dialogLayout.getLayoutParams()).topMargin = (int) UIUtils.dip2Px(TipDialogActivity.getMarginContext(activity),
                    16.0F);
            // 0 is View.VISIBLE.
            TipDialogActivity.getBinding(activity).headerView.setVisibility(0);
            TipDialogActivity.getBinding(activity).headerSpaceView.setVisibility(0);
            TipDialogActivity.getBinding(activity).contentLayout.setPadding(0, (int) UIUtils.dip2Px(TipDialogActivity.getPaddingContext(activity), 5.0F), 0, 0);
        }
    }
}
