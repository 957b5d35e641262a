/*
 * Measures cold-start durations from elapsedRealtime marks and reports them through EventTracker.
 * markStart must run first to set the start marks. register then installs a callback whose first
 * onActivityResumed calls reportColdStart and removes itself. reportHomeShown is called separately
 * and measures from homeShowTime. The single shared instance and its homeShown and reported flags
 * keep each event to at most one report.
 */
package com.bd.ad.v.game.center.launch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.debug.LaunchSceneDetector
import com.bytedance.lego.init.monitor.InitMonitor

/**
 * 应用冷启动耗时统计
 */
class LaunchTimer private constructor() {

    /**
     * 首页显示耗时只上报一次
     */
    private var homeShown = false

    /**
     * 一次冷启动只会计算一次耗时
     */
    private var reported = false

    /**
     * Both marks stay -1 unless markStart sets them under the matching LaunchSceneDetector check.
     */
    private var coldStartTime = -1L
    private var homeShowTime = -1L

    fun markStart() {
        if (LaunchSceneDetector.instance.isLaunchValid()) {
            coldStartTime = SystemClock.elapsedRealtime()
        }
        if (LaunchSceneDetector.instance.isMainLaunch()) {
            homeShowTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * reported is set before the duration check, so a later call returns early whichever event was
     * sent. If the launch is not valid, reported stays false and nothing is sent. Durations under
     * 20 000 ms go to app_launch_cold and longer ones to app_launch_cold_tail: 2 500 ms is a
     * normal sample, while 25 000 ms lands in the tail event.
     */
    private fun reportColdStart() {
        if (reported) return

        val isLaunchValid: Boolean = LaunchSceneDetector.instance.isLaunchValid()
        if (isLaunchValid) {//冷启动时间
            reported = true
            val reportDuration = SystemClock.elapsedRealtime() - coldStartTime
            if (reportDuration < 20_000) {
                VLog.i("sample_dev", "reportDuration: $reportDuration")
                EventTracker.getInstance()
                    .setEvent("app_launch_cold")
                    .addParam("duration", reportDuration)
                    .addParam("first_open", AppSettingsStore.getDefault().isFirstOpen())
                    .addParam("component_name", LaunchSceneDetector.instance.getLauncherClassName())
                    .report()
            } else {
                EventTracker.getInstance()
                    .setEvent("app_launch_cold_tail")
                    .addParam("duration", reportDuration)
                    .addParam("component_name", LaunchSceneDetector.instance.getLauncherClassName())
                    .addParam("first_open", AppSettingsStore.getDefault().isFirstOpen())
                    .report()
            }

        }
    }

    /**
     * homeShown is set before the scene check, so a first call outside a main launch still blocks
     * every later call. Durations of 30 000 ms or more are dropped, so 31 000 ms sends nothing.
     */
    fun reportHomeShown() {
        if (homeShown) return
        homeShown = true

        if (LaunchSceneDetector.instance.isMainLaunch()) {//冷启动到首页显示的时间
            val reportDuration = SystemClock.elapsedRealtime() - homeShowTime
            if (reportDuration < 30_000) {
                EventTracker.getInstance()
                    .setEvent("app_launch_cold_home_show")
                    .addParam("duration", reportDuration)
                    .report()
            }
        }
    }


    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Only the first resume reports, because the callback unregisters itself right after.
     * Unregistering goes through VApplication.getInstance(), so it only removes this callback when
     * register was given that same application.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            onFirstActivityResumed(this@LaunchTimer)
            VApplication.getInstance().unregisterActivityLifecycleCallbacks(this)
            InitMonitor.onFeedFirstShown(true)
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private var instance = LaunchTimer()

        @JvmStatic
        fun getInstance(): LaunchTimer {
            return instance
        }

        private fun onFirstActivityResumed(launchTimer: LaunchTimer) {
            launchTimer.reportColdStart()
        }

    }
}
