/*
 * A plain view that owns one ShapeHelper. No constructor calls apply, so the background stays as
 * the super constructor left it until a setter on the helper from getHelper redraws it.
 */
package com.bd.ad.v.game.center.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * View whose background is drawn by a {@link ShapeHelper}.
 */
public class VShapeView extends View {

    private final ShapeHelper helper = new ShapeHelper(this);

    public VShapeView(Context context) {
        super(context);
    }

    public VShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeHelper getHelper() {
        return helper;
    }
}
