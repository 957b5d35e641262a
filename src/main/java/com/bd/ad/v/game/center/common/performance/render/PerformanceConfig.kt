package com.bd.ad.v.game.center.common.performance.render

/**
 * page time monitor
 */
class PerformanceConfig {
    companion object{
        @JvmField
        val start = PerformanceCallback.Start
        @JvmField
        val end = PerformanceCallback.End
        @JvmField
        val pause = PerformanceCallback.Pause
        @JvmField
        val resume = PerformanceCallback.Resume
        @JvmField
        val stop = PerformanceCallback.Stop
    }
}
