/*
 * Tracks each game's play session by package name and reports how long it ran, both as an
 * analytics event and to a server play-time endpoint. Callers drive it through call() with start,
 * periodic and end states, and every state change rewrites the whole record map as JSON in shared
 * preferences. On the next process start, that JSON is reloaded on a background thread, and a
 * latch holds every caller until the load finishes. The reloaded records let a crash listener
 * report the missing slice of time, and let a resume hook report -1 for games that ended unseen.
 */
package com.bd.ad.game.center.virtual.provider

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import com.bd.ad.mira.ad.model.GameDurationBean
import com.bd.ad.mira.engine.Plugin64InfoHelper
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.api.FeedbackApi
import com.bd.ad.v.game.center.applog.HookBundles
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.common.provider.ProviderCaller2
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bytedance.apm.perf.a.a.c_2
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ss.android.db.SharePrefHelper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

/**
 * 游戏时长记录上报Provider
 */
object GameDurationProvider : LegacyVirtualProvider {
    private val gson: Gson = Gson()
    private val sharePrefHelper: SharePrefHelper
    /**
     * Keyed by package name; the init block replaces this map with the reloaded copy before the
     * latch opens, so it is only read or written after awaitInit.
     */
    private var gameDurationData: ConcurrentHashMap<String/*pkgName*/, DurationBean>
    private const val TAG = "GameDurationProvider"
    private const val SP_NAME = "GAME_DURATION_SP"

    /**
     * 通过这个sp记录上报时长
     */
    private const val DATA_KEY = "GAME_DURATION_DATA"

    private const val KEY_PKG_NAME = "KEY_PKG_NAME"
    private const val KEY_STATE = "KEY_STATE"
    private const val KEY_HASH = "KEY_HASH"
    private const val KEY_DURATION = "KEY_DURATION"
    /**
     * State codes read from KEY_STATE; any other value, including the 0 that getInt returns when
     * the key is absent, matches no branch but still triggers a save.
     */
    private const val STATE_START = 1
    private const val STATE_END = 2
    private const val STATE_PERIOD = 3

    /**
     * Opened once by the background load in init; call() and reportDuration() block on it so they
     * never see the empty map that exists before the reload.
     */
    private val initLatch = CountDownLatch(1)

    /**
     * Read only by notifyListeners, once per successful server report.
     */
    private val reportListeners = arrayListOf<DurationReportListener>()

    override fun call(method: String?, extras: Bundle?): Bundle? {
        // Blocks the calling thread until the persisted records are loaded, so a start or end is
        // not applied to a map that is about to be replaced.
        awaitInit()

        // Without a package name the whole call is a no-op and nothing is saved; the method name
        // is never read and the result is always null.
        extras?.getString(KEY_PKG_NAME)?.let { pkgName ->
            val state = extras.getInt(KEY_STATE)
            val hash = extras.getString(KEY_HASH, "")
            // Defaults to 0 when absent, which reportDuration rejects as an invalid length, so
            // period and end calls need a real millisecond value.
            val duration = extras.getLong(KEY_DURATION)

            when (state) {
                STATE_START -> recordGameStart(pkgName, hash)
                STATE_PERIOD -> {
                    reportDuration(pkgName, duration, "period")//定时上报
                    refreshRecordTime(pkgName)//刷新启动时间
                }
                STATE_END -> {
                    reportDuration(pkgName, duration, "back")//退出上报
                    removeBean(pkgName)//清除启动记录
                }
            }
            //每次状态改变都要更新sp文件
            updateDataToSp2()
        }
        return null
    }

    private fun recordGameStart(pkgName: String, hash: String) {
        // An existing record is reused, so a second start for the same package keeps its game info
        // and only refreshes hash and start time.
        val bean = gameDurationData[pkgName] ?: DurationBean(pkgName)
        if (bean.gameId.isEmpty()) {//之前启动过，但是没关闭进程，不需要重新赋值
            val model = PluginGameRegistry.getInstance().findGameModel(pkgName)
            // If the registry has no model, gameId stays empty; reportDuration then still sends
            // the analytics event but skips the server report.
            if (model != null) {
                bean.gameId = "${model.gameId}"
                bean.gameName = model.gameName
                bean.adskip =
                    if (model.gameInfo?.skipAdConfigBean?.enable == true) "yes" else "no"
            }
        }
        bean.hash = hash
        // Measured from device boot, so the value persisted to preferences stays comparable after
        // a process restart within the same boot.
        bean.recordTime = SystemClock.elapsedRealtime()
        gameDurationData[pkgName] = bean
    }

