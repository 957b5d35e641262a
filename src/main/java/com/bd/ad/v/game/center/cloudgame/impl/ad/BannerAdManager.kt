/*
 * Turns cloud-game banner events into banner loads and closes, and reports each outcome back
 * through the cached play view's open platform. handleBannerEvent builds a BannerAdRequest and
 * routes showBanner or closeBanner. Shown banners are kept in a map keyed by request id, together
 * with the AdInfo of the request that created them. One shared listener receives controller
 * callbacks, tracks events, sends status codes and removes entries. The status is sent before the
 * entry is removed, because sendAdStatus still reads the stored AdInfo.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ad

import android.app.Activity
import com.bd.ad.mira.ad.banner.BannerAdController
import com.bd.ad.mira.ad.banner.BannerAdUtils
import com.bd.ad.mira.ad.banner.message.BannerAdRequest
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.cloudgame.impl.XplayViewHolder
import com.bd.ad.mira.ad.banner.event.BannerEventTracker
import com.bd.ad.v.game.center.cloudgame.impl.ui.PlayGameActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.xplay.openplatform.AdInfo
import com.bytedance.xplay.openplatform.OpenResult
import java.lang.ref.WeakReference

object BannerAdManager {

    private const val TAG = "MMY_CLOUD_GAME-BannerAdManage"

    /**
     * Set only when empty or cleared, so it keeps the first activity that showed a banner;
     * removeBanner uses it to reset the status bar.
     */
    private var currentActivity: WeakReference<Activity>? = null

    /**
     * Holders may carry a null banner; closeBanner stores such placeholders for ids it did not
     * find.
     */
    private val bannerAdsLazy: HashMap<String, CloudAdHolder> by lazy {
        HashMap()
    }
    /**
     * Created on first use and shared by every BannerAdController built here; clearAll leaves it
     * in place.
     */
    private var bannerListener: BannerAdListener? = null

    /**
     * 处理 banner 广告事件
     */
    fun handleBannerEvent(pkgName: String?, gameAdInfo: GameAdInfo?, extraInfo: Map<String, Any?>, adInfo: AdInfo, holdActivity: Activity?) {
        // Without an activity, the request names PlayGameActivity as its page.
        var currentActivity = holdActivity?.componentName?.className ?: PlayGameActivity::class.java.name
        // A missing RequestId becomes "", which showBannerInternal rejects. A Location that is not
        // an Int falls back to 1.
        val bannerAdRequest = BannerAdRequest(
            extraInfo["RequestId"]?.toString() ?: "",
            extraInfo["Location"] as? Int ?: 1,
            pkgName ?: "",
            currentActivity,
            BannerAdUtils.getBannerCodeId(gameAdInfo)
        )
        if (gameAdInfo != null) bannerAdRequest.bannerIntervalTime = gameAdInfo.bannerIntervalTime else bannerAdRequest.bannerIntervalTime = 0
        val bannerEvent = extraInfo["EventName"]
        // Event names other than these two are ignored.
        when (bannerEvent) {
            "showBanner" -> {
                holdActivity?.let {
                    if (this@BannerAdManager.currentActivity?.get() == null) {
                        this@BannerAdManager.currentActivity = WeakReference(holdActivity)
                    }
                }
                showBannerInternal(gameAdInfo, bannerAdRequest, adInfo, holdActivity)
            }

            "closeBanner" -> {
                closeBanner(bannerAdRequest, adInfo)
            }
        }
    }

    private fun showBannerInternal(gameAdInfo: GameAdInfo?, bannerAdRequest: BannerAdRequest, adInfo: AdInfo, activity: Activity?) {
        BannerEventTracker.reportAdRequest("msdk_ad_request", bannerAdRequest)
        // Must run before the checks below, since each failure branch reports through the
        // listener.
        initBannerListener()
        if (bannerAdRequest.requestId.isEmpty()) {
            VLog.d(TAG, "showBannerInternal: requestId is empty")
            bannerListener?.onAdFailed(bannerAdRequest.requestId, bannerAdRequest, 34000, "requestId is empty")
            return
        }
        // Runs before the pkgName, gameAdInfo and activity checks. A second request for an
        // occupied location gets 31003 and stores nothing, and the banner already showing stays.
        if (isRepeatAd(bannerAdRequest)) {
            VLog.d(TAG, "showBannerInternal: isRepeatAd")
            bannerListener?.onAdExposed(bannerAdRequest.requestId, bannerAdRequest)
            return
        }
        if (bannerAdRequest.pkgName.isEmpty()) {
            VLog.d(TAG, "showBannerInternal: pkgName is empty")
            bannerListener?.onAdFailed(bannerAdRequest.requestId, bannerAdRequest, 34000, "pkgName is empty")
            return
        }
        if (gameAdInfo == null) {
            VLog.d(TAG, "showBannerInternal: gameAdInfo is null")
            bannerListener?.onAdFailed(bannerAdRequest.requestId, bannerAdRequest, 34000, "gameAdInfo is null")
            return
        }
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            VLog.d(TAG, "showBannerInternal: activity is not active")
            bannerListener?.onAdFailed(bannerAdRequest.requestId, bannerAdRequest, 34000, "activity is not active")
            return
        }
        val bannerAd = BannerAdController(
            TTAdSdk.getAdManager().createAdNative(GlobalApplicationHolder.getContext()),
            bannerListener,
            gameAdInfo,
            bannerAdRequest
        )
        bannerAd.loadBanner(activity)
        // The entry is keyed by requestId, so a later request with the same id replaces the
        // holder.
        getBannerAds()[bannerAdRequest.requestId] = CloudAdHolder(bannerAd, adInfo)
    }

    private fun isRepeatAd(bannerAdRequest: BannerAdRequest): Boolean {
        for (cloudAdHolder in getBannerAds().values) {
            // Placeholders and controllers without a config never count as occupying a location.
            val curbannerAd = cloudAdHolder.banner ?: continue
            val config = curbannerAd.getConfig() ?: continue
            if (config.location == bannerAdRequest.location) {
                return true
            }
        }
        return false
    }

    private fun closeBanner(bannerAdRequest: BannerAdRequest, adInfo: AdInfo) {
        // The entry is looked up by requestId only; location plays no part in a close.
        var cloudAdHolder = getBannerAds()[bannerAdRequest.requestId]
        val bannerAd = cloudAdHolder?.banner
        if (bannerAd == null) {
            VLog.d(TAG, "closeBanner: bannerAd not found")
            // A placeholder holding this request's AdInfo is stored so that sendAdStatus can
            // include it. onAdLoaded then reports 30000 and removes the placeholder again.
            getBannerAds()[bannerAdRequest.requestId] = CloudAdHolder(null, adInfo)
            initBannerListener()
            bannerListener?.onAdLoaded(bannerAdRequest.requestId, bannerAdRequest)
        }
        bannerAd?.closeBanner()
    }

    /**
     * Maps controller callbacks to tracker events and status codes. Note that onAdLoaded reports a
     * close (30000), onAdResult a show (30002) and onAdClosed a click (30001).
     */
    private class BannerAdListener : com.bd.ad.mira.ad.banner.message.BannerAdListener {
        /**
         * A new request for an id drops any stored holder for it.
         */
        override fun onAdRequest(requestId: String) = removeBanner(requestId)

        override fun onAdExposed(requestId: String, config: BannerAdRequest?) {
            VLog.d(TAG, "onRepeatBanner")
            sendAdStatus(31003, "同一个位置已经有banner在展示", requestId)
        }

        override fun onAdFailed(requestId: String, config: BannerAdRequest?, errorCode: Int, msg: String) {
            config?.let { BannerEventTracker.reportAdRequest("msdk_ad_show_fail", it, errorCode, msg) }
            // Wraps the inner failure, for example 34000 with "gameAdInfo is null", as 31000 with
            // message "34000-gameAdInfo is null".
            sendAdStatus(31000, "$errorCode-$msg", requestId)
            // Removal comes after sendAdStatus so that the message still carries the holder's
            // AdInfo.
            removeBanner(requestId)
        }

        /**
         * Load failures and fills are only tracked; no status is sent to the platform.
         */
        override fun onAdFailedTimed(requestId: String, config: BannerAdRequest?, errorCode: Int, msg: String, time: Long) {
            config?.let { BannerEventTracker.reportAdRequest("msdk_ad_load_fail", it, errorCode, msg, time) }
        }

        override fun onAdLoaded(requestId: String, config: BannerAdRequest?) {
            config?.let { BannerEventTracker.reportAdRequest("msdk_ad_close", it) }
            sendAdStatus(30000, "关闭banner广告", requestId)
            // Same order as in onAdFailed: send the status first, then drop the entry.
            removeBanner(requestId)
        }

        override fun onAdResult(requestId: String, config: BannerAdRequest?, isClick: Boolean) {
            config?.let { BannerEventTracker.reportAdFirstShow("msdk_ad_show", it, isClick) }
            sendAdStatus(30002, "展示banner广告", requestId)
        }

        override fun onAdClosed(requestId: String, config: BannerAdRequest?) {
            config?.let { BannerEventTracker.reportAdRequest("msdk_ad_click", it) }
            sendAdStatus(30001, "点击banner广告", requestId)
        }

        override fun onAdTimed(requestId: String, config: BannerAdRequest?, time: Long) {
            config?.let { BannerEventTracker.reportAdRequest("msdk_ad_fill", it, null, null, time) }
        }
    }

    private fun initBannerListener() {
        if (bannerListener == null) {
            bannerListener = BannerAdListener()
        }
    }

    /**
     * 移除广告
     *
     * @param requestId 广告请求唯一标识
     */
    fun removeBanner(requestId: String?) {
        // A null or unknown id removes nothing, but the status bar is still reset.
        getBannerAds().remove(requestId)
        StatusBarUtils.resetStatusBar(currentActivity?.get())
    }

    /**
     * The next showBanner will store a new activity.
     */
    fun clearAll() {
        getBannerAds().clear()
        currentActivity?.clear()
        currentActivity = null
    }

    /**
     * Keys are merged in this order: AdType, the codes, extraParams, then the stored AdInfo extra.
     * Later keys win, so an error_code inside the stored extra replaces the one set here.
     */
    private fun sendAdStatus(errorCode: Int, errorMsg: String, requestId: String, extraParams: Map<String, Any>? = null) {
        val customMsgParams = createBaseParams()
        customMsgParams["error_code"] = errorCode
        customMsgParams["error_msg"] = errorMsg
        customMsgParams["RequestId"] = requestId
        extraParams?.let { customMsgParams.putAll(it) }
        // With no holder for the id, the AdInfo fields are null and only the params built here are
        // sent.
        val requestInfo = getBannerAds()[requestId]
        requestInfo?.adInfo?.extra?.let { customMsgParams.putAll(it) }
        val adInfo = AdInfo(
            requestInfo?.adInfo?.adFrom,
            requestInfo?.adInfo?.creatorId,
            requestInfo?.adInfo?.gid,
            customMsgParams
        )
        // Codes outside 30000 to 30002 map to FAIL, for example 31003 and 31000.
        val xplayResultStatusCode = toOpenResult(errorCode)
        VLog.d("CloudGameAdStatusImpl", "sendCustomMessage openResult:${xplayResultStatusCode},adInfo: $adInfo")
        XplayViewHolder.getCachedView()?.openPlatform?.sendCustomMessage(adInfo, xplayResultStatusCode, 0, errorMsg)
    }

    private fun createBaseParams(): MutableMap<String, Any> {
        val customMsgParams = mutableMapOf<String, Any>()
        // Every banner status message carries AdType 6.
        customMsgParams["AdType"] = 6
        return customMsgParams
    }

    private fun toOpenResult(status: Int): OpenResult {
        return when (status) {
            30000 -> OpenResult.WATCH_COMPLETE
            30001 -> OpenResult.PROCESSING
            30002 -> OpenResult.SUCCESS
            else -> OpenResult.FAIL
        }
    }

    private fun getBannerAds(): HashMap<String, CloudAdHolder> {
        return bannerAdsLazy
    }

}
