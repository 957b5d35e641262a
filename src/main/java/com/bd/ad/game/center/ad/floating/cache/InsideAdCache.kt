/*
 * Keeps a queue of preloaded native feed ads for one floating-ball slot and refills it from the ad
 * SDK. loadAd records the slot and package, then calls requestNativeAd at once or after SDK init.
 * A request starts only when none is in flight and the queue holds fewer than cacheAdCount ads. It
 * is skipped with a "max showed" report once showCount reaches the slot's maxShowCnt. pollAd takes
 * ads in order, using AdShowState to skip the id handed out last until its threshold is used up.
 * showCount counts every ad fetched and is re-based to the queue size on a package change or
 * resetShowCount.
 */
package com.bd.ad.game.center.ad.floating.cache

import android.os.Bundle
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.game.center.virtual.provider.AdReportProvider
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.news.common.settings.SettingsManager
import java.util.LinkedList

object InsideAdCache {

    /**
     * Set while a feed request is in flight so repeated loadAd calls do not start a second one;
     * each callback clears it.
     */
    private var isLoading = false
    /**
     * Ads fetched for the current package, starting from the queue size carried over; canShowMore
     * compares it with maxShowCnt.
     */
    private var showCount = 0
    private var currentSlot: FloatingBallAdSlot? = null
    /**
     * A request starts only while the queue is below this, but one request can push it above, e.g.
     * 1 queued + 2 pulled = 3.
     */
    private val cacheAdCount: Int
    private val homeAdRequest = GMHomeAdRequest()
    private val nativeAdList: LinkedList<Pair<GMNativeAd, AdInfoModel>> = LinkedList()
    private val adShowState = AdShowState()
    private var lastPkgName: String = ""

    val slot: FloatingBallAdSlot? get() = currentSlot

    init {
        cacheAdCount = SettingsManager.obtain(IAdPlatformSetting::class.java)
            .platformAdSettings?.floatingBallCacheAdCount ?: 2
    }

    fun resetAdState() {
        adShowState.clear()
    }

    fun loadAd(slot: FloatingBallAdSlot, pkgName: String) {
        adShowState.setRepeatThreshold(slot.repeatThreshold)
        currentSlot = slot
        // On a package change the count restarts from the ads still queued, so those carried-over
        // ads count against the new package's cap.
        if (lastPkgName != pkgName) {
            lastPkgName = pkgName
            showCount = nativeAdList.size
        }
        // Before SDK init the request is deferred to an init callback that captures this slot and
        // package.
        if (AdServiceFacade.isRealInitSuccess()) {
            requestNativeAd(slot, pkgName)
        } else {
            AdServiceFacade.addInitCallback(object : AdInitSuccessCallback {
                override fun initSuccess() {
                    requestNativeAd(slot, pkgName)
                }
            })
            AdServiceFacade.startAdSdkInit()
        }
    }

    fun resetShowCount() {
        this.showCount = nativeAdList.size
    }

    /**
     * Only GMNativeAd pairs are queued; any other pair is dropped without notice.
     */
    fun addAd(pair: Pair<Any, AdInfoModel>) {
        if (pair.first is GMNativeAd) {
            @Suppress("UNCHECKED_CAST") val navtiveAdPair = pair as Pair<GMNativeAd, AdInfoModel>
            nativeAdList.add(navtiveAdPair)
        }
    }

    /**
     * The index must lie in 0..size or the LinkedList throws IndexOutOfBoundsException.
     */
    fun addAdAt(index: Int, pair: Pair<Any, AdInfoModel>) {
        if (pair.first is GMNativeAd) {
            @Suppress("UNCHECKED_CAST") val navtiveAdPair = pair as Pair<GMNativeAd, AdInfoModel>
            nativeAdList.add(index, navtiveAdPair)
        }
    }

    /**
     * Does nothing until loadAd has set a slot.
     */
    fun reloadAd(pkgName: String) {
        val slot = this.currentSlot ?: return
        loadAd(slot, pkgName)
    }

