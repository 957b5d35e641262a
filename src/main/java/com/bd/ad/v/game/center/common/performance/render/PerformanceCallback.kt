/*
 * Five singleton markers that PerformanceMonitor compares by identity to choose a timing slot.
 */
package com.bd.ad.v.game.center.common.performance.render

sealed class PerformanceCallback {
    object Stop : PerformanceCallback()
    object Start : PerformanceCallback()
    object End : PerformanceCallback()
    object Pause : PerformanceCallback()
    object Resume : PerformanceCallback()
}
