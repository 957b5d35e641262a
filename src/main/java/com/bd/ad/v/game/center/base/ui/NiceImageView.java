/*
 * Clips the image to a circle or rounded rectangle and strokes up to two borders over it. Each
 * setter stores its value and invalidates; onDraw rebuilds the shared clipPath through buildPath
 * for every shape, first the clip, then the inner border, then the outer one, so clipPath and rect
 * hold only the last shape drawn. Clip and borders are inset from the view bounds so the strokes
 * stay inside the view.
 */
package com.bd.ad.v.game.center.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn as a circle or a rectangle with rounded corners, with an optional outer
 * and inner border and a colour mask over the image.
 */
public class NiceImageView extends AppCompatImageView {
    private boolean isCircle;
    private boolean isCoverSrc;
    /**
     * Radius used for any corner whose own radius is 0 or less.
     */
    private float cornerRadius;
    private float cornerTopLeftRadius;
    private float cornerTopRightRadius;
    private float cornerBottomLeftRadius;
    private float cornerBottomRightRadius;
    private float borderWidth;
    private int borderColor = Color.WHITE;
    private float innerBorderWidth;
    private int innerBorderColor = Color.WHITE;
    /**
     * 0 means no mask; any other colour is painted over the clipped image, so a translucent one
     * tints it.
     */
    private int maskColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Pairs of x and y radii for top-left, top-right, bottom-right and bottom-left, the order
     * Path.addRoundRect expects.
     */
    private final float[] radii = new float[8];

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
        invalidate();
    }

    public void setCoverSrc(boolean coverSrc) {
        isCoverSrc = coverSrc;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setCornerTopLeftRadius(float radius) {
        cornerTopLeftRadius = radius;
        invalidate();
    }

    public void setCornerTopRightRadius(float radius) {
        cornerTopRightRadius = radius;
        invalidate();
    }

    public void setCornerBottomLeftRadius(float radius) {
        cornerBottomLeftRadius = radius;
        invalidate();
    }

    public void setCornerBottomRightRadius(float radius) {
        cornerBottomRightRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setInnerBorderWidth(float width) {
        innerBorderWidth = width;
        invalidate();
    }

    public void setInnerBorderColor(int color) {
        innerBorderColor = color;
        invalidate();
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    /** Redraws with the current shape, after several setters ran. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    private void buildPath(float inset) {
        clipPath.reset();
        // rect is the view bounds shrunk by inset on every side.
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (isCircle) {
            // The circle fits the shorter side and is centred, so a non-square view leaves empty
            // space at two ends.
            float r = Math.min(rect.width(), rect.height()) / 2f;
            clipPath.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW);
            return;
        }
        float tl = cornerTopLeftRadius > 0 ? cornerTopLeftRadius : cornerRadius;
        float tr = cornerTopRightRadius > 0 ? cornerTopRightRadius : cornerRadius;
        float br = cornerBottomRightRadius > 0 ? cornerBottomRightRadius : cornerRadius;
        float bl = cornerBottomLeftRadius > 0 ? cornerBottomLeftRadius : cornerRadius;
        // Shrinking each radius by inset keeps the curve concentric with the outer edge; for
        // example, radius 20 and inset 4 give 16, and it never drops below 0.
        radii[0] = radii[1] = Math.max(0, tl - inset);
        radii[2] = radii[3] = Math.max(0, tr - inset);
        radii[4] = radii[5] = Math.max(0, br - inset);
        radii[6] = radii[7] = Math.max(0, bl - inset);
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image sits inside the outer border unless it covers the whole view.
        float inset = isCoverSrc ? 0 : borderWidth;
        buildPath(inset);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Drawn inside the clip, so the mask takes the image's shape.
        if (maskColor != 0) {
            canvas.drawColor(maskColor);
        }
        // Restoring before the borders lets their strokes reach outside the clip.
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        if (innerBorderWidth > 0) {
            // The inner stroke is centred half its width inside the image edge, so it lies wholly
            // on the image; for example, border 4 and inner 2 centre it at 5, covering 4 to 6.
            buildPath(inset + innerBorderWidth / 2f);
            paint.setStrokeWidth(innerBorderWidth);
            paint.setColor(innerBorderColor);
            canvas.drawPath(clipPath, paint);
        }
        if (borderWidth > 0) {
            // Centred half its width from the view edge, the outer stroke covers exactly 0 to
            // borderWidth, the band the image was inset from when not covering.
            buildPath(borderWidth / 2f);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawPath(clipPath, paint);
        }
    }
}
