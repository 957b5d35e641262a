package com.bd.ad.v.game.center.andinflater.translator;

import android.view.View;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * Applies the shape keys (background, border, corners, gradient, ripple) to a view drawn by a
 * ShapeHelper, and draws the shape once all keys are set. Unhandled keys are reported to the
 * inflate library.
 */
abstract class ShapeHelperTranslator<T extends View> implements com.by.inflate_lib.d.a_2<T> {

    abstract ShapeHelper helperOf(T view);

    @Override
    public boolean a(String key, com.by.inflate_lib.a.a_2 value, T view, ViewGroup.LayoutParams params) {
        if (ShapeAttributeTranslator.applyShapeAttribute(key, value, view.getContext(), helperOf(view), params)) {
            return true;
        }
        com.by.inflate_lib.b.a_2.a(view.getContext(), getClass().getSimpleName(), key);
        return false;
    }

    @Override
    public void a(T view, ViewGroup.LayoutParams params) {
        helperOf(view).apply();
    }
}
