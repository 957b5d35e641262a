package com.bd.ad.v.game.center.common.base.listener;

import android.view.View;

import com.bd.ad.v.game.center.common.util.ClickUtil;

/**
 * Click listener that drops taps coming too soon after the last accepted one.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        onSafeClick(v);
    }

    public abstract void onSafeClick(View view);
}
