/*
 * Scales scroll and fling by 0.7 on weaker memory and by 1 otherwise, using MemoryOpt.score and
 * falling back to MemoryOpt.isLowMem. The base scale is fixed at 1.
 */
package com.bd.ad.game.center.common.statistic

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object MemoryScaleStrategy : PerfScaleStrategy {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    override fun getBaseScale(): Float = 1f

    /**
     * Scroll and fling both go through computeMemoryScale, so they return the same value unless a
     * redirect answers one of them.
     */
    override fun getScrollScale(): Float {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            10797
        )
        return if (result.isSupported) {
            result.result as Float
        } else {
            computeMemoryScale()
        }
    }

    override fun getFlingScale(): Float {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            10798
        )
        return if (result.isSupported) {
            result.result as Float
        } else {
            computeMemoryScale()
        }
    }

    private fun computeMemoryScale(): Float {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10800)
        if (result.isSupported) {
            return result.result as Float
        }
        // A score of exactly 0.0 counts as no score, so the low-memory flag decides instead.
        if (MemoryOpt.score == 0.0f) {
            return if (MemoryOpt.isLowMem) 0.7f else 1f
        }
        // Scores split at 8. For example, 9 gives 1f, while 7.5 or any negative score gives 0.7f.
        return if (MemoryOpt.score >= 8) 1f else 0.7f
    }
}
