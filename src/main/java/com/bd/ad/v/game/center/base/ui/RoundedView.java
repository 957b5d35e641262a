/*
 * A FrameLayout that clips its children to a rectangle with four independent corner radii. The
 * radii are read from XML attributes at construction, default to 0 (a square corner), and can be
 * changed later through setters that trigger a redraw. The clip is applied in dispatchDraw, so it
 * covers the children drawn there, not the view's own background.
 */
package com.bd.ad.v.game.center.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RoundedView extends FrameLayout {
    private float topLeftCornerRadius;
    private float topRightCornerRadius;
    private float bottomLeftCornerRadius;
    private float bottomRightCornerRadius;

public static ChangeQuickRedirect patchRedirect;

public RoundedView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

public RoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads the four corner dimensions in pixels, and an attribute that is not set yields 0. Every
     * constructor calls this; the one-argument constructor passes null attrs.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, 7446).isSupported) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedView, 0, 0);

        topLeftCornerRadius = a.getDimension(R.styleable.RoundedView_topLeftCornerRadius, 0);
        topRightCornerRadius = a.getDimension(R.styleable.RoundedView_topRightCornerRadius, 0);
        bottomLeftCornerRadius = a.getDimension(R.styleable.RoundedView_bottomLeftCornerRadius, 0);
        bottomRightCornerRadius = a.getDimension(R.styleable.RoundedView_bottomRightCornerRadius, 0);

        // The TypedArray is recycled once all four values have been copied into fields.
        a.recycle();

        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 7445).isSupported) {
            return;
        }
        // Saving before the clip and restoring afterwards keeps the clip from affecting anything
        // drawn after the children.
        int saveCount = canvas.save();

        Path path = new Path();
        // addRoundRect reads eight values, an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left; equal x and y give circular corners. Example:
        // top-left 16 and the rest 0 rounds only the top-left corner, with a 16-pixel arc.
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeftCornerRadius;
        radii[2] = radii[3] = topRightCornerRadius;
        radii[4] = radii[5] = bottomRightCornerRadius;
        radii[6] = radii[7] = bottomLeftCornerRadius;
        // The clip rectangle starts at the origin and spans the canvas width and height.
        path.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), radii, Path.Direction.CW);
        canvas.clipPath(path);

        super.dispatchDraw(canvas);

        canvas.restoreToCount(saveCount);
    }

    /**
     * Each of the four setters stores its radius in pixels and invalidates, so the next
     * dispatchDraw rebuilds the path with the new value.
     */
    public void setTopLeftCornerRadius(float topLeftCornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Float(topLeftCornerRadius)}, this, patchRedirect, false, 7450).isSupported) {
            return;
        }
        this.topLeftCornerRadius = topLeftCornerRadius;
        invalidate();
    }

    public void setTopRightCornerRadius(float topRightCornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Float(topRightCornerRadius)}, this, patchRedirect, false, 7449).isSupported) {
            return;
        }
        this.topRightCornerRadius = topRightCornerRadius;
        invalidate();
    }

    public void setBottomLeftCornerRadius(float bottomLeftCornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Float(bottomLeftCornerRadius)}, this, patchRedirect, false, 7448).isSupported) {
            return;
        }
        this.bottomLeftCornerRadius = bottomLeftCornerRadius;
        invalidate();
    }

    public void setBottomRightCornerRadius(float bottomRightCornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Float(bottomRightCornerRadius)}, this, patchRedirect, false, 7447).isSupported) {
            return;
        }
        this.bottomRightCornerRadius = bottomRightCornerRadius;
        invalidate();
    }
}
