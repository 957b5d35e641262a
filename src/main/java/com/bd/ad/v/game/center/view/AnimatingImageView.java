package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be put into an animating state: while it animates it draws from a hardware
 * layer and takes no touches.
 */
public class AnimatingImageView extends AppCompatImageView {

    private boolean animating;

    public AnimatingImageView(Context context) {
        super(context);
    }

    public AnimatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        setLayerType(animating ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !animating && super.onTouchEvent(event);
    }
}
