/*
 * Decides whether an identified under-age user may start or keep playing a game, and reports each
 * decision as a numeric code with a reason to AntiAddictionLogic. intercept screens the user, the
 * anti-addiction switch and the game's download mode, then hands plugin-mode or model-less games
 * to interceptByTimeLimit, which checks remaining play time and the curfew window. The page passed
 * to intercept is kept in a field that later calls to isInterceptRequired and the time-limit
 * checks read. Every method first offers its arguments to PatchProxy and returns the proxied
 * result when it is supported.
 */
package com.bd.ad.v.game.center.addiction.interceptor

import android.os.Looper
import android.os.SystemClock
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity
import com.bd.ad.v.game.center.addiction.helper.AntiAddictionTime
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.cloudgame.api.ICloudGameService
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.func.login.model.User
import com.bytedance.article.baseapp.app.slideback.ActivityStack
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager

/**
 * description : 用户未成年人拦截策略
 */
class UserNonAdultInterceptor : AddictionStrategy() {

    /**
     * Last page passed to intercept. It stays "" until intercept runs, so isInterceptRequired
     * depends on intercept having been called first.
     */
    private var opportunityPage = ""

    /**
     * The result pairs whether the user is an identified minor with whether entry is blocked.
     * Other users get (false, true). Minors get (true, false) when allowed and (true, true) when
     * blocked.
     */
    override fun intercept(context: AddictionContext?,
                           gameKey: String?,
                           playedTime: Long,
                           downloadModel: GameDownloadModel?,
                           isRealName: Boolean,
                           user: User?,
                           serverTime: Long,
                           startElapsed: Long,
                           isNonAdultSupportSoft: Boolean,
                           isNonAdultSupportBan: Boolean,
                           opportunityPage: String): Pair<Boolean, Boolean> {
        // Boolean flags are passed to the proxy as bytes 1 or 0, in parameter order.
        val proxyResult = PatchProxy.proxy(arrayOf(context, gameKey, playedTime, downloadModel,
                if (isRealName) 1.toByte() else 0.toByte(), user, serverTime, startElapsed,
                if (isNonAdultSupportSoft) 1.toByte() else 0.toByte(),
                if (isNonAdultSupportBan) 1.toByte() else 0.toByte(), opportunityPage), this, patchRedirect, false,
                5784)
        if (proxyResult.isSupported) {
            return proxyResult.result as Pair<Boolean, Boolean>
        }
        // This must be stored before any branch below, because interceptByTimeLimit and
        // showPlayTimeLimitUi compare against the field.
        this.opportunityPage = opportunityPage

        // Both checks are needed: a user who is not identified is never treated as a minor, even
        // if adult is false.
        if (user != null && user.identify && user.adult.not()) {
            val nonAdultConfig =
                AppSettingsStore.getDefault().cachedSettings?.data?.antiAddictionBean?.antiAddictionConfig?.identifyNonAdult

            (nonAdultConfig?.isEnable ?: true).let {
                // A missing config counts as enabled, so only an explicit false turns
                // anti-addiction off here.
                if (!it) {
                    updateEnterGameState(opportunityPage)
                    VLog.i(TAG, "当前用户是未成年人，且游戏防沉迷开关关闭  防沉迷关闭")
                    reportResult(301, "user is no adult and anti enable is false, close anti.")
                    return Pair(true, false)
                }
            }

            // This branch runs only for a non-null model whose isPluginMode is false. A null model
            // or a plugin-mode game falls through to the time-limit path.
            if (downloadModel?.isPluginMode == false) {
                val allowNonAdult = downloadModel.gameInfo?.extraGameInfo?.allowNonAdult
                if (allowNonAdult == true) {
                    VLog.i(TAG, "当前是未成年人，下载游戏 且allowNonAdult = true")
                    reportResult(302, "user is no adult and game is allow, close anti.")
                    return Pair(true, false)
                }

                // The prompt opens on the top activity only when that activity is the floating
                // ball or a cloud-game activity. Otherwise it uses the application.
                val topActivity = ActivityStack.getTopActivity()
                val context = if (topActivity is FloatBallActivity ||
                        ServiceManager.getService(ICloudGameService::class.java)?.isCloudGameActivity(topActivity.javaClass.name) == true) {
                    topActivity
                } else {
                    VApplication.getInstance()
                }
                CommonRealCerActivity.realOpen(context)
                VLog.i(TAG, "当前是未成年人， 不能下载游戏，显示下载拦截弹窗")
                reportResult(501, "user is no adult and limit download, intercept.")
                return Pair(true, true)
            }
            // When no timing is configured, the check happens before the game starts.
            val interceptTime = AppSettingsStore.getDefault().cachedSettings?.data?.antiAddictionBean?.antiAddictionConfig?.identifyNonAdult?.interceptTime
                ?: "BEFORE_GAME"
            return interceptByTimeLimit(context, playedTime, downloadModel, serverTime, startElapsed, interceptTime)
        }
        return Pair(false, true)
    }

