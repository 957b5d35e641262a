/*
 * Runs per-game ad operations for a running game: it fetches the IAA ad config, spends an ad
 * coupon to skip an ad, and claims an ad award, each through an Rx network call. Results reach the
 * ad side through ProviderCaller2 calls to "MmyGameAdProvider" with a Bundle keyed by package
 * name. skipAd2 and requestAdAward store a package-plus-operation key in pendingKeys before
 * subscribing, and their observers remove it when the call finishes. Every entry point needs the
 * game's GameShortInfo already cached in AppServiceFacade, or it stops early. With no coupon, or a
 * server code of 11, the coupon exchange activity opens instead of the skip.
 */
package com.bd.ad.v.game.center.ad.skip

import android.os.Bundle
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.game.center.ad.AdEventDispatcher
import com.bd.ad.game.center.ad.AdEventReporter
import com.bd.ad.game.center.ad.GameAdManager2
import com.bd.ad.game.center.ad.SkipAdManager
import com.bd.ad.v.game.center.ad.api.AdAPI
import com.bd.ad.v.game.center.ad.api.event.SkipAdEvent
import com.bd.ad.v.game.center.ad.bean.AdAwardBody
import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean
import com.bd.ad.v.game.center.ad.callback.AdConfigCallback
import com.bd.ad.v.game.center.ad.callback.GameAdInfoConverter
import com.bd.ad.v.game.center.ad.contract.AdReadyListener
import com.bd.ad.v.game.center.ad.util.MmyAdRequestUtils
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.provider.ProviderCaller2
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 游戏广告模块HelperClass
 *
 */
object PangolinAdHelper {

    private const val TAG = "MmySdkAd-PangolinAdHelper"

    /**
     * Keys of requests still in flight, such as "com.a-skipAd" or "com.a-getAdAward". A call whose
     * key is already present is dropped silently until the observer removes the key.
     */
    private val pendingKeys = HashSet<String>()

    /**
     * 获取游戏实装广告配置
     */
    @JvmStatic
    fun fetchIaaGameAdConfig(
        gamePkgName: String,
        background: Boolean,
        listener: AdConfigCallback
    ) {
        // Without cached game info the listener gets -1 and nothing is requested or reported.
        val gameShortInfo = AppServiceFacade.getGameShortInfo(gamePkgName)
        if (gameShortInfo == null) {
            listener.onFailed(-1, "gameShortInfo=null")
            VLog.d(TAG, "getGameTimeLeft $gamePkgName: 数据出错!正在运行的游戏从缓存中读不到游戏信息!")
            return
        }

        // The request is reported here, and the outcome is reported in the observer as "success"
        // or "fail".
        AdEventReporter.requestIaaConfig(gamePkgName)
        // With background true, observeOn is skipped, so the callbacks are not moved to the main
        // thread.
        val request = MmyAdRequestUtils.getIaaGameAdConfig(gameShortInfo.gameId).subscribeOn(Schedulers.io())
            .let { if (background) it else it.observeOn(AndroidSchedulers.mainThread()) }
        request.subscribe(object : BaseObserver<WrapperResponseModel<IaaGameAdConfigBean>>() {

            override fun onSuccess(adConfig: WrapperResponseModel<IaaGameAdConfigBean>) {
                onAdConfigLoaded(adConfig)
            }

            override fun onFail(code: Int, msg: String?) {
                AdEventReporter.reportIaaConfigResult(gamePkgName, "fail", code, msg)
                listener.onFailed(code, msg)
            }

            private fun onAdConfigLoaded(adConfig: WrapperResponseModel<IaaGameAdConfigBean>) {
                AdEventReporter.reportIaaConfigResult(gamePkgName, "success", adConfig.code, adConfig.message)
                listener.onSuccess(adConfig)
            }
        })
    }

