/*
 * Collects database load and launcher page timings from one shared instance and reports them as
 * events. `markStart` and `markEnd` record start points and durations in a `PeriodTimings` object.
 * The three page periods are measured from the attach time and reported inside `markEnd`. Database
 * durations are held until `reportDbLoadSuccess` sends them together. Failures go through
 * `monitorDbLoadFail` on an IO thread, with storage details attached.
 */
package com.bd.ad.v.game.center.download.init.report

import android.os.SystemClock
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.utils.StorageUtils
import com.bytedance.crash.b_2
import org.json.JSONObject

/**
 * DB 优化 AB 实验数据上报
 */
class LauncherABMonitor {

    val reporter = LauncherABReporter()

    /**
     * Stays -1 until `setCount` runs, so earlier reports carry num = -1.
     */
    private var count = -1

    private val timings = PeriodTimings()

    /**
     * Read once, when the object is built; every page duration is measured from this value.
     */
    private val attachTime = GlobalApplicationHolder.getsAttachElapsedRealtime()

    companion object {
        // Built eagerly when the companion loads.
        private val instance = LauncherABMonitor()

        @JvmStatic
        fun getInstance(): LauncherABMonitor {
            return instance
        }
    }

    fun setCount(count: Int) {
        this.count = count
    }

    /**
     * 开始时间统计
     */
    fun markStart(period: LauncherABPeriod) {
        // Only four periods have a start point. Page periods and DB_TOP_FIVE_GAME need no start
        // here.
        when (period) {
            LauncherABPeriod.DB_INIT_TOTAL -> timings.dbInitStart = SystemClock.elapsedRealtime()
            LauncherABPeriod.DB_READ_ALL -> timings.dbReadStart = SystemClock.elapsedRealtime()
            LauncherABPeriod.DB_STATUS_QUERY -> timings.statusQueryStart =
                SystemClock.elapsedRealtime()

            LauncherABPeriod.DB_GET_INSTALLED_PKG -> timings.installQueryStart =
                SystemClock.elapsedRealtime()

            else -> {
                // nothing
            }
        }
    }

    /**
     * 结束时间统计
     */
    fun markEnd(period: LauncherABPeriod) {
        // A period ended without its start leaves a start of 0, so the stored duration equals the
        // raw elapsedRealtime.
        when (period) {
            LauncherABPeriod.DB_INIT_TOTAL ->
                timings.initTotal = SystemClock.elapsedRealtime() - timings.dbInitStart

            LauncherABPeriod.DB_READ_ALL ->
                timings.dbReadTime = SystemClock.elapsedRealtime() - timings.dbReadStart

            LauncherABPeriod.DB_STATUS_QUERY ->
                timings.statusQueryTime = SystemClock.elapsedRealtime() - timings.statusQueryStart

            LauncherABPeriod.DB_GET_INSTALLED_PKG ->
                timings.installQueryTime = SystemClock.elapsedRealtime() - timings.installQueryStart

            // Measured from the DB init start, not from its own start. Example: dbInitStart 5000
            // and an end at 5400 give 400.
            LauncherABPeriod.DB_TOP_FIVE_GAME ->
                timings.topFiveTime = SystemClock.elapsedRealtime() - timings.dbInitStart

            LauncherABPeriod.HOME_FEED -> {
                val cost = SystemClock.elapsedRealtime() - attachTime
                timings.homeFeedTime = cost
                VLog.i("【启动器】", "homeFeedLoad -> ${timings.homeFeedTime}")
                reportHomeFeedVisible(cost)
            }

            LauncherABPeriod.LAUNCHER_FIRST_PAGE -> {
                val cost = SystemClock.elapsedRealtime() - attachTime
                timings.launcherFirstPageTime = cost
                VLog.i("【启动器】", "launcherFirstPageLoad -> ${timings.launcherFirstPageTime}")
                reportFirstPageVisible(cost)
            }

            LauncherABPeriod.LAUNCHER_ALL_PAGE -> {
                val cost = SystemClock.elapsedRealtime() - attachTime
                timings.launcherAllPageTime = cost
                VLog.i("【启动器】", "launcherTotalLoad -> ${timings.launcherAllPageTime}")
                reportTotalVisible(cost)
            }
        }
    }

    /**
     * 数据库读取成功
     */
    fun reportDbLoadSuccess() {
        val params = JSONObject()
        params.put("num", count)
        // Durations for periods that never ended are sent as 0.
        params.put("init_time", timings.initTotal)
        params.put("db_read_time", timings.dbReadTime)
        params.put("status_query_time", timings.statusQueryTime)
        params.put("install_query_time", timings.installQueryTime)
        params.put("top_five_time", timings.topFiveTime)
        reporter.report("game_db_load_success", params)
    }

    fun monitorDbLoadFail(failMsg: String?, isTotal: Boolean, throwable: Throwable) {
        // 放到IO线程执行，存储空间查询
        VThreadExecutor.obtainIOExecutor("LauncherABMonitor.monitorDbLoadFail").execute {
            // Stays this empty map if `getStorageMap` throws, then receives only `space_fail`,
            // whose value is the message or "null".
            var storageSpace: MutableMap<String, String> = LinkedHashMap()
            try {
                storageSpace = StorageUtils.getStorageMap()
            } catch (t: Throwable) {
                storageSpace["space_fail"] = t.message ?: "null"
            }
            val params = JSONObject()
            params.put("fail_msg", failMsg ?: "null")
            params.put("is_total", isTotal)
            // JSONObject.put replaces existing keys, so a storage key named `fail_msg` or
            // `is_total` would overwrite that field.
            storageSpace.entries.forEach {
                params.put(it.key, it.value)
            }
            // monitor is false, so this failure goes only to EventTracker, not to APM.
            reporter.report("game_db_load_fail", params, false)
            b_2.a(throwable, "数据库初始化崩溃", storageSpace)
        }
    }

    /**
     * 关注页Feed加载耗时
     */
    fun reportHomeFeedVisible(cost: Long) {
        val params = JSONObject()
        params.put("duration", cost)
        params.put("num", count)
        reporter.report("home_feed_visible", params)
    }

    /**
     * 首屏加载耗时
     */
    fun reportFirstPageVisible(cost: Long) {
        val params = JSONObject()
        params.put("duration", cost)
        params.put("num", count)
        reporter.report("launcher_visible_first_page", params)
    }

    /**
     * 全部加载完成
     */
    fun reportTotalVisible(cost: Long) {
        val params = JSONObject()
        params.put("duration", cost)
        params.put("num", count)
        reporter.report("launcher_visible_total", params)
    }

}
