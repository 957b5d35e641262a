/*
 * Keeps an in-memory pool of native feed ads that is shared by the "category" source and all other
 * sources, filling it ahead of time and handing ads out on demand. startCache checks availability
 * through canCache, then issues up to two requestOneAd calls, depending on the pool size and the
 * requests in flight. Each request's callback lowers pendingRequestCount and, on success, appends
 * ads to cachedAds. getAds removes the ads it serves from the pool and fills every slot it cannot
 * serve with a reason string, using the banReason left by the last canCache call.
 */
package com.bd.ad.v.game.center.ad.classify

import android.os.Bundle
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdSettings
import com.bd.ad.v.game.center.base.event.EventContext
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

/**
 * 多图标广告缓存
 */
object MultiIconAdCache {

    /** 总缓存数 */
    private const val CACHE_COUNT_MAX = 6

    /** 总请求数 */
    private var totalRequestCount = 0

    /** 正在请求的广告数 */
    private var pendingRequestCount = 0

    /** 缓存的广告 */
    private val cachedAds = mutableListOf<Pair<GMNativeAd, AdInfoModel>>()

    /** 失败原因 */
    private var banReason: String = ""

    /**
     * 开始缓存
     */
    fun startCache(ritId: String, source: String, preloadSource: String? = null) {
        // canCache also sets banReason, which getAds later reports when it cannot supply an ad.
        if (!canCache(source)) {
            return
        }
        AdLogger.info(source, "multi icon ad start cache requestCount:${pendingRequestCount} size:${cachedAds.size}")
        // Worked cases with CACHE_COUNT_MAX of 6. With 2 ads cached and none pending, two requests
        // are sent; with 2 cached and one pending, one more is sent. With 4 cached, one request is
        // sent only when nothing is pending. With 6 or more cached, nothing is sent.
        if (cachedAds.size < CACHE_COUNT_MAX / 2) {
            when(pendingRequestCount) {
                0 -> {
                    requestOneAd(ritId, source, preloadSource)
                    requestOneAd(ritId, source, preloadSource)
                }
                1 -> {
                    requestOneAd(ritId, source, preloadSource)
                }
            }
        } else if (cachedAds.size < CACHE_COUNT_MAX && pendingRequestCount == 0) {
            requestOneAd(ritId, source, preloadSource)
        }
    }

