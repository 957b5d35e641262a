package com.v.raltavan.view.extension

import android.os.SystemClock
import com.raltavan.report.EventReporter
import com.ss.android.adlpwebview.AdLpExtension
import com.v.raltavan.activity.LandingPageLauncher
import org.json.JSONObject

/**
 * Reports the landing page being shown and, when it closes, how long it stayed, each with the
 * page's report config.
 */
class ReportExtension : AdLpExtension() {
    private var createTime = 0L

    override fun getKey(): String = "raltavan.ext.report"

    override fun onLifecycleCreate() {
        createTime = SystemClock.elapsedRealtime()
        EventReporter.sendJsonEvent("landing_page_show", copyConfig())
    }

    override fun onLifecycleDestroy() {
        val json = copyConfig()
        json.put("duration", SystemClock.elapsedRealtime() - createTime)
        EventReporter.sendJsonEvent("landing_page_stay", json)
    }

    private fun copyConfig(): JSONObject =
        LandingPageLauncher.browserConfig?.let { JSONObject(it.toString()) } ?: JSONObject()
}