    /**
     * 这里不好判断是初次启动还是后台重启
     */
    private fun refreshRecordTime(pkgName: String) {
        val bean = gameDurationData[pkgName]
        if (bean == null) {
            //按理说不会进这个分支，此逻辑是兜底
            VLog.e(TAG, "出现错误状态, 游戏时长记录被清空了后没有关掉周期上报")
            return
        }
        // Moves the start point forward so the next period, end or crash report covers only the
        // time since this report and does not count it twice.
        bean.recordTime = SystemClock.elapsedRealtime()
        gameDurationData[pkgName] = bean
    }

    /**
     * 游戏结束后，移除时长记录
     */
    private fun removeBean(pkgName: String) {
        gameDurationData.remove(pkgName)
    }

    /**
     * 上报游戏时长
     */
    fun reportDuration(pkgName: String?, duration: Long?, type: String) {
        awaitInit()
        VLog.d(TAG, "pkgName=$pkgName, duration=$duration")
        // A null or empty package or a null duration is dropped silently, before any record
        // lookup.
        if (pkgName.isNullOrEmpty() || duration == null) return
        val bean = gameDurationData[pkgName]

        if (bean == null) {
            VLog.e(TAG, "出现错误状态, 上报游戏时长没有找到对应的上报记录")
            return
        }

        // -1 is the sentinel for an unknown length (sent by the resume hook); every other value of
        // zero or below is rejected.
        if (duration <= 0 && duration != -1L) {//记录的时间不正常
            VLog.e(TAG, "出现错误状态, 上报游戏时长时游戏时长为 $duration 毫秒")
            return
        }

        // Milliseconds become whole seconds with truncation: 1500 ms gives 1, 500 ms gives 0 and
        // is raised to 1 below, and -1 passes through unchanged.
        var durationSec = if (duration == -1L) -1L else duration / 1000
        if (durationSec <= 0 && durationSec != -1L) durationSec = 1 //时长为0秒时，自动给1秒

        val gameModel = PluginGameRegistry.getInstance().findGameModel(pkgName)

        VLog.d(TAG, "上报游戏时长 $bean, durationSec: $durationSec")

        // UGC游戏
        val isUgc = gameModel?.gameInfo?.ugcPostingInfo != null
        val eventTracker =
            EventTracker.getInstance()
                .event("game_duration_session")
                .put("hash", bean.hash)
                .put("game_id", bean.gameId)
                .put("duration", durationSec)
                .put("game_name", bean.gameName)
                .put("adskip", bean.adskip)
                .putAll(gameModel?.gameInfo?.gameLogInfo?.reports)
                .put("game_type", gameModel?.gameInfo?.gameLogInfo?.gameType)
                .put("install_type", gameModel?.gameInfo?.installType)
                .put("sdk_open_id", UserInfoUtil.getCurUser()?.openId)
                .put("is_ugc", isUgc)
                .put("search_rank", gameModel?.gameInfo?.gameLogInfo?.searchRank)
                .put("growth_deepevent", "1")
                .putAll(HookBundles.buildHookBundleFromDownload(gameModel))
        // Optional event fields; an exception here is swallowed, logged only in dev builds, and
        // the event is still sent with what was added.
        try {
            eventTracker.put("pkg_name", gameModel?.gamePackageName)
            eventTracker.put("game_version", gameModel?.gameInfo?.versionName)
            gameModel?.gameInfo?.let {
                eventTracker.put("apk_size", DateUtils.normalizeSize(it.apkSize))
            }
            eventTracker.put("meta_type", gameModel?.gameInfo?.metaType)
        } catch (e: Throwable) {
            if (AppConstant.IS_DEV) {
                VLog.w(TAG, "添加埋点参数异常: ${e.message}", e)
            }
        }

        if (isUgc) {
            eventTracker.put(
                "ugc_open_id",
                gameModel?.gameInfo?.ugcPostingInfo?.authorInfo?.userOpenId
            )
        }
        // The analytics event goes out even when the duration is -1 or the game id is unknown;
        // only the server report below depends on those.
        eventTracker.build().send()

        //兼容时长-1的情况
        if (durationSec == -1L || bean.gameId.isEmpty()) return

        val api = VHttpUtils.create(FeedbackApi::class.java)
        // An id that is not a number is sent as -1; the callbacks capture bean, so they still work
        // after an end call has removed it from the map.
        api.reportPlayTime(bean.gameId.toLongOrNull() ?: -1, durationSec)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<Long>>() {
                override fun onSuccess(response: WrapperResponseModel<Long>) {
                    VLog.d(
                        TAG,
                        "reportPlayTime onSuccess: $bean, durationSec: $durationSec ,总时长:${response.data}"
                    )
                    // Only the success path reports to both the ad provider and anti-addiction; on
                    // failure, games that show that ad skip the anti-addiction report.
                    if (gameModel?.isShowMmyAd == true) {
                        sendDurationToMmy(pkgName, durationSec, response.code)
                    }
                    val totalTime = response.data ?: -1L
                    // response.data is a running total, which is pushed into the shared game model
                    // as playTime only when it is positive.
                    if (totalTime > 0) {
                        val updateBundle = UpdateBundle.obtain(bean.gameId.toLong())
                        updateBundle.put("playTime", totalTime)
                        GameModelManager.getInstance().postUpdate(updateBundle)
                    }
                    //防沉迷
                    AntiAddictionLogic.getInstance().reportUsage(durationSec, type)

                    // The total is multiplied by 1000 so listeners receive milliseconds, matching
                    // the unit in the DurationReportListener docs; a null total passes null.
                    notifyListeners(bean.gameId, pkgName, response.data?.times(1000))
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e(TAG, "reportPlayTime onFail: $bean,${(msg)},$code")
                    if (gameModel?.isShowMmyAd == true) {
                        sendDurationToMmy(pkgName, durationSec, code)
                    } else {
                        AntiAddictionLogic.getInstance().reportUsage(durationSec, type)
                    }
                }
            })
    }

    private fun updateDataToSp2() {
        VLog.w(TAG, "updateDataToSp() ")
        // Serializes the entire map, not just the changed entry, so the stored JSON always mirrors
        // memory; an empty map overwrites older leftovers.
        val json = gson.toJson(gameDurationData)
        sharePrefHelper.setPref(DATA_KEY, json)
    }

    /**
     * 发送游戏时长到MmyGameAdProvider进行处理
     */
    private fun sendDurationToMmy(pkgName: String, duration: Long, code: Int) {
        val gameDurationBean = GameDurationBean(duration, code)
        val bundle = Bundle().apply {
            putString("PkgName", pkgName)
            putParcelable("GameDuration", gameDurationBean)
        }
        // Calls the other provider by its name and method strings; the bundle keys must match what
        // that provider reads.
        ProviderCaller2.call(
            GlobalApplicationHolder.get(),
            "MmyGameAdProvider",
            "OnGameDurationReport",
            bundle
        )
    }


    /**
     * Persisted through Gson as one value per package, so renaming fields breaks loading of
     * records saved by an earlier run.
     */
    class DurationBean(val pkgName: String) : IGsonBean {
        var gameId: String = ""
            set(value) {
                field = value
            }
        var gameName: String = ""
            set(value) {
                field = value
            }
        var hash: String = ""
            set(value) {
                field = value
            }
        var adskip: String = "no"
            set(value) {
                field = value
            }
        /**
         * Holds an elapsedRealtime value; the crash path subtracts it from the current time to get
         * the unreported milliseconds.
         */
        var recordTime: Long = 0//记录启动时间 或 上次上报时间

        override fun toString(): String {
            return "游戏id: $gameId, 包名: $pkgName, 游戏名: $gameName, hash: $hash"
        }
    }

    init {
        val context = VApplication.getInstance()
        sharePrefHelper =
            SharePrefHelper.getInstance(
                context.applicationContext,
                SP_NAME
            )
        gameDurationData = ConcurrentHashMap()
        // Read on the constructing thread, while parsing runs on a CPU executor so the JSON work
        // stays off that thread.
        val crashDataStr = sharePrefHelper.getPref(DATA_KEY, "")

        VThreadExecutor.obtainCPUExecutor("game_duration_provider_read_json")
            .execute(object : Runnable {
                override fun run() {
                    var crashData: ConcurrentHashMap<String, DurationBean> = ConcurrentHashMap()
                    try {
                        val millis = System.currentTimeMillis()
                        crashData = ConcurrentHashMap()
                        val jsonObject = JsonParser.parseString(crashDataStr).asJsonObject
                        val keys = jsonObject.keySet()
                        // Each entry is parsed separately, so one malformed record is logged and
                        // skipped without losing the others.
                        for (key in keys) {
                            try {
                                val element = jsonObject.get(key)
                                val value: DurationBean = gson.fromJson(element, DurationBean::class.java)
                                crashData.put(key, value)
                            } catch (e: Exception) {
                                VLog.e(TAG, e.message, e)
                            }
                        }
                        VLog.d(
                            TAG,
                            "init crashData from json waste time: ${System.currentTimeMillis() - millis}ms"
                        )
                    } catch (e: Exception) {
                        // Any failure of the whole parse leaves an empty map, so the service
                        // starts with no recovered records.
                        crashData = ConcurrentHashMap()
                    } finally {
                        // Done in finally so the latch always opens, even after a parse failure;
                        // otherwise every call() would block forever.
                        gameDurationData = crashData
                        initLatch.countDown()

                        // The crash and resume hooks are registered only after the map is in
                        // place, so they never act on the pre-load empty map.
                        CrashCheckProvider.addProcessListener(object : CrashCheckProvider.ProcessListener {
                            override fun onProcessCrash(pkgName: String) {
                                VLog.w(TAG, "进程崩溃, 可能是人为杀死")

                                gameDurationData[pkgName]?.let { bean: DurationBean ->
                                    VLog.w(TAG, "进程崩溃, 游戏时长存在记录, 立刻上报剩余的游戏时长")
                                    // Example: recordTime 100000 and now 160000 give 60000 ms,
                                    // which reportDuration turns into 60 seconds.
                                    val duration = SystemClock.elapsedRealtime() - bean.recordTime
                                    reportDuration(pkgName, duration, "crash")
                                    removeBean(pkgName)
                                    // Saved right away so the same record is not reported again
                                    // after the next restart.
                                    updateDataToSp2()
                                } ?: VLog.d(TAG, "进程崩溃, 但时长记录已经上报完没有丢失")
                            }
                        })

                        VApplication.getInstance()
                            .registerActivityLifecycleCallbacks(object : c_2() {
                                override fun onActivityResumed(activity: Activity) {
                                    // Leftovers mean a session ended without an end call and
                                    // without the crash listener handling it.
                                    if (gameDurationData.isNotEmpty()) {
                                        VLog.w(TAG, "摸摸鱼回到前台, 有残留的游戏时长记录")
                                        val it = gameDurationData.values.iterator()
                                        while (it.hasNext()) {
                                            val bean = it.next()
                                            if (PluginUtils.isPluginInstalled(activity, bean.pkgName)
                                                || Plugin64InfoHelper.getInstance().getPluginInfo(bean.pkgName) != null
                                            ) {
                                                VLog.d(
                                                    TAG,
                                                    "${bean.gameName} 正在运行中, 不做任何处理, 等待生命周期正常结束上报."
                                                )
                                                // break, not continue: once one record's package is
                                                // found by either check, the remaining records are
                                                // left for a later resume.
                                                break
                                            }

                                            VLog.w(
                                                TAG,
                                                "${bean.gameName} 已结束, 丢失了时间, 上报-1"
                                            )
                                            // The real length is unknown here, so -1 sends the
                                            // analytics event only and skips the server report.
                                            reportDuration(bean.pkgName, -1, "last")
                                            // Removed through the iterator, which the
                                            // ConcurrentHashMap view supports while the loop walks
                                            // it.
                                            it.remove()
                                        }
                                        // Runs after the loop, even if it stopped at the first
                                        // record, so the stored JSON drops only the records
                                        // reported here.
                                        updateDataToSp2()
                                    }
                                }
                            })
                    }
                }
            })
    }

    fun notifyListeners(gameId: String, pkgName: String?, duration: Long?) {
        for (listener in reportListeners) {
            // Runs on whatever thread delivers the server success callback, in the order listeners
            // sit in the list.
            listener.onReport(gameId, pkgName, duration)
        }
    }

    fun interface DurationReportListener {
        /**
         * @param gameId 游戏id
         * @param pkgName 游戏包名
         * @param duration 游戏时长，单位毫秒
         */
        fun onReport(gameId: String, pkgName: String?, duration: Long?)
    }

    private fun awaitInit(){
        runCatching {
            // If the wait is interrupted, the error is logged and the caller goes on, possibly
            // before the reload has finished.
            initLatch.await()
        }.onFailure {
            VLog.e(TAG, "GameDuraitonProvider await error!", it)
        }
    }

}