    private fun requestOneAd(ritId: String, source: String, preloadSource: String?) {
        // Returning here leaves pendingRequestCount unchanged, so a skipped request is never
        // counted as in flight.
        if (!AdServiceFacade.isAdSdkInitialized()) {
            AdLogger.info(source, "multi icon ad not inited")
            return
        }
        val inputRitId = if (AdServiceFacade.isTestAppId()) "YOUR_RIT_ID" else ritId
        // Raised before the request and lowered in each of the three callbacks, so startCache and
        // getBanReason can see which requests are still in flight.
        pendingRequestCount++
        GMHomeAdRequest().requestGMFeedAd(
            VApplication.getContext(),
            AdRequestInfo()
                .setRequestNum(3)
                .setBrand("m")
                .setRitId(inputRitId)
                .setSource(source)
                .setAdType("feed_ad")
                .setRequestTotalTimes(++totalRequestCount)
                .setExtraInfo(Bundle().apply {
                    // Falls back to the current event source when the caller gives no preload
                    // source.
                    if (preloadSource != null) {
                        putString("preload_source", preloadSource)
                    } else {
                        putString("preload_source", EventContext.getCurrentSource())
                    }
                    putString("is_preload", "true")
                }),
            object : AdLoadCallback<GMNativeAd> {
                // Each request asks for three ads, and every returned pair is appended without a
                // size check, so the pool can grow past CACHE_COUNT_MAX.
                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                    pendingRequestCount--
                    cachedAds.addAll(adData)
                    AdLogger.info(source, "multi icon ad success size: ${cachedAds.size}")
                }

                override fun onEmpty() {
                    AdLogger.info(source, "multi icon ad empty size: ${cachedAds.size}")
                    pendingRequestCount--
                }

                override fun onError(code: Int, msg: String?) {
                    AdLogger.info(source, "multi icon ad error ${msg} size: ${cachedAds.size}")
                    pendingRequestCount--
                }
            }
        )
    }

    /**
     * 获取缓存的广告
     */
    fun getAds(count: Int, source: String): List<Pair<String?, Pair<GMNativeAd, AdInfoModel>?>> {
        // With an empty pool, every slot gets the same reason. For example, a count of 3 yields
        // three entries of the reason and no ads.
        if (cachedAds.isEmpty()) {
            AdLogger.info(source, "multi icon ad getAds size: ${cachedAds.size}")
            val result = mutableListOf<Pair<String?, Pair<GMNativeAd, AdInfoModel>?>>()
            val reason = getBanReason(source)
            repeat(count) {
                result.add(reason to null)
            }
            return result
        }
        val result = mutableListOf<Pair<String?, Pair<GMNativeAd, AdInfoModel>?>>()
        // title -> 个数
        val tempTitles = mutableMapOf<String, Int>()
        val iterator = cachedAds.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            // 过滤相同
            val tempTitleCount = tempTitles[ad.second.adDescInfo.adTitle] ?: 0
            if (tempTitleCount > 0) {
                if (tempTitleCount > 3) {
                    iterator.remove()
                }
                AdLogger.info(source, "multi icon ad getAds filtered")
                continue
            }
            // A served ad leaves the pool and is re-tagged with the caller's source.
            iterator.remove()
            // 设置新来源
            ad.second.source = source
            AdLogger.info(source, "multi icon ad getAds success ${ad.second.adDescInfo.adTitle}")
            result.add(null to ad)
            tempTitles[ad.second.adDescInfo.adTitle] = tempTitleCount + 1
            if (result.size == count) {
                return result
            }
        }
        if (result.size == count) {
            return result
        }

        // Example: with a count of 6 and a pool of A, B, A2 (same title as A) and C, the ads A, B
        // and C are served. A2 stays in the pool and adds one "filtered" entry, and the last two
        // slots get the ban reason.
        if (cachedAds.size > 0) {
            repeat(cachedAds.size) {
                result.add("filtered" to null)
                if (result.size == count) {
                    return result
                }
            }
        }
        if (result.size == count) {
            return result
        }
        val reason = getBanReason(source)
        repeat(count - result.size) {
            AdLogger.info(source, "multi icon ad getAds error ${reason}")
            result.add(reason to null)
        }
        return result
    }

    /**
     * 是否可以缓存
     */
    private fun canCache(source: String): Boolean {
        // Checks run in order, and the first failure sets banReason: SDK initialization, then a
        // missing config, then home ads not being allowed.
        if (!AdServiceFacade.isAdSdkInitialized()) {
            banReason = AdInitializer.getInitResult().second
            AdLogger.info(source, "multi icon ad start cache ban by $banReason")
            return false
        }
        if (!HomeAdManager.getInstance().isConfigLoaded) {
            banReason = "config_empty"
            AdLogger.info(source, "multi icon ad start cache ban by $banReason")
            return false
        }
        if (!HomeAdManager.getInstance().isHomeAdAllowed()) {
            banReason = "overseas"
            AdLogger.info(source, "multi icon ad start cache ban by $banReason")
            return false
        }
        // Passing the global checks clears banReason. A refusal from the per-source config below
        // is not stored, so getBanReason derives "config_disallow" again.
        banReason = ""
        return if (isCategorySource(source)) {
            (ClassifyAdConfigManager.canShowAd()).also {
                if (!it) {
                    AdLogger.info(source, "multi icon ad start cache ban by classify disable")
                }
            }
        } else {
            (SearchSugAdSettings.hasAdSlot()).also {
                if (!it) {
                    AdLogger.info(source, "multi icon ad start cache ban by search disable")
                }
            }
        }
    }

    /**
     * 获取失败原因
     */
    private fun getBanReason(source: String): String {
        // Reasons are checked in order: the stored ban reason, a disabled slot config for the
        // source, requests still pending, and otherwise "unknown".
        if (banReason.isNotEmpty()) {
            return banReason
        }
        if (isCategorySource(source)) {
            if (!ClassifyAdConfigManager.canShowAd()) {
                return "config_disallow"
            }
        } else {
            if (!SearchSugAdSettings.hasAdSlot()) {
                return "config_disallow"
            }
        }
        if (pendingRequestCount != 0) {
            return "ad_requesting"
        }
        return "unknown"
    }

    private fun isCategorySource(source: String): Boolean {
        // Any source other than "category" is checked against SearchSugAdSettings instead.
        return source == "category"
    }
}
