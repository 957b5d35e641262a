/*
 * Decides whether a game's loading page shows an ad, fetches the ad configuration, picks a slot,
 * and asks LoadingAdManager2 to render it. The decision runs in stages: requestLoadingAd applies
 * local gates, and requestLoadingAdConfig queries the server. Then either showOldGameAd renders at
 * once, or downloadStarted is set so that later onDownloadProgress calls pick a slot from the
 * download estimate. showAdSlot renders on the main thread and installs adCallback. When the
 * video-finish callback fires, it may call requestMmyCoin. The extras bundle is filled in
 * requestLoadingAd, extended with show_reason, and passed to every report.
 */
package com.bd.ad.v.game.center.ad.loading

import android.os.Bundle
import android.os.SystemClock
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bd.ad.v.game.center.ad.api.AdAPI
import com.bd.ad.v.game.center.ad.bean.GameLoadingADConfig
import com.bd.ad.v.game.center.ad.bean.GameLoadingAdSlot
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallbackAdapter
import com.bd.ad.v.game.center.ad.model.GameLoadingBodyBean
import com.bd.ad.v.game.center.ad.model.GameLoadingMission
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.ui.BaseGameLoadingActivity
import com.bd.ad.v.game.center.utils.RewardDialogUtils
import com.bytedance.news.common.settings.SettingsManager
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Loading页广告统一管理器。
 */
class LoadingAdManager {

    companion object {
        /**
         * Lives in the companion object, so every manager in the process shares it. It holds the
         * elapsedRealtime millisecond value of the last successful render, and requestLoadingAd
         * uses it for throttling.
         */
        private var lastAdRenderTime = 0L

        @JvmStatic
        fun setLastAdRenderTime(time: Long) {
            // It is set from showAdSlot after a render and is also callable from Java as a static
            // method.
            lastAdRenderTime = time
        }
    }

    /** 广告回调 */
    var adCallback: AdInvokeMmyCallback? = null

    /** 视频完成后是否请求奖励 */
    @Volatile
    var isRewardPending = false

    /** 是否已触发广告 */
    @Volatile
    private var adTriggered = false

    /** 是否允许在下载过程中触发广告 */
    private var downloadStarted = false

    /** 首次收到下载进度的时间 */
    private var downloadStartTime = 0L

    /** 广告类型：1=新游戏强制展示, 2=老游戏强制展示, 0=非强制 */
    var showType = 0
        private set

    /** 小包游戏是否直接展示信息流 */
    private var forceShow = false

    /** 是否已展示激励视频广告 */
    @Volatile
    var videoFinished = false
        private set

    /** 当前展示的广告位样式 */
    var pendingReason = ""
        private set

    /** 广告透传参数 */
    val extras = Bundle()

    // ─── 公开入口 ───

    fun updateForceShow(force: Boolean) {
        // It is only read in onDownloadProgress: the small-package feed path fires only when this
        // is true.
        forceShow = force
    }

    /**
     * Clears the forced-display marker (1 or 2) that showOldGameAd or onDownloadProgress set.
     */
    fun resetShowType() {
        showType = 0
    }

