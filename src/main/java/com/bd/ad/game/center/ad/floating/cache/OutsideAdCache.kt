/*
 * Preloads native feed ads for the outer floating-ball slot like InsideAdCache, with a simpler
 * flow. A request starts only when the queue is empty, with no in-flight flag. pollAd returns the
 * head ad with no repeat filtering. The pull count comes from InsideAdCache's slot, while the show
 * cap uses this cache's slot and defaults to 4.
 */
package com.bd.ad.game.center.ad.floating.cache

import android.os.Bundle
import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.game.center.virtual.provider.AdReportProvider
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import java.util.LinkedList

object OutsideAdCache {
    /**
     * Ads fetched for the current package, re-based to the queue size on a package change or
     * resetShowCount.
     */
    private var showCount = 0
    private var pkgName: String = ""
    private var currentSlot: FloatingBallAdSlot? = null
    private val homeAdRequest = GMHomeAdRequest()
    private val nativeAdList: LinkedList<Pair<GMNativeAd, AdInfoModel>> = LinkedList()

    val slot: FloatingBallAdSlot?
        get() = currentSlot

    fun loadAd(slot: FloatingBallAdSlot, pkgName: String) {
        currentSlot = slot
        // Remembers the package for reloadAd; queued ads carried over count toward the new
        // package's cap.
        if (this.pkgName != pkgName) {
            this.pkgName = pkgName
            showCount = nativeAdList.size
        }
        // Before SDK init the request waits for an init callback that captures this slot and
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
        showCount = nativeAdList.size
    }

    /**
     * Returns null when the queue is empty.
     */
    fun pollAd(): Pair<GMNativeAd, AdInfoModel>? {
        return nativeAdList.poll()
    }

    /**
     * Needs a prior loadAd with a non-empty package; otherwise it returns without requesting.
     */
    fun reloadAd() {
        val slot = currentSlot ?: return
        if (TextUtils.isEmpty(pkgName)) return
        loadAd(slot, pkgName)
    }

    private fun requestNativeAd(slot: FloatingBallAdSlot, packageName: String) {
        AdLogger.debug(
            "game_menu_outside",
            "requestNativeAd, 缓存Size=${nativeAdList.size}, " +
                    "showCnt=$showCount, 最大次数=${currentSlot?.maxShowCnt}"
        )
        // 需要前置判断，避免请求条件不满足的也去计数并上报
        if (!nativeAdList.isEmpty()) {
            return
        }
        if (!canShowMore()) {
            val bundle = Bundle()
            bundle.putString("pkg_name", pkgName) // 上报时需要填入的值
            bundle.putString("ad_type", "feed_ad")
            bundle.putString("reason", "max showed")
            bundle.putString("source", "game_menu_outside")
            AdReportProvider.call("msdk_ad_show_control", bundle)
            return
        }
        // A fixed slot id replaces the slot's own when the SDK reports a test app id.
        val adId = if (AdServiceFacade.isTestAppId()) {
            "102119519"
        } else {
            slot.adSlotId
        }
        val adRequestInfo = AdRequestInfo().setRitId(adId).setBrand("m").setAdType("feed_ad")
            .setSource("game_menu_outside")
            .setRequestNum(getAdPullCount())
        val adPackageInfo = AdPackageInfo().setPackageName(packageName)
        val gameInfo = AppServiceFacade.getGameShortInfo(packageName)
        if (gameInfo != null) {
            adPackageInfo.setGameName(gameInfo.name)
            adPackageInfo.setGameId(gameInfo.gameId)
        }
        adRequestInfo.setPackageInfo(adPackageInfo)
        homeAdRequest.requestGMFeedAd(
            VApplication.getContext(),
            adRequestInfo, object : AdLoadCallback<GMNativeAd> {
                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                    // Counts ads received rather than shown, so maxShowCnt caps fetching.
                    showCount += adData.size
                    nativeAdList.addAll(adData)
                    AdLogger.debug("game_menu_outside", "onSuccess")
                }

                // Empty and error results are only logged; the queue stays empty, so the next
                // loadAd requests again.
                override fun onEmpty() {
                    AdLogger.warn("game_menu_outside", "onEmpty")
                }

                override fun onError(code: Int, msg: String?) {
                    AdLogger.error("game_menu_outside", "code=$code, msg=$msg")
                }
            })
    }

    /**
     * 每次请求拉取的广告数量，取内层广告位的配置
     */
    private fun getAdPullCount(): Int {
        // Reads InsideAdCache's slot, so this stays 1 until InsideAdCache.loadAd has set a slot.
        return InsideAdCache.slot?.adPullCount ?: 1
    }

    /**
     * 判断是否能显示更多广告
     */
    private fun canShowMore(): Boolean {
        val maxShowCnt = currentSlot?.maxShowCnt ?: 4
        // E.g. with the default 4, showCount 3 allows a request and 4 blocks it.
        return maxShowCnt > showCount && showCount >= 0
    }
}
