/*
 * Declares the three Float scales, base, scroll and fling, that each strategy supplies.
 */
package com.bd.ad.game.center.common.statistic

interface PerfScaleStrategy {
    fun getBaseScale(): Float
    fun getScrollScale(): Float
    fun getFlingScale(): Float
}
