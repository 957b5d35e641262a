package com.bd.ad.v.game.center.andinflater.translator;

import android.view.ViewGroup;

import com.bd.ad.v.game.center.common.view.shape.VShapeTextView;

/**
 * Applies the shape, text colour and icon attributes of a VShapeTextView; the shape is drawn once
 * all attributes are set.
 */
public class ShapeAttrTranslator implements com.by.inflate_lib.d.a_2<VShapeTextView> {

    @Override
    public boolean a(String key, com.by.inflate_lib.a.a_2 value, VShapeTextView view, ViewGroup.LayoutParams params) {
        if (ShapeAttributeTranslator.applyViewAttribute(key, value, view, params)) {
            return true;
        }
        com.by.inflate_lib.b.a_2.a(view.getContext(), getClass().getSimpleName(), key);
        return false;
    }

    public boolean translateInner3(String key, com.by.inflate_lib.a.a_2 value, VShapeTextView view, ViewGroup.LayoutParams params) {
        return a(key, value, view, params);
    }

    @Override
    public void a(VShapeTextView view, ViewGroup.LayoutParams params) {
        view.getTextShapeHelper().apply();
    }
}
