/*
 * Tracks a user's play-time limit and decides whether game launches, downloads and in-game usage
 * may go ahead. One shared instance caches the remaining play time and a server timestamp fetched
 * from RealNameCertifyAPI. It refetches them from an activity-resume hook, a network listener,
 * usage reports and login events whenever shouldSyncServer judges the cache stale. checkAddiction
 * and checkGameOpenOrDownload walk the ordered strategy list, stop at the first strategy that
 * claims the case, and report the outcome through EventTracker using the shared state, reason and
 * reportFrom fields. Most methods first ask PatchProxy for a redirect and return its result when
 * it is supported.
 */
package com.bd.ad.v.game.center.addiction

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.RealNameCallback
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity
import com.bd.ad.v.game.center.addiction.report.EventTracker
import com.bd.ad.v.game.center.addiction.helper.AntiAddictionTime
import com.bd.ad.v.game.center.addiction.interceptor.AddictionStrategy
import com.bd.ad.v.game.center.addiction.interceptor.BasicInterceptor
import com.bd.ad.v.game.center.addiction.interceptor.CurfewInterceptor
import com.bd.ad.v.game.center.addiction.interceptor.MiniGameInterceptor
import com.bd.ad.v.game.center.addiction.interceptor.PkgRecordInterceptor
import com.bd.ad.v.game.center.addiction.interceptor.SubGameInterceptor
import com.bd.ad.v.game.center.addiction.interceptor.UserAdultInterceptor
import com.bd.ad.v.game.center.addiction.interceptor.UserNonAdultInterceptor
import com.bd.ad.v.game.center.addiction.model.AddictionInfoBean
import com.bd.ad.v.game.center.api.RealNameCertifyAPI
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.cloudgame.api.ICloudGameService
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.func.login.activity.BaseMobileActivity
import com.bd.ad.v.game.center.func.login.callback.LoginListener
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.logic.account.AccountLogReporter
import com.bd.ad.v.game.center.mine.setting.SettingActivity
import com.bd.ad.v.game.center.ui.BaseGameLoadingActivity
import com.bytedance.apm.perf.a.a.c_2
import com.bytedance.article.baseapp.app.slideback.ActivityStack
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager

/**
 * The constructor is private, so the only instance comes from SingletonHolder. The LoginListener
 * callbacks start arriving only after an activity resume registers this object with LoginManager.
 */
class AntiAddictionLogic private constructor() : LoginListener {

    /**
     * Holds the access points for the single instance, plus the patchRedirect handle that every
     * PatchProxy.proxy call in this class passes.
     */
    companion object {
        private const val TAG = "AntiAddictionLogic"

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Java-facing accessor that goes through the same redirect check as the instance property.
         */
        @JvmStatic
        fun getInstance(): AntiAddictionLogic = instance

        /**
         * The getter is exported under the JVM name instanceOf, so Java callers see it apart from
         * getInstance.
         */
        @get:JvmName("instanceOf")
        val instance: AntiAddictionLogic
            get() {
                // When the redirect supports this call, its result is returned in place of the
                // holder's instance, and the holder is not touched.
                val result = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    patchRedirect,
                    false,
                    5394
                )
                if (result.isSupported) {
                    return result.result as AntiAddictionLogic
                }
                // The holder's companion is only initialised on first access, so the constructor
                // and its registrations run lazily, once, under JVM class-initialisation locking.
                return SingletonHolder.instance
            }

    }


    /**
     * Nested holder class whose companion creates the instance the first time it is read.
     */
    private class SingletonHolder {
        companion object {
            val instance = AntiAddictionLogic()
        }
    }

    /** 最近一次同步时的 elapsedRealtime（毫秒） */
    private var syncElapsedTime: Long = 0
    /** 最近一次同步的服务器时间（毫秒） */
    private var serverTimeMs = 0L
    /** 剩余时长不足一天时为 true，表示需要防沉迷 */
    private var needAntiAddiction = false
    /** 是否拉到了服务端数据 */
    private var hasServerData = false

    /** 标记是否正在请求接口，避免重复请求 */
    @Volatile
    private var requesting = false
    /** 防沉迷界面回调 */
    @Volatile
    private var showCallback: AddictionContext? = null

    /** 当前游戏的下载信息，用于防沉迷策略判断 */
    private var downloadModel: GameDownloadModel? = null

    /** 请求完成后还需重新同步的次数 */
    private var retryCount = 0

    /** 实名认证界面关闭时触发的回调 */
    private var realNameCallback: RealNameCallback? = null
    /** 实名认证界面关闭回调处理中 */
    private var realNameUiShowing: Boolean = false

    /** 是否首次打开此游戏 */
    private var subGameFirstLaunch: Boolean = false

    /**
     * Order matters: both check methods stop at the first strategy whose result.first is true, so
     * earlier interceptors take precedence over the offline and last-package ones at the end.
     */
    private val strategies = mutableListOf<AddictionStrategy>()
    /**
     * Kept as a field because canLaunchWithoutCheck calls it directly, outside the list walk.
     */
    private val offlineStrategy = UserNonAdultInterceptor()
    /**
     * Kept as a field so clearLastShowPkg and updateLastShowPkg can set the package it compares
     * against.
     */
    private val lastPkgRecord = PkgRecordInterceptor()

    /** 剩余游戏时长（秒） */
    private var remainingGameTime: Long = -1L

    /**
     * Runs once, when the instance is first built. From then on, every resumed activity and every
     * network change may start a server sync.
     */
    init {
        VApplication.getInstance()
            .registerActivityLifecycleCallbacks(object : c_2() {
                // Called for each resumed activity in the application. This is where the periodic
                // sync check and the login-listener registration happen.
                override fun onActivityResumed(activity: Activity) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(activity),
                            this,
                            patchRedirect,
                            false,
                            5391
                        ).isSupported
                    ) return

                    super.onActivityResumed(activity)
                    // Settings and mobile-login screens neither trigger a sync nor register the
                    // login listener.
                    if (activity is SettingActivity || activity is BaseMobileActivity) {
                        return
                    }
                    if (shouldSyncServer()) {
                        syncServerAddictionInfo()
                    }
                    // Registration happens on every qualifying resume rather than in init, so
                    // login events are only observed after the first such resume.
                    LoginManager.getInstance().addLoginListener(this@AntiAddictionLogic)
                }
            })

        // Rebuilds the chain in a fixed priority order. Clearing first means the list never holds
        // a strategy twice.
        strategies.clear()
        strategies.add(BasicInterceptor())
        strategies.add(MiniGameInterceptor())
        strategies.add(SubGameInterceptor())
        strategies.add(CurfewInterceptor())
        strategies.add(UserAdultInterceptor())
        strategies.add(offlineStrategy)
        strategies.add(lastPkgRecord)


