/*
 * setLoading(true) starts an endless, linear 0 to 360 degree animator, one turn per 800 ms, that
 * stores angle and redraws. onDraw then picks the drawable for the current half turn, places it
 * left of the text and draws it rotated about its own centre. setLoading(false) or detaching from
 * the window cancels the animator. The icon size defaults to 14 dp and can be set separately for
 * width and height.
 */
package com.bd.ad.v.game.center.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * ProgressButton that can show a spinning icon left of its text while loading. The icon is drawn
 * with the before-half drawable for the first half turn and the after-half one for the second.
 */
public class LoadingProgressButton extends ProgressButton {

    private Drawable loadingDrawableBeforeHalf;
    private Drawable loadingDrawableAfterHalf;
    private int loadingIconWidth;
    private int loadingIconHeight;
    private boolean loading;
    private float angle;
    private ValueAnimator rotateAnimator;

    public LoadingProgressButton(Context context) {
        this(context, null);
    }

    public LoadingProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Multiplying by density turns 14 dp into pixels, truncated: at density 3 this gives 42.
        int size = (int) (context.getResources().getDisplayMetrics().density * 14);
        loadingIconWidth = size;
        loadingIconHeight = size;
    }

    public void setLoadingDrawableBeforeHalf(Drawable drawable) {
        loadingDrawableBeforeHalf = drawable;
        invalidate();
    }

    public void setLoadingDrawableAfterHalf(Drawable drawable) {
        loadingDrawableAfterHalf = drawable;
        invalidate();
    }

    public void setLoadingIconWidth(int width) {
        loadingIconWidth = width;
        invalidate();
    }

    public void setLoadingIconHeight(int height) {
        loadingIconHeight = height;
        invalidate();
    }

    public boolean isLoading() {
        return loading;
    }

    /** Starts or stops the spinning icon. */
    public void setLoading(boolean loading) {
        // A repeated call with the same value does nothing, so a second true does not start a
        // second animator.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(800);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.addUpdateListener(a -> {
                angle = (float) a.getAnimatedValue();
                invalidate();
            });
            rotateAnimator.start();
        } else if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing loading along with the animator keeps the flag in step with it, so
        // setLoading(true) after reattaching passes the equality check and starts a fresh
        // animator.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
            loading = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The before-half drawable is used below 180 degrees, or whenever no after-half drawable
        // is set.
        Drawable icon = angle < 180f || loadingDrawableAfterHalf == null
                ? loadingDrawableBeforeHalf : loadingDrawableAfterHalf;
        // Nothing is drawn when not loading or when the chosen drawable is null.
        if (!loading || icon == null) {
            return;
        }
        float textWidth = getPaint().measureText(getText() == null ? "" : getText().toString());
        // The icon ends half an icon width left of where text centred in the view would begin.
        // With width 300, text 100 and icon 42, the text starts at 100 and left is 100-42-21=37,
        // so the icon spans 37 to 79.
        int left = (int) ((getWidth() - textWidth) / 2f) - loadingIconWidth - loadingIconWidth / 2;
        int top = (getHeight() - loadingIconHeight) / 2;
        icon.setBounds(left, top, left + loadingIconWidth, top + loadingIconHeight);
        // Saving and restoring the canvas keeps the rotation from affecting anything drawn
        // afterwards.
        int save = canvas.save();
        canvas.rotate(angle, left + loadingIconWidth / 2f, top + loadingIconHeight / 2f);
        icon.draw(canvas);
        canvas.restoreToCount(save);
    }
}