    /**
     * 请求loading广告配置并处理展示条件。
     */
    fun requestLoadingAd(
        activity: BaseGameLoadingActivity,
        model: GameDownloadModel,
        isPlugin: Boolean,
        launchCallback: LaunchCallback?
    ) {
        // With a launch callback and a negative staySeconds, the game launches at once and no ad
        // is requested at all.
        if (launchCallback != null && LoadingAdConfig.staySeconds < 0) {
            AdLogger.warn("loading_page", "未命中实验：Loading页时长强制停留时长")
            launchCallback.executeLaunch()
            return
        }

        // A plugin install returns without calling launchCallback, so launching is left to the
        // caller.
        if (isPlugin) {
            AdRequestReporter.reportShowControl(
                "", "loading_page", "与拓展包安装冲突")
            AdLogger.warn("loading_page", "与拓展包安装冲突")
            return
        }

        if (launchCallback != null) {
            // 比较结果未被使用
            LoadingAdConfig.staySeconds.compareTo(0L)
        }

        // These keys stay in extras for the rest of this manager's life and ride along with every
        // later report.
        extras.putLong("game_id", model.gameId)
        extras.putString("game_name", model.gameName)
        extras.putString("pkg_name", model.gamePackageName)

        // New devices and recently rendered ads both still launch the game before returning.
        if (HomeAdManager.getInstance().isNewDevice) {
            AdRequestReporter.reportShowControl(
                "", "loading_page", "新用户不展示广告", extras)
            AdLogger.warn("loading_page", "新用户不展示广告")
            launchCallback?.executeLaunch()
            return
        }

        val renderSpace = SettingsManager.obtain(IAdPlatformSetting::class.java)
            .platformAdSettings?.renderSpace ?: 3000L
        // Both sides are in elapsedRealtime milliseconds. With the default 3000, a second request
        // within 3000 ms of the last render is suppressed.
        if (SystemClock.elapsedRealtime() - lastAdRenderTime <= renderSpace) {
            AdRequestReporter.reportShowControl(
                "", "loading_page", "距离上一次loading广告=<${renderSpace}s", extras)
            AdLogger.warn("loading_page", "距离上次展示广告小于$renderSpace")
            launchCallback?.executeLaunch()
            return
        }

        requestLoadingAdConfig(activity, model, launchCallback)
    }

