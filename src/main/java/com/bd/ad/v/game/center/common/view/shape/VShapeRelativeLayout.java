/*
 * RelativeLayout that builds a ShapeHelper with itself at construction and returns it from
 * getHelper. Its background shape is set through that helper from code.
 */
package com.bd.ad.v.game.center.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * RelativeLayout whose background is drawn by a {@link ShapeHelper}.
 */
public class VShapeRelativeLayout extends RelativeLayout {

    /**
     * Created once the superclass constructor has returned; final, so each view has exactly one
     * helper.
     */
    private final ShapeHelper helper = new ShapeHelper(this);

    public VShapeRelativeLayout(Context context) {
        super(context);
    }

    public VShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * None of these constructors passes the AttributeSet on; the helper gets only this view.
     */
    public VShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeHelper getHelper() {
        return helper;
    }
}
