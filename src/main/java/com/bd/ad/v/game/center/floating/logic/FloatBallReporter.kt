/*
 * Builds analytics events for the in-game floating ball and its menu, and sends them through
 * EventTracker. Game details are looked up in PluginGameRegistry by package name. Most methods
 * return early when that name is null or empty. The menu, activity and stay-duration methods also
 * send nothing when the package is not registered, while the reward methods still send, only
 * without a game id and name. State links some calls: setShowStartMs and setCloseWay feed
 * reportStayDuration, which resets both after sending. startShowing and stopShowing set isShowing
 * and reschedule a single delayed memory report; it starts on the main thread and runs on a CPU
 * executor.
 */
package com.bd.ad.v.game.center.floating.logic

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Process
import android.os.SystemClock
import com.bd.ad.mira.virtual.floating.model.FloatTaskReportModel
import com.bd.ad.mira.virtual.floating.model.FloatingBallActModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel
import com.bd.ad.mira.virtual.record.RecordHash
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.performance.thread.ThreadCountReporter
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.apm.ApmAgent
import org.json.JSONObject
import java.math.BigDecimal

/**
 * 浮球相关事件上报工具类
 */
object FloatBallReporter {

    /**
     * Holds the display start time given by setShowStartMs. reportStayDuration subtracts it from
     * SystemClock.elapsedRealtime(), so callers must pass a value from that same clock. A value of
     * 0 or less means there is nothing to time.
     */
    private var showStartMs: Long = 0
    /**
     * Written by startShowing and stopShowing, and read by MemoryReportTask on an executor thread,
     * so it is volatile to make the latest value visible there.
     */
    @Volatile
    private var isShowing = false

    /**
     * Holds the close way that reportStayDuration sends. It goes back to "other" each time that
     * event is sent.
     */
    private var closeWay = "other"

    /**
     * Sends one game_show event for a game item in the menu. The three index arguments go out as
     * c_position, g_position and show_rank. The source is always the game menu scene.
     */
    fun reportGameShow(
        model: FloatBallAdItem,
        indexVertical: Int,
        indexHorizontal: Int,
        indexShowRank: Int,
        sessionHomepageNum: Int
    ) {
        // Nothing is sent when the item has no game summary. Each field below calls
        // getGameSummary() again rather than reading a local copy.
        if (model.getGameSummary() == null) return
        val reports = model.getGameSummary().reports
        val gameType: String? = model.getGameSummary().gameType
        val videoBean = model.getGameSummary().getHeadVideo()
        val videoId = videoBean?.video_id
        // A null game type is sent as "normal", and the head video id may be null.
        EventTracker.builder().event("game_show")
            .param("game_id", model.getGameSummary().id)
            .param("game_name", model.getGameSummary().name)
            .param("pkg_name", model.getGameSummary().packageName)
            .param("cloud_game_id", model.getGameSummary().cloudApplicationId)
            .param("game_type", gameType ?: "normal")
            .param("install_type", model.getGameSummary().installType)
            .param("source", GameShowScene.GAME_MENU.value)
            .param("video_id", videoId)
            .param("c_position", indexVertical)
            .param("g_position", indexHorizontal)
            .param("show_rank", indexShowRank)
            .param("rec_rank", model.getGameSummary().rec_rank)
            .appendReports(reports)
            .param("session_homepage_num", sessionHomepageNum)
            .addExtraParams().addCommonParams().report()
    }

    /**
     * Sends game_menu_open_show with the model's height, location, screen type, show type and
     * reward count, plus the device screen height.
     */
    fun reportMenuOpen(model: VirtualFloatReportModel?) {
        val pkgName = model?.pkg_name
        // Both a non-empty package name and a model are required; if either is missing, nothing is
        // sent.
        if (pkgName.isNullOrEmpty() || model == null) {
            return
        }
        val screenHeight = DensityUtils.getScreenHeight()
        // Nothing is sent when the package is not registered as a plugin game.
        val pluginGameInfo = PluginGameRegistry.getInstance().findGameInfo(pkgName)
        if (pluginGameInfo != null) {
            val gameType = pluginGameInfo.getTag()
            EventTracker.builder()
                .event("game_menu_open_show")
                .param("game_id", pluginGameInfo.getGameId())
                .param("game_name", pluginGameInfo.getName())
                .param("pkg_name", pkgName)
                .param("cloud_game_id", pluginGameInfo.getCloudApplicationId())
                .param("game_type", gameType ?: "normal")
                .param("install_type", pluginGameInfo.getLaunchType())
                .param("height", model.height)
                .param("location", model.location)
                .param("screen_height", screenHeight)
                .param("screen_type", model.screen_type)
                .param("show_type", model.show_type)
                .param("reward_num", model.reward_num)
                .addCommonParams().report()
        }
    }

