/*
 * A FrameLayout that centres a 36 dp ProgressBar and starts hidden. show and hide both cancel any
 * pending delayed show first. Repeated show calls therefore restart the 300 ms wait, and a hide
 * that arrives within it leaves the view gone. Detaching from the window drops a pending show.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Spinner shown over a video while it loads. show waits 300 ms before appearing, so short loads
 * never flash it; hide cancels a pending show.
 */
public class DefaultLoadingView extends FrameLayout {

    private static final long SHOW_DELAY = 300;

    private final Runnable showRunnable = () -> setVisibility(VISIBLE);

    public DefaultLoadingView(Context context) {
        this(context, null);
    }

    public DefaultLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This converts 36 dp to pixels; at density 3.0 it gives 108 px.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void show() {
        removeCallbacks(showRunnable);
        // When the view is already visible nothing is posted and the view stays as it is.
        if (getVisibility() != VISIBLE) {
            postDelayed(showRunnable, SHOW_DELAY);
        }
    }

    public void hide() {
        removeCallbacks(showRunnable);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showRunnable);
        super.onDetachedFromWindow();
    }
}
