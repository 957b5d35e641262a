package com.bd.ad.v.game.center.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behaviour that lets one nested pre-scroll move the bar by at most maxScroll
 * pixels, so a fling does not throw the bar fully open or shut at once.
 */
public class LimitMaxScrollAppBarBehavior extends AppBarLayout.Behavior {

    private int maxScroll = Integer.MAX_VALUE;

    public LimitMaxScrollAppBarBehavior() {
    }

    public LimitMaxScrollAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScroll(int maxScroll) {
        this.maxScroll = maxScroll;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int limited = Math.max(-maxScroll, Math.min(maxScroll, dy));
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, limited, consumed, type);
    }
}
