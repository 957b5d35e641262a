/*
 * Routes method calls from game processes, each named by a method string with a Bundle that
 * carries "PkgName", to anti-cheat checks, ad delivery, coupon updates and activity handling, and
 * answers through each game's callback binder. While the "ad_plugin" plugin is not initialised,
 * calls are either dropped or parked in delayedCalls and replayed by the plugin listener.
 * "anti_request" is handled on the calling thread. Every other method is moved to
 * ThreadUtils.runTask and then goes to handleCall, or gets only setSkippable(false) when duration
 * ads are off for the package. binderMap is shared by all of these paths, and refreshAdStates and
 * notifyCouponCountChanged re-enter call for every package it holds.
 */
package com.bd.ad.game.center.ad

import android.app.Activity
import android.os.Bundle
import android.os.IBinder
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.report.AdRequestTracker
import com.bd.ad.mira.ad.model.GameAdBriefInfo
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.mira.ad.model.GameDurationBean
import com.bd.ad.mira.d.GameAdInterface
import com.bd.ad.mira.process.HashManager
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.bean.AntiResultMap
import com.bd.ad.v.game.center.ad.config.AdConfigRepository
import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bd.ad.v.game.center.ad.skip.PangolinAdHelper
import com.bd.ad.v.game.center.ad.util.AdUtils
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.utils.ThreadUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2
import com.bd.ad.game.center.common.statistic.AdPluginInjectOpt
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bd.ad.v.game.center.func.pluginslim.callback.ResultCallback
import com.bd.ad.v.game.center.func.pluginslim.constants.PluginDownloadConstants
import com.bytedance.news.common.settings.f
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class MmyGameAdProvider : IVirtualProviderV2 {

    companion object {

        private const val TAG = "MmySdkAd-MmyGameAdProvider"

        /**
         * One shared Runnable, posted to the main-thread handler, so the toast is shown on the UI
         * thread even though anti_request runs on the caller's thread.
         */
        private object ShowTooFrequentToast : Runnable {

            override fun run() {
                ToastUtils2.show("广告请求太频繁，请稍后再试")
            }
        }
    }

    /**
     * Holds ad info that SetAdInfo received while no binder was known for the package; the next
     * GetAdInfo delivers it and removes it.
     */
    private val adInfoCache = HashMap<String, GameAdInfo?>()
    /**
     * Latest callback binder per package name. It is replaced whenever a call carries
     * CALL_BACK_BINDER, and removed when the binder dies or when CanShowGameAD decides against
     * duration ads.
     */
    private val binderMap = ConcurrentHashMap<String, IBinder>()
    /**
     * Calls made before the plugin is ready, keyed "method#PkgName". A repeated call for the same
     * method and package overwrites the earlier Bundle, e.g. two "GetAdInfo" calls for "com.x"
     * keep only the later extras.
     */
    private val delayedCalls = ConcurrentHashMap<String, Bundle>()

    /**
     * Built lazily, so every queued call hands the same listener object to addListener.
     * insideFirst lets the replay happen at most once per provider.
     */
    private val pluginListenerLazy = lazy {
        val insideFirst = AtomicBoolean(false)
        object : ResultCallback {
            override fun onResult(isSuccess: Boolean, pluginName: String) {
                if (isSuccess && "ad_plugin" == pluginName) {
                    // Only the first successful "ad_plugin" notification wins the compareAndSet;
                    // any later notification returns here without replaying.
                    if (!insideFirst.compareAndSet(false, true)) {
                        return
                    }
                    VLog.i("MmyGameAdProvider", "广告插件回来了")
                    for ((key, value) in delayedCalls.entries) {
                        VLog.i("调用delaymap", "方法 =$key")
                        // Drops everything from '#' on to recover the method, e.g.
                        // "GetAdInfo#com.x" becomes "GetAdInfo". Re-entering call now passes the
                        // plugin check.
                        call(key.substringBefore('#'), value)
                    }
                    delayedCalls.clear()
                }
            }

        }
    }

    /**
     * Always returns null. Results reach the game only through the GameAdInterface calls made on
     * its callback binder.
     */
    override fun call(method: String?, extras: Bundle?): Bundle? {
        VLog.d(TAG, "MmyGameAdProvider call: $method, extras: ${extras?.toString()}")
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            VLog.d(TAG, "plugin isn't ready yet!")
            VLog.i(TAG, "是否命中优化实验adPluginInject = ${AdPluginInjectOpt.isEnabled}")
            // When neither flag is set, calls made before the plugin is ready are dropped, not
            // queued.
            if (!AdPluginInjectOpt.isEnabled && !PluginDownloadConstants.isDelayDownloadRequired) {
                return null
            }
            // Only calls that have both a method and extras are queued; the listener is registered
            // again on each queued call.
            if (method != null && extras != null) {
                delayedCalls["$method#${extras.getString("PkgName")}"] = extras
                InjectUtil.addListener(pluginListener)
            }
            return null
        }

        // Handled inline, before the runTask hop. The reportEvent sent back tells the game whether
        // to abort its ad request.
        if ("anti_request" == method) {
            // 反作弊插件请求
            extras?.let { intentExtra ->
                val pkgName = intentExtra.getString("PkgName") ?: return null
                // 获取主app回调的binder值
                val callBackBinder: IBinder? = intentExtra.getBinder("CALL_BACK_BINDER")
                // 缓存binder
                callBackBinder?.let { binderMap.put(pkgName, callBackBinder) }
                // Falls back to a binder cached by an earlier call when this request carries none.
                // If neither exists, every reportEvent below is skipped.
                var currentBinder: IBinder? = binderMap[pkgName]

                val gameShortInfo = AppServiceFacade.getGameShortInfo(pkgName)
                // A missing requestID returns without any reply to the game, although the binder
                // has already been cached.
                val requestID = intentExtra.getString("requestID")
                    ?: return null
                // Unknown package: the game is told not to abort (abort=false, code 0).
                if (gameShortInfo == null) {
                    VLog.d("MmySdkAd-AntiAdHelper", "call METHOD_ANTI_REQUEST: gameShortInfo == null")
                    currentBinder.invokeSafely {
                        GameAdInterface.Stub.asInterface(it)
                            .reportEvent(requestID, false, 0, null)
                    }
                    return null
                }
                // 命中cp测试工具环境，不进行反作弊处理
                if (AntiAdHelper.isHitCpToolTest(gameShortInfo.gameId)) {
                    VLog.d(
                        "MmySdkAd-AntiAdHelper",
                        "call METHOD_ANTI_REQUEST: CP测试工具环境，不进行反作弊处理"
                    )
                    currentBinder.invokeSafely {
                        GameAdInterface.Stub.asInterface(it)
                            .reportEvent(requestID, false, 0, null)
                    }
                    return null
                }

                // 命中开关阈值
                val isRequestAdNoBlocked = AntiAdHelper.isRequestBlocked()
                VLog.d(
                    "MmySdkAd-AntiAdHelper",
                    "call METHOD_ANTI_REQUEST:requestID=$requestID,是否反作弊请求-$isRequestAdNoBlocked"
                )
                // Runs before isThresholdReached, so any reset it makes is applied before the
                // count is compared.
                AntiAdHelper.checkDayReset()
                // At the threshold the game gets abort=true with code 31002, and this request is
                // not counted. Otherwise the count goes up, even when the switch below skips the
                // anti-cheat request.
                if (AntiAdHelper.isThresholdReached()) {
                    VLog.d("MmySdkAd-AntiAdHelper", "call METHOD_ANTI_REQUEST: 命中管控策略，请求广告次数过多")
                    MainThreadHandler.getHandler().post(ShowTooFrequentToast)
                    AntiAdHelper.reportShowControl("命中请求管控策略")
                    currentBinder.invokeSafely {
                        GameAdInterface.Stub.asInterface(it).reportEvent(
                            requestID,
                            true,
                            31002,
                            "广告请求太频繁，请稍后再试"
                        )
                    }
                    return null
                } else {
                    AntiAdHelper.incrementRequestAdCount()
                }
                // Holds the result of isRequestBlocked(). Only when it is true is the anti-cheat
                // request sent; otherwise the game gets abort=false.
                if (isRequestAdNoBlocked) {
                    // When true, results are tracked but never abort the game (see the abort rule
                    // in the callback).
                    val switchFlag = AntiAdHelper.getAntiResponseSwitch()
                    VLog.d("MmySdkAd-AntiAdHelper", "call METHOD_ANTI_REQUEST: gameShortInfo != null")
                    // 参数
                    val gameId = gameShortInfo.gameId
                    val adType = intentExtra.getInt("adType", -1)
                    val adSlotId = intentExtra.getLong("adSlotId", -1L)
                    val category = intentExtra.getInt("category", -1)

                    // Start point for the durations passed to reportRequestResult, both for the
                    // parameter-error result and for the result in the anti-cheat callback.
                    var startTime = System.currentTimeMillis()

                    // 广告埋点 Request
                    val adRequestInfo = AdRequestInfo()
                        .setAdType(AdUtils.getAdTypeName(adType))
                        .setRequestNum(1)
                        .setSource("game")
                        .setBrand("m")
                        .setRitId(adSlotId.toString())
                        .setPackageInfo(
                            AdPackageInfo()
                                .setPackageName(pkgName)
                                .setGameId(gameId)
                                .setGameVersion(gameShortInfo.versionName)
                                .setGameName(gameShortInfo.name)
                        )
                    // Reported before the parameters are validated, so an invalid request still
                    // gets a request event followed by a failure result.
                    AdRequestTracker.reportRequest(
                        adRequestInfo,
                        adType,
                        category
                    )
                    // The getInt/getLong defaults of -1 mark missing keys, and a gameId of 0
                    // counts as missing. The message names the first failing field in the when
                    // order, e.g. gameId=0 with adType=-1 gives the gameId message.
                    if (gameId == 0L || adType == -1 || adSlotId == -1L) {
                        VLog.d(
                            "MmySdkAd-AntiAdHelper",
                            "call METHOD_ANTI_REQUEST: gameId =$gameId ,adType=$adType,adSlotId=$adSlotId,category=$category"
                        )
                        currentBinder.invokeSafely {
                            GameAdInterface.Stub.asInterface(it)
                                .reportEvent(requestID, false, 0, null)
                        }
                        var errorMsg = ""
                        errorMsg = when {
                            gameId == 0L -> {
                                "游戏ID获取失败$gameId"
                            }
                            adType == -1 -> {
                                "广告类型获取失败$adType"
                            }
                            adSlotId == -1L -> {
                                "代码位获取失败$adSlotId"
                            }
                            else -> {
                                "其他参数错误"
                            }
                        }
                        // Failure result with code -10004 and the message chosen above; the game
                        // has already been told not to abort.
                        AdRequestTracker.reportRequestResult(
                            adRequestInfo,
                            adType,
                            category,
                            System.currentTimeMillis() - startTime,
                            true,
                            -10004,
                            errorMsg
                        )

                        return null
                    }

                    VLog.d("MmySdkAd-AntiAdHelper", "call interface invoke: ")
                    // The package info set on adRequestInfo is reused as the base bean of the
                    // anti-cheat request.
                    val baseBean = adRequestInfo.packageInfo

                    // The reply to the game is made only inside this callback, so the game gets no
                    // reportEvent for this requestID until the callback runs.
                    AntiAdHelper.requestAnti(
                        baseBean,
                        adType,
                        category,
                        adSlotId
                    ) { result: AntiResultMap ->
                        VLog.d(
                            "MmySdkAd-AntiAdHelper",
                            "call interface invoke return ,antiResponseGreenLight=$switchFlag ," +
                                    "${result.isSuccess} and message =${result.message}"
                        )
                        var errorCode = 0
                        var errorMsg: String? = null

                        // In report-only mode the message is prefixed, so the tracked result shows
                        // that it was not enforced.
                        if (switchFlag) {
                            result.message = "只请求，不拦截;${result.message}"
                        }
                        AdRequestTracker.reportRequestResult(
                            adRequestInfo,
                            adType,
                            category,
                            System.currentTimeMillis() - startTime,
                            result.isSuccess,
                            result.code,
                            result.message
                        )

                        currentBinder.invokeSafely {
                            //调用binder端的abort
                            val abort = !switchFlag && !result.isSuccess
                            if (abort) {
                                errorCode = 31002
                                errorMsg = "广告请求环境异常，请稍后重试"
                            }
                            GameAdInterface.Stub.asInterface(it)
                                .reportEvent(
                                    requestID,
                                    abort, errorCode,
                                    errorMsg
                                )
                        }
                    }
                } else {
                    VLog.d("MmySdkAd-AntiAdHelper", "call METHOD_ANTI_REQUEST: 开关控制 不开启反作弊请求")
                    currentBinder.invokeSafely {
                        GameAdInterface.Stub.asInterface(it)
                            .reportEvent(requestID, false, 0, null)
                    }
                }
                return null
            }
            return null
        }
        // Every other method is handled in the task, so call has already returned null by the time
        // these branches run.
        ThreadUtils.runTask {
            // 判断是否预加载
            if ("PreLoadTimeAd" == method) {
                // Lets the GameAdInfo parcelable in extras be read later in the PreLoadTimeAd
                // branch of handleCall.
                extras?.classLoader = GameAdInfo::class.java.classLoader
            }
            // A missing PkgName becomes an empty string here; handleCall reads extras again and
            // returns early in that case.
            val pkgName = extras?.getString("PkgName") ?: ""

            // Ad SDK initialisation happens here, before the dispatch below, so CanShowGameAD
            // still goes on to handleCall or to the setSkippable(false) path.
            if ("CanShowGameAD" == method) {
                if (AppServiceFacade.isShowMmyAd(pkgName)) {
                    VLog.d(TAG, "初始化聚合SDK")
                    AdServiceFacade.startAdSdkInit()
                } else {
                    VLog.e(
                        TAG,
                        "该游戏不支持摸摸鱼广告，downloadModel != null && downloadModel.isShowMmyAd"
                    )
                }
            }

            // For packages with duration ads disabled, every method is reduced to
            // setSkippable(false). The binder from extras is used first, then the cached one, and
            // this path does not cache the new binder.
            if (GameAdManager2.getInstance().isDurationAdEnabled(pkgName)) {
                handleCall(method, extras)
            } else {
                VLog.d(TAG, "$pkgName 拦截MmyGameAdProvider时长广告逻辑，后续走章节广告")
                var binder: IBinder? = null
                extras?.getBinder("CALL_BACK_BINDER")?.let {
                    binder = it
                }
                if (binder == null) {
                    binder = binderMap[pkgName]
                }
                binder.invokeSafely {
                    GameAdInterface.Stub.asInterface(it)
                        .setSkippable(false)
                }
            }
        }
        return null
    }

    /**
     * Caches the binder and dispatches on method. A method with no branch only refreshes the
     * cached binder.
     */
    private fun handleCall(method: String?, extras: Bundle?) {
        VLog.d(TAG, "handleCall: $method,bundle:${extras?.toString()}")

        extras ?: return
        // Without PkgName, this returns before the binder is cached.
        val pkgName: String = extras.getString("PkgName") ?: return

        // 获取主app回调的binder值
        val callBackBinder: IBinder? = extras.getBinder("CALL_BACK_BINDER")

        // 缓存binder
        callBackBinder?.let {
            binderMap[pkgName] = it
        }

        var currentBinder: IBinder? = binderMap[pkgName]

        when (method) {
            "CanShowGameAD" -> {
                val gameShortInfo = AppServiceFacade.getGameShortInfo(pkgName)
                if (gameShortInfo != null) {
                    val isShowMmyAd = AppServiceFacade.isShowMmyAd(pkgName)
                    // Both conditions must hold: isShowMmyAd for the package and duration ads
                    // enabled.
                    val isShowGameAd = isShowMmyAd && GameAdManager2.getInstance().isDurationAdEnabled(pkgName)
                    currentBinder.invokeSafely {
                        // Removing the binder makes refreshAdStates and notifyCouponCountChanged
                        // skip this package. In the other case a death recipient removes the entry
                        // when the game process dies, and a new recipient is linked on each
                        // CanShowGameAD call.
                        if (!isShowGameAd) {
                            binderMap.remove(pkgName)
                        } else {
                            currentBinder?.linkToDeath(object : IBinder.DeathRecipient {
                                override fun binderDied() {
                                    currentBinder?.unlinkToDeath(this, 0)
                                    binderMap.remove(pkgName)
                                }
                            }, 0)
                        }

                        // 通知游戏进程是否需要显示时长广告
                        VLog.d(TAG, "通知游戏进程是否走时长广告：$isShowGameAd")
                        // setSkippable and then setLoading are sent on the same binder; if
                        // setSkippable throws, invokeSafely skips setLoading.
                        GameAdInterface.Stub.asInterface(it).setSkippable(isShowGameAd)
                        GameAdInterface.Stub.asInterface(it)
                            .setLoading(AdUtils.isOpenDialogEnabled())
                    }
                }
                return
            }
            // 通知游戏结束事件
            "ExitGame" -> {
                currentBinder.invokeSafely {
                    GameAdInterface.Stub.asInterface(it)
                        .onFinish()
                }
                return
            }
            // 获取广告信息
            "GetAdInfo" -> {
                // 如果广告信息缓存里有, 就返回给游戏
                adInfoCache[pkgName]?.let { adInfo ->
                    currentBinder.invokeSafely {
                        // 通知游戏加载广告
                        GameAdInterface.Stub.asInterface(it)
                            .showGameAd(adInfo)
                        // Removed only after showGameAd returns. If it throws or no binder is
                        // known, the info stays cached, and the branch still returns.
                        adInfoCache.remove(pkgName)
                    }
                    return
                }
                // 如果缓存里没有, 标记该游戏需要获取广告信息
                AdConfigRepository.getInstance().setAdConfigFlag(pkgName, true)
            }
            // 设置游戏广告的状态
            "GameAdAction" -> {
                currentBinder.invokeSafely {
                    val gameAdAction =
                        extras.getInt("KeyGameAdAction")
                    // getInt gives 0 when KeyGameAdAction is absent, and 0 is then sent as the
                    // progress.
                    GameAdInterface.Stub.asInterface(it)
                        .setProgress(gameAdAction)
                }
                return
            }
            "AdStateChanged" -> {
                currentBinder.invokeSafely {
                    val adState = extras.getInt("KeyAdState")
                    GameAdInterface.Stub.asInterface(it)
                        .setCountdown(adState)
                }
                return
            }
            // 设置广告信息
            "SetAdInfo" -> {
                // With a known binder the info is delivered at once; otherwise it is cached for
                // the next GetAdInfo. A null parcelable is cached or sent just the same.
                val gameAdInfo = extras.getParcelable<GameAdInfo>("GameAdInfo")
                // 给游戏设置广告信息
                currentBinder?.let {
                    currentBinder.invokeSafely {
                        GameAdInterface.Stub.asInterface(it)
                            .showGameAd(gameAdInfo)
                    }
                } ?: run {
                    // 先缓存起来
                    adInfoCache[pkgName] = gameAdInfo
                }
            }
            "SkipAd" -> {
                // getLong gives 0 when AdSerial is absent.
                val adSerial = extras.getLong("AdSerial")
                val codeId = extras.getString("CodeId") ?: ""
                val adShowing = extras.getBoolean("AdShowing")
                // Falls back to the hash held by HashManager when the extras carry none.
                val hash = extras.getString("hash") ?: HashManager.getInstance().hash
                val adType =
                    extras.getString("ad_type", "rewarded_video_ad")
                val reportBean = GameAdReportBean(
                    pkgName = pkgName,
                    hash = hash,
                    adType = adType,
                    adPage = "game",
                    source = "game"
                )
                PangolinAdHelper.skipAd2(pkgName, adSerial, codeId, adShowing, reportBean)
            }
            // 给用户添加奖励
            "GetAdAward" -> {
                val codeId = extras.getString("CodeId") ?: ""
                val token = extras.getString("Token") ?: ""
                val adSerial = extras.getLong("AdSerial")
                PangolinAdHelper.requestAdAward(pkgName, codeId, token, adSerial)
            }
            // 主动获取剩余跳广券次数
            "GetSkipAdCouponCount" -> {
                // Runs on a named CPU executor with the binder captured at dispatch time, so a
                // later replacement in binderMap does not affect this send.
                VThreadExecutor.obtainCPUExecutor("game_ad_provider_ad_coupon_changed").execute {
                    notifyCouponCount(currentBinder, pkgName)
                }
            }
            // 剩余跳广券次数变化
            "SkipAdCouponCountChanged" -> {
                VThreadExecutor.obtainCPUExecutor("game_ad_provider_ad_coupon_changed").execute {
                    notifyCouponCount(currentBinder, pkgName)
                }
            }
            // 上报游戏时长
            "OnGameDurationReport" -> {
                currentBinder.invokeSafely {
                    GameAdInterface.Stub.asInterface(it)
                        .setGameDuration(extras.getParcelable<GameDurationBean>("GameDuration"))
                }
            }
            // 再次上报游戏时长
            "ReportGameDurationAgain" -> {
                // GameDuration is read as a long, 0 when absent.
                AppServiceFacade.reportGameDuration(pkgName, extras.getLong("GameDuration"))
            }
            // 本地广告埋点上报
            "ReportEvent" -> {
                val eventName = extras.getString("EventName") ?: ""
                val hash = extras.getString("hash") ?: ""
                val adType =
                    extras.getString("ad_type", "rewarded_video_ad")
                val reportBean = GameAdReportBean(pkgName = pkgName, hash = hash, adType = adType, adPage = "game")
                AdEventReporter.reportEvent(eventName, reportBean)
                return
            }
            "StartActivity" -> {
                currentBinder.invokeSafely {
                    GameAdInterface.Stub.asInterface(it)
                        .startActivity(
                            extras.getString("ActivityAction"),
                            extras
                        )
                }
                return
            }
            "OnGameActivityCreated" -> {
                // If an ad or placeholder activity exists, GameAdAction 2 is queued through call
                // before the activity finishes. Because call hops to runTask, setProgress can
                // arrive after finish.
                finishActivity(pkgName) {
                    call("GameAdAction", Bundle().apply {
                        putString("PkgName", pkgName)
                        putInt(
                            "KeyGameAdAction",
                            2
                        )
                    })
                }
            }
            "SkipAdResult" -> {
                currentBinder.invokeSafely {
                    val enableSound = extras.getBoolean("SkipAdResultData", false)
                    GameAdInterface.Stub.asInterface(it)
                        .setSoundEnabled(enableSound)
                }
            }
            "isTimeAdForeSkipAllShow" -> {
                // The value read for IAdSetting's isTimeAdForeSkipAllShow is passed straight to
                // setClickable.
                val show = f.a(IAdSetting::class.java)
                    .isTimeAdForeSkipAllShow
                currentBinder.invokeSafely {
                    GameAdInterface.Stub.asInterface(it).setClickable(show)
                }
            }
            "PreLoadTimeAd" -> {
                var gameAdInfo = extras.getParcelable<GameAdInfo>("GameAdInfo")
                VLog.d(
                    "MmySdkAd-Time_PreLoad",
                    "时长广告: 接受到IPC调用进行广告预加载,反序列化结果是否为空 =${gameAdInfo != null}"
                )
                // Null when the key is absent or cannot be read; nothing is preloaded then.
                if (gameAdInfo == null) {
                    return
                }
                // Only the first slot is used. A null or empty list preloads nothing.
                gameAdInfo.adSlotList?.let { slotList ->
                    var gameAdSlot: GameAdBriefInfo = slotList.firstOrNull() ?: return
                    // 已经通过预加载的检查,进行预加载
                    VLog.d(
                        "MmySdkAd-Time_PreLoad",
                        "时长广告: 检查条件已经通过,可以进行预加载,调用预加载逻辑 ${gameAdSlot.codeId} and ${gameAdSlot.adType}"
                    )
                    AdPreloadManager.getInstance().preloadAd(
                        pkgName,
                        gameAdInfo,
                        1,
                        gameAdSlot.adType,
                        null
                    )
                }
            }
        }
    }

    // 刷新各游戏的广告状态
    fun refreshAdStates() {
        // Live key view of a ConcurrentHashMap: iteration does not throw if entries change
        // meanwhile, but it may or may not see those changes.
        val keys = binderMap.keys
        for (pkgName in keys) {
            // Packages with duration ads disabled are skipped here, not just left to call's gate.
            if (!GameAdManager2.getInstance().isDurationAdEnabled(pkgName)) {
                continue
            }
            // One bundle serves both calls; SkipAdCouponCountChanged reads only PkgName from it.
            val bundle = Bundle().apply {
                putString("PkgName", pkgName)
                putInt("KeyGameAdAction", 1)
            }
            call("GameAdAction", bundle)
            call("SkipAdCouponCountChanged", bundle)
            // No callback is passed, so only the activity is finished and, for a placeholder
            // activity, state 5 is sent. The two calls above are asynchronous and may be handled
            // afterwards.
            finishActivity(pkgName)
        }
    }

    /**
     * Unlike refreshAdStates, this does not filter packages. Packages with duration ads disabled
     * get setSkippable(false) from call's gate instead of a coupon count.
     */
    fun notifyCouponCountChanged() {
        val keys: MutableSet<String> = binderMap.keys
        for (pkgName in keys) {
            val bundle = Bundle().apply {
                putString("PkgName", pkgName)
            }
            // Each call hops to runTask, and then to the coupon executor in handleCall.
            call("SkipAdCouponCountChanged", bundle)
        }
    }

    /**
     * onAdEvent gets the current user's coupon count, or 0 when there is no user or no coupon
     * value, followed by setVisible with isDidBound for the package.
     */
    private fun notifyCouponCount(binder: IBinder?, pkgName: String) {
        binder.invokeSafely {
            // 通知游戏剩余跳广券次数
            GameAdInterface.Stub.asInterface(it)
                .onAdEvent((UserInfoUtil.getCurUser()?.adCoupon?.toInt() ?: 0))
            GameAdInterface.Stub.asInterface(it)
                .setVisible(AdUtils.isDidBound(pkgName))
        }
    }

    /**
     * The ad activity takes precedence over the placeholder one. The callback runs before finish,
     * and only when one of them is found.
     */
    private fun finishActivity(pkgName: String, function: (() -> Unit)? = null) {
        // 查看广告Activity
        var findAdActivity: Activity? = SkipAdManager.findAdActivity(pkgName)
        if (findAdActivity != null) {
            function?.invoke()
            findAdActivity.finish()
        } else {
            // 占位广告Activity
            findAdActivity = SkipAdManager.findPlaceholderActivity(pkgName)
            if (findAdActivity != null) {
                function?.invoke()
                val state = Bundle().apply {
                    putString("PkgName", pkgName)
                    putInt("KeyAdState", 5)
                }
                // Goes through call, so setCountdown(5) is sent asynchronously, most likely after
                // finish below.
                call("AdStateChanged", state)
                findAdActivity.finish()
            }
        }
    }

    /**
     * A null binder skips the function without logging. Any Exception, including the
     * RemoteException family from a dead game process, is caught and logged, so one failed binder
     * call never breaks the dispatch.
     */
    private fun IBinder?.invokeSafely(function: (IBinder) -> Unit) {
        if (this != null) {
            try {
                function.invoke(this)
            } catch (e: Exception) {
                VLog.e(TAG, "doWithTryCatch: $e")
            }
        }
    }

    /**
     * First access builds the lazy, so the listener is created when the first call is queued.
     */
    private val pluginListener by pluginListenerLazy
}
