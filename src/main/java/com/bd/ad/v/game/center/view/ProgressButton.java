/*
 * Draws a download-style button whose state comes from a single progress value from 0 to 100.
 * setProgress is called directly or on each frame of the animator in updateProgress. It clamps the
 * value, repaints and calls refreshState, which picks the normal, in-progress or completed text
 * and colour before onProgressUpdate runs. onDraw paints the rounded background, the clipped
 * progress fill, an optional border and a pressed overlay, then lets the button draw its text on
 * top. Most text and text-colour setters only store their value and show on the next state
 * refresh, while fill, border and radius setters repaint at once.
 */
package com.bd.ad.v.game.center.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.bd.ad.v.game.center.R;

import java.util.Locale;

/**
 * Button that fills its rounded background from the left with the progress and shows a text for
 * the normal, in-progress and completed states.
 */
public class ProgressButton extends AppCompatButton {

    /**
     * Progress is a percentage; setProgress keeps it within 0 to this value, and reaching it
     * counts as completed.
     */
    private static final float MAX_PROGRESS = 100f;

    /** When true the normal state shows the plugin text instead of the default text. */
    protected boolean defaultShowText;
    protected int defaultBgColor = Color.parseColor("#FFD400");
    protected int defaultTextColor = Color.BLACK;
    protected int innerBorderWidth;
    protected int innerBorderColor = Color.TRANSPARENT;
    protected boolean fillProgressColor = true;

