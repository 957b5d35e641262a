/*
 * A ConstraintLayout that paints a white rounded rectangle with a soft drop shadow underneath its
 * children. initPaint runs from the constructor and creates both the paint and the path.
 * onSizeChanged later rebuilds the path for the new size, and dispatchDraw fills that path before
 * the children are drawn.
 */
package com.bd.ad.v.game.center.assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CTShadowView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RectF shadowRect;
    private Path shadowPath;
    private Paint shadowPaint;

    public CTShadowView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CTShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 6725).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on the width, height and vertical padding, so it is rebuilt each time
        // the size changes and is not rebuilt at any other time.
        updateShadowPath();
    }

    private void updateShadowPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6722).isSupported) {
            return;
        }
        float iconW = (float) getWidth();
        float iconT = (float) getPaddingTop();
        float iconB = (float) (getHeight() - getPaddingBottom());
        // The rectangle spans the full width but only the height between the top and bottom
        // padding, so that padding leaves room for the shadow above and below it.
        this.shadowRect = new RectF(0.0f, iconT, iconW, iconB);
        this.shadowPath.reset();
        int r = DensityUtils.dp2px(8.0f);
        // The eight values are an x and y radius for each of the four corners, so every corner
        // gets the same 8dp rounding.
        this.shadowPath.addRoundRect(this.shadowRect, new float[]{(float) r, (float) r, (float) r, (float) r, (float) r, (float) r, (float) r, (float) r}, Path.Direction.CW);
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6724).isSupported) {
            return;
        }
        this.shadowPaint = new Paint();
        this.shadowPaint.setColor(Color.parseColor("#ffffff"));
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setDither(true);
        this.shadowPaint.setAntiAlias(true);
        // The blur and vertical offset are converted from dp, so the shadow keeps the same look on
        // screens with different densities.
        this.shadowPaint.setShadowLayer((float) dpToPx(10.0f), 0.0f, (float) dpToPx(3.5f), 167772160);
        this.shadowPath = new Path();
    }

    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 6723).isSupported) {
            return;
        }
        // Filling the path before super.dispatchDraw places the card and its shadow beneath all
        // child views.
        canvas.drawPath(this.shadowPath, this.shadowPaint);
        super.dispatchDraw(canvas);
    }

    public int dpToPx(float dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, 6726);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 3.5dp at density
        // 3 gives 10.5 + 0.5 = 11.
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