    private fun requestLoadingAdConfig(
        activity: BaseGameLoadingActivity,
        model: GameDownloadModel,
        launchCallback: LaunchCallback?
    ) {
        VHttpUtils.create(AdAPI::class.java)
            .reqLoadingAdConfig(model.gameId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<GameLoadingADConfig>>() {
                override fun onSuccess(response: WrapperResponseModel<GameLoadingADConfig>) {
                    // The launch runs first, whatever the server answers, so the ad is shown over
                    // or after the launch rather than delaying it.
                    launchCallback?.executeLaunch()
                    AdLogger.warn("loading_page", "game_loading_ad->server: showAd=${response.data?.showAd}")
                    // The slots are merged into LoadingAdConfig before the emptiness check, so
                    // that check sees the merged list.
                    LoadingAdConfig.addValidSlots(response.data?.adSlots)
                    if (response.data?.showAd == true && !LoadingAdConfig.adSlots.isNullOrEmpty()) {
                        // This branch runs only when the launch stay time is non-negative. Without
                        // a launch callback, the ad is left to onDownloadProgress, which does
                        // nothing until this flag is set.
                        if (launchCallback != null && LoadingAdConfig.staySeconds >= 0) {
                            showOldGameAd(activity, model)
                        } else {
                            downloadStarted = true
                        }
                    } else {
                        AdRequestReporter.reportShowControl(
                            "", "loading_page", "server:${response.data?.banAdReason}", extras)
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failed config request still launches the game, and it leaves
                    // downloadStarted false, so no download-driven ad follows.
                    launchCallback?.executeLaunch()
                    AdLogger.warn("loading_page", "game_loading_ad->server: $msg")
                    AdEventReporter.reportShowFail(
                        "", "loading_page", "server: $code-$msg", null, extras)
                }
            })
    }

    // ─── 老游戏直接展示信息流 ───

    private fun showOldGameAd(activity: BaseGameLoadingActivity, model: GameDownloadModel) {
        // Marks the forced old-game display before the slot lookup, so showType is 2 even when no
        // feed slot is found.
        showType = 2
        extras.putString("show_reason", "old_game_force")
        val feedSlot = findFeedSlot()
        if (feedSlot == null) {
            AdEventReporter.reportShowFail(
                "feed_ad", "loading_page", "老游戏启动,未获取到信息流", null, extras)
        } else {
            showAdSlot(activity, model, feedSlot)
        }
    }

    // ─── 下载进度驱动广告触发 ───

    /**
     * 根据下载进度判断是否达到广告触发条件。
     */
    fun onDownloadProgress(
        activity: BaseGameLoadingActivity,
        model: GameDownloadModel,
        currentSize: Long,
        speed: Double
    ) {
        if (downloadStartTime == 0L) {
            downloadStartTime = SystemClock.elapsedRealtime()
        }
        // adTriggered makes each manager attempt at most one download-driven ad.
        if (!downloadStarted || adTriggered) return

        val loadingDuration = SystemClock.elapsedRealtime() - downloadStartTime
        val apkSize = model.gameInfo.apkSize

        // For example, if apkSizeMin were 50, any package of 52,428,800 bytes or less takes the
        // feed path once forceShow is set.
        val adSlot: GameLoadingAdSlot? = if (apkSize <= LoadingAdConfig.apkSizeMin * 1024 * 1024 && forceShow) {
            adTriggered = true
            extras.putString("show_reason", "small_apk")
            findFeedSlot().also {
                AdLogger.error("loading_page", "游戏小于${LoadingAdConfig.apkSizeMin}MB, adSlot=${it}")
            }
        } else if (loadingDuration >= 2600 && speed > 0) {
            adTriggered = true
            // The remaining bytes are converted to whole megabytes by integer division before
            // dividing by speed. For example, 60 MB left at speed 12.0 gives 5.
            var totalRestTime = ((apkSize - currentSize) / 1024 / 1024 / speed).toLong()
            // An estimate of at least 5, or a negative staySeconds, means the display is not
            // forced. Otherwise the estimate is raised to 5 and showType becomes 1.
            if (LoadingAdConfig.staySeconds < 0 || totalRestTime >= 5) {
                extras.putString("show_reason", "non_force")
            } else {
                AdLogger.error("loading_page", "新游戏下载时长小于5s")
                extras.putString("show_reason", "new_game_force")
                showType = 1
                totalRestTime = 5
            }

            // The first slot in list order whose loadingShowTime does not exceed the estimate
            // wins. When none matches, the method returns after reporting, and adTriggered stays
            // true, so later progress calls will not retry.
            LoadingAdConfig.adSlots.firstOrNull { totalRestTime >= it.loadingShowTime }.also { slot ->
                    AdLogger.warn(
                        "loading_page",
                        "downRestTime=${slot?.loadingShowTime}, totalRestTime=$totalRestTime, lastSpeed=$speed"
                    )
                    if (slot == null) {
                        AdEventReporter.reportShowFail(
                            "",
                            "loading_page",
                            "剩余下载时长：$totalRestTime (${slot})",
                            null,
                            extras
                        )
                        return
                    }
                }
        } else {
            // Before 2600 ms, or while speed is zero, nothing is marked as triggered, so a later
            // progress call can still fire.
            return
        }

        if (adSlot == null) {
            AdEventReporter.reportShowFail(
                "feed_ad", "loading_page", "游戏小于50,未获取到信息流", null, extras)
            return
        }
        showAdSlot(activity, model, adSlot)
    }


    /**
     * Style "1" is the feed style. This is the same value showAdSlot dispatches to showFeedAd.
     */
    private fun findFeedSlot(): GameLoadingAdSlot? =
        LoadingAdConfig.adSlots.firstOrNull { it.adSlotStyle == "1" }

    private fun showAdSlot(
        activity: BaseGameLoadingActivity,
        model: GameDownloadModel,
        adSlot: GameLoadingAdSlot
    ) {
        // The game id is written onto the shared slot object so that requestMmyCoin can read it
        // back later.
        adSlot.gameId = model.gameId
        // A weak reference keeps the activity collectable while the async load is pending. The
        // activity is checked again in onReady.
        val activityRef = WeakReference(activity)
        LoadingAdManager2.showLoadingAd(activityRef, adSlot, object : LoadingAdManager2.Callback2 {
            override fun onReady() {
                val targetActivity = activityRef.get()
                if (targetActivity == null || targetActivity.isFinishing) {
                    AdEventReporter.reportShowFail(
                        adSlot.adSlotStyle, "loading_page", "activityFinish render", null, extras)
                    return
                }

                MainThreadHandler.getInstance().post(object : Runnable {
                    override fun run() {
                        // A reward is owed only for rewarding slots when a user is logged in at
                        // render time.
                        isRewardPending = adSlot.whetherReward && UserInfoUtil.getCurUser() != null
                        adCallback = object : AdInvokeMmyCallbackAdapter() {
                            override fun callVideoFinish(): Bundle? {
                                if (isRewardPending) {
                                    // This fires from the ad's video-finish callback or from
                                    // triggerVideoFinish. requestMmyCoin clears the flag, so at
                                    // most one reward request is made per render.
                                    requestMmyCoin(adSlot)
                                }
                                return null
                            }

                            override fun callClickAction(): Bundle {
                                // The live extras bundle is returned, not a copy.
                                return extras
                            }
                        }
                        pendingReason = adSlot.adSlotStyle

                        // Only style "0" can report a failed render. Feed and unknown styles count
                        // as rendered, and videoFinished is set for style "0" even when
                        // showRewardAd3 returns false.
                        val rendered = when (adSlot.adSlotStyle) {
                            "0" -> LoadingAdManager2.showRewardAd3(
                                activityRef.get()!!, model, adCallback!!).also { videoFinished = true }
                            "1" -> {
                                LoadingAdManager2.showFeedAd(
                                    activityRef.get()!!, model, adCallback!!)
                                true
                            }
                            else -> true
                        }
                        if (rendered) {
                            // Refreshing the shared timestamp here throttles the next
                            // requestLoadingAd on any manager.
                            setLastAdRenderTime(SystemClock.elapsedRealtime())
                        }
                    }
                })
            }

            override fun onFail(code: Int, failMsg: String) {
                AdEventReporter.reportShowFail(
                    adSlot.adSlotStyle, "loading_page", failMsg, null, extras)
            }
        })
    }

    // ─── 奖励请求 ───

    private fun requestMmyCoin(adSlot: GameLoadingAdSlot) {
        AdLogger.warn("loading_page", "requestMmyCoin")
        // The flag is cleared before the user checks, so a logged-out user or missing
        // authorization drops the reward rather than retrying it.
        isRewardPending = false
        val curUser = UserInfoUtil.getCurUser() ?: return
        val auth = curUser.authorization ?: return
        VHttpUtils.create(API::class.java)
            .reqLoadingReward(
                GameLoadingBodyBean(
                    adSlot.gameId, adSlot.adSlotId, adSlot.adSlotStyle, auth))
            .subscribeOn(Schedulers.io())
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(LoadingRewardCallback())
    }

    /**
     * A nested class, not inner, so it holds no reference to the manager.
     */
    class LoadingRewardCallback : BaseObserver<GameLoadingMission>() {
        override fun onSuccess(data: GameLoadingMission) {
            if (data.data.isNullOrEmpty()) {
                AdLogger.warn("loading_page", "game_loading_reward->server: 空鱼币")
                return
            }
            // Only the first award entry is shown, even if the server returns several.
            RewardDialogUtils.showRewardDialog(
                data.data[0].awardName, "游戏加载广告奖励", data.data[0].num)
        }

        override fun onFail(code: Int, msg: String?) {
            AdLogger.warn("loading_page", "game_loading_reward->server: $msg")
        }
    }

    // ─── 生命周期回调 ───

    /** 手动触发视频完成回调 */
    fun triggerVideoFinish() {
        // Does nothing until showAdSlot has installed a callback. Even then, a reward is requested
        // only while isRewardPending is true.
        adCallback?.callVideoFinish()
    }

    /** 释放广告资源 */
    fun releaseAd(source: String) {
        // The source argument is not used. Release is delegated entirely to LoadingAdManager2.
        LoadingAdManager2.release()
    }

    /** 启动回调接口 */
    interface LaunchCallback {
        /**
         * Called at most once per requestLoadingAd. It is called before the server request or in
         * its success or failure handler, but never on the plugin path.
         */
        fun executeLaunch()
    }
}
