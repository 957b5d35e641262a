/*
 * Sweeps a slanted band of light across the view every 1200 ms while it is shown. onSizeChanged
 * builds the band as a shader sized to the view, the one animator feeds a 0..1 progress, onDraw
 * turns that progress into a horizontal shift of the shader, and the visibility and detach
 * callbacks start and stop the animator.
 */
package com.bd.ad.v.game.center.home.launcher.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A band of light that sweeps across a launcher icon again and again while the view is shown, to
 * draw the eye to a game.
 */
public class LauncherFlashView extends View {
    private static final long SWEEP_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private ValueAnimator animator;
    private float progress;

    public LauncherFlashView(Context context) {
        super(context);
    }

    public LauncherFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from the top-left corner to half the width at the bottom, so the band
        // slants. Its ends are transparent and CLAMP keeps everything beyond them transparent, so
        // only the band shows.
        paint.setShader(new LinearGradient(0, 0, w / 2f, h, new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF},
                null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is no shader until the view has a size.
        if (paint.getShader() == null) {
            return;
        }
        // Progress 0 shifts the band a full width left, 0.5 leaves it in place and 1 shifts it a
        // full width right, so each run enters and leaves the view.
        matrix.setTranslate((progress * 2 - 1) * getWidth(), 0);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks every ancestor, so hiding a parent stops the sweep too.
        if (isShown()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        // Repeated visibility callbacks must not start a second animator.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
