/*
 * Mutable record of one page's timing values under a page name. The five lifecycle timestamps are
 * declared in the body, not the constructor, so the data-class equals, hashCode, toString and copy
 * ignore them.
 */
package com.bd.ad.v.game.center.common.performance.render

data class PageOpenEvent(
    val pageName: String = "",
    var firstFrame: Long = 0,
    var netRequest: Long = 0,
    var renderShow: Long = 0,
    var cacheLoad: Long = 0,
    var total: Long = 0,
    var pageTotal: Long = 0) {

    var startTime: Long = 0
    var endTime: Long = 0
    var pauseTime: Long = 0
    var resumeTime: Long = 0
    var stopTime: Long = 0

    /**
     * Zeroes every timestamp and duration but keeps pageName, so the same instance can be filled
     * again.
     */
    fun reset() {
        startTime = 0
        endTime = 0
        pauseTime = 0
        resumeTime = 0
        stopTime = 0

        firstFrame = 0
        netRequest = 0
        renderShow = 0
        cacheLoad = 0
        total = 0
        pageTotal = 0
    }

}
