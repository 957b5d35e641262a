package com.bd.ad.v.game.center.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of a review card on the personal page; it lays its children out as a FrameLayout.
 */
public class HighlightLayout extends FrameLayout {

    public HighlightLayout(Context context) {
        super(context);
    }

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
