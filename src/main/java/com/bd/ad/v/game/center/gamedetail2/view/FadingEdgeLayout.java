package com.bd.ad.v.game.center.gamedetail2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that fades its content out toward the top over a set height.
 */
public class FadingEdgeLayout extends FrameLayout {

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the height of the top fade in px; 0 turns it off. */
    public void setEdgeHeight(int height) {
        setVerticalFadingEdgeEnabled(height > 0);
        setFadingEdgeLength(height);
        invalidate();
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 1f;
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