    /**
     * If every queued ad has the filtered id, null is returned and the counter grows, so after
     * repeatThreshold such polls the filter lifts and the head ad is returned even if it repeats.
     */
    fun pollAd(): Pair<GMNativeAd, AdInfoModel>? {
        if (nativeAdList.isEmpty()) return null
        val filterAdId = adShowState.getCachedAdId()
        if (filterAdId == null) {
            val ad = nativeAdList.poll()
            adShowState.cacheAd(ad.second)
            return ad
        }
        // 跳过上次展示过的广告
        val ad = pollMatchingAd { it.second.adId != filterAdId }
        if (ad != null) {
            adShowState.cacheAd(ad.second)
        } else {
            adShowState.incrementShown()
        }
        return ad
    }

    /**
     * Removes and returns the first pair the filter accepts, leaving the order of the rest
     * unchanged.
     */
    private fun pollMatchingAd(filter: (Pair<GMNativeAd, AdInfoModel>) -> Boolean): Pair<GMNativeAd, AdInfoModel>? {
        val iterator = nativeAdList.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            if (filter(pair)) {
                iterator.remove()
                return pair
            }
        }
        return null
    }

    private fun requestNativeAd(slot: FloatingBallAdSlot, pkgName: String) {
        AdLogger.debug(
            "game_menu_inside",
            "requestNativeAd, mIsLoading=$isLoading," +
                    " 缓存Size=${nativeAdList.size}, showCnt=$showCount, 最大次数=${currentSlot?.maxShowCnt}"
        )
        // 需要前置判断，避免请求条件不满足的也去计数并上报
        if (!isLoading && nativeAdList.size < cacheAdCount) {
            // At the cap a show-control event is reported and no request is made; isLoading stays
            // false.
            if (!canShowMore()) {
                val bundle = Bundle()
                bundle.putString("pkg_name", pkgName) // 上报时需要填入的值
                bundle.putString("ad_type", "feed_ad")
                bundle.putString("reason", "max showed")
                bundle.putString("source", "game_menu_inside")
                AdReportProvider.call("msdk_ad_show_control", bundle)
                return
            }
            isLoading = true
            // A fixed slot id replaces the slot's own when the SDK reports a test app id.
            val adId = if (AdServiceFacade.isTestAppId()) {
                "102119519"
            } else {
                slot.adSlotId
            }
            val adRequestInfo = AdRequestInfo().setRitId(adId).setBrand("m").setAdType("feed_ad")
                .setSource("game_menu_inside").setRequestNum(getAdPullCount())
            val adPackageInfo = AdPackageInfo().setPackageName(pkgName)
            val gameInfo = AppServiceFacade.getGameShortInfo(pkgName)
            if (gameInfo != null) {
                adPackageInfo.setGameName(gameInfo.name)
                adPackageInfo.setGameId(gameInfo.gameId)
            }
            adRequestInfo.setPackageInfo(adPackageInfo)
            homeAdRequest.requestGMFeedAd(VApplication.getContext(), adRequestInfo, object :
                AdLoadCallback<GMNativeAd> {
                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                    // The count grows by ads received, not shown, so the cap limits how many ads
                    // are fetched.
                    showCount += adData.size
                    nativeAdList.addAll(adData)
                    isLoading = false
                    AdLogger.debug("game_menu_inside", "onSuccess")
                }

                // Empty and error results only clear the flag, leaving queue and count unchanged
                // so a later loadAd can retry.
                override fun onEmpty() {
                    isLoading = false
                    AdLogger.warn("game_menu_inside", "onEmpty")
                }

                override fun onError(code: Int, msg: String?) {
                    isLoading = false
                    AdLogger.error("game_menu_inside", "code=$code, msg=$msg")
                }
            })
        }
    }

    /**
     * 每次请求拉取的广告数量
     */
    private fun getAdPullCount(): Int {
        // Falls back to 2 before any slot is set.
        return currentSlot?.adPullCount ?: 2
    }

    fun getAdCount(): Int {
        return nativeAdList.size
    }

    /**
     * 判断是否能显示更多广告
     */
    private fun canShowMore(): Boolean {
        val maxShowCnt = currentSlot?.maxShowCnt ?: 10
        // E.g. maxShowCnt 10 with showCount 9 allows one more request; at 10 it stops.
        return maxShowCnt > showCount && showCount >= 0
    }
}
