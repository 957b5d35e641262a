/*
 * Loads and hands out the ads shown among search suggestions, choosing one of two modes from
 * SearchSugAdSettings.isSceneTwo(). loadAd preloads: in scene two it starts MultiIconAdCache;
 * otherwise requestFeedAd fetches one feed ad into cachedAds. requestAd consumes through
 * fillAdList or tryCachedAd, each passing a SearchSugAdItem to the caller's callback. When neither
 * has an ad, the callback is kept and the next successful feed load delivers to it with refresh
 * set to true. Delivered ads are kept in usedFeedAdMap or feedAdMap, keyed by adHashCode, so
 * getAdItem can look them up and destroyAds can release them.
 */
package com.bd.ad.v.game.center.ad.search_recommend

import androidx.collection.ArrayMap
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.ad.classify.MultiIconAdCache
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Queue

object SearchSugAdManager {
    private const val LOG_TAG = "msdk_ad_log-Search_Sug"
    /**
     * Built on the first getAdRequest call and reused after that.
     */
    private val requestLazy = lazy { GMHomeAdRequest() }
    /**
     * Pending consumer, set only when requestAd found nothing to deliver. It is cleared when
     * onSuccess delivers to it or when the next requestAd starts.
     */
    private var callback: SearchAdCallback? = null
    /**
     * Scene-one ads that were preloaded but not yet shown; tryCachedAd takes them out in arrival
     * order.
     */
    private var cachedAds: Queue<SearchSugAdBean> = LinkedList()
    /**
     * Scene-one ads already delivered. An ad with the same adHashCode as an existing entry
     * replaces it.
     */
    private var usedFeedAdMap = ArrayMap<Int, SearchSugAdBean>()
    /**
     * Scene-two ads already delivered; fillAdList reuses these before asking MultiIconAdCache.
     */
    private var feedAdMap = ArrayMap<Int, SearchSugAdBean>()

    /**
     * Set to true in fillAdList as soon as any cache entry has a non-null second, even if that ad
     * is then skipped as a duplicate title.
     */
    private var fromFillAd = false

    interface SearchAdCallback {
        fun onAdResult(item: SearchSugAdItem?, refresh: Boolean)
    }

    fun getAdItem(slotId: Int?): SearchSugAdBean? {
        // The map is chosen by the current scene, so after the scene changes, ads stored under the
        // other mode are not found.
        slotId ?: return null
        //当填充模式下使用已经绘制的广告
        if (SearchSugAdSettings.isSceneTwo()) {
            return feedAdMap[slotId]
        }
        return usedFeedAdMap[slotId]
    }

    private var firstLoad = true

    fun loadAd() {
        if (!SearchSugAdSettings.hasAdSlot()) {
            val status = SearchSugAdSettings.getDisplayStatus()
            reportSkip(status)
            AdLogger.debug("search_imagine", status)
            return
        }

        // Only the very first call checks for a new device. Because firstLoad is cleared on both
        // paths, a second call on a new device goes on to load.
        if (firstLoad && HomeAdManager.getInstance().isNewDevice) {
            firstLoad = false
            reportSkip("新用户不展示广告")
            AdLogger.warn("search_imagine", "新用户不展示广告")
            return
        }
        firstLoad = false

        if (SearchSugAdSettings.isSceneTwo()) {
            MultiIconAdCache.startCache(
                SearchSugAdSettings.getAdSlotId(),
                "search_imagine"
            )
        } else {
            requestFeedAd(SearchSugAdSettings.getAdSlotId())
        }
    }

