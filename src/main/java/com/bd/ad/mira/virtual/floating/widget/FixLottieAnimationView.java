package com.bd.ad.mira.virtual.floating.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A LottieAnimationView that stops its animation instead of crashing when a frame fails to draw.
 */
public class FixLottieAnimationView extends LottieAnimationView {

    public FixLottieAnimationView(Context context) {
        super(context);
    }

    public FixLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            cancelAnimation();
        }
    }
}