    /**
     * Sends game_menu_buttonclick for one menu button, passing action through unchanged, including
     * null.
     */
    fun reportMenuButtonClick(model: VirtualFloatReportModel?, action: String?) {
        val pkgName = model?.pkg_name
        if (pkgName.isNullOrEmpty()) {
            return
        }
        val pluginGameInfo: GameShortInfo? =
            PluginGameRegistry.getInstance().findGameInfo(pkgName)
        if (pluginGameInfo != null) {
            val gameType = pluginGameInfo.getTag()
            val buttonClickEventBuilder = EventTracker.builder()
                .event("game_menu_buttonclick")
                .param("game_id", pluginGameInfo.getGameId())
                .param("game_name", pluginGameInfo.getName())
                .param("pkg_name", pkgName)
                .param("cloud_game_id", pluginGameInfo.getCloudApplicationId())
                .param("game_type", gameType ?: "normal")
                .param("install_type", pluginGameInfo.getLaunchType())
                .param("action", action)
            // Only the "record" action adds video_uuid, a hash newly created by RecordHash for
            // this click.
            if ("record" == action) {
                buttonClickEventBuilder.param("video_uuid", RecordHash.getInstance().createHash())
            }
            buttonClickEventBuilder.addCommonParams().report()
        }
    }

    /**
     * Sends game_menu_activity_show for an activity entry. The model may be null; in that case the
     * activity id, name and url are all sent as null.
     */
    fun reportActivityShow(pkgName: String?, model: FloatingBallActModel?) {
        if (pkgName.isNullOrEmpty()) {
            return
        }
        val pluginGameInfo: GameShortInfo? =
            PluginGameRegistry.getInstance().findGameInfo(pkgName)
        if (pluginGameInfo != null) {
            var url: String? = null
            // 根据模型中不同type类型设置url参数
            when (model?.getType()) {
                // Type 2 sends getUrl() and type 1 sends getDestinationUrl(). Any other type, or a
                // null model, leaves url null.
                2 -> {
                    url = model?.getUrl()
                }

                1 -> {
                    url = model?.getDestinationUrl()
                }
            }
            val gameType = pluginGameInfo.getTag()
            EventTracker.builder()
                .event("game_menu_activity_show")
                .param("activity_id", model?.getId())
                .param("activity_name", model?.getName())
                .param("url", url)
                .param("game_id", pluginGameInfo.getGameId())
                .param("game_name", pluginGameInfo.getName())
                .param("game_version", pluginGameInfo.getVersionName())
                .param("game_type", gameType ?: "normal")
                .param("install_type", pluginGameInfo.getLaunchType())
                .addCommonParams().report()
        }
    }

    /**
     * Sends the same fields as reportActivityShow, but under the event game_menu_activity_click.
     */
    fun reportActivityClick(pkgName: String?, model: FloatingBallActModel?) {
        if (pkgName.isNullOrEmpty()) {
            return
        }
        val pluginGameInfo: GameShortInfo? =
            PluginGameRegistry.getInstance().findGameInfo(pkgName)
        if (pluginGameInfo != null) {
            var url: String? = null
            // 根据模型中不同type类型设置url参数
            when (model?.getType()) {
                2 -> {
                    url = model?.getUrl()
                }

                1 -> {
                    url = model?.getDestinationUrl()
                }
            }
            val gameType = pluginGameInfo.getTag()
            EventTracker.builder()
                .event("game_menu_activity_click")
                .param("activity_id", model?.getId())
                .param("activity_name", model?.getName())
                .param("url", url)
                .param("game_id", pluginGameInfo.getGameId())
                .param("game_name", pluginGameInfo.getName())
                .param("game_version", pluginGameInfo.getVersionName())
                .param("game_type", gameType ?: "normal")
                .param("install_type", pluginGameInfo.getLaunchType())
                .addCommonParams().report()
        }
    }

