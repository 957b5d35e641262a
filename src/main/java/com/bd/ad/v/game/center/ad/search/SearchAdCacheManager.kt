/*
 * Drives ads for the search result list. requestAd checks the server switch and a first-load
 * new-device rule, then starts SearchAdCache with slot ids from SearchAdConfigHolder. fetchAds
 * hands ads to an AdListCallback: it reuses ads already stored in adsByHash on repeat calls,
 * otherwise takes them from the cache, or waits for the cache's request-complete callback when the
 * cache is empty. clearAds destroys and drops the stored ads, so the next fetchAds pulls from the
 * cache again.
 */
package com.bd.ad.v.game.center.ad.search

import androidx.collection.ArrayMap
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.ad.homead.v2.cache.AdCacheBean
import com.bd.ad.v.game.center.ad.homead.v2.cache.HomeAdCacheCore
import com.bd.ad.v.game.center.ad.search.cache.SearchAdCache
import com.bd.ad.v.game.center.ad.tools.AdUtils

/**
 * 搜索流广告管理类
 */
object SearchAdCacheManager {
    private var adEnabled = false
    private val cacheLazy = lazy { SearchAdCache() }
    /**
     * Holds ads already delivered, keyed by adHashCode. A non-empty map makes fetchAds return
     * these instead of reading the cache.
     */
    private val adsByHash = ArrayMap<Int, SearchAdItem>()
    /**
     * Cleared on the first requestAd that passes the switch check, so the new-device skip happens
     * at most once per process.
     */
    private var isFirstLoad = true

    fun requestAd() {
        adEnabled = SearchAdConfigHolder.isShowAd()

        if (!adEnabled) {
            val status = SearchAdConfigHolder.getDebugStatus()
            AdRequestReporter.reportShowControl("feed_ad", "", "sever false")
            AdLogger.warn("search_result", status)
            return
        }

        if (isFirstLoad && HomeAdManager.getInstance().isNewDevice) {
            isFirstLoad = false
            AdRequestReporter.reportShowControl("feed_ad", "", "新用户不展示广告")
            AdLogger.warn("search_result", "新用户不展示广告")
            return
        }
        isFirstLoad = false

        val cacheBean = AdCacheBean(
            "search_result",
            adEnabled,
            true,
            SearchAdConfigHolder.adSlotId,
            SearchAdConfigHolder.ylhRit,
            SearchAdConfigHolder.csjRit,
            SearchAdConfigHolder.isYlhRitEmpty(),
            SearchAdConfigHolder.isCsjAndAdSlotEmpty(),
            SearchAdConfigHolder.maxShowCount,
            SearchAdConfigHolder.maxShowCount,
            6,
            SearchAdConfigHolder.maxShowCount,
        )
        cache.start(cacheBean)
    }

    fun fetchAds(callback: AdListCallback, adIndex: Int) {
        // Drops any completion callback left by an earlier empty fetch, so a finishing request
        // never delivers to a stale caller.
        cache.setRequestCompleteCall(null)
        if (!SearchAdConfigHolder.isShowAd()) {
            AdRequestReporter.reportShowControl(
                "feed_ad", "", SearchAdConfigHolder.getDebugStatus()
            )
            return
        }
        if (adIndex < 0) {
            return
        }
        val realItemIndex = adIndex
        if (adsByHash.size > 0) {
            // 多次调用fetchAds时，用以前缓存
            try {
                val ads = ArrayList<SearchAdItem>()
                adsByHash.forEach {
                    ads.add(it.value)
                }
                callback.onAdsLoaded(ads, false)
            } catch (e: Throwable) {
                AdLogger.error("search_result", "获取已用的缓存广告失败")
            }
            return
        }
        val list = cache.fetchAds(adIndex)
        if (list.isNullOrEmpty()) {
            AdLogger.warn("search_result", "搜索无缓存")
            AdEventReporter.reportShowFail("feed_ad", "", "ad is empty(0)")
            // One-shot listener: it unregisters itself, fetches again with the same index and
            // delivers only if that returns ads. Otherwise the callback is never called.
            cache.setRequestCompleteCall(object : HomeAdCacheCore.RequestCompleteCall {
                override fun requestFinish() {
                    cache.setRequestCompleteCall(null)
                    val list1 = cache.fetchAds(adIndex)
                    AdLogger.info("search_result", "搜索尝试 $list1")
                    if (list1.isNullOrEmpty()) {
                        return
                    }
                    storeAds(list1, callback, realItemIndex)
                }
            })
        } else {
            storeAds(list, callback, realItemIndex)
        }
    }

    private fun storeAds(list: List<Pair<Any, AdInfoModel>>, callback: AdListCallback, itemIndex: Int) {
        // 缓存不足时仅记录，照常返回已有广告
        if (list.size < itemIndex) {
            AdLogger.warn("search_result", "搜索缓存不够：${list.size}<$itemIndex")
            AdEventReporter.reportShowFail(
                "feed_ad", "", "ad is empty(${list.size}<$itemIndex)"
            )
        }
        val ads = ArrayList<SearchAdItem>()
        list.forEach {
            val ad = SearchAdItem(it.first, it.second)
            ads.add(ad)
            // Ads with equal adHashCode overwrite each other here, although both stay in the
            // delivered list.
            adsByHash[it.second.adHashCode] = ad
        }
        callback.onAdsLoaded(ads, false)
    }

    fun clearAds() {
        adsByHash.forEach {
            // getAd uses the same key, so this returns the entry's own value. The map is cleared
            // only after every ad has been destroyed.
            val ad = getAd(it.key)
            AdUtils.destroyAd(ad?.adData)
        }
        adsByHash.clear()
    }

    /**
     * Keys are adHashCode values, not list positions. Unknown keys give null.
     */
    fun getAd(index: Int): SearchAdItem? = if (adsByHash.containsKey(index)) {
        adsByHash[index]
    } else null

    /**
     * Built on first access through cacheLazy, so SearchAdCache is created only when requestAd or
     * fetchAds first needs it.
     */
    private val cache: SearchAdCache by cacheLazy

    interface AdListCallback {
        fun onAdsLoaded(items: ArrayList<SearchAdItem>, isCached: Boolean)
    }
}