    /**
     * 使用广告券跳过广告
     *
     * @param closeActivity 是否关闭GameAdActivity
     */
    fun skipAd2(
        gamePkgName: String,
        adError: Long,
        adSlotId: String,
        closeActivity: Boolean,
        gameAdReportBean: GameAdReportBean,
        listener: AdReadyListener? = null
    ) {
        // Skip and award use different suffixes, so one game can have both in flight at once;
        // fetchIaaGameAdConfig has no such guard.
        val key = "$gamePkgName-skipAd"
        if (!pendingKeys.contains(key)) {
            val gameShortInfo: GameShortInfo? = AppServiceFacade.getGameShortInfo(gamePkgName)
            if (gameShortInfo == null) {
                VLog.d(TAG, "skipAd: 数据出错!正在运行的游戏从缓存中读不到游戏信息!")
                return
            }
            // Counts as 0 when there is no current user or no coupon count, so only a positive
            // balance leads to the network call.
            val coupon = UserInfoUtil.getCurUser()?.adCoupon?.toInt() ?: 0
            if (coupon > 0) {
                // The key is added only on the coupon branch, so repeated calls without coupons
                // each reopen the exchange page.
                pendingKeys.add(key)
                VHttpUtils.create(AdAPI::class.java)
                    .skipAd(gameShortInfo.gameId, adError, adSlotId)
                    .compose(SchedulerTransforms.observableTransformer())
                    .subscribe(
                        SkipAdObserver(
                            key,
                            gamePkgName,
                            gameAdReportBean,
                            closeActivity,
                            listener
                        )
                    )
            } else {
                // closeActivity is passed as the page's adShowing flag.
                startExchangeAdCoupon(gamePkgName, closeActivity, gameAdReportBean)
            }
        }
    }

    /**
     * 领取广告奖励
     *
     */
    fun requestAdAward(gamePkgName: String, codeId: String, token: String, adSerial: Long) {
        // "$gamePkgName-getAdAward", e.g. "com.a-getAdAward"; a second award call for com.a is
        // ignored until AdAwardObserver removes it.
        val key = "$gamePkgName-getAdAward"
        if (!pendingKeys.contains(key) ) {
            val gameShortInfo = AppServiceFacade.getGameShortInfo(gamePkgName)
            if (gameShortInfo == null) {
                VLog.d(TAG, "getAdAward: 数据出错!正在运行的游戏从缓存中读不到游戏信息!")
                return
            }
            pendingKeys.add(key)
            // codeId is converted with toLong, so it must be a decimal number, or this throws
            // NumberFormatException.
            val requestAdAwardBody = AdAwardBody(
                gameShortInfo.gameId,
                codeId.toLong(),
                token,
                adSerial
            )

            VHttpUtils.create(AdAPI::class.java)
                .getAdAwardV2(requestAdAwardBody)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(AdAwardObserver(gamePkgName,key))
        }
    }

    /**
     * 关闭GameAdActivity
     */
    fun closeGameAdActivity(gamePkgName: String) {
        // The skip result is true only when an ad activity for the package exists, and it is sent
        // before that activity finishes.
        val adActivity = SkipAdManager.findAdActivity(gamePkgName)
        sendSkipAdResult(gamePkgName, adActivity != null)
        adActivity?.finish() // 关闭广告activity
    }

    /**
     * 跳转到兑换优惠券的页面
     *
     * @param gamePkgName 游戏包名
     * @param adShowing   广告是否正在显示
     * @param gameAdReportBean 游戏广告信息bean
     */
    private fun startExchangeAdCoupon(
        gamePkgName: String,
        adShowing: Boolean,
        gameAdReportBean: GameAdReportBean?
    ) {
        // The Bundle keys below are the contract with the provider's StartActivity method;
        // ForceStartActivity is always true here.
        val args = Bundle()
        args.putString("PkgName", gamePkgName)
        args.putString("ActivityAction", "momoyu.intent.ad.ExchangeAdCouponActivity")
        args.putBoolean("ForceStartActivity", true)
        args.putBoolean("AdShowing", adShowing)
        // A null bean puts a null JSON string under GameReportBean.
        args.putString("GameReportBean", gameAdReportBean?.toJson())
        val appContext = GlobalApplicationHolder.get()
        ProviderCaller2.call(appContext, "MmyGameAdProvider", "StartActivity", args)
    }

    /**
     * 通知跳过广告结果
     *
     * @param skipResult true:跳过广告成功，false:跳过广告失败
     */
    private fun sendSkipAdResult(gamePkgName: String, skipResult: Boolean) {
        // Notifies the provider of the outcome; SkipAdObserver sends false only for code 3001 and
        // true on success.
        val args = Bundle()
        args.putString("PkgName", gamePkgName)
        args.putBoolean("SkipAdResultData", skipResult)
        val appContext = GlobalApplicationHolder.get()
        ProviderCaller2.call(appContext, "MmyGameAdProvider", "SkipAdResult", args)
    }

