/*
 * Turns scroll changes into a single stopped event. Every onScrollChanged removes the pending
 * stopCheck and posts it again STOP_DELAY ms later, so the listener runs only after that long with
 * no movement. The pending check is also dropped on detach.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that tells its listener when scrolling has stopped, that is when the scroll
 * position has not changed for 100 ms.
 */
public class ScrollMonitorNestedScrollView extends NestedScrollView {

    private static final long STOP_DELAY = 100;

    private ScrollStateListener scrollStateListener;
    /**
     * Does nothing when no listener is set, and reads the listener only when it runs, not when it
     * was posted.
     */
    private final Runnable stopCheck = () -> {
        if (scrollStateListener != null) {
            scrollStateListener.onScrollStopped();
        }
    };

    public ScrollMonitorNestedScrollView(Context context) {
        super(context);
    }

    public ScrollMonitorNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollMonitorNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollStateListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing it here keeps the callback from firing after the view has left the window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    public interface ScrollStateListener {
        void onScrollStopped();
    }
}
