/*
 * Caps a ScrollView's height: onMeasure replaces the parent's height spec with an AT_MOST spec of
 * 300 dp, converted to pixels in the constructor, so shorter content wraps and taller content
 * scrolls inside the cap.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that grows with its content up to 300 dp and scrolls beyond that.
 */
public class MaxHeightScrollView extends ScrollView {

    private final int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = (int) (300 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
