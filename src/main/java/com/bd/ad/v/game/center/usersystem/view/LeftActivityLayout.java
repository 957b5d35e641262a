package com.bd.ad.v.game.center.usersystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The left activity entry area in the points page header; its content is added by the page.
 */
public class LeftActivityLayout extends FrameLayout {

    public LeftActivityLayout(Context context) {
        super(context);
    }

    public LeftActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
