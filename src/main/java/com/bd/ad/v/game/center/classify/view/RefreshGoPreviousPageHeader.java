/*
 * A pull-down header for SmartRefreshLayout made of one centred text view, whose text switches
 * between a pull hint and a refreshing text as the refresh state changes.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bd.ad.v.game.center.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Pull-down header that tells the user a pull goes back to the previous tag page.
 */
public class RefreshGoPreviousPageHeader extends InternalAbstract implements RefreshHeader {
    private final TextView hintView;

    public RefreshGoPreviousPageHeader(Context context) {
        // No attributes or style, since the header is only built in code.
        super(context, null, 0);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextSize(12);
        hintView.setText("下拉回到上一页");
        // 16dp of padding above and below sets the height of the pull area.
        int padding = DensityUtils.dp2px(16f);
        hintView.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(hintView, params);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Any state other than Refreshing returns the pull hint, so the text resets after each
        // refresh.
        hintView.setText(newState == RefreshState.Refreshing ? "正在回到上一页" : "下拉回到上一页");
    }
}
