/*
 * LinearLayout that owns a ShapeHelper created with itself during construction. It exposes the
 * helper through getHelper so the background can be configured from code.
 */
package com.bd.ad.v.game.center.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * LinearLayout whose background is drawn by a {@link ShapeHelper}.
 */
public class VShapeLinearLayout extends LinearLayout {

    /**
     * Built after the superclass constructor returns, so it is ready before any caller sees the
     * view; final, never replaced.
     */
    private final ShapeHelper helper = new ShapeHelper(this);

    public VShapeLinearLayout(Context context) {
        super(context);
    }

    public VShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The AttributeSet reaches only LinearLayout; the helper is given nothing but this view.
     */
    public VShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeHelper getHelper() {
        return helper;
    }
}
