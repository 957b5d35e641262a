/*
 * A RelativeLayout with one horizontal bar at its bottom, holding a play button, the current time,
 * a seek bar and the total time. The outer layout's own click toggles the bar. The play button
 * asks the ToolbarCallback whether the video is playing, then calls pause or play. The player side
 * pushes state in through the ToolbarView methods. updatePlayState records the playing flag, which
 * showToolbar reads to decide on the delayed auto-hide. updateProgress feeds both times and the
 * seek bar percent. Each show or hide is reported to the optional ToolbarChangeListener.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar;

import java.util.Locale;

/**
 * Bottom video toolbar: a play/pause button, the played time, a seek bar and the length. Style 1
 * shows only the button and the seek bar; style 2 also shows the times. A tap on the toolbar area
 * while hidden shows it; it hides itself 3 s after being shown while playing.
 */
public class DefaultToolbarLayout extends RelativeLayout implements ToolbarContract.ToolbarView {

    private static final long AUTO_HIDE_DELAY = 3000;

    private final LinearLayout bar;
    private final TextView playButton;
    private final TextView currentText;
    private final TextView durationText;
    private final SSSeekBar seekBar;
    /**
     * Null until setCallback runs; a play-button tap before that does nothing.
     */
    private ToolbarContract.ToolbarCallback callback;
    private ToolbarChangeListener toolbarChangeListener;
    /**
     * This is the last state from updatePlayState; showToolbar posts the auto-hide only while it
     * is true.
     */
    private boolean playing;
    /**
     * Runs showToolbar(false), so the change listener also hears of an auto-hide.
     */
    private final Runnable autoHide = () -> showToolbar(false);

    public DefaultToolbarLayout(Context context, int style) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        playButton = text(context, "▶");
        currentText = text(context, format(0));
        durationText = text(context, format(0));
        seekBar = new SSSeekBar(context);
        bar.addView(playButton);
        bar.addView(currentText);
        // Width 0 with weight 1 gives the seek bar all the width the texts leave; its height is
        // three times the 8 dp padding, 24 dp.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, padding * 3, 1f));
        bar.addView(durationText);
        // Any style other than 2 hides both time texts, not only style 1.
        if (style != 2) {
            currentText.setVisibility(GONE);
            durationText.setVisibility(GONE);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, lp);
        playButton.setOnClickListener(v -> togglePlay());
        // Taps not handled by a child, including empty parts of the bar, toggle the bar.
        setOnClickListener(v -> showToolbar(bar.getVisibility() != VISIBLE));
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(value);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static String format(long ms) {
        // Integer division drops the milliseconds: 65999 ms gives 65 s, shown as 01:05.
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void togglePlay() {
        if (callback == null) {
            return;
        }
        if (callback.isPlaying()) {
            callback.pause();
        } else {
            callback.play();
        }
    }

    public void setOnSSSeekBarChangeListener(SSSeekBar.SeekBarListener listener) {
        seekBar.setOnSSSeekBarChangeListener(listener);
    }

    public void setToolbarChangeListener(ToolbarChangeListener listener) {
        this.toolbarChangeListener = listener;
    }

    /** Colours the played part of the seek bar and the texts. */
    public void setColor(int color) {
        seekBar.setProgressColor(color);
        currentText.setTextColor(color);
        durationText.setTextColor(color);
    }

    public void setSeekBarVisible(boolean visible) {
        seekBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setCallback(ToolbarContract.ToolbarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showToolbar(boolean isShow) {
        // Cancelling first makes each show restart the 3 s wait and leaves no pending auto-hide
        // after a hide.
        removeCallbacks(autoHide);
        bar.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow && playing) {
            postDelayed(autoHide, AUTO_HIDE_DELAY);
        }
        if (toolbarChangeListener != null) {
            toolbarChangeListener.onToolbarVisibilityChanged(isShow);
        }
    }

    @Override
    public void updatePlayState(boolean isPlaying) {
        playing = isPlaying;
        playButton.setText(isPlaying ? "❚❚" : "▶");
        // Starting playback clears a completed state and brings the seek bar back; a pause leaves
        // both as they are.
        if (isPlaying) {
            updateCompletedState(false);
            setSeekBarVisible(true);
        }
    }

    @Override
    public void updateDuration(int totalTime) {
        // The value is read as milliseconds, like updateProgress: 90000 gives 01:30.
        durationText.setText(format(totalTime));
    }

    @Override
    public void updateProgress(long current, long total) {
        currentText.setText(format(current));
        durationText.setText(format(total));
        // 30000 of 120000 ms gives 25; a total of zero or less gives 0 instead of an infinite or
        // NaN percent.
        seekBar.setProgress(total > 0 ? current * 100f / total : 0f);
    }

    @Override
    public void reset() {
        // Drops any pending auto-hide but leaves the bar's visibility as it is.
        removeCallbacks(autoHide);
        updateCompletedState(false);
        updatePlayState(false);
        updateProgress(0, 0);
        setSeekBarVisible(true);
    }

    @Override
    public void onPlayComplete(boolean isCompleted) {
        updateCompletedState(isCompleted);
        if (isCompleted) {
            // Only a completion also resets the play state; onPlayComplete(false) just shows the
            // play button again.
            updatePlayState(false);
        }
    }

    @Override
    public void updateCompletedState(boolean completed) {
        playButton.setVisibility(completed ? GONE : VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending auto-hide so it cannot run after the view leaves the window.
        removeCallbacks(autoHide);
        super.onDetachedFromWindow();
    }

    public interface ToolbarChangeListener {
        void onToolbarVisibilityChanged(boolean isShowing);
    }
}
