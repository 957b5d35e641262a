/*
 * startFlash runs an endless animator whose value, a fraction of the width, is stored in
 * flashOffset and triggers a redraw. onDraw then paints a white gradient band centred there, on
 * top of what DownloadButton drew. stopFlash runs before each start and on detach, so no animator
 * outlives the view or runs twice.
 */
package com.bd.ad.v.game.center.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * DownloadButton that can sweep a light band across itself, repeating until stopped.
 */
public class FlashDownloadButton extends DownloadButton {

    private final Paint flashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator flashAnimator;
    private float flashOffset = -1f;

    public FlashDownloadButton(Context context) {
        super(context);
    }

    public FlashDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFlash() {
        stopFlash();
        // The range runs from -0.3 to 1.3 so the band, 0.3 widths wide, starts and ends fully
        // outside the view. On a 200 px button at -0.3, the band spans -90 to -30.
        flashAnimator = ValueAnimator.ofFloat(-0.3f, 1.3f);
        flashAnimator.setDuration(1200);
        // The delay comes only before the first sweep; later repeats follow one another directly.
        flashAnimator.setStartDelay(300);
        flashAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flashAnimator.addUpdateListener(a -> {
            flashOffset = (float) a.getAnimatedValue();
            invalidate();
        });
        flashAnimator.start();
    }

    public void stopFlash() {
        if (flashAnimator != null) {
            flashAnimator.cancel();
            flashAnimator = null;
        }
        flashOffset = -1f;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlash();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without an animator no band is drawn, whatever flashOffset holds.
        if (flashAnimator == null || getWidth() == 0) {
            return;
        }
        float center = getWidth() * flashOffset;
        float band = getWidth() * 0.15f;
        // The band fades from transparent at its edges to half-opaque white at its centre. A new
        // shader is built each frame because the band's position moves.
        flashPaint.setShader(new LinearGradient(center - band, 0, center + band, 0,
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(center - band, 0, center + band, getHeight(), flashPaint);
    }
}