    /**
     * Codes 30x let the user through and 50x block entry. A page that differs from interceptTime
     * and is not ENTER_GAME is never blocked here.
     */
    private fun interceptByTimeLimit(context: AddictionContext?,
                                     playedTime: Long,
                                     downloadModel: GameDownloadModel?,
                                     serverTime: Long,
                                     startElapsed: Long,
                                     interceptTime: String): Pair<Boolean, Boolean> {
        val proxyResult = PatchProxy.proxy(arrayOf(context, playedTime, downloadModel, serverTime, startElapsed, interceptTime), this,
                patchRedirect, false, 5781)
        if (proxyResult.isSupported) {
            return proxyResult.result as Pair<Boolean, Boolean>
        }

        val allowNonAdult = downloadModel?.gameInfo?.extraGameInfo?.allowNonAdult
        if (allowNonAdult == true) {
            VLog.i(TAG, "当前是未成年人，免安装游戏 且allowNonAdult = true")
            reportResult(302, "user is no adult and game is allow, close anti.")
            return Pair(true, false)
        }

        // The played seconds are subtracted before the remaining time is read. Each call to this
        // method, including one through isInterceptRequired, consumes playedTime again.
        AntiAddictionLogic.instance.consumeRemainingTime(playedTime)
        val leftTime = AntiAddictionLogic.instance.getRemainingGameTimeLeft()
        VLog.i(TAG, "防沉迷已启动,当前用户是未成年人 -->" +
                "已玩游戏时间reduce play time: $playedTime 秒, 剩余时间left time: $leftTime 秒,"
                + " isMain: ${Looper.getMainLooper() == Looper.myLooper()}")

        if (leftTime > 0) {
            //开始判断宵禁时间
            if (isInCurfew(startElapsed, serverTime)) {
                // With time left, curfew blocks only at the configured timing or at ENTER_GAME.
                // Any other page passes with code 304.
                if (opportunityPage == interceptTime ||
                        opportunityPage == "ENTER_GAME") {
                    AntiAddictionLogic.instance.showCurfewUi(context, opportunityPage)
                    VLog.i(TAG, "checkCurfewTimeLimit -> 当前进入宵禁时间段，显示宵禁提示框")
                    reportResult(502, "user is no adult and limit curfew, intercept.")
                    return Pair(true, true)
                }
                VLog.i(TAG, "checkCurfewTimeLimit -> 点击不拦截, 拦截时机=${opportunityPage}")
                reportResult(304, "user is no adult and to enter game intercept, close anti.")
                return Pair(true, false)
            }

            // Within the last 300 seconds, the user is warned in whole minutes. For example, 150 s
            // gives 2 and 45 s gives 0, which is raised to 1, so the warning never shows zero.
            if (leftTime <= 5 * 60) {
                var min = leftTime / 60
                if (min <= 0) min = 1
                context?.refreshRemainingTime(min)
            } else {
                updateEnterGameState(interceptTime)
            }
            VLog.i(TAG, "剩余时长大于0分钟")
            reportResult(303, "user is no adult and have left time, close anti.")
            return Pair(true, false)
        }

        // With no time left, pages that are neither the configured timing nor ENTER_GAME still
        // pass.
        if (opportunityPage != interceptTime &&
                opportunityPage != "ENTER_GAME") {
            VLog.i(TAG, "点击不拦截, 拦截时机=${opportunityPage}")
            reportResult(304, "user is no adult and to enter game intercept, close anti.")

            return Pair(true, false)
        }

        //在宵禁时间
        if (isInCurfew(startElapsed, serverTime)) {
            // Curfew takes precedence over the time-used prompt when both apply.
            updateEnterGameState(interceptTime)
            AntiAddictionLogic.instance.showCurfewUi(context, opportunityPage)
            VLog.i(TAG, "checkCurfewTimeLimit -> 当前进入宵禁时间段，显示宵禁提示框")
            reportResult(502, "user is no adult and limit curfew, intercept.")
            return Pair(true, true)
        }

        updateEnterGameState(interceptTime)
        showPlayTimeLimitUi(context, opportunityPage)
        VLog.i(TAG, "剩余时间不足，显示剩余时间已到框")
        reportResult(503, "user is no adult and limit time, intercept.")
        return Pair(true, true)
    }

