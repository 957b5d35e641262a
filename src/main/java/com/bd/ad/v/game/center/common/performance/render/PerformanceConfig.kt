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

        // Stage names the pages use, each on the slot that PerformanceMonitor times it in:
        // Stop marks the page's creation, Start its first frame, End a data request, Resume a
        // cache load and Pause the shown feed, which closes and reports the cycle.
        @JvmField
        val STAGE_CREATE = PerformanceCallback.Stop
        @JvmField
        val FRAGMENT_TAB = PerformanceCallback.Stop
        @JvmField
        val STAGE_VIEW_CREATED = PerformanceCallback.Start
        @JvmField
        val FRAGMENT_VIEW = PerformanceCallback.Start
        @JvmField
        val STAGE_REQUEST = PerformanceCallback.End
        @JvmField
        val STAGE_NETWORK = PerformanceCallback.End
        @JvmField
        val NETWORK_LOAD = PerformanceCallback.End
        @JvmField
        val END_TYPE_DATA_LOADED = PerformanceCallback.End
        @JvmField
        val DEFAULT = PerformanceCallback.End
        @JvmField
        val STAGE_LOCAL_CACHE = PerformanceCallback.Resume
        @JvmField
        val LOCAL_CACHE_LOAD = PerformanceCallback.Resume
        @JvmField
        val STAGE_FEED_SHOWN = PerformanceCallback.Pause
    }
}
