/*
 * Sends a finished page-open timing to the APM agent as page_open_cost and to the event tracker as
 * v_apm_page_open, with the same six durations in both, then clears the event for the next cycle.
 */
package com.bd.ad.v.game.center.common.performance.render

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.apm.ApmAgent
import org.json.JSONObject

class PageOpenReporter : PageEventListener {
    override fun onPageEvent(pageEvent: PageOpenEvent) {
        VLog.d("page_open_dev","pageEvent: $pageEvent")

        try {
            // Drops the sample if any of five durations is zero or any of the six reaches 100000
            // ms; cacheLoad alone may be zero. For example, a total of 120000 is discarded, while
            // a cacheLoad of 0 with the others in range is sent.
            if (pageEvent.firstFrame == 0L
                || pageEvent.netRequest == 0L
                || pageEvent.renderShow == 0L
                || pageEvent.pageTotal == 0L
                || pageEvent.total == 0L
                || pageEvent.total >= 100_000
                || pageEvent.firstFrame >= 100_000
                || pageEvent.renderShow >= 100_000
                || pageEvent.netRequest >= 100_000
                || pageEvent.cacheLoad >= 100_000
                || pageEvent.pageTotal >= 100_000
            ) {
                return
            }

            val category = JSONObject()
            category.put("page_name", pageEvent.pageName)

            val metric = JSONObject()
            metric.put("first_frame", pageEvent.firstFrame)
            metric.put("net_request", pageEvent.netRequest)
            metric.put("render_show", pageEvent.renderShow)
            metric.put("cache_load", pageEvent.cacheLoad)
            metric.put("total", pageEvent.total)
            metric.put("page_total", pageEvent.pageTotal)
            ApmAgent.monitorEvent("page_open_cost", category, metric, null)
            EventTracker.builder().event("v_apm_page_open").withDefaults()
                .put("page_name", pageEvent.pageName)
                .put("first_frame", pageEvent.firstFrame)
                .put("net_request", pageEvent.netRequest)
                .put("render_show", pageEvent.renderShow)
                .put("cache_load", pageEvent.cacheLoad)
                .put("total", pageEvent.total)
                .put("page_total", pageEvent.pageTotal)
                .send()

        } catch (e: Exception) {
            VLog.d("SlardarEventReporter", "上报页面打开速度异常：$e")
        } finally {
            // Runs on the early return and on failure too, so every call clears the event whether
            // or not it was reported.
            pageEvent.reset()
        }
    }
}
