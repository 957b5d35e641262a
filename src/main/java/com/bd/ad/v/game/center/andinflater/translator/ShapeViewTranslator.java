/*
 * Gives ShapeHelperTranslator the VShapeView's own ShapeHelper, which is used for every shape key
 * and for the final apply.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import com.bd.ad.v.game.center.common.view.shape.VShapeView;
import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * Applies the shape attributes of a VShapeView.
 */
public class ShapeViewTranslator extends ShapeHelperTranslator<VShapeView> {

    @Override
    ShapeHelper helperOf(VShapeView view) {
        return view.getHelper();
    }
}
