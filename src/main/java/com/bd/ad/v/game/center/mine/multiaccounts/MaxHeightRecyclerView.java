/*
 * Caps a RecyclerView's measured height by swapping the height spec for an AT_MOST spec of
 * maxHeight. The field is read on every measure, so a new value applies at the next measure pass.
 */
package com.bd.ad.v.game.center.mine.multiaccounts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that measures no taller than maxHeight; 0 or less means no limit.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight <= 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // The incoming height mode is dropped, so even an EXACTLY spec becomes at most maxHeight.
        // With maxHeight 300 px, a list needing 800 px measures 300 and scrolls, while one needing
        // 200 px measures 200.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
