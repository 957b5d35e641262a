package com.bd.ad.v.game.center.usersystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The right activity entry area in the points page header; its content is added by the page.
 */
public class RightActivityLayout extends FrameLayout {

    public RightActivityLayout(Context context) {
        super(context);
    }

    public RightActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
