/*
 * Draws a soft rounded shadow behind the layout's children, then lets the children draw on top.
 * The paint is built once in the constructor. The shadow rectangle is rebuilt whenever the view's
 * size or move type changes. The move type decides whether the shadow reaches 20dp past the left
 * edge, 20dp past the right edge, or stays inside both.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 管理悬浮球的VIEW，主要用于处理阴影
 */
@Deprecated
public class FloatShadowView extends RelativeLayout {
    /**
     * Passed to every PatchProxy.proxy call here; each method returns before its body when that
     * call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FloatShadowView(Context context) {
        this(context, null);
    }

    public FloatShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private Paint shadowPaint;
    private RectF shadowRect;
    /**
     * Starts as MOVE, so the first rectangle has equal insets on both sides.
     */
    private FloatMoveType moveType = FloatMoveType.MOVE;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 2248).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle depends on getWidth and getHeight, so it has to be rebuilt after every
        // size change.
        updateShadowRect();
    }

    public void setMoveType(FloatMoveType moveType) {
        if (PatchProxy.proxy(new Object[]{moveType}, this, changeQuickRedirect, false, 2247).isSupported) {
            return;
        }
        // Setting the same type again does nothing; a real change rebuilds the rectangle and
        // schedules a redraw.
        if (moveType != this.moveType) {
            this.moveType = moveType;
            updateShadowRect();
            invalidate();
        }
    }

    /**
     * Example, assuming dpToPx gives 4 for 2dp, 40 for 20dp and 6 for 3dp, on a 100x60 view: MOVE
     * gives left 4 and right 96; LEFT gives left -36; RIGHT gives right 136; top is 4 and bottom
     * is 60-4-6 = 50.
     */
    private void updateShadowRect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2244).isSupported) {
            return;
        }
        float left;
        float right;
        switch (moveType) {
            case MOVE:
                left = getShadowPadding();
                right = getWidth() - getShadowPadding();
                break;
            case LEFT:
                left = getShadowPadding() - DisplayUtils.dpToPx(20);
                right = getWidth() - getShadowPadding();
                break;
            case RIGHT:
            default:
                left = getShadowPadding();
                right = getWidth() - getShadowPadding() + DisplayUtils.dpToPx(20);
                break;
        }
        float top = getShadowPadding();
        float bottom = getHeight() - getShadowPadding() - DisplayUtils.dpToPx(3);

        shadowRect = new RectF(left, top, right, bottom);
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2246).isSupported) {
            return;
        }
        shadowPaint = new Paint();
        // The fill is black at alpha 0x01, so the shape itself is almost invisible and the shadow
        // layer (alpha 0x08, 1dp blur, shifted 3.5dp down) is what shows.
        shadowPaint.setColor(0x01000000);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(DisplayUtils.dpToPx(1), 0, DisplayUtils.dpToPx(3.5f), 0x08000000);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 2245).isSupported) {
            return;
        }
        // Drawn before super.dispatchDraw so every child paints over the shadow.
        canvas.drawRoundRect(shadowRect, DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(30), shadowPaint);
        canvas.save();
        super.dispatchDraw(canvas);
    }

    private int getShadowPadding() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2249);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return DisplayUtils.dpToPx(2);
    }

    /**
     * LEFT and RIGHT stretch the shadow 20dp past that side of the view; any other value is
     * handled like RIGHT.
     */
    public enum FloatMoveType {
        MOVE,
        LEFT,
        RIGHT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