    /**
     * The callback is asked to fire only when the timing is "ENTER_GAME".
     */
    private fun updateEnterGameState(timing: String) {
        if (PatchProxy.proxy(arrayOf(timing), this, patchRedirect, false, 5780).isSupported) {
            return
        }
        AntiAddictionLogic.instance.triggerCallbackIfTrue(timing == "ENTER_GAME")
    }

    /**
     * Returns true for BEFORE_GAME without checking anything. Otherwise it reruns the time-limit
     * check, using the stored page as the timing, so the page-match conditions inside always hold.
     */
    fun isInterceptRequired(context: AddictionContext?, playedTime: Long, downloadModel: GameDownloadModel?, serverTime: Long, startElapsed: Long): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(context, playedTime, downloadModel, serverTime, startElapsed), this, patchRedirect,
                false, 5782)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        return opportunityPage == "BEFORE_GAME" ||
                interceptByTimeLimit(context, playedTime, downloadModel, serverTime, startElapsed, opportunityPage).second
    }

    /**
     * The context is notified of the limit on every page. The real-name activity, in mode 1, opens
     * only for BEFORE_GAME or LOADING.
     */
    private fun showPlayTimeLimitUi(context: AddictionContext?, opportunityPage: String) {
        if (PatchProxy.proxy(arrayOf(context, opportunityPage), this, patchRedirect, false, 5778).isSupported) {
            return
        }
        VLog.i(TAG, "show play time limit ui -> opportunityPage:" +
                "$opportunityPage 显示时长已到UI")
        context?.notifyTimeLimitShown()
        if (opportunityPage == "BEFORE_GAME" ||
                opportunityPage == "LOADING") {
            val topActivity = ActivityStack.getTopActivity()
            val dialogContext = if (topActivity is FloatBallActivity ||
                    ServiceManager.getService(ICloudGameService::class.java)?.isCloudGameActivity(topActivity.javaClass.name) == true) {
                topActivity
            } else {
                VApplication.getInstance()
            }
            CommonRealCerActivity.realOpen(dialogContext, 1)
        }
    }

    /**
     * With no server time (zero or negative), curfew is never reported.
     */
    private fun isInCurfew(startElapsed: Long, serverTime: Long): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(startElapsed, serverTime), this, patchRedirect, false, 5777)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        if (serverTime <= 0) {
            return false
        }

        // Estimates the current server time by adding the elapsed-realtime change since
        // startElapsed to serverTime. This keeps it independent of the device clock.
        val getCurrentTime = serverTime + (SystemClock.elapsedRealtime() - startElapsed)

        // The curfew window runs from startHour inclusive to endHour exclusive.
        val startHour = AntiAddictionTime.getProhibitStart()
        val endHour = AntiAddictionTime.getProhibitEnd()
        val serverHour = AntiAddictionTime.getHourOfDay(getCurrentTime)

        VLog.i(TAG, "checkCurfewTimeLimit -> serverHour:$serverHour, " +
                "startHour: $startHour, endHour:$endHour")

        //宵禁时段为 [startHour, endHour)，可跨零点
        if (endHour >= startHour) {
            // Same-day window: with 9 to 17, hour 17 is outside. If start equals end, this
            // expression is always false, so the window is empty.
            return !(startHour > serverHour || endHour <= serverHour)
        } else {
            // Window across midnight: with 22 to 8, hours 23 and 3 are inside and hour 10 is
            // outside.
            return !(serverHour < startHour && serverHour >= endHour)
        }
    }

    /**
     * Records the last decision code and reason on the shared AntiAddictionLogic instance.
     */
    private fun reportResult(result: Int, reason: String) {
        if (PatchProxy.proxy(arrayOf(result, reason), this, patchRedirect, false, 5779).isSupported) {
            return
        }
        AntiAddictionLogic.instance.updateStateAndReason(result, reason)
    }

    companion object {
        /**
         * Stays null unless assigned. The proxy calls above receive this value on every method
         * entry.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        private const val TAG = "AntiAddiction||UserNonAdultInterceptor"
    }

}
