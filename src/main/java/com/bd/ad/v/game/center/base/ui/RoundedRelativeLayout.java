/*
 * Extends RelativeLayout with two helpers built from the same XML attributes: one takes the radius
 * and inner border settings and wraps drawing, the other can change the measured size. Measurement
 * first runs the normal pass, then hands the measured size to the ratio helper along with a
 * callback that measures again with exact specs. Drawing is handed to the border helper together
 * with a callback that performs the normal draw.
 */
package com.bd.ad.v.game.center.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.base.ui.helper.RatioHelper;
import com.bd.ad.v.game.center.base.ui.helper.RoundLayoutHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;

public class RoundedRelativeLayout extends RelativeLayout {
    private final RoundLayoutHelper borderHelper;
    private final RatioHelper ratioHelper;

    public static ChangeQuickRedirect patchRedirect;

    public RoundedRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * Both helpers receive this view and the attribute set; when the one-argument constructor is
     * used, attrs is null.
     */
    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderHelper = new RoundLayoutHelper(this, context, attrs);
        ratioHelper = new RatioHelper(this, context, attrs);
    }

    /**
     * The radius and both border setters only forward to the border helper; any redraw is left to
     * that helper.
     */
    public void setRadius(float radius) {
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, patchRedirect, false, 7437).isSupported) {
            return;
        }
        borderHelper.setRadius(radius);
    }

    public void setInnerBorderColor(int borderColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(borderColor)}, this, patchRedirect, false, 7441).isSupported) {
            return;
        }
        borderHelper.setBorderColor(borderColor);
    }

    public void setInnerBorderWidth(int width) {
        if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, patchRedirect, false, 7438).isSupported) {
            return;
        }
        borderHelper.setBorderWidth(width);
    }

    public RoundLayoutHelper getHelper() {
        return borderHelper;
    }

    public RatioHelper getRatioViewHelper() {
        return ratioHelper;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 7442).isSupported) {
            return;
        }
        // The normal pass runs first, so getMeasuredWidth and getMeasuredHeight below hold its
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ratioHelper.measure(getMeasuredWidth(), getMeasuredHeight(), this::applyExactMeasure);
    }

    /**
     * Callback for the ratio helper: runs the parent measure again with both dimensions forced
     * EXACTLY, so (300, 200) lays out the children in exactly 300 by 200 pixels. Returns null
     * where the Kotlin function type expects Unit.
     */
    private Unit applyExactMeasure(Integer width, Integer height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{width, height}, this, patchRedirect, false, 7440);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 7443).isSupported) {
            return;
        }
        // super.draw is reached only through the lambda, so whether and when the content is drawn,
        // relative to the helper's own drawing, is up to the helper.
        borderHelper.draw(canvas, getWidth(), getHeight(), () -> this.drawContent(canvas));
    }

    private Unit drawContent(Canvas canvas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 7444);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // Calls the RelativeLayout draw directly; calling this.draw here would enter the helper
        // again.
        super.draw(canvas);
        return null;
    }
}
