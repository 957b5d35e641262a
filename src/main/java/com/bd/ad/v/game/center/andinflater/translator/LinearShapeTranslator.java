/*
 * Lets ShapeHelperTranslator apply shape keys to a VShapeLinearLayout by returning the layout's
 * own ShapeHelper, both for each key and for the final apply.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import com.bd.ad.v.game.center.common.view.shape.VShapeLinearLayout;
import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * Applies the shape attributes of a VShapeLinearLayout.
 */
public class LinearShapeTranslator extends ShapeHelperTranslator<VShapeLinearLayout> {

    @Override
    ShapeHelper helperOf(VShapeLinearLayout view) {
        return view.getHelper();
    }
}
