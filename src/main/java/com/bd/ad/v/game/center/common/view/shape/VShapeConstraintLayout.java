/*
 * ConstraintLayout that creates a ShapeHelper bound to itself as it is built. getHelper exposes
 * that helper, so callers configure the background after the view exists.
 */
package com.bd.ad.v.game.center.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * ConstraintLayout whose background is drawn by a {@link ShapeHelper}.
 */
public class VShapeConstraintLayout extends ConstraintLayout {

    /**
     * Created right after the superclass constructor returns and before the rest of any
     * constructor runs; being final, each view keeps exactly one helper.
     */
    private final ShapeHelper helper = new ShapeHelper(this);

    public VShapeConstraintLayout(Context context) {
        super(context);
    }

    public VShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No constructor passes the AttributeSet to the helper; it receives only this view.
     */
    public VShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeHelper getHelper() {
        return helper;
    }
}
