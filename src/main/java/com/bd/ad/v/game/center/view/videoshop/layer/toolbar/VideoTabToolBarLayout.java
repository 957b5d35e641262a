/*
 * A FrameLayout holding one bottom-gravity row of text buttons and an SSSeekBar. Each click goes
 * to the matching listener field, which its layer fills in; a null listener simply ignores the
 * click. Speed cycles through SPEEDS by index, the bullet toggle dims its button to half alpha
 * when off, and the play button only reports the press, leaving its glyph to updatePlayState.
 * updateProgress stores the duration and, unless a drag is in progress, moves the seek bar and the
 * time text; during a drag the time text follows the thumb instead.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar;

import java.util.Locale;

/**
 * Full-screen video toolbar: play/pause, the played time, a seek bar, and buttons for playback
 * speed (cycling 1.0, 1.5 and 2.0), bullet comments and reporting.
 */
public class VideoTabToolBarLayout extends FrameLayout implements SSSeekBar.SeekBarListener {

    /**
     * Index 0 is the starting speed; the click handler wraps past the last entry back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.5f, 2.0f};

    private final LinearLayout bar;
    private final TextView playButton;
    private final TextView timeText;
    private final TextView speedButton;
    private final TextView bulletButton;
    private final SSSeekBar seekBar;
    private int speedIndex;
    private boolean bulletOpen;
    /**
     * True between touch start and touch stop, which keeps player updates from moving the thumb.
     */
    private boolean dragging;
    /**
     * Last duration given to updateProgress, used to turn a dragged percent into a time.
     */
    private long duration;

    /**
     * Package-private so the layer in the same package assigns them directly.
     */
    VideoToolBarListeners.SpeedListener speedListener;
    VideoToolBarListeners.ReportListener reportListener;
    VideoToolBarListeners.BulletListener bulletListener;
    VideoToolBarListeners.MenuShowListener menuShowListener;
    VideoToolBarListeners.PlayPauseListener playPauseListener;
    DragListener dragListener;

    public interface DragListener {
        void onDragStart(float percent);

        void onDragEnd(float percent);
    }

    public VideoTabToolBarLayout(Context context) {
        super(context);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Starts with the pause glyph, as if playing, until the layer calls updatePlayState.
        playButton = text(context, "❚❚");
        timeText = text(context, "");
        seekBar = new SSSeekBar(context);
        speedButton = text(context, label(SPEEDS[0]));
        bulletButton = text(context, "弹幕");
        TextView reportButton = text(context, "举报");
        int height = (int) (24 * context.getResources().getDisplayMetrics().density);
        bar.addView(playButton);
        bar.addView(timeText);
        // Weight 1 on zero width gives the seek bar the space left in the row, at 24 dp high.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, height, 1f));
        bar.addView(speedButton);
        bar.addView(bulletButton);
        bar.addView(reportButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        seekBar.setOnSSSeekBarChangeListener(this);
        playButton.setOnClickListener(v -> {
            if (playPauseListener != null) {
                playPauseListener.onPlayPause();
            }
        });
        speedButton.setOnClickListener(v -> {
            // Goes 1.0 → 1.5 → 2.0 → 1.0; e.g. index 2 plus one is 3, and 3 % 3 gives 0.
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            speedButton.setText(label(SPEEDS[speedIndex]));
            if (speedListener != null) {
                speedListener.onSpeedChanged(SPEEDS[speedIndex]);
            }
        });
        bulletButton.setOnClickListener(v -> {
            bulletOpen = !bulletOpen;
            bulletButton.setAlpha(bulletOpen ? 1f : 0.5f);
            if (bulletListener != null) {
                bulletListener.onBulletSwitch(bulletOpen);
            }
        });
        reportButton.setOnClickListener(v -> {
            if (reportListener != null) {
                reportListener.onReport();
            }
        });
        // Bullets start closed, matching bulletOpen being false.
        bulletButton.setAlpha(0.5f);
    }

    private static String label(float speed) {
        // Formats to one decimal place in the default locale, e.g. 1.5 becomes 1.5x; some locales
        // use a comma instead.
        return String.format(Locale.getDefault(), "%.1fx", speed);
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(value);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Shows or hides the bar and tells the page the menu opened or closed. */
    void setBarVisible(boolean visible) {
        bar.setVisibility(visible ? VISIBLE : GONE);
        // The listener hears every call, including calls that leave visibility unchanged.
        if (menuShowListener != null) {
            menuShowListener.onMenuShow(visible);
        }
    }

    boolean isBarVisible() {
        return bar.getVisibility() == VISIBLE;
    }

    void updatePlayState(boolean playing) {
        playButton.setText(playing ? "❚❚" : "▶");
    }

    void updateProgress(long position, long duration) {
        this.duration = duration;
        // The duration is still stored above, so a drag uses the newest length.
        if (dragging) {
            return;
        }
        seekBar.setProgress(duration > 0 ? position * 100f / duration : 0f);
        timeText.setText(format(position) + " / " + format(duration));
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        // Minutes are not capped at 59, so 3725000 ms shows 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onProgressChanged(SSSeekBar bar, float progress, boolean fromUser) {
        if (fromUser) {
            // Example: a duration of 200000 ms at progress 25 shows 00:50 / 03:20.
            timeText.setText(format((long) (duration * progress / 100)) + " / " + format(duration));
        }
    }

    @Override
    public void onStartTrackingTouch(SSSeekBar bar) {
        dragging = true;
        if (dragListener != null) {
            // The percent reported is the thumb position when the touch starts.
            dragListener.onDragStart(bar.getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(SSSeekBar bar) {
        dragging = false;
        if (dragListener != null) {
            dragListener.onDragEnd(bar.getProgress());
        }
    }
}
