/*
 * Pairs an optional banner ad controller with the cloud platform's AdInfo.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ad

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.mira.ad.model.AdResultCodeChecker
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.game.center.ad.AdEventDispatcher
import com.bd.ad.game.center.ad.AdEventReporter
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.contract.AdController
import com.bd.ad.v.game.center.ad.contract.AdShowResultListener
import com.bd.ad.v.game.center.ad.contract.AdLoadListener
import com.bd.ad.v.game.center.ad.contract.AdStateListener
import com.bd.ad.v.game.center.ad.util.AdImplFactory
import com.bd.ad.v.game.center.ad.bean.AdKey
import com.bd.ad.v.game.center.ad.util.AdUtils as MmyAdUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.cloudgame.impl.helper.AdInfoHelper
import com.bytedance.xplay.openplatform.AdInfo
import org.json.JSONException
import org.json.JSONObject

class CloudGameAdActivity : AppCompatActivity() {

    companion object {

        private const val TAG = "MMY_CLOUD_GAME-Ad"
    }

    /**
     * Read from the "PkgName" extra; it keys the AdKey, every dispatcher notification and every
     * report.
     */
    private var pkgName: String = ""
    /**
     * Parsed from the "AdType" string extra: "3" gives 3, while a missing or non-numeric value
     * such as "abc" gives -1. It picks the factory implementation and which load callback shows
     * the ad.
     */
    private var adType: Int = 0
    /**
     * From the "GameId" long extra, defaulting to 0; only the coupon click uses it.
     */
    private var gameId: Long = 0
    /**
     * Built from the "AdInfo" JSON extra and null when that extra is absent. Together with adType
     * 1 it makes the registered record finish the activity on close.
     */
    private var cloudAdInfo: AdInfo? = null
    /**
     * When true, the ad record's onClose finishes this activity whatever the ad info and type.
     */
    private var finishOnClose = false
    private var adController: AdController? = null

    /**
     * Held in a field so the same callback instance is the one registered with AdServiceFacade.
     */
    private val initSuccessCallback = AdInitSuccessCallback { onInitSuccess() }

    /**
     * Reports "close", then sends error 402 "no watch ad" so the dispatcher's listener for pkgName
     * learns that no ad was watched, and finishes.
     */
    private val closeClickListener = View.OnClickListener {
        val bean = MmyAdUtils.buildReportBean(this, "cloud")
        AdEventReporter.reportCouponEvent("adskip_coupon_click", bean, "close")
        AdEventDispatcher.getInstance().notifyAdError(pkgName, 402, "no watch ad")
        finish()
    }

    /**
     * Reports "to_use" and passes doClick the current wall-clock time. On success it notifies
     * close and finishes. Only error code 11 falls back to watching the ad; any other error leaves
     * the activity open.
     */
    private val useCouponClickListener = View.OnClickListener {
        val bean = MmyAdUtils.buildReportBean(this, "cloud")
        AdEventReporter.reportCouponEvent("adskip_coupon_click", bean, "to_use")
        AdInfoHelper.doClick(gameId, pkgName, System.currentTimeMillis(), "0", bean, object : AdShowResultListener() {
            override fun onAdShown() {
                AdEventDispatcher.getInstance().notifyAdClose(pkgName)
                finish()
            }

            override fun onAdError(code: Int, msg: String?) {
                if (11 == code) {
                    onUseCouponFailed(bean)
                }
            }
        })
    }

    private val watchAdClickListener = View.OnClickListener {
        val bean = MmyAdUtils.buildReportBean(this, "cloud")
        AdEventReporter.reportCouponEvent("adskip_coupon_click", bean, "to_ad")
        watchAd()
    }

    /**
     * Maps controller states: 0 shown, 2 reward verified, 4 completed, 5 closed, 6 show error, 8
     * clicked, 9 video error; any other state is ignored. The adController!! uses rely on this
     * listener being attached only in open(), after a non-null controller is confirmed.
     */
    private val stateListener = object : AdStateListener {
        override fun onStateChanged(state: Int, errorCode: Int, errorMsg: String, extraJson: Bundle?) {
            when (state) {
                0 -> {
                    AdEventDispatcher.getInstance().notifyAdShow(pkgName)
                    VLog.e(TAG, "摸摸鱼场景广告展示show方法调用-AND=${adController?.adnId} 代码位=${adController?.ritId}")
                    AdEventReporter.reportShowEvent(
                        "msdk_ad_show",
                        pkgName,
                        adType,
                        adController!!.adnId,
                        adController!!.ritId,
                        this@CloudGameAdActivity,
                        adController!!.mRitId,
                        "cloud",
                        extraJson,
                        adController!!.adInfoModel
                    )
                    // After a show, the status manager records status 2 for this package and its
                    // cloud ad info.
                    CloudAdStatusManager.getInstance().updateStatus(pkgName, cloudAdInfo, 2, adType, this@CloudGameAdActivity, null)
                }
                2 -> {
                    VLog.d(TAG, "ON_REWARD_VERIFY_SUCCESS")
                    // Reward verification is stored on this activity's own intent rather than in a
                    // field.
                    intent.putExtra("RewardVerifySuccess", true)
                }
                4 -> {
                    AdEventDispatcher.getInstance().notifyAdComplete(pkgName)
                    AdEventReporter.reportAdEvent(
                        "msdk_ad_show_complete",
                        pkgName,
                        adType,
                        adController!!.adnId,
                        adController!!.ritId,
                        this@CloudGameAdActivity,
                        adController!!.mRitId,
                        "cloud",
                        adController!!.adInfoModel
                    )
                }
                5 -> {
                    AdEventDispatcher.getInstance().notifyAdClose(pkgName)
                    AdEventReporter.reportAdEvent(
                        "msdk_ad_close",
                        pkgName,
                        adType,
                        adController!!.adnId,
                        adController!!.ritId,
                        this@CloudGameAdActivity,
                        adController!!.mRitId,
                        "cloud",
                        adController!!.adInfoModel
                    )
                    // Closing the ad ends the activity, but only after the close has been
                    // dispatched and reported.
                    finish()
                }
                6 -> {
                    VLog.e(TAG, "穿山甲播放广告回调error")
                    AdEventDispatcher.getInstance().notifyAdError(pkgName, errorCode, errorMsg)
                    // The dispatcher is told about every error, but the show-error report is sent
                    // only when a message is present.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        AdEventReporter.reportShowError(
                            pkgName,
                            adType,
                            adController!!.adnId,
                            adController!!.ritId,
                            adController!!.mRitId,
                            this@CloudGameAdActivity,
                            errorCode,
                            errorMsg,
                            "cloud"
                        )
                    }
                    finish()
                }
                8 -> {
                    AdEventReporter.reportAdEvent(
                        "msdk_ad_click",
                        pkgName,
                        adType,
                        adController!!.adnId,
                        adController!!.ritId,
                        this@CloudGameAdActivity,
                        adController!!.mRitId,
                        "cloud",
                        adController!!.adInfoModel
                    )
                }
                9 -> {
                    AdEventReporter.reportPlayEvent(
                        "msdk_ad_video_error",
                        pkgName,
                        adType,
                        adController!!.adnId,
                        adController!!.ritId,
                        this@CloudGameAdActivity,
                        adController!!.mRitId,
                        adController!!.adInfoModel
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras as AdManager.showAd puts them: the ad params as strings, GameId and AdInfo as JSON.
        pkgName = intent.getStringExtra("PkgName") ?: return finish()
        adType = intent.getStringExtra("AdType")?.toIntOrNull() ?: -1
        gameId = intent.getLongExtra("GameId", 0)
        // Missing "ad_from", "creator_id" or "gid" keys become empty strings through optString.
        // Each key of "extra" maps to its raw JSON value, and a missing "extra" gives a null map.
        cloudAdInfo = intent.getStringExtra("AdInfo")?.let { JSONObject(it) }?.let { json ->
            val extra = json.optJSONObject("extra")
            AdInfo(json.optString("ad_from"), json.optString("creator_id"), json.optString("gid"),
                extra?.keys()?.asSequence()?.associateWith { extra.get(it) })
        }
        // The controller is initialised with this activity before its ad type is set.
        adController = AdImplFactory.createAdImpl(AdKey(pkgName, adType)).also {
            it.init(this, pkgName)
            it.setCurrentAdType(adType)
        }
        // If the SDK is already initialised, the code goes straight to onInitSuccess. Otherwise
        // the callback is registered before init starts, so it is in place whenever init
        // completes.
        if (AdServiceFacade.isRealInitSuccess()) onInitSuccess() else {
            AdServiceFacade.addInitCallback(initSuccessCallback)
            AdServiceFacade.startAdSdkInit()
        }
    }

    override fun onDestroy() {
        // The controller is released before the activity's own teardown.
        adController?.onDestroy()
        super.onDestroy()
    }

    /**
     * Even when init was already done in onCreate, open() runs on a later main-loop pass, after
     * onCreate has returned.
     */
    private fun onInitSuccess() {
        // the init callback may not arrive on the main thread
        window.decorView.post(Runnable { open() })
    }

    private fun open() {
        // The posted open() may arrive after a close or failure has already finished the activity.
        if (isFinishing) {
            return
        }
        val controller = adController ?: return
        // The start time is captured for each open(), so fill and fail reports give the
        // milliseconds elapsed for that load attempt.
        controller.setOnAdLoadListener(createLoadListener(SystemClock.elapsedRealtime()))
        controller.setOnAdStateChangedListener(stateListener)
        // The controller carries no GameAdInfo, so the close rule sees the ad as one without it.
        AdEventDispatcher.getInstance().register(pkgName, createAdRecord(null))
        // Loads the ad by the controller's mRitId.
        controller.loadAd(controller.mRitId, null)
    }

    /**
     * Watching reruns the whole open path: a new load listener, a new ad record and a new load.
     */
    private fun watchAd() {
        open()
    }

    /**
     * A failed coupon falls back to loading and showing the ad.
     */
    private fun onUseCouponFailed(bean: GameAdReportBean) {
        watchAd()
    }

    private fun createLoadListener(startTime: Long): AdLoadListener = object : AdLoadListener {
        override fun onAdLoaded() {
            VLog.d(TAG, "onAdLoad")
            // isRetryableCode(adType) splits the ad types between callbacks. Types for which it is
            // false are shown here on load; types for which it is true are shown in
            // onAdLoadTimeout instead. As a result, each type is shown from only one of the two
            // callbacks.
            if (!AdResultCodeChecker.isRetryableCode(adType)) {
                adController?.showAd()
            }
            // Fill is reported whether or not the ad was shown from this callback.
            AdEventReporter.reportEvent(
                "msdk_ad_fill",
                pkgName,
                adType,
                adController!!.ritId,
                adController!!.mRitId,
                false,
                "cloud",
                SystemClock.elapsedRealtime() - startTime
            )
        }

        override fun onAdLoadTimeout() {
            VLog.d(TAG, "onAdCached")
            // This is the other half of the split in onAdLoaded; only the types skipped there are
            // shown here.
            if (AdResultCodeChecker.isRetryableCode(adType)) {
                VLog.e(TAG, "onAdCached 是激励视频类型或者新插屏在Cache中进行广告的Show")
                adController?.showAd()
            }
        }

        override fun onAdLoadFailed(code: Int?, msg: String?) {
            VLog.e(TAG, "穿山甲加载广告回调error：$code ,$msg")
            // The code is asserted non-null here. Codes that isSkipErrorCode accepts also get an
            // extra reportError on top of the load-fail report.
            if (MmyAdUtils.isSkipErrorCode(code!!)) {
                AdEventReporter.reportError(pkgName, code, msg)
            }
            // Code and message are packed into JSON, which becomes the message passed to the
            // dispatcher's error notification.
            val json = JSONObject()
            try {
                json.put("code", code)
                json.put("msg", msg)
            } catch (e: JSONException) {
                VLog.e(TAG, "封装穿山甲错误信息异常：" + e.message)
            }
            AdEventReporter.reportLoadFail(
                pkgName,
                adType,
                adController!!.adnId,
                adController!!.ritId,
                adController!!.mRitId,
                this@CloudGameAdActivity,
                false,
                code,
                msg,
                "cloud",
                SystemClock.elapsedRealtime() - startTime
            )
            // A failed load reports the error and ends the activity; no retry happens here.
            AdEventDispatcher.getInstance().notifyAdError(pkgName, code, json.toString())
            finish()
        }
    }

    /**
     * Wraps the current package, type and ad info in a CloudGameAdStatus whose onClose runs the
     * base close first. && binds tighter than ||, so the activity finishes when (cloudAdInfo is
     * non-null and adType is 1) or finishOnClose is true. For example, adType 2 with cloud info
     * finishes only if finishOnClose is set.
     */
    private fun createAdRecord(gameAdInfo: GameAdInfo?): CloudGameAdStatus =
        object : CloudGameAdStatus(pkgName, adType, gameAdInfo, cloudAdInfo) {
            override fun onClose() {
                super.onClose()
                if (this@CloudGameAdActivity.cloudAdInfo != null && this@CloudGameAdActivity.adType == 1 ||
                    this@CloudGameAdActivity.finishOnClose
                ) {
                    this@CloudGameAdActivity.finish()
                }
            }
        }
}
