/*
 * Builds and sends ad analytics events for mini games: request, fill, show, show failure, click,
 * completion, close and feedback. Every public method starts from getCommonLogEvent, which fills
 * game identity, ad type and coupon fields. It then adds any event-specific fields and passes the
 * builder to report. report stamps an SDK version and prepares the event. It then either sends the
 * event directly or, inside the mini-game process, converts it to a Bundle and forwards it over
 * IPC to the main process.
 */
package com.bd.ad.v.game.center.minigame.ad

import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.minigame.event.MiniGameProcessManager
import com.bd.ad.v.game.center.minigame.ipc.MiniGameIPCUtil
import com.minigame.miniapphost.util.ProcessUtil

/**
 * 小游戏激励视频埋点入口
 */
object MiniGameAdReporter {

    /**
     * Evaluated once, when the object is first initialized, so the routing choice in report stays
     * fixed for the life of the process.
     */
    private val isMiniGameProcess = ProcessUtil.isMiniappProcess()

    /**
     * 激励视频埋点-加载广告msdk_ad_request
     *
     * @param miniGameId 微游戏包名
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    fun reportLoad(miniGameId: String, adType: String = "rewarded_video_ad") {
        // Unlike the other events, the request event carries only the common fields, with no
        // ad_brand, rit_id or activity.
        report(getCommonLogEvent("msdk_ad_request", miniGameId, adType))
    }

    /**
     * 激励视频埋点-加载广告成功回调msdk_ad_fill
     *
     * @param miniGameId 微游戏包名
     * @param adBrand    广告样式
     * @param ritId      广告对应的rit_id
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    fun reportLoaded(miniGameId: String, adBrand: String, ritId: String, adType: String = "rewarded_video_ad") {
        reportWithAdBrand("msdk_ad_fill", miniGameId, adBrand, ritId, adType)
    }

    /**
     * 激励视频埋点-展示msdk_ad_show
     *
     * @param miniGameId 微游戏包名
     * @param adBrand    广告样式
     * @param ritId      广告对应的rit_id
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    fun reportShow(miniGameId: String, adBrand: String, ritId: String, adType: String = "rewarded_video_ad") {
        reportWithAdBrand("msdk_ad_show", miniGameId, adBrand, ritId, adType)
    }

    /**
     * 激励视频埋点-展示失败msdk_ad_show_fail
     *
     * @param miniGameId 微游戏包名
     * @param adBrand    广告样式
     * @param ritId      广告对应的rit_id
     * @param failCode   展示失败错误码
     * @param failMsg    展示失败错误信息
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    fun reportShowFail(miniGameId: String, adBrand: String, ritId: String, failCode: Int, failMsg: String, adType: String = "rewarded_video_ad") {
        // Builds the same fields as reportWithAdBrand, then adds fail_code and fail_msg. It is
        // built inline because reportWithAdBrand takes no extra fields.
        val log = getCommonLogEvent("msdk_ad_show_fail", miniGameId, adType)
            .put(PARAMS_AD_BRAND, adBrand)
            .put(PARAMS_AD_RIT_ID, ritId)
            .put(PARAMS_ACTIVITY, VActivityManager.getTopActivity()?.componentName?.className)
            .put(PARAMS_FAIL_CODE, failCode)
            .put(PARAMS_FAIL_MSG, failMsg)
        report(log)
    }

    /**
     * 激励视频埋点-点击msdk_ad_click
     *
     * @param miniGameId 微游戏包名
     * @param adBrand    广告样式
     * @param ritId      广告对应的rit_id
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    fun reportClick(miniGameId: String, adBrand: String, ritId: String, adType: String = "rewarded_video_ad") {
        reportWithAdBrand("msdk_ad_click", miniGameId, adBrand, ritId, adType)
    }

    /**
     * 激励视频埋点-展示完成msdk_ad_show_complete
     *
     * @param miniGameId 微游戏包名
     * @param adBrand    广告样式
     * @param ritId      广告对应的rit_id
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    fun reportShowComplete(miniGameId: String, adBrand: String, ritId: String, adType: String = "rewarded_video_ad") {
        reportWithAdBrand("msdk_ad_show_complete", miniGameId, adBrand, ritId, adType)
    }

    /**
     * 激励视频埋点-广告展位关闭msdk_ad_close
     *
     * @param miniGameId 微游戏包名
     * @param adBrand    广告样式
     * @param ritId      广告对应的rit_id
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    fun reportClose(miniGameId: String, adBrand: String, ritId: String, adType: String = "rewarded_video_ad") {
        reportWithAdBrand("msdk_ad_close", miniGameId, adBrand, ritId, adType)
    }

    /**
     * 激励视频埋点-点击反馈msdk_ad_feedback
     */
    fun reportAdFeedback(miniGameId: String, adBrand: String, ritId: String, reason: String, adType: String = "rewarded_video_ad") {
        // Same shape as reportWithAdBrand plus a reason field, so it is also built inline.
        val log = getCommonLogEvent("msdk_ad_feedback", miniGameId, adType)
            .put(PARAMS_AD_BRAND, adBrand)
            .put(PARAMS_AD_RIT_ID, ritId)
            .put(PARAMS_ACTIVITY, VActivityManager.getTopActivity()?.componentName?.className)
            .put(PARAMS_REASON, reason)
        report(log)
    }