//        监听网络，连接恢复且需要同步时重新请求防沉迷信息
        NetBroadcastReceiver.getInstance().addNetworkListener(object : NetBroadcastReceiver.NetworkListener {
            // Called with the new connectivity state. Only a transition to connected can start a
            // sync.
            override fun netContent(connected: Boolean) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(connected),
                        this,
                        patchRedirect,
                        false,
                        5392
                    ).isSupported
                ) return

                VLog.i(TAG, "net connected: $connected")
                // Going offline never syncs. Reconnecting syncs only if the cache is missing or
                // stale.
                if (connected && shouldSyncServer()) {
                    syncServerAddictionInfo()
                }
            }
        })


    }

    /**
     * Value is in seconds. It stays -1 until a sync returns data, and consumeRemainingTime can
     * push it below zero.
     */
    fun getRemainingGameTimeLeft(): Long {
        return remainingGameTime
    }

    fun getDownloadModel(): GameDownloadModel? {
        return downloadModel
    }


    /**
     * Writes the same field as setCurrentGameModel. Later checks and reports read whichever model
     * was set last.
     */
    fun setDownloadModel(gameDownloadModel: GameDownloadModel?) {
        this.downloadModel = gameDownloadModel
    }

    /**
     * Same effect as setDownloadModel.
     */
    fun setCurrentGameModel(currentGameModel: GameDownloadModel?) {
        this.downloadModel = currentGameModel
    }

    /**
     * Sets how many further sync rounds follow the current request. onInfoReceived decrements it
     * on each success and onFail resets it to 0.
     */
    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }

    fun getRetryCount(): Int {
        return this.retryCount
    }

    /**
     * True only while onRealNameUiClosed is running the callback's onComplete.
     */
    fun isRealNameUiShowing(): Boolean {
        return this.realNameUiShowing;
    }

    /**
     * 游戏是否标记了强制实名认证弹框
     */
    fun isIdentifyStrictPopup(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 5415)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Any missing link in the model chain counts as not strict.
        return downloadModel?.gameInfo?.extraGameInfo?.identifyStrictPopup ?: false
    }

    /** 检查结束后是否清理实名回调 */
    private var clearCallbackOnFinish = true
    /**
     * reason, state and reportFrom are shared diagnostics attached to every reportLog call. Each
     * check, sync result or updateStateAndReason overwrites them.
     */
    private var reason = ""
    private var state = -1
    private var reportFrom = ""

    /**
     * Controls whether checkGameOpenOrDownload drops the real-name callback when it finishes. That
     * method resets it to true on each call.
     */
    fun setClearCallbackOnFinish(it: Boolean) {
        this.clearCallbackOnFinish = it
    }

    // 上报使用时长并重新执行防沉迷检查
    fun reportUsage(elapsed: Long, from: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(elapsed, from),
                this,
                patchRedirect,
                false,
                5416
            ).isSupported
        ) return

        // Set only around the checkAddiction call, so the event it reports carries the caller's
        // source and later reports do not inherit it.
        reportFrom = from

        // Reuses the callback and package stored by the last checkAddiction call. Usage reports
        // therefore re-run the check against the same game screen.
        checkAddiction(showCallback, lastPkgName, elapsed)

        reportFrom = ""

        // Runs after the check, so the check itself uses the cached server data and not a fresh
        // response.
        if (shouldSyncServer()) {
            syncServerAddictionInfo()
        }
    }

    /**
     * 是否需要与服务端同步防沉迷信息
     */
    private fun shouldSyncServer(): Boolean {
        // Decides purely from cached fields and clocks, without touching the network.
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            5413
        )
        if (result.isSupported) return result.result as Boolean

        // The toggle defaults to true, so in dev builds syncing is skipped only when it has been
        // explicitly set to false.
        if (AppConstant.IS_DEV&&AppSettingsStore.getDefault()
                .getBoolean("debug_anti_addiction_toggle", true).not()
        ) {
            VLog.i(TAG, "checkSynServer -> dev environment anti addiction toggle is close.")
            return false
        }

        // With no cached data, a sync is always requested, before the enabled and adult checks.
        // Adults and disabled configs therefore still get the first sync.
        if (!hasServerData || syncElapsedTime == 0L || serverTimeMs == 0L) {
            return true
        }
        // isAntiAddictionEnabled also requires needAntiAddiction, so users with a day or more
        // remaining stop resyncing once data is cached.
        if (!isAntiAddictionEnabled()) {
            VLog.i(TAG, "checkSynServer -> anti addiction is not enable.")
            return false
        }
        val curUser = UserInfoUtil.getCurUser()
        if (curUser != null && curUser.adult) {
            VLog.i(
                TAG,
                "checkSynServer -> cur use is adult"
            )
            return false
        }
        // Estimates the current server time by adding monotonic time since the last sync to the
        // server timestamp, so device clock changes have no effect. For example, a sync at 21:50
        // followed by 15 minutes elapsed gives now = 22:05.
        val elapsed = SystemClock.elapsedRealtime() - syncElapsedTime
        val now = serverTimeMs + elapsed
        // Crossing into a new day of the month since the last sync forces a refresh of the daily
        // allowance.
        if (AntiAddictionTime.getDayOfMonth(serverTimeMs) != AntiAddictionTime.getDayOfMonth(
                now
            )
        ) {
            VLog.i(
                TAG,
                "checkSynServer -> dif day is off"
            )
            return true
        }
        // Converts milliseconds to whole minutes by integer division. 1,260,000 ms gives 21 and
        // syncs, while 1,259,000 ms gives 20 and does not.
        if (elapsed / 60 / 1000 > 20) {
            VLog.i(
                TAG,
                "checkSynServer -> dif min > 20min"
            )
            return true
        }
        // Syncs when the curfew start hour was crossed since the last sync. If getProhibitStart
        // returns H, a sync taken before hour H and a current hour of H or later qualify.
        if (AntiAddictionTime.getHourOfDay(
                now
            ) >= AntiAddictionTime.getProhibitStart()
            && AntiAddictionTime.getHourOfDay(
                serverTimeMs
            ) < AntiAddictionTime.getProhibitStart()
        ) {
            VLog.i(
                TAG,
                "checkSynServer -> curfew start time dif"
            )
            return true
        }
        // Same crossing test for the curfew end hour. Day changes were already handled above, so
        // both hours fall on the same day.
        if (AntiAddictionTime.getHourOfDay(
                now
            ) >= AntiAddictionTime.getProhibitEnd()
            && AntiAddictionTime.getHourOfDay(
                serverTimeMs
            ) < AntiAddictionTime.getProhibitEnd()
        ) {
            VLog.i(
                TAG,
                "checkSynServer -> curfew end time dif"
            )
            return true
        }
        return false
    }

    /**
     * Package passed to the last checkAddiction. reportUsage reuses it.
     */
    private var lastPkgName: String? = ""
    /**
     * Subtracts without a floor, so the value can go negative until the next sync overwrites it.
     */
    fun consumeRemainingTime(usage: Long) {
        remainingGameTime -= usage
    }

    fun getRemainingGameTime(): Long {
        return remainingGameTime
    }

    /**
     * Returns true when some strategy claims the case and false when none does. A claimed result
     * with second == false is reported as blocked and also shows the sub-game prompt.
     */
    fun checkAddiction(showCallback: AddictionContext?, pkg: String?, usage: Long): Boolean {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(showCallback, pkg, usage),
            this,
            patchRedirect,
            false,
            5406
        )
        if (patchResult.isSupported) return patchResult.result as Boolean

        VLog.i(
            TAG,
            "check addiction -> pkg: $pkg, 剩余时间mLeft: $remainingGameTime 秒"
        )

        // Stored for later reportUsage, triggerCallbackRefresh and showSubGameLaunchToast calls,
        // which all act on this callback.
        this.showCallback = showCallback
        lastPkgName = pkg

        val loginManager = LoginManager.getInstance()
        val isAccountLogin = loginManager.isAccountLogin
        val curUser = UserInfoUtil.getCurUser()
        for (strategy in strategies) {
            // Each strategy sees the same snapshot of login state, cached server time, the sync
            // point and the flags. "ENTER_GAME" marks this as an in-game check.
            val result = strategy.intercept(
                showCallback,
                pkg,
                usage,
                downloadModel,
                isAccountLogin,
                curUser,
                serverTimeMs,
                syncElapsedTime,
                needAntiAddiction,
                hasServerData,
                "ENTER_GAME"
            )
            if (result.first) {
                reportLog(
                    isEnterGame = true,
                    triggerPoint = "game",
                    interceptBlocked = !result.second
                )
                if (!result.second) {
                    showSubGameLaunchToast()
                }
                return true
            }
        }
        // No strategy claimed the case. The unknown state is recorded, reported as blocked, the
        // sub-game prompt is shown and false is returned.
        setUnknownState()
        reportLog(
            isEnterGame = true,
            triggerPoint = "game",
            interceptBlocked = true
        )
        showSubGameLaunchToast()

        return false
    }

    /**
     * 使用栈顶 Activity 检查
     */
    fun checkGameOpenFromTop(gameDownloadModel: GameDownloadModel?): Boolean {
        // Convenience entry for callers without an activity at hand.
        val result = PatchProxy.proxy(
            arrayOf<Any?>(gameDownloadModel),
            this,
            patchRedirect,
            false,
            5401
        )
        if (result.isSupported) return result.result as Boolean
        // Without any activity on the stack the check is skipped and the result is false.
        val activity = ActivityStack.getTopActivity() ?: return false
        return checkGameOpenOrDownload(activity, gameDownloadModel)
    }

    /**
     * 游戏打开或下载点击时的防沉迷检查
     */
    fun checkGameOpenOrDownload(
        activity: Activity,
        gameDownloadModel: GameDownloadModel?
    ): Boolean {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, gameDownloadModel),
            this,
            patchRedirect,
            false,
            5410
        )
        if (patchResult.isSupported) return patchResult.result as Boolean
        VLog.i(
            TAG,
            "game open or download click -> gameDownloadModel: " + gameDownloadModel?.gameInfo
        )
        VLog.i(
            TAG,
            "game open or download click -> gameDownloadModel: " + gameDownloadModel?.gameInfo?.extraGameInfo
        )

        // Overwrites the shared model, so later checkAddiction, report and toast calls refer to
        // this game.
        downloadModel = gameDownloadModel
        // Loading screens and cloud-game activities are checked as "LOADING" and everything else
        // as "BEFORE_GAME". These strings match the pages that showCurfewUi handles.
        val activityName = if (activity !is BaseGameLoadingActivity) {
            val cloudGameService =
                ServiceManager.getService(ICloudGameService::class.java)

            if (cloudGameService != null && cloudGameService.isCloudGameActivity(activity.javaClass.name)) {
                "LOADING"
            } else {
                "BEFORE_GAME"
            }
        } else {
            "LOADING"
        }

        // A missing isOpen flag counts as already opened. Only an explicit isOpen == false marks a
        // first launch.
        subGameFirstLaunch = !(gameDownloadModel?.gameInfo?.isOpen ?: true)
        //reset.
        clearLastShowPkg()
        // Per-click reset, so a previous usage report's source and a previous opt-out of callback
        // clearing do not leak into this check.
        reportFrom = ""
        clearCallbackOnFinish = true
        val loginManager = LoginManager.getInstance()
        val isAccountLogin = loginManager.isAccountLogin
        val curUser = UserInfoUtil.getCurUser()
        for (strategy in strategies) {
            // The click path passes no callback, an empty package and zero usage. Strategies here
            // judge only the game model, user and cached server data.
            val result = strategy.intercept(
                null,
                "",
                0,
                downloadModel,
                isAccountLogin,
                curUser,
                serverTimeMs,
                syncElapsedTime,
                needAntiAddiction,
                hasServerData,
                activityName
            )
            // A claimed result returns its second value directly as the launch or download
            // permission.
            if (result.first) {
                clearCallbackIfNeeded()
                reportLog(
                    isEnterGame = false,
                    triggerPoint = "click",
                    interceptBlocked = !result.second
                )
                return result.second
            }
        }
        // No strategy claimed the click. The unknown state is reported as blocked, a sync may be
        // started, and the action is refused.
        setUnknownState()
        clearCallbackIfNeeded()
        reportLog(
            isEnterGame = false,
            triggerPoint = "click",
            interceptBlocked = true
        )
        if (shouldSyncServer()) {
            syncServerAddictionInfo()
        }
        return false
    }

    /**
     * 成年用户直接返回 true，否则交由未成年策略判断
     */
    fun canLaunchWithoutCheck(fromTriggerCallback: Boolean): Boolean {
        // Identified adults pass immediately. Everyone else gets the offline minor strategy's
        // verdict for zero usage, returned unchanged.
        val result = PatchProxy.proxy(
            arrayOf<Any>(fromTriggerCallback),
            this,
            patchRedirect,
            false,
            5404
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        val curUser = UserInfoUtil.getCurUser()
        if (curUser != null && curUser.adult) {
            return true
        }
        // Only callers coming from a trigger callback let the strategy act on the stored
        // showCallback.
        val callback = if (fromTriggerCallback) showCallback else null
        return offlineStrategy.isInterceptRequired(
            callback,
            0,
            downloadModel,
            serverTimeMs,
            syncElapsedTime
        )
    }

    /**
     * Records the fallback outcome used when no strategy claims a check.
     */
    private fun setUnknownState() {
        state = 1
        reason = "un-know, close anti."
    }


    /**
     * 显示宵禁提示界面
     */
    fun showCurfewUi(showCallback: AddictionContext?, opportunityPage: String) {
        // Dismisses the time-limit UI on the callback first, then opens the real-name screen in
        // mode 2, chosen by the page that triggered it.
        if (PatchProxy.proxy(
                arrayOf<Any?>(showCallback, opportunityPage),
                this,
                patchRedirect,
                false,
                5433
            ).isSupported
        ) return

        VLog.i(
            TAG,
            "show curfew time limit ui -> opportunityPage:$opportunityPage 显示宵禁UI"
        )

        showCallback?.dismissTimeLimitUi()

        val contextWrapper = ActivityStack.getTopActivity()
        var isCloudGameActivity = false
        if (contextWrapper != null) {
            val cloudGameService =
                ServiceManager.getService(ICloudGameService::class.java)
            if (cloudGameService != null) {
                isCloudGameActivity =
                    cloudGameService.isCloudGameActivity(contextWrapper.javaClass.name)
            }
        }

        // Inside a cloud-game activity, an in-game trigger opens the screen from that activity.
        if (isCloudGameActivity && opportunityPage == "ENTER_GAME") {
            CommonRealCerActivity.start(
                contextWrapper,
                2,
            )
        }

        // Before-game and loading triggers open from the top activity only when it is a
        // floating-ball or cloud-game activity, and otherwise from the application context.
        // "ENTER_GAME" outside cloud games opens nothing.
        if (opportunityPage == "BEFORE_GAME" ||
            opportunityPage == "LOADING"
        ) {
            val wrapper =
                if (contextWrapper is FloatBallActivity || isCloudGameActivity) contextWrapper else VApplication.getInstance()
            CommonRealCerActivity.start(
                wrapper,
                2,
            )
        }
    }

    /**
     * 设置实名UI关闭后的回调
     */
    fun setRealNameCallback(callback: RealNameCallback?) {
        this.realNameCallback = callback
    }

    /**
     * 实名认证界面关闭
     */
    fun onRealNameUiClosed() {
        // Runs the pending callback at most once, because clearCallback drops it right afterwards.
        // realNameUiShowing is true only while onComplete runs.
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5425
            ).isSupported
        ) return

        VLog.i(
            TAG,
            "实名认证界面关闭->$realNameCallback"
        )
        realNameUiShowing = true
        realNameCallback?.onComplete()
        clearCallback()
        realNameUiShowing = false
    }


    /**
     * Drops the real-name callback unless a caller has turned clearing off with
     * setClearCallbackOnFinish(false).
     */
    private fun clearCallbackIfNeeded() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5417
            ).isSupported
        ) return
        VLog.i(
            TAG,
            "是否清理CallBack -> $clearCallbackOnFinish"
        )

        if (clearCallbackOnFinish) {
            clearCallback()
        }
    }

    /**
     * Drops the pending real-name callback so onRealNameUiClosed will not run it.
     */
    fun clearCallback() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5431
            ).isSupported
        ) return

        VLog.i(
            TAG,
            "清理CallBack"
        )

        this.realNameCallback = null
    }

    /**
     * Empties the package held by the last-package interceptor, so a new click is not matched
     * against an earlier game.
     */
    fun clearLastShowPkg() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5432
            ).isSupported
        ) return

        VLog.i(
            TAG,
            "clearLastShowInputRealUiPkg ->"
        )
        lastPkgRecord.setLastPkg("")
    }

    /**
     * Records the current model's package in the last-package interceptor, or an empty string when
     * there is no model.
     */
    fun updateLastShowPkg() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5428
            ).isSupported
        ) return
        (downloadModel?.gamePackageName?:"").let {
            lastPkgRecord.setLastPkg(it)
        }
    }


    /**
     * 同步服务端防沉迷信息
     */
    private fun syncServerAddictionInfo() {
        // Fetches the remaining time and server timestamp. Only one request is in flight at a
        // time, and retryCount requests follow-up rounds.
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5405
            ).isSupported
        ) return
        VLog.i(
            TAG,
            "synServerAddictionInfo -> isMain: " + (Looper.getMainLooper() == Looper.myLooper())
        )

        val curUser = UserInfoUtil.getCurUser()
        // Without a user or authorization token, no request is sent. State 5 is recorded and
        // reported instead.
        if (curUser == null || TextUtils.isEmpty(curUser.authorization)) {
            VLog.i(
                TAG,
                "syn server addiction info. user or authorization is empty."
            )
            state = 5
            reason =
                "addiction info, user:" + (curUser == null) + ", auth:" + curUser?.authorization
            reportLog(
                isEnterGame = false,
                triggerPoint = "info",
                interceptBlocked = false
            )
            return
        }
        // A request is already running. Callers that need another round must raise retryCount, as
        // syncOnGuestLogin does.
        if (requesting) {
            VLog.i(TAG, "syn server addiction info...is requesting " + retryCount)
            return
        }
        VLog.i(TAG, "syn server addiction info..." + retryCount)
        requesting = true
        // Cleared before the request, so until a response with data arrives, strategies see no
        // server data and shouldSyncServer keeps answering true.
        hasServerData = false
        VHttpUtils.create(RealNameCertifyAPI::class.java)
            .fetchAddictionInfo()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<AddictionInfoBean>() {
                override fun onSuccess(`object`: AddictionInfoBean?) {
                    onInfoReceived(`object` as AddictionInfoBean)
                }

                private fun onInfoReceived(`object`: AddictionInfoBean) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(`object`),
                            this,
                            patchRedirect,
                            false,
                            5396
                        ).isSupported
                    ) return

                    // Decremented before applying, and requesting is cleared first so the
                    // follow-up sync in applyAddictionInfo is not blocked. With retryCount 2, one
                    // extra request follows, and its response brings the count to 0.
                    if (retryCount > 0) {
                        retryCount--
                    }
                    requesting = false

                    applyAddictionInfo(`object`)
                }

                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(code, msg),
                            this,
                            patchRedirect,
                            false,
                            5395
                        ).isSupported
                    ) return

                    // A failure discards any pending follow-up rounds and leaves the cache marked
                    // empty. The next resume, reconnect or usage report will try again.
                    hasServerData = false
                    requesting = false
                    retryCount = 0
                    VLog.i(
                        TAG,
                        "addiction info fail. code:$code, msg: $msg"
                    )
                    state = 3
                    reason =
                        "addiction info fail. code:$code, msg: $msg"
                    reportLog(
                        isEnterGame = false,
                        triggerPoint = "server",
                        interceptBlocked = false
                    )
                }
            })
    }

    /**
     * Copies the response into the cached fields, reports the result, and starts another round if
     * retryCount is still positive.
     */
    private fun applyAddictionInfo(response: AddictionInfoBean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(response),
                this,
                patchRedirect,
                false,
                5422
            ).isSupported
        ) return

        val addictionInfoBean = response
        val timeData = addictionInfoBean.data
        if (timeData != null) {
            // Minutes from the server become seconds. For example, 90 becomes 5400.
            remainingGameTime = timeData.remaining_game_time * 60L
            // The server timestamp is in seconds and is stored in milliseconds.
            serverTimeMs = addictionInfoBean.timestamp * 1000L
            // Recorded together with serverTimeMs, so shouldSyncServer can later estimate the
            // server time from elapsed monotonic time.
            syncElapsedTime = SystemClock.elapsedRealtime()
            // Compares against 86,400 seconds. 1439 minutes (86,340 s) enables limits, and 1440
            // minutes does not.
            needAntiAddiction = remainingGameTime < 24 * 60 * 60
            VLog.i(
                TAG,
                "服务器返回剩余时长：" + timeData.remaining_game_time + "分钟, 该时长是否启动防沉迷：" + needAntiAddiction
            )
            // Set only when data is present. A response without data leaves it false from the
            // earlier reset.
            hasServerData = true
        }

        handleInfoResult(addictionInfoBean)

        if (retryCount > 0) {
            syncServerAddictionInfo()
        }
    }

    /**
     * 记录同步结果并上报
     */
    private fun handleInfoResult(`object`: AddictionInfoBean) {
        // Records state 3 when the response has no data and state 4 with the cached values
        // otherwise, and reports either way as a server event.
        if (PatchProxy.proxy(
                arrayOf<Any>(`object`),
                this,
                patchRedirect,
                false,
                5400
            ).isSupported
        ) return

        if (`object`.data == null) {
            state = 3
            //为空
            reason = "addiction info fail, data is null."
            reportLog(
                isEnterGame = false,
                triggerPoint = "server",
                interceptBlocked = false
            )
        } else {
            state = 4
            reason =
                "addiction info suc. left time=$remainingGameTime, server time=$serverTimeMs"
            reportLog(
                isEnterGame = false,
                triggerPoint = "server",
                interceptBlocked = false
            )
        }
    }

    /**
     * Requires the cached settings chain to exist, the feature flag to be on, and less than a day
     * of play time left.
     */
    private fun isAntiAddictionEnabled(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            5427
        )
        if (result.isSupported) return result.result as Boolean

        val model =
            AppSettingsStore.getDefault().cachedSettings
        return model != null && model.data != null && model.data.antiAddictionBean != null && model.data.antiAddictionBean.isAntiAddictionEnable && needAntiAddiction
    }

    // MARK: - 登录事件

    override fun onAccountLoginSuc(user: User, type: Int) {
        // Same sequence as a guest login: clear cached data, resync, then refresh the UI for
        // identified users.
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    user,
                    type
                ), this, patchRedirect, false, 5414
            ).isSupported
        ) return

        VLog.i(
            TAG,
            "account login event... $type"
        )
        // Reset must come first, so strategies run before the new response arrives do not use the
        // previous user's data.
        resetOnLogin()
        syncOnGuestLogin()
        refreshAfterLogin()
    }

    /**
     * 设置实名相关的公共埋点参数
     */
    fun reportRealCertificateEvent() {
        // Sets common event parameters. An identified user gets yes plus an adult flag, while
        // unidentified or missing users get no and an empty adult flag.
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5418
            ).isSupported
        ) return

        val user = UserInfoUtil.getCurUser()

        if (user != null) {
            if (user.identify) {
                AppLogManager.getInstance().putParam("real_certificate", "yes")
                if (user.adult) {
                    AppLogManager.getInstance().putParam("is_adult", "yes")
                } else {
                    AppLogManager.getInstance().putParam("is_adult", "no")
                }
            } else {
                AppLogManager.getInstance().putParam("real_certificate", "no")
                AppLogManager.getInstance().putParam("is_adult", "")
            }
        } else {
            AppLogManager.getInstance().putParam("real_certificate", "no")
            AppLogManager.getInstance().putParam("is_adult", "")
        }
    }


    /**
     * Handles a guest login exactly like an account login.
     */
    override fun onGuestLoginSuc(user: User, type: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    user,
                    type
                ), this, patchRedirect, false, 5420
            ).isSupported
        ) return

        VLog.i(
            TAG,
            "guest login event..." + type
        )
        resetOnLogin()
        syncOnGuestLogin()
        refreshAfterLogin()
    }

    /**
     * Marks cached data as absent and refreshes the real-name event parameters for the current
     * user.
     */
    fun resetOnLogin() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5412
            ).isSupported
        ) return

        hasServerData = false
        reportRealCertificateEvent()
    }

    /**
     * Only identified users refresh the stored callback and get the sub-game prompt. The user
     * report is sent in every case, including a null user.
     */
    private fun refreshAfterLogin() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5424
            ).isSupported
        ) return

        val curUser = UserInfoUtil.getCurUser()
        if (curUser != null && (curUser.identify)) {
            triggerCallbackRefresh()
            showSubGameLaunchToast()
        }
        AccountLogReporter.reportUser(curUser)
    }

    /**
     * Refreshes the stored callback on a background CPU executor. The field is read when the task
     * runs, not when it is queued.
     */
    private fun triggerCallbackRefresh() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5426
            ).isSupported
        ) return

        VThreadExecutor.obtainCPUExecutor("anti_addiction")
            .execute(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(),
                            this,
                            patchRedirect,
                            false,
                            5399
                        ).isSupported
                    ) return

                    val showCallback = showCallback
                    showCallback?.refreshCallback()
                }
            })
    }

    /**
     * Refreshes the callback only when the flag is true.
     */
    fun triggerCallbackIfTrue(b: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(b),
                this,
                patchRedirect,
                false,
                5411
            ).isSupported
        ) return

        if (b) {
            triggerCallbackRefresh()
        }
    }


    /**
     * When a request is already running, its response is still applied. retryCount 2 then leads to
     * one more request so the new login's data is fetched.
     */
    private fun syncOnGuestLogin() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5430
            ).isSupported
        ) return

        if (requesting) {
            hasServerData = false
            retryCount = 2
            return
        }
        syncServerAddictionInfo()
    }

    /**
     * 子游戏首次打开时展示启动提示，否则展示子游戏弹框
     */
    fun showSubGameLaunchToast() {
        // Does nothing for games that are not sub-games. Otherwise it queues either a launch toast
        // or a sub-game dialog on a background executor.
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect,
                false,
                5402
            ).isSupported
        ) return

        val isSubGame = downloadModel?.gameInfo?.isSubGame ?: false
        if (!isSubGame) {
            return
        }

        // Open count comes from GameModelManager for the current package, and launchToast falls
        // back to an empty string.
        val openCount =
            GameModelManager.getInstance()
                .getOpenCountByPackage(downloadModel?.gamePackageName)
        val data = downloadModel?.gameInfo?.extraGameInfo?.launchToast ?: ""
        VLog.i(
            "VGame_$TAG",
            "isSubGameFirstLaunch:$subGameFirstLaunch, isSubGame: $isSubGame, openCount: $openCount, tip:$data"
        )
        // Toast only on a first launch with fewer than 4 opens and non-empty toast text. For
        // example, 3 opens with text shows the toast, and 4 opens shows the dialog instead.
        if (subGameFirstLaunch && isSubGame && openCount < 4 && !TextUtils.isEmpty(data)) {
            VThreadExecutor.obtainCPUExecutor("anti_addiction")
                .execute(object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(
                                arrayOf<Any>(),
                                this,
                                patchRedirect,
                                false,
                                5397
                            ).isSupported
                        ) return
                        showCallback?.showSubGameToast(data)
                    }
                })
            return
        } else {
            VThreadExecutor.obtainCPUExecutor("anti_addiction")
                .execute(object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(
                                arrayOf<Any>(),
                                this,
                                patchRedirect,
                                false,
                                5398
                            ).isSupported
                        ) return
                        showCallback?.showSubGameDialog()
                    }
                })
        }
    }


    /**
     * Lets other code set the state and reason that the next reportLog call will attach.
     */
    fun updateStateAndReason(state: Int, reason: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(state, reason),
                this,
                patchRedirect,
                false,
                5419
            ).isSupported
        ) return
        this.state = state
        this.reason = reason
    }

    /**
     * Sends one event combining the given flags with the current model, intercept-time label,
     * server-data flag and shared diagnostics.
     */
    private fun reportLog(
        isEnterGame: Boolean,
        triggerPoint: String,
        interceptBlocked: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(isEnterGame, triggerPoint, interceptBlocked),
                this,
                patchRedirect,
                false,
                5423
            ).isSupported
        ) return

        EventTracker.report(
            downloadModel,
            getInterceptTime(),
            isEnterGame,
            triggerPoint,
            hasServerData,
            interceptBlocked, state, reason, reportFrom
        )
    }

    /**
     * Identified minors get the configured identifyNonAdult value or "no_adult_un", identified
     * adults get "adult", and unidentified or missing users get the nonIdentify value or
     * "no_identify_un".
     */
    fun getInterceptTime(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            5407
        )
        if (result.isSupported) return result.result as String

        val curUser = UserInfoUtil.getCurUser()
        val interceptTime: String
        if (curUser != null && (curUser.identify)) {
            if (curUser.identify && !curUser.adult) {
                interceptTime = AppSettingsStore.getDefault()
                    .cachedSettings
                    ?.data
                    ?.antiAddictionBean
                    ?.antiAddictionConfig
                    ?.identifyNonAdult
                    ?.interceptTime
                    ?: "no_adult_un"
            } else {
                interceptTime = "adult"
            }
        } else {
            interceptTime = AppSettingsStore.getDefault()
                .cachedSettings
                ?.data
                ?.antiAddictionBean
                ?.antiAddictionConfig
                ?.nonIdentify
                ?.interceptTime
                ?: "no_identify_un"
        }
        return interceptTime
    }
}