    /**
     * Copies the initial value of defaultBgColor at construction; setDefaultBackgroundColor later
     * changes only the stored default, and only setBackgroundColor changes this colour.
     */
    private int bgColor = defaultBgColor;
    private int progressColor = Color.parseColor("#FFE566");
    /**
     * Starts equal to the initial progressColor but is not tied to it, so setProgressColor leaves
     * the paused fill colour unchanged.
     */
    private int pauseProgressColor = progressColor;
    private int cornerRadius;
    /**
     * Rounds only the clip of the progress fill, while cornerRadius rounds the background, the
     * border and the pressed overlay.
     */
    private int progressRadius;
    private boolean showNumberProgress = true;
    private boolean enableTransparentLayer;
    private String defaultText = "";
    private String defaultPluginText = "";
    private String inProgressText = "";
    private String completedText = "";
    private int inProgressTextColor = Color.BLACK;
    private int completedTextColor = Color.BLACK;
    private float progress;
    private boolean pause;
    /**
     * Lets a download that has started but still reports zero progress leave the normal state; see
     * isInitialState.
     */
    private boolean inProgress;
    /**
     * Kept so a new updateProgress call can cancel a running animation before starting the next
     * one.
     */
    private ValueAnimator progressAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clipPath = new Path();

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 20 dp in pixels, e.g. 60 px at density 3; the progress fill starts with the same
        // rounding.
        cornerRadius = (int) (context.getResources().getDisplayMetrics().density * 20);
        progressRadius = cornerRadius;
        // The text of a finished download, as the layout or the theme gives it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        String completed = a.getString(R.styleable.ProgressButton_completedText);
        if (completed != null) {
            completedText = completed;
        }
        // The TypedArray is pooled, so it is recycled once the one attribute has been read.
        a.recycle();
    }

    public void setDefaultBackgroundColor(int color) {
        // Only stores the value; it neither repaints nor changes the colour currently drawn.
        defaultBgColor = color;
    }

    public int getDefaultBackgroundColor() {
        return defaultBgColor;
    }

    /** Sets the colour of the rounded background; the view keeps no background drawable. */
    @Override
    public void setBackgroundColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setProgressRadius(int radius) {
        progressRadius = radius;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setPauseProgressColor(int color) {
        pauseProgressColor = color;
        invalidate();
    }

    public void setInnerBorderColor(int color) {
        innerBorderColor = color;
        invalidate();
    }

    public void setInnerBorderWidth(int width) {
        innerBorderWidth = width;
        invalidate();
    }

    public void setShowNumberProgress(boolean show) {
        // Takes effect on the next showInProgressState, not at once.
        showNumberProgress = show;
    }

    public boolean shouldShowProgress() {
        return showNumberProgress;
    }

    public void setFillProgressColor(boolean fill) {
        fillProgressColor = fill;
        invalidate();
    }

    public void setEnableTransparentLayer(boolean enable) {
        // Read in onDraw while the button is pressed; drawableStateChanged repaints on press
        // changes only while this is true.
        enableTransparentLayer = enable;
    }

    /** Sets the normal-state text and shows it at once when refresh is set and nothing started. */
    public void updateDefaultText(String text, boolean refresh) {
        defaultText = text;
        if (refresh && isInitialState()) {
            showNormalState();
        }
    }

    public void setDefaultPluginText(String text) {
        defaultPluginText = text;
    }

    /** Sets the text shown beside the percent; a download in progress shows it at once. */
    public void setInProgressText(String text) {
        inProgressText = text;
        // Only a started download below 100 shows it, because the normal and completed states keep
        // their own texts.
        if (!isInitialState() && Float.compare(progress, MAX_PROGRESS) < 0) {
            showInProgressState();
        }
    }

    public String getInProgressText() {
        return inProgressText;
    }

    public void setCompletedText(String text) {
        completedText = text;
    }

    public void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public void setInProgressTextColor(int color) {
        inProgressTextColor = color;
    }

    public int getInProgressTextColor() {
        return inProgressTextColor;
    }

    public void setCompletedTextColor(int color) {
        completedTextColor = color;
    }

    public int getCompletedTextColor() {
        return completedTextColor;
    }

    public void setText(String text) {
        super.setText(text);
    }

    public void setPause(boolean pause) {
        this.pause = pause;
        invalidate();
    }

    public void setInProgress(boolean inProgress) {
        // Does not refresh the text; the next setProgress or refreshState applies it.
        this.inProgress = inProgress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        // Clamps before the state refresh and the callback see the value, e.g. 120 becomes 100 and
        // -5 becomes 0.
        this.progress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
        refreshState();
        onProgressUpdate(this.progress);
    }

    /** Moves to the progress, animated over 300 ms when animate is set. */
    public void updateProgress(float target, boolean animate) {
        if (progressAnimator != null) {
            // Cancelling stops the old animation where it is, so the new one starts from that
            // current progress and not from the old target.
            progressAnimator.cancel();
        }
        if (!animate) {
            setProgress(target);
            return;
        }
        // Each frame goes through setProgress, so the text state and onProgressUpdate update on
        // every frame.
        progressAnimator = ValueAnimator.ofFloat(progress, target);
        progressAnimator.setDuration(300);
        progressAnimator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        progressAnimator.start();
    }

    public void updateProgress(int target, boolean animate) {
        updateProgress((float) target, animate);
    }

    /** Called after each progress change, once the state that fits the new progress shows. */
    public void onProgressUpdate(float progress) {
    }

    public boolean isInitialState() {
        // Zero progress with inProgress set counts as started, so the in-progress text shows at
        // 0%.
        return Float.compare(progress, 0) <= 0 && !inProgress;
    }

    public void refreshState() {
        if (isInitialState()) {
            showNormalState();
        } else if (Float.compare(progress, MAX_PROGRESS) >= 0) {
            showCompletedState();
        } else {
            showInProgressState();
        }
    }

    public void showNormalState() {
        setTextColor(defaultTextColor);
        setText(defaultShowText ? defaultPluginText : defaultText);
    }

    public void showInProgressState() {
        setTextColor(inProgressTextColor);
        if (showNumberProgress) {
            // %.0f rounds the percent and %% prints the sign, e.g. inProgressText "Loading" at
            // 42.6 gives "Loading 43%".
            setText(String.format(Locale.getDefault(), "%s %.0f%%", inProgressText, progress));
        } else {
            setText(inProgressText);
        }
    }

    public void showCompletedState() {
        setTextColor(completedTextColor);
        setText(completedText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = innerBorderWidth / 2f;
        // Insets the shape by half the border width so a stroke centred on the edge stays inside
        // the view; with no border the rect fills the whole view.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        if (fillProgressColor && progress > 0) {
            int save = canvas.save();
            clipPath.reset();
            clipPath.addRoundRect(rect, progressRadius, progressRadius, Path.Direction.CW);
            // Clipping to the rounded shape keeps the square fill rectangle from spilling past the
            // rounded corners.
            canvas.clipPath(clipPath);
            paint.setColor(pause ? pauseProgressColor : progressColor);
            // The fill width scales with progress, e.g. a 300 px wide button at 40 fills 120 px
            // from the left.
            canvas.drawRect(0, 0, getWidth() * progress / MAX_PROGRESS, getHeight(), paint);
            canvas.restoreToCount(save);
        }
        if (innerBorderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(innerBorderWidth);
            paint.setColor(innerBorderColor);
            // Drawn after the fill so the border stays visible over it.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        if (enableTransparentLayer && isPressed()) {
            paint.setStyle(Paint.Style.FILL);
            // Translucent black drawn over the shape to darken it while pressed.
            paint.setColor(0x33000000);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        // Called last so the button's text is drawn above all the background layers.
        super.onDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (enableTransparentLayer) {
            // The overlay depends on isPressed, so a change in press state must trigger a repaint.
            invalidate();
        }
    }
}
