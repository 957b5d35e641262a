package com.bd.ad.v.game.center.home.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bd.ad.v.game.center.base.ui.RoundedRelativeLayout;

/**
 * Rounded relative card layout that reports a long press on it; after the long press fires, the
 * rest of the gesture is taken from the children.
 */
public class LongPressRoundedRelativeLayout extends RoundedRelativeLayout {

    private final LongPressDetector detector = new LongPressDetector(this);

    public LongPressRoundedRelativeLayout(Context context) {
        super(context);
    }

    public LongPressRoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongPressListener(LongPressDetector.LongPressListener listener) {
        detector.setListener(listener);
        if (listener == null) {
            detector.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (detector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        detector.cancel();
        super.onDetachedFromWindow();
    }
}