    /**
     * Sends one game_reward_show event per mission, in list order. Each event carries the list
     * size and the mission's 1-based position.
     */
    fun reportRewardShow(
        packageName: String?,
        source: List<VirtualFloatTaskMissionModel>
    ) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        // An empty list sends nothing.
        if (source.isEmpty()) {
            return
        }
        // The game is looked up once, before the loop, and the result is reused for every mission.
        val pluginGameInfo: GameShortInfo? =
            PluginGameRegistry.getInstance().findGameInfo(packageName)
        val size = source.size
        var i = 0
        while (i < size) {
            val missionModel = source[i]
            // ++i both advances the loop and supplies the position starting from 1. For three
            // missions, the first is sent as position 1 of 3 and the last as 3 of 3.
            val taskReportModel: FloatTaskReportModel = FloatTaskReportModel.transformModel(
                missionModel,
                size,
                packageName,
                ++i
            )
            // When the game is not registered, the event still goes out without game_id and
            // game_name.
            if (pluginGameInfo != null) {
                taskReportModel.game_id = pluginGameInfo.getGameId().toString()
                taskReportModel.game_name = pluginGameInfo.getName()
            }
            EventTracker.builder().event("game_reward_show").appendBundle(taskReportModel.toReportStateBundle())
                .addCommonParams().report()
        }
    }

    /**
     * Sends game_reward_click for one mission. The caller supplies taskCount and rewardPosition,
     * so they should match the numbers used for the earlier show events.
     */
    fun reportRewardClick(
        packageName: String?,
        missionModel: VirtualFloatTaskMissionModel?,
        taskCount: Int,
        rewardPosition: Int
    ) {
        // A missing package name or mission sends nothing.
        if (packageName.isNullOrEmpty() || missionModel == null) {
            return
        }
        val taskReportModel: FloatTaskReportModel = FloatTaskReportModel.transformModel(
            missionModel,
            taskCount,
            packageName,
            rewardPosition
        )
        val pluginGameInfo: GameShortInfo? =
            PluginGameRegistry.getInstance().findGameInfo(packageName)
        if (pluginGameInfo != null) {
            taskReportModel.game_id = pluginGameInfo.getGameId().toString()
            taskReportModel.game_name = pluginGameInfo.getName()
        }
        EventTracker.builder().event("game_reward_click").appendBundle(taskReportModel.toReportStateBundle())
            .addCommonParams().report()
    }

    /**
     * Sends game_reward_result with the outcome of one mission, using the same position data as
     * the click event.
     */
    fun reportRewardResult(
        packageName: String?,
        model: VirtualFloatTaskMissionModel,
        taskCount: Int,
        rewardPosition: Int,
        failCode: Int,
        result: String,
        failMsg: String?
    ) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        val taskReportModel: FloatTaskReportModel = FloatTaskReportModel.transformModel(
            model,
            taskCount,
            packageName,
            rewardPosition
        )
        // The fail code is stored as a string, so 0 is sent as "0". The result and message are
        // sent as given; failMsg may be null.
        taskReportModel.fail_code = failCode.toString()
        taskReportModel.result = result
        taskReportModel.fail_msg = failMsg
        val pluginGameInfo: GameShortInfo? =
            PluginGameRegistry.getInstance().findGameInfo(packageName)
        if (pluginGameInfo != null) {
            taskReportModel.game_id = pluginGameInfo.getGameId().toString()
            taskReportModel.game_name = pluginGameInfo.getName()
        }
        EventTracker.builder().event("game_reward_result").appendBundle(taskReportModel.toReportStateBundle())
            .addCommonParams().report()
    }

    /**
     * 设置浮球关闭方式
     * @param closeWay 浮球是如何关闭的，默认为 other
     */
    @JvmStatic
    fun setCloseWay(closeWay: String) {
        FloatBallReporter.closeWay = closeWay
    }

    /**
     * 设置菜单浮球开始展示时间
     */
    @JvmStatic
    fun setShowStartMs(showStartMs: Long) {
        FloatBallReporter.showStartMs = showStartMs
    }

    /**
     * Sends game_menu_stay_duration with the time elapsed since setShowStartMs, along with the
     * close way. It then clears both, so a second call without a new start time sends nothing.
     */
    fun reportStayDuration(pkgName: String?, model: VirtualFloatReportModel?) {
        // A start time of 0 or less means no start was recorded or it was already reported.
        if (pkgName.isNullOrEmpty() || showStartMs <= 0) {
            return
        }
        val pluginGameInfo: GameShortInfo? =
            PluginGameRegistry.getInstance().findGameInfo(pkgName)
        // If the package is not registered, nothing is sent and neither field is reset, so both
        // carry over to the next call.
        if (pluginGameInfo != null) {
            val gameType = pluginGameInfo.getTag()
            // stay_duration_ms is the current elapsedRealtime minus the start. For example, a
            // start of 10000 and a current value of 14500 give 4500.
            EventTracker.builder()
                .event("game_menu_stay_duration")
                .param("game_id", pluginGameInfo.getGameId())
                .param("game_name", pluginGameInfo.getName())
                .param("game_version", pluginGameInfo.getVersionName())
                .param("pkg_name", pkgName)
                .param("game_type", gameType ?: "normal")
                .param("install_type", pluginGameInfo.getLaunchType())
                .param("height", model?.height)
                .param("location", model?.location)
                .param("screen_type", model?.screen_type)
                .param("stay_duration_ms", SystemClock.elapsedRealtime() - showStartMs)
                .param("close_way", closeWay)
                .addCommonParams().report()

            // 重置数据
            closeWay = "other"
            showStartMs = 0
        }
    }

    /**
     * Sends the floating ball frame rate twice. One copy is an EventTracker event. The other is an
     * ApmAgent monitor event, which adds enable as 1 or 0 depending on FloatApmOptChecker.
     */
    fun reportFps(fps: Double) {
        EventTracker.builder().event("v_apm_fps_float_ball")
            .param("fps", fps)
            .addCommonParams()
            .report()
        val json = JSONObject()
        json.put("fps", fps)
        json.put("enable", if (FloatApmOptChecker.isFloatApmOptEnabled()) 1 else 0)
        ApmAgent.monitorEvent("v_apm_fps_float_ball", null, json, null)
    }

    /**
     * 浮球开始展示，5 秒后上报内存数据
     */
    fun startShowing() {
        isShowing = true
        // Removing the pending task first keeps at most one memory report queued. The last call
        // decides both the delay and the is_fb_show value sent.
        MainThreadHandler.getHandler().removeCallbacks(clearTask)
        MainThreadHandler.getHandler().postDelayed(clearTask, 5000L)
    }

    /**
     * 浮球不展示，10 秒后上报内存数据
     */
    fun stopShowing() {
        isShowing = false
        MainThreadHandler.getHandler().removeCallbacks(clearTask)
        // Hiding the ball waits 10 s instead of the 5 s used after showing.
        MainThreadHandler.getHandler().postDelayed(clearTask, 10000L)
    }

    /**
     * 延迟执行的内存上报
     */
    private val clearTask = Runnable {
        // Runs on the main thread through MainThreadHandler and only hands the work to
        // reportMemory.
        reportMemory()
    }

    private fun reportMemory() {
        // The memory reading runs on a CPU executor obtained under the name FloatBallReport, so
        // the main thread does not do it.
        val executor = VThreadExecutor.obtainCPUExecutor("FloatBallReport")
        executor.execute(MemoryReportTask)
    }

    /**
     * Reads memory and thread figures for this process and sends v_apm_memory_float_ball. Any
     * throwable, including one from the reflective call, is logged and no event is sent.
     */
    private object MemoryReportTask : Runnable {
        override fun run() {
            try {
                val am = GlobalApplicationHolder.get()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Only this process's pid is queried, so the result has one entry, which is read
                // at index 0.
                val memoryInfos = am.getProcessMemoryInfo(intArrayOf(Process.myPid()))
                val info = memoryInfos[0]
                // getTotalUss is looked up by reflection on Debug.MemoryInfo, and its result is
                // cast to Int.
                val getTotalUss = Debug.MemoryInfo::class.java.getMethod("getTotalUss")
                getTotalUss.isAccessible = true
                val uss = getTotalUss.invoke(info) as Int

                // Java heap use is total minus free. For example, 64 MB total and 24 MB free give
                // 40 MB, sent in megabytes and as a share of the heap limit.
                val totalMemory = Runtime.getRuntime().totalMemory()
                val freeMemory = Runtime.getRuntime().freeMemory()
                val javaUsed = totalMemory - freeMemory

                val threadCounts = ThreadCountReporter.getThreadCounts()

                // The PSS values are sent as the ActivityManager returns them. Thread counts are
                // read from index 0 for the total and index 1 for Java threads. is_fb_show reads
                // isShowing when the task runs, not when it was scheduled.
                EventTracker.builder().event("v_apm_memory_float_ball")
                    .param("uss_total", uss)
                    .param("pss_total", info.totalPss)
                    .param("pss_dalvik", info.dalvikPss)
                    .param("pss_native", info.nativePss)

                    .param("java_used", DateUtils.bytesToMb(javaUsed))
                    .param("java_used_rate", usedMemoryRate(javaUsed))

                    .param("thread_count_total", threadCounts[0])
                    .param("thread_count_java", threadCounts[1])

                    .param("is_foreground", VActivityManager.isForeground())
                    .param("is_fb_show", isShowing)
                    .addCommonParams().report()
            } catch (throwable: Throwable) {
                VLog.e("FloatBallReport", "report memory error: ", throwable)
            }
        }
    }

    /**
     * Returns used memory as a fraction of Runtime.maxMemory(), rounded half-up to 4 decimals. For
     * example, 40 MB of 256 MB is 0.15625, which becomes 0.1563. A value of 0 or less returns -1.0
     * without dividing.
     */
    private fun usedMemoryRate(used: Long): Double {
        if (used <= 0) {
            return -1.0
        }
        return BigDecimal(used).divide(
            BigDecimal(Runtime.getRuntime().maxMemory()),
            4, BigDecimal.ROUND_HALF_UP
        ).toDouble()
    }
}
