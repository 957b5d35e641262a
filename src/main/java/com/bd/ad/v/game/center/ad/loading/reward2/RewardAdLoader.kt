/*
 * Loads one rewarded video ad through the GM mediation SDK and hands the result to an
 * AdLoadCallback. loadRewardAd simply asks for a vertical ad through loadRewardAdWithOrientation.
 * That method fails fast with code -1 when there is no network or the SDK is not initialized.
 * Otherwise it builds the ad object, logs and reports the request, and starts a muted load.
 * RewardLoadCallback keeps the request, the start time, the caller's callback and that same ad
 * instance. On cache it reports a fill and returns the built ad info; on failure it reports the
 * error and passes the code and message on.
 */
package com.bd.ad.v.game.center.ad.loading.reward2

import android.app.Activity
import android.os.SystemClock
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.model.AdResponseInfo
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.tools.AdInfoBuilder
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo

/**
 * 激励视频广告加载器
 */
class RewardAdLoader {
    /**
     * Shared redirect handle given to every PatchProxy.proxy check in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Always requests a vertical ad (horizontal = false). If the proxy check reports the call as
     * supported, nothing loads here and the callback is never called.
     */
    fun loadRewardAd(activity: Activity, requestInfo: AdRequestInfo, callback: AdLoadCallback<GMRewardAd>) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, requestInfo, callback), this, changeQuickRedirect, false, 4970).isSupported) {
            return
        }
        loadRewardAdWithOrientation(activity, requestInfo, false, callback)
    }

    fun loadRewardAdWithOrientation(activity: Activity, requestInfo: AdRequestInfo, horizontal: Boolean, callback: AdLoadCallback<GMRewardAd>) {
        // The Boolean is passed to the proxy check as a Byte, 1 for horizontal and 0 for vertical,
        // next to the other arguments.
        if (PatchProxy.proxy(arrayOf<Any>(activity, requestInfo, (if (horizontal) 1 else 0).toByte(), callback), this, changeQuickRedirect, false, 4971).isSupported) {
            return
        }
        // Network is checked before initialization, so with no connection the caller gets the
        // network error even when the SDK is also not ready.
        if (!NetworkUtils2.isNetworkConnected(VApplication.getContext())) {
            callback.onError(-1, "no_network")
            return
        }
        if (!AdInitializer.isInitialized()) {
            // The second element of the init result is passed on as the error message.
            callback.onError(-1, AdInitializer.getInitResult().second)
            return
        }
        val gmRewardAd: GMRewardAd
        // The wrapper is used only while FloatApmOptChecker enables it; either way the ad is bound
        // to the given activity and the request's ritId.
        gmRewardAd = if (FloatApmOptChecker.isFloatApmOptEnabled()) {
            RewardAdWrapper(activity, requestInfo.ritId)
        } else {
            GMRewardAd(activity, requestInfo.ritId)
        }
        // The request's source serves as the log tag here and in every RewardLoadCallback method.
        val TAG = requestInfo.source
        AdLogger.info(TAG, "loadRewardAd: codeId=" + requestInfo.ritId)
        // The brand is set before reportRequest, so the reported request already carries it.
        requestInfo.setBrand("m")
        AdRequestReporter.reportRequest(requestInfo)
        val customMediaExtraInfo: MutableMap<String, String> = HashMap()
        // The slot id travels to the SDK as custom data under the key "mSlotId".
        customMediaExtraInfo["mSlotId"] = requestInfo.ritId
        // Taken from the monotonic clock just before loadAd, so the later request cost covers only
        // the SDK load and ignores wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        // With no logged-in user, the literal fallback id is sent as the user ID.
        val curUser = UserInfoUtil.getCurUser()
        // The same gmRewardAd instance goes into the callback, so the callback can read its
        // mediation fields and return it on success.
        gmRewardAd.loadAd(
            GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f) // 设置静音
                .setBidNotify(true)
                .setUserID((if (curUser != null) curUser.userId else "mmy").toString())
                // 2: horizontal, 1: vertical
                .setOrientation(if (horizontal) 2 else 1)
                .setCustomData(customMediaExtraInfo)
                .build(),
            RewardLoadCallback(requestInfo, startTime, callback, gmRewardAd)
        )
    }

    /**
     * Turns the SDK's load events into reports and into calls on the caller's AdLoadCallback.
     */
    internal class RewardLoadCallback(private val requestInfo: AdRequestInfo, private val startTime: Long, private val callback: AdLoadCallback<GMRewardAd>, private val ad: GMRewardAd) : GMRewardedAdLoadCallback {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onRewardVideoCached() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4968).isSupported) {
                return
            }

            // Example: a start of 10_000 ms and a current reading of 10_850 ms give a cost of 850
            // ms.
            val costTime = SystemClock.elapsedRealtime() - startTime
            val responseInfo = AdResponseInfo(requestInfo)
                .setRequestCost(costTime)
                .setFillNum(1)
            val TAG = requestInfo.source
            // The elapsed time in this message is read again, so it can be slightly larger than
            // the reported costTime.
            AdLogger.info(TAG, "onRewardVideoCached: codeId=" + requestInfo.ritId + ", 请求耗时" + (SystemClock.elapsedRealtime() - startTime) + "ms" + ", adNetworkRitId=" + ad.adNetworkRitId + ",  showEcpm=" + ad.showEcpm + ", cacheList=" + ad.cacheList + ", adLoadInfoList= " + ad.adLoadInfoList)
            AdRequestReporter.reportFill(responseInfo)
            // The success list always holds one element, which matches the fill count of 1.
            callback.onSuccess(listOf(AdInfoBuilder.buildGMRewardInfo(requestInfo, ad)))
        }

        /**
         * Only logs; the caller hears of success through onRewardVideoCached alone.
         */
        override fun onRewardVideoAdLoad() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4969).isSupported) {
                return
            }
            val TAG = requestInfo.source
            AdLogger.info(TAG, "onRewardVideoAdLoad()")
        }

        override fun onRewardVideoLoadFail(adError: AdError) {
            if (PatchProxy.proxy(arrayOf(adError), this, changeQuickRedirect, false, 4967).isSupported) {
                return
            }
            // The failure is reported, with its cost, before the callback learns of it.
            AdRequestReporter.reportLoadFail(
                AdResponseInfo(requestInfo)
                    .setFailCode(adError.code.toString())
                    .setFailMsg(adError.message)
                    .setRequestCost(SystemClock.elapsedRealtime() - startTime)
            )
            val TAG = requestInfo.source
            AdLogger.error(TAG, "onError: codeId=" + adError.code + ", onError=" + adError.message)
            callback.onError(adError.code, adError.message)
        }

    }
}
