/*
 * FrameLayout that builds its own ShapeHelper during construction and hands it out through
 * getHelper. Callers set the background shape through it in code.
 */
package com.bd.ad.v.game.center.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * FrameLayout whose background is drawn by a {@link ShapeHelper}.
 */
public class VShapeFrameLayout extends FrameLayout {

    /**
     * Initialised once the superclass constructor has returned; final, so one helper per view for
     * its lifetime.
     */
    private final ShapeHelper helper = new ShapeHelper(this);

    public VShapeFrameLayout(Context context) {
        super(context);
    }

    public VShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The XML attributes go only to FrameLayout; the helper receives just this view.
     */
    public VShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeHelper getHelper() {
        return helper;
    }
}