    /**
     * 信息流广告预加载
     */
    private fun requestFeedAd(slotId: String) {
        // At most one preloaded batch is held; while the queue is non-empty, no new request is
        // made.
        if (cachedAds.size > 0) {
            AdLogger.debug("search_imagine", "信息流cache：${cachedAds.size}")
            return
        }
        val adRequestInfo = AdRequestInfo().setRitId(slotId)
            .setBrand("m")
            .setAdType("feed_ad")
            .setSource("search_imagine")
            .setRequestNum(1)
        getAdRequest().requestGMFeedAd(
            VApplication.getContext(),
            adRequestInfo,
            object : AdLoadCallback<GMNativeAd> {
                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                    val cached = ArrayList<SearchSugAdBean>()
                    adData.forEachIndexed { index, (nativeAd, adModel) ->
                        if (index == 0 && callback != null && usedFeedAdMap.size == 0) {
                            //有等待中的回调且尚无已使用的广告时，直接使用第一个广告
                            val realAdData = SearchSugAdBean(nativeAd, adModel)
                            usedFeedAdMap[realAdData.adPlatformModel.adHashCode] = realAdData
                            cached.add(realAdData)
                            callback?.onAdResult(
                                SearchSugAdItem(
                                    adItems = cached,
                                    isIconStyle = false
                                ), true
                            )
                            // Cleared so the same callback is not called again by a later load.
                            callback = null
                        } else {
                            cachedAds.add(SearchSugAdBean(nativeAd, adModel))
                        }
                    }
                    AdLogger.debug("search_imagine", "信息流cache：${cachedAds.size}")
                }

                override fun onEmpty() {
                    AdLogger.warn("search_imagine", "fill is empty")
                }

                override fun onError(code: Int, msg: String?) {
                    AdLogger.error("search_imagine", "code=${code}, msg=$msg")
                }
            })
    }

    /**
     * 广告数据消费入口
     */
    fun requestAd(adCallback: SearchAdCallback) {
        // Drops any earlier pending callback, so only the latest caller can be answered later.
        callback = null
        if (!SearchSugAdSettings.hasAdSlot()) {
            return
        }

        // Both handlers return true when they have already called the callback.
        val handler = if (SearchSugAdSettings.isSceneTwo()) {
            ::fillAdList
        } else {
            ::tryCachedAd
        }
        if (handler(adCallback)) {
            return
        }

        //缓存、填充都没有广告时，设置回调，等待广告加载成功后回调，进行展示
        callback = adCallback
    }

    /**
     * 方案1
     * 优先使用cachedAds中的数据，其次使用上一次请求得到的usedFeedAdMap中的广告数据
     */
    private fun tryCachedAd(adCallback: SearchAdCallback): Boolean {
        if (cachedAds.size > 0) {
            // poll cannot return null here because size was checked above.
            val item = cachedAds.poll()
            // Kept so this ad can be delivered again when the queue is empty, and destroyed later
            // by destroyAds.
            usedFeedAdMap[item.adPlatformModel.adHashCode] = item
            adCallback.onAdResult(
                SearchSugAdItem(
                    adItems = mutableListOf(item),
                    isIconStyle = false
                ), false
            )
            return true
        }
        if (usedFeedAdMap.size > 0) {
            val cached = ArrayList<SearchSugAdBean>()
            // Takes whichever entry ArrayMap iterates first, which need not be the most recently
            // added ad.
            cached.add(usedFeedAdMap.entries.iterator().next().value)
            adCallback.onAdResult(
                SearchSugAdItem(
                    adItems = cached,
                    isIconStyle = false
                ), false
            )
            return true
        }
        val msg = "ad is empty"
        reportFail(msg)
        AdLogger.debug("search_imagine", msg)
        // A false result makes requestAd keep the callback pending.
        return false
    }

    /**
     * 方案2
     * 填充全部广告
     * 使用缓存中的广告填充未使用的广告位
     */
    private fun fillAdList(adCallback: SearchAdCallback): Boolean {
        val result = ArrayList<SearchSugAdBean>()
        // Ads whose title was already added are skipped, so the result holds no repeated titles.
        val existTitles = LinkedHashSet<String>()

        fromFillAd = false
        //填充缓存的广告
        if (feedAdMap.size > 0) {
            for (entry in feedAdMap.entries) {
                val bean = entry.value
                val title = bean.adPlatformModel.adDescInfo.adTitle
                if (existTitles.contains(title)) {
                    continue
                }
                result.add(bean)
                existTitles.add(bean.adPlatformModel.adDescInfo.adTitle)
                // At most five ads are delivered; earlier ads fill up to five before the cache is
                // asked.
                if (result.size == 5) {
                    break
                }
            }
        }

        if (result.size < 5) {
            // Only the gap is requested; for example, three distinct map ads lead to asking for 5
            // - 3 = 2 more.
            val ads = MultiIconAdCache.getAds(5 - result.size, "search_imagine")

            if (ads.isNotEmpty()) {
                ads.forEach { item ->
                    item.second ?: return@forEach
                    fromFillAd = true
                    val bean = SearchSugAdBean(item.second!!.first, item.second!!.second)
                    val title = bean.adPlatformModel.adDescInfo.adTitle
                    if (existTitles.contains(title)) {
                        return@forEach
                    }
                    result.add(bean)
                    existTitles.add(bean.adPlatformModel.adDescInfo.adTitle)
                    // New ads are stored so the next fillAdList reuses them first.
                    feedAdMap[bean.adPlatformModel.adHashCode] = bean
                }
            }
        }

        // No ad from either the map or the cache counts as a failure.
        if (result.size == 0) {
            reportFail("ad is empty")
            return false
        }
        adCallback.onAdResult(SearchSugAdItem(adItems = result, isIconStyle = false), false)
        return true
    }

    fun destroyAds() {
        // Only delivered ads are destroyed; ads still waiting in cachedAds are left untouched.
        usedFeedAdMap.forEach {
            it.value.nativeAd.destroy()
        }
        feedAdMap.forEach {
            it.value.nativeAd.destroy()
        }
        // Clearing after destroy keeps getAdItem from returning ads that were already destroyed.
        usedFeedAdMap.clear()
        feedAdMap.clear()
    }

    fun reportFail(failMsg: String) {
        // Reported with the fixed ad type "feed_ad" and the source "search_imagine".
        AdEventReporter.reportShowFail("feed_ad", "search_imagine", failMsg)
    }

    fun reportSkip(reason: String) {
        // Records why no ad was loaded, using the same ad type and source as reportFail.
        AdRequestReporter.reportShowControl(
            "feed_ad",
            "search_imagine",
            reason
        )
    }

    private fun getAdRequest(): GMHomeAdRequest {
        return requestLazy.value
    }
}