    /**
     * 设置服务器返回广告配置信息
     */
    fun setGameAdInfo(gamePkgName: String, gameAdInfo: GameAdInfo?) {
        val args = Bundle()
        args.putString("PkgName", gamePkgName)
        // AdAwardObserver passes null here when the award request fails.
        args.putParcelable("GameAdInfo", gameAdInfo)
        val appContext = GlobalApplicationHolder.get()
        ProviderCaller2.call(appContext, "MmyGameAdProvider", "SetAdInfo", args)
    }

    /**
     * 请求领取广告奖励的监听器
     *
     */
    class AdAwardObserver(private val gamePkgName: String, private val pendingKey: String) :
        BaseObserver<WrapperResponseModel<IaaGameAdConfigBean>>() {

        /**
         * The award response carries an ad config, which becomes a GameAdInfo and is pushed to the
         * provider.
         */
        override fun onSuccess(adConfig: WrapperResponseModel<IaaGameAdConfigBean>) {
            onAdConfigLoaded(adConfig)
        }

        override fun onFail(code: Int, msg: String?) {
            // Failure still sends a null GameAdInfo to the provider before the key is released.
            VLog.e(TAG, "getGameTimeLeft onFail code:$code,msg$msg")
            setGameAdInfo(gamePkgName, null)
            pendingKeys.remove(pendingKey)
        }

        private fun onAdConfigLoaded(adConfig: WrapperResponseModel<IaaGameAdConfigBean>) {
            // The converter takes the response data together with the server timestamp.
            val gameAdInfo: GameAdInfo? = GameAdInfoConverter.buildTimeAdInfo(adConfig.data, adConfig.timestamp)
            setGameAdInfo(gamePkgName, gameAdInfo)
            // The config is also saved in GameAdManager2, but only when the resolved ad type is 3.
            if (GameAdInfoConverter.resolveAdType(adConfig.data) == 3) {
                GameAdManager2.getInstance().saveAdConfig(gamePkgName, adConfig)
            }
            // The key is removed last on both paths, which lets new award requests for this game
            // through.
            pendingKeys.remove(pendingKey)
        }
    }

    /**
     * 跳过广告的监听器
     *
     */
    class SkipAdObserver(
        private val pendingKey: String,
        private val gamePkgName: String,
        private val gameAdReportBean: GameAdReportBean,
        private val closeActivity: Boolean,
        private val listener: AdReadyListener?
    ) : BaseObserver<BaseResponseModel>() {

        override fun onSuccess(adConfig: BaseResponseModel) {
            onSkipAdSuccess(adConfig)
        }

        override fun onFail(code: Int, msg: String?) {
            // Code 11 opens the exchange page with no toast or report. Code 3001 shows the server
            // message, sends a false skip result and reports it. Any other code shows an error
            // toast and reports it, but sends no skip result.
            when (code) {
                11 -> {
                    //弹出兑换Coupon页面
                    PangolinAdHelper.startExchangeAdCoupon(gamePkgName, closeActivity, gameAdReportBean)
                }

                3001 -> {
                    ToastUtils2.showToast(msg)
                    sendSkipAdResult(gamePkgName, skipResult = false) //调用skipAdResult
                    AdEventReporter.reportCouponUseResult(msg, gameAdReportBean)
                }

                else -> {
                    ToastUtils2.showErrorToast(code, msg)
                    AdEventReporter.reportCouponUseResult(msg, gameAdReportBean)
                }
            }
            // On every failure code the key is released and the listener is told the ad is not
            // ready.
            pendingKeys.remove(pendingKey)
            listener?.onReadyChanged(false)
        }

        private fun onSkipAdSuccess(adConfig: BaseResponseModel) {
            // The key is released before the side effects, so a new skip can start at once.
            pendingKeys.remove(pendingKey)
            // Posts a SkipAdEvent for EventBus subscribers and resumes the game's ad flow through
            // AdEventDispatcher.
            EventBus.getDefault().post(SkipAdEvent())
            AdEventDispatcher.getInstance().resumeAd(gamePkgName)
            // Only the report bean is given, with no message, which marks the coupon use as a
            // success.
            AdEventReporter.reportCouponUseResult(reportBean = gameAdReportBean)
            // The skip result is sent as true, then the ad activity is closed if requested and found.
            sendSkipAdResult(gamePkgName, true) //调用skipAdResult
            if (closeActivity) {
                SkipAdManager.findAdActivity(gamePkgName)?.finish() // 关闭广告activity
            }
            ToastUtils2.showToast("摸摸鱼已为你跳过广告")
            // The listener, if any, hears true only after the result is sent and the activity is
            // closed.
            listener?.onReadyChanged(true)
        }

    }
}
