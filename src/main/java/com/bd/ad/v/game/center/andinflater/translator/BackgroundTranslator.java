/*
 * Lets ShapeHelperTranslator apply shape keys to a VShapeConstraintLayout by returning the
 * layout's own ShapeHelper, both for each key and for the final apply.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import com.bd.ad.v.game.center.common.view.shape.VShapeConstraintLayout;
import com.bd.ad.v.game.center.common.view.shape.helper.ShapeHelper;

/**
 * Applies the shape attributes of a VShapeConstraintLayout.
 */
public class BackgroundTranslator extends ShapeHelperTranslator<VShapeConstraintLayout> {

    @Override
    ShapeHelper helperOf(VShapeConstraintLayout view) {
        return view.getHelper();
    }
}
