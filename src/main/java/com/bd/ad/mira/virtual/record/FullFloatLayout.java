package com.bd.ad.mira.virtual.record;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of the recording ball: the icon and its side panel. The icon keeps to the screen edge the
 * ball is docked on, and drawing can be clipped to a width while the panel is folded.
 */
public class FullFloatLayout extends LinearLayout {

    /** Width drawing is clipped to; -1 draws everything. */
    private int clipHorizon = -1;

    public FullFloatLayout(Context context) {
        super(context);
    }

    public FullFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Icon on the left, panel to its right. */
    public void alignLeft() {
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /** Icon on the right, panel to its left. */
    public void alignRight() {
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    /** Clips drawing to the icon, so only the icon shows. */
    public void collapse() {
        View icon = getChildCount() > 0 ? getChildAt(0) : null;
        setClipHorizon(icon == null ? -1 : icon.getWidth());
    }

    public void expand() {
        setClipHorizon(-1);
    }

    public void setClipHorizon(int clipHorizon) {
        this.clipHorizon = clipHorizon;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipHorizon < 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        // In right-to-left order the icon sits at the right end, so the kept strip is there.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            canvas.clipRect(getWidth() - clipHorizon, 0, getWidth(), getHeight());
        } else {
            canvas.clipRect(0, 0, clipHorizon, getHeight());
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
