package com.bd.ad.v.game.center.splashad

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock

/**
 * Shows the splash ad when the app comes back to the front, and reports its show and exit.
 */
class SplashAdForHotStartActivity : Activity() {
    private var exitType = ""
    private var clickData = ""
    private var finished = false
    private var quitTime = 0L
    private var showTime = 0L

    fun setExitType(exitType: String) {
        this.exitType = exitType
    }

    fun setClickData(clickData: String) {
        this.clickData = clickData
    }

    fun setFinished(finished: Boolean) {
        this.finished = finished
    }

    fun setQuitTime(quitTime: Long) {
        this.quitTime = quitTime
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = SplashAdManager.createAdView(HotStartAdListener(this))
        // Without a ready ad there is nothing to show.
        if (view == null) {
            finish()
            return
        }
        setContentView(view)
        showTime = SystemClock.uptimeMillis()
        AdReporter.reportShow(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (showTime > 0) {
            // Left without an ad callback: the user left the app.
            val type = if (finished) exitType else "app"
            val end = if (quitTime > 0) quitTime else SystemClock.uptimeMillis()
            AdReporter.reportExit(false, type, clickData, (end - showTime).toInt())
        }
    }
}
