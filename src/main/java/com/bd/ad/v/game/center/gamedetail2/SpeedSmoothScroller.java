package com.bd.ad.v.game.center.gamedetail2;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller moving at a fixed speed, given as milliseconds per inch, to the start of its target.
 */
public class SpeedSmoothScroller extends LinearSmoothScroller {
    private final float millisPerInch;

    public SpeedSmoothScroller(Context context, int millisPerInch) {
        super(context);
        this.millisPerInch = millisPerInch;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return millisPerInch / displayMetrics.densityDpi;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
