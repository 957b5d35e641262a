package com.bd.ad.mira.virtual.floating.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;

/**
 * Ring that draws progress as a clockwise arc starting at the top; colour and stroke width come
 * from the CircleProgressbar styleable.
 */
public class CircleProgressBar extends View {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float strokeWidth;
    private int ringColor;
    private Paint paint;
    private RectF rect;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first because initPaint copies strokeWidth and ringColor into
        // the paint; later changes to those fields are not applied.
        initAttributes(context, attrs);
        initPaint();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 1376).isSupported) {
            return;
        }
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);
        // The fallback of 10 is in pixels, not dp.
        strokeWidth = array.getDimension(R.styleable.CircleProgressbar_strokeWidth, 10);
        ringColor = array.getColor(R.styleable.CircleProgressbar_ringColor, 0xfffa9629);
        array.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 1374).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);

        // The arc is fitted into the padded content box, recomputed on each resize.
        rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1373).isSupported) {
            return;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1375).isSupported) {
            return;
        }
        // A negative progress draws nothing.
        if (progress >= 0) {
            canvas.drawArc(rect, 0, 0, false, paint);
            // Progress is a percentage: 25 sweeps 90 degrees from -90, the top; values above 100
            // are not clamped.
            canvas.drawArc(rect, -90, (float) progress / 100 * 360, false, paint);
        }
    }

    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 1372).isSupported) {
            return;
        }
        this.progress = progress;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
