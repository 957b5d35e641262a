package com.v.raltavan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners (a quarter of the shorter side, at most 12dp).
 */
public class MagicRoundRectImageView extends ImageView {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public MagicRoundRectImageView(Context context) {
        super(context);
    }

    public MagicRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = 12 * getResources().getDisplayMetrics().density;
        float radius = Math.min(maxRadius, Math.min(getWidth(), getHeight()) / 4f);
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
