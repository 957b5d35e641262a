package com.bd.ad.v.game.center.gamedetail2.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line title that scrolls as a marquee while selected; the marquee can start after a delay,
 * pause and resume.
 */
public class MarqueeTextView extends TextView {

    private boolean paused;
    private final Runnable startRunnable = () -> setSelected(true);

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setCustomMaxWidth(int maxWidth) {
        setMaxWidth(maxWidth);
    }

    /** Starts the marquee after the given delay in ms. */
    public void startMarquee(int delayMillis) {
        removeCallbacks(startRunnable);
        paused = false;
        postDelayed(startRunnable, delayMillis);
    }

    @Override
    public void stopMarquee() {
        removeCallbacks(startRunnable);
        paused = false;
        if (isSelected()) {
            // Deselecting makes TextView call this method again, now unselected.
            setSelected(false);
            return;
        }
        super.stopMarquee();
    }

    /** Stops the marquee and remembers whether it was running, for resumeMarquee. */
    public void pauseMarquee() {
        boolean active = isMarqueeActive();
        stopMarquee();
        paused = active;
    }

    /** Restarts a marquee that pauseMarquee stopped. */
    public void resumeMarquee() {
        if (paused) {
            paused = false;
            setSelected(true);
        }
    }

    public boolean isMarqueeActive() {
        return isSelected();
    }
}
