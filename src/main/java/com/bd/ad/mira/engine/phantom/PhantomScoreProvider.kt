/*
 * Supplies the float saved under "OVERALL_SCORE" through SpUtils, with 0f passed as the fallback.
 */
package com.bd.ad.mira.engine.phantom

import com.bd.ad.v.game.center.base.utils.SpUtils
import com.vellenor.export.i.e

class PhantomScoreProvider : e {
    override fun a(): Float {
        return SpUtils.getFloat("OVERALL_SCORE", 0f)
    }
}
