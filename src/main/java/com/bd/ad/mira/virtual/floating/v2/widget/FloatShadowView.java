package com.bd.ad.mira.virtual.floating.v2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Paints a white rounded shape with a drop shadow behind its children; DrawMode chooses which
 * corners are rounded.
 */
public class FloatShadowView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint paint;

    public DrawMode drawMode = DrawMode.LEFT;

    private Path path;
    private RectF bounds;

    public FloatShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public FloatShadowView(Context context) {
        this(context, null);
    }

    public FloatShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 1370).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on height and padding, so it is rebuilt on every size change.
        updatePath();
    }

    public void setDrawMode(DrawMode drawMode) {
        if (PatchProxy.proxy(new Object[]{drawMode}, this, changeQuickRedirect, false, 1369).isSupported) {
            return;
        }
        // Setting the current mode again skips the rebuild and redraw.
        if (drawMode != this.drawMode) {
            this.drawMode = drawMode;
            updatePath();
            invalidate();
        }
    }

    private void updatePath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1366).isSupported) {
            return;
        }
        float l = 0;
        // The left edge ignores padding, while top and bottom respect it.
        float t = getPaddingTop();
        float r = getWidth();
        float b = getHeight() - getPaddingBottom();
        bounds = new RectF(l, t, r, b);
        path.reset();
        // Half the padded height, so the rounded ends are semicircles; height 60 with 10 padding
        // top and bottom gives 20, and integer division truncates a padded height of 41 to 20.
        int distance = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        float[] radii;
        // Radii come in x,y pairs for top-left, top-right, bottom-right, bottom-left: LEFT rounds
        // only the right corners, RIGHT only the left, MOVE all four.
        if (drawMode == DrawMode.LEFT) {
            radii = new float[]{0, 0, distance, distance, distance, distance, 0, 0};
        } else if (drawMode == DrawMode.RIGHT) {
            radii = new float[]{distance, distance, 0, 0, 0, 0, distance, distance};
        } else {
            radii = new float[]{distance, distance, distance, distance, distance, distance, distance, distance};
        }
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1368).isSupported) {
            return;
        }
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Blur radius of 1dp and a 3.5dp downward offset, both rounded to whole pixels.
        paint.setShadowLayer(dpToPx(1), 0, dpToPx(3.5F), 0x8000000);

        // Created empty here; it gets its shape in onSizeChanged once a size is known.
        path = new Path();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1367).isSupported) {
            return;
        }
        // Drawn before the children so the shape sits beneath them.
        canvas.drawPath(path, paint);
        super.dispatchDraw(canvas);
    }

    public int dpToPx(float dpValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(dpValue)}, this, changeQuickRedirect, false, 1371);
        // Adding 0.5 rounds positive values to the nearest pixel; 3.5dp at density 2.75 is 9.625,
        // plus 0.5 gives 10.
        return proxy.isSupported ? (Integer) proxy.result : (int) (dpValue * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public enum DrawMode {
        MOVE, LEFT, RIGHT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
