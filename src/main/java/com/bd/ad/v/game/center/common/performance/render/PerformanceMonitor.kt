/*
 * Times the open of four fixed pages and hands each finished cycle to PageOpenReporter. Callers
 * mark a slot with markTime, which stores the current elapsed realtime. They later call
 * finishPeriod with the same callback, which stores the difference as a duration. Finishing with
 * Pause also derives total and pageTotal from the Start and Stop marks and triggers the report, so
 * those marks must come before it. One shared instance comes from getInstance.
 */
package com.bd.ad.v.game.center.common.performance.render

import android.os.SystemClock
import android.view.View
import com.bd.ad.v.game.center.base.log.VLog
import java.util.concurrent.ConcurrentHashMap

class PerformanceMonitor {

    private val pageNames = arrayListOf(
        "page_gamedetail",
        "page_hometab",
        "page_videotab",
        "page_search"
    )

    /**
     * Holds one reusable event per page. Entries are only added in init, so the map never grows.
     */
    private val pageEvents = ConcurrentHashMap<String, PageOpenEvent>()

    private val eventListener: PageEventListener = PageOpenReporter()

    init {
        for (s in pageNames) {
            pageEvents[s] = PageOpenEvent(s)
        }
    }

    fun markTime(pageName: String, event: PerformanceCallback) {
        // Page names outside pageNames are ignored silently, for marks and finishes alike.
        val pageEvent = pageEvents[pageName] ?: return

        var m = SystemClock.elapsedRealtime()
        when (event) {
            PerformanceConfig.stop -> pageEvent.stopTime = m
            PerformanceConfig.start -> pageEvent.startTime = m
            PerformanceConfig.end -> pageEvent.endTime = m
            PerformanceConfig.pause -> pageEvent.pauseTime = m
            PerformanceConfig.resume -> {
                pageEvent.resumeTime = m
            }
            else -> {}
        }
    }

    /**
     * Each duration is now minus its mark. For example, Start marked at 5000 and finished at 5450
     * gives a firstFrame of 450. An unmarked slot yields whatever the event holds from its last
     * reset.
     */
    fun finishPeriod(pageName: String, event: PerformanceCallback) {
        val pageEvent = pageEvents[pageName] ?: return
        var now = SystemClock.elapsedRealtime()

        when (event) {
            PerformanceConfig.start -> {
                pageEvent.firstFrame = now - pageEvent.startTime
            }
            PerformanceConfig.end -> {
                pageEvent.netRequest = now - pageEvent.endTime
            }
            PerformanceConfig.pause -> {
                pageEvent.renderShow = now - pageEvent.pauseTime
                pageEvent.total = now - pageEvent.startTime
                pageEvent.pageTotal = now - pageEvent.stopTime
            }
            PerformanceConfig.resume -> {
                pageEvent.cacheLoad = now - pageEvent.resumeTime
            }
            else -> {}
        }

        // Only a Pause finish reports, and the reporter resets the event, so all of a cycle's
        // marks must be set again before the next report.
        if (event == PerformanceConfig.pause) {
            report(pageName)
        }
    }

    private fun report(name: String) {
        val pageEvent = pageEvents[name] ?: return
        eventListener.onPageEvent(pageEvent)
    }


    fun listenWindowFocus(
        window: View?,
        pageName: String,
        event: PerformanceCallback
    ) {

        // Passes a null callback. The four-argument overload below differs only by its logging and
        // the callback.
        PageRenderMonitor.monitorPageRender(window, pageName, event, null)
    }

    fun listenWindowFocus(
        contentView: View?,
        pageName: String,
        engData: PerformanceCallback,
        callback: (() -> Unit)?
    ) {
        VLog.d(TAG, "registerOnWindowFocusChangeEvent ${pageName} ${engData} start")
        PageRenderMonitor.monitorPageRender(contentView, pageName, engData, callback)
    }

    // The pages name the same marks in their own words: the start forms mark a period, the end
    // forms finish it, and the view forms wait for the view's first drawn frame.
    fun start(pageName: String, event: PerformanceCallback) = markTime(pageName, event)

    fun startStage(pageName: String, event: PerformanceCallback) = markTime(pageName, event)

    fun startTrace(pageName: String, event: PerformanceCallback) = markTime(pageName, event)

    fun trackPage(pageName: String, event: PerformanceCallback) = markTime(pageName, event)

    fun monitor(pageName: String, event: PerformanceCallback) = markTime(pageName, event)

    fun end(pageName: String, event: PerformanceCallback) = finishPeriod(pageName, event)

    fun endStage(pageName: String, event: PerformanceCallback) = finishPeriod(pageName, event)

    fun endTrace(pageName: String, event: PerformanceCallback) = finishPeriod(pageName, event)

    fun trackView(view: View?, pageName: String, event: PerformanceCallback) =
        listenWindowFocus(view, pageName, event)

    fun trackView(view: View?, pageName: String, event: PerformanceCallback, callback: (() -> Unit)?) =
        listenWindowFocus(view, pageName, event, callback)

    fun monitor(view: View?, pageName: String, event: PerformanceCallback) =
        listenWindowFocus(view, pageName, event)

    companion object {
        private val TAG = PerformanceMonitor::class.java.simpleName
        @JvmStatic
        fun getInstance(): PerformanceMonitor {
            return InstanceHolder.instance
        }

        // Created on the first getInstance call, when the JVM initializes this holder.
        private object InstanceHolder{
            val instance: PerformanceMonitor = PerformanceMonitor()
        }
    }
}