    /**
     * 通用带ad_brand的msdk事件
     * @param eventName 事件名称
     * @param miniGameId 微游戏包名
     * @param adBrand 广告样式
     * @param ritId 广告对应的rit_id
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    private fun reportWithAdBrand(
        eventName: String,
        miniGameId: String,
        adBrand: String,
        ritId: String = "",
        adType: String = "rewarded_video_ad"
    ) {
        // The activity field holds the class name of the current top activity, or null when
        // getTopActivity returns null. Each call reads it at report time, so it reflects whatever
        // screen is on top when the event fires.
        val log = getCommonLogEvent(eventName, miniGameId, adType)
            .put(PARAMS_AD_BRAND, adBrand)
            .put(PARAMS_AD_RIT_ID, ritId)
            .put(PARAMS_ACTIVITY, VActivityManager.getTopActivity()?.componentName?.className)
        report(log)
    }

    /**
     * 获取通用事件构造器
     * @param eventName 事件名称
     * @param miniGameId 微游戏包名
     * @param adType     广告类型：interstitial_ad(插屏)、rewarded_video_ad(激励视频)
     */
    private fun getCommonLogEvent(
        eventName: String,
        miniGameId: String,
        adType: String = "rewarded_video_ad"
    ): EventTracker.EventBuilder {
        // game_id and game_name are looked up from miniGameId through AppServiceFacade. pkg_name,
        // game_version and status are always empty strings, and adskip is always "no". hash comes
        // from MiniGameProcessManager for the same id. coupon_num is the current user's adCoupon,
        // or null when getCurUser returns null. Callers add their event-specific fields on top of
        // this builder.
        return EventTracker.newBuilder()
            .eventName(eventName)
            .put("game_id", AppServiceFacade.getMiniGameGameId(miniGameId))
            .put("game_name", AppServiceFacade.isMiniGameGameName(miniGameId))
            .put("pkg_name", "") // 微游戏没有包名
            .put(PARAMS_GAME_TYPE, "mini")
            .put(PARAMS_MICRO_APPLICATION_ID, miniGameId)
            .put("game_version", "")
            .put("hash", MiniGameProcessManager.getHash(miniGameId))
            .put(PARAMS_AD_TYPE, adType)
            .put(PARAMS_STATUS, "")
            .put(PARAMS_AD_SKIP, "no")
            .put(PARAMS_COUPON_NUM, UserInfoUtil.getCurUser()?.adCoupon)
    }

    private fun report(log: EventTracker.EventBuilder) {
        // The SDK version is a fixed string added here, so every event carries it on both the
        // direct-send and the IPC path.
        log.put("sdk_version", "3.4.0.3")
        // prepare is called before the branch, so both the local send and the Bundle conversion
        // act on a prepared event.
        log.prepare()
        if (isMiniGameProcess) {
            // In the mini-game process the event is not sent locally; only the main-process side
            // sends it.
            reportToMainProcess(log)
        } else {
            log.send()
        }
    }

    /**
     * 当从小游戏进程上报时，通过IPC将埋点转发给主进程上报
     */
    private fun reportToMainProcess(log: EventTracker.EventBuilder) {
        val bundle = log.toBundle()
        // The event name is stored in the bundle under the key eventName, next to the event
        // fields, so the receiving side can read it.
        bundle.putString("eventName", log.getName())
        // The provider call is keyed by the micro_application_id that getCommonLogEvent put into
        // the event, with an empty string if the bundle lacks it. It uses the method name
        // "reportEvent", a null argument, and the bundle.
        MiniGameIPCUtil.callMiniGameProvider(
            MiniGameAdManager.application,
            bundle.getString("micro_application_id")
                ?: "",
            "reportEvent",
            null,
            bundle
        )
    }

    /**
     * These constants are the field keys shared by the builder methods. Some keys, such as game_id
     * and hash, stay as inline literals in getCommonLogEvent.
     */
    private const val PARAMS_AD_TYPE = "ad_type" // 广告类型
    private const val PARAMS_STATUS = "status" // 用于标记不同的动作，类型为string
    private const val PARAMS_AD_SKIP = "adskip"
    private const val PARAMS_COUPON_NUM = "coupon_num" // 发行券数量
    private const val PARAMS_GAME_TYPE = "game_type"
    private const val PARAMS_MICRO_APPLICATION_ID = "micro_application_id"
    private const val PARAMS_AD_BRAND = "ad_brand" // 广告样式
    private const val PARAMS_AD_RIT_ID = "rit_id"
    private const val PARAMS_ACTIVITY = "activity"
    private const val PARAMS_FAIL_CODE = "fail_code"
    private const val PARAMS_FAIL_MSG = "fail_msg"
    private const val PARAMS_REASON = "reason"
}
