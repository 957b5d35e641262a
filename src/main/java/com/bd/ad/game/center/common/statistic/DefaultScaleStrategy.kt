/*
 * Implements PerfScaleStrategy with a constant 1f for the base, scroll and fling scales.
 */
package com.bd.ad.game.center.common.statistic

internal object DefaultScaleStrategy : PerfScaleStrategy {
    override fun getBaseScale(): Float = 1f
    override fun getScrollScale(): Float = 1f
    override fun getFlingScale(): Float = 1f
}
