/*
 * Pre-requests feed ads for the category tab into an in-memory pool and hands them out in batches,
 * taking each ad title at most once per batch. cacheAds runs the allow checks in
 * checkCacheAllowed, which record a ban reason. It then sends one or two requests, depending on
 * pool size and how many requests are in flight. Each request callback lowers requestCount, adds
 * results to ads, and calls the registered Callback once nothing is in flight. getMultiAds drains
 * the pool and puts repeated-title ads into the list returned by getAds, which CategoryReport
 * reads. shouldSkipRequest and resetRequestGap gate callers by a configured gap in seconds.
 */
package com.bd.ad.v.game.center.ad.classify

import android.os.Bundle
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.report.AdRequestReporter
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
 * 分类tab多广告缓存：预请求信息流广告并缓存，取用时按标题消重
 **/

object CategoryAdCache {
    private const val TAG = "CategoryAdCache "
    /**
     * Pool of ads filled by the request callbacks and drained by getMultiAds.
     */
    private val ads = mutableListOf<Pair<GMNativeAd, AdInfoModel>>()

    /**
     * Ads held back by title deduplication in the latest getMultiAds call; cleared at the start of
     * each call.
     */
    private val adsLazy = lazy { mutableListOf<Pair<GMNativeAd, AdInfoModel>>()}
    private var callback: Callback? = null
    /**
     * Requests in flight: raised in requestAd before sending, lowered in every one of the three
     * callback outcomes.
     */
    private var requestCount = 0
    /**
     * Reason from the latest checkCacheAllowed call; empty when the SDK, config and overseas
     * checks passed.
     */
    private var banReason = ""
    private var requestTotalTimes = 0

    private var lastRequestTime = 0L
    /**
     * Gap in seconds, read from config on first use and then kept for the object's lifetime.
     */
    private val requestGapTimeLazy = lazy { ClassifyAdConfigManager.requestGapTime }

    fun cacheAds(ritId: String, preloadSource: String? = null) {
        val source = "category"

        if (!checkCacheAllowed(source))
        {
            AdLogger.info(source, " " + TAG + "  不展示广告  ritId = " + ritId);
            return
        }

        AdLogger.info(source, TAG + "  icon ad start cache requestCount:$requestCount size:${ads.size}")

        // Below 3 cached ads, at most two requests run at once: none in flight sends two, one in
        // flight sends one more, two or more sends nothing. Example: size 0 and requestCount 1
        // gives one request, so requestCount becomes 2.
        if (ads.size < 3) {
            when (requestCount) {
                0 -> {
                    //双开请求
                    requestAd(ritId,source,preloadSource)
                    requestAd(ritId,source,preloadSource)
                }
                1 -> requestAd(ritId,source,preloadSource)
            }
        } else if (ads.size < 6) {
            // With 3 to 5 cached ads, one request is sent only when none is in flight.
            if (requestCount == 0) {
                requestAd(ritId,source,preloadSource)
            }
        } else {
            //广告池子够了
            AdLogger.info(source, TAG + "  icon ad start cache requestCount:$requestCount size:${ads.size}")
        }
    }

    /**
     * Sends one feed request for 3 ads; the test app id swaps in a fixed slot id.
     */
    private fun requestAd(ritId: String, source: String, preloadSource: String?) {
        val formatRitId = when {
            !AdServiceFacade.isAdSdkInitialized() -> {
                AdLogger.info(source, TAG + "  icon ad not inited")
                return
            }
            AdServiceFacade.isTestAppId() -> "102069749"
            else -> ritId
        }

        // Raised only after the init check, so the early return leaves the in-flight count
        // unchanged.
        requestCount++
        GMHomeAdRequest().requestGMFeedAd(
            VApplication.getContext(),
            AdRequestInfo()
                .setRequestNum(3)
                .setBrand("m")
                .setRitId(formatRitId)
                .setSource(source)
                .setAdType("feed_ad")
                .setRequestTotalTimes(++requestTotalTimes)
                .setExtraInfo(
                    Bundle()
                        .apply {
                            // Without a caller-given preload source, the current event context is
                            // recorded instead.
                            if (preloadSource != null) {
                                putString("preload_source", preloadSource)
                            }else{
                                putString("preload_source", EventContext.getCurContext())
                            }
                            putString("is_preload", "true")
                        }
                ),
            object : AdLoadCallback<GMNativeAd> {
                override fun onSuccess(value: List<Pair<GMNativeAd, AdInfoModel>>) {
                    requestCount--
                    ads.addAll(value)
                    // Only a success that brings the count to zero notifies. If the last request
                    // to finish is empty or fails, no notification is sent, even if an earlier one
                    // succeeded.
                    if (callback != null && requestCount ==0) {
                        callback?.onRequestSuccess()
                    }
                    AdLogger.info(source, " " + TAG + "  multi icon ad success size: ${ads.size}")
                }

                override fun onEmpty() {
                    AdLogger.info(source, " " + TAG + " multi icon ad empty size: ${ads.size}")
                    requestCount--
                }

                override fun onError(code: Int, msg: String?) {
                    AdLogger.info(source, " " + TAG + " multi icon ad error $msg size: ${ads.size}")
                    requestCount--
                }
            }
        )
    }

    /**
     * Each slot holds either (null, ad) or (reason, null).
     */
    fun getMultiAds(
        count: Int,
        source: String
    ): List<Pair<String?, Pair<GMNativeAd, AdInfoModel>?>> {
        // With an empty pool, every slot gets the same reason.
        if (ads.isEmpty()) {
            val result = mutableListOf<Pair<String?, Pair<GMNativeAd, AdInfoModel>?>>()
            val errorInfo = getBanReason(source)
            AdLogger.info(source, " " + TAG + "  multi icon ad getAds size: ${ads.size}，errorInfo = $errorInfo")
            repeat(count) {
                result.add(Pair(errorInfo, null))
            }
            return result
        }
        val titleCount = mutableMapOf<String, Int>()

        val result = mutableListOf<Pair<String?, Pair<GMNativeAd, AdInfoModel>?>>()
        CategoryAdCache.getAds().clear()

        // 遍历缓存，同一标题只取一条，重复标题的广告记入消重列表
        val iterator = ads.iterator()
        while (iterator.hasNext()) {
            val cache = iterator.next()
            // A title already taken in this call is copied to the dedup list and left in the pool.
            // Example: pool A, A, B with count 2: the first A is taken, the second A is kept back,
            // B is taken, and the loop stops with A still pooled.
            val num = titleCount[cache.second.adDescInfo.adTitle] ?: 0
            if (num > 0) {
                CategoryAdCache.getAds().add(cache)
                if (num > 3) {
                    iterator.remove()
                }
                AdLogger.info(source, "multi icon ad getAds filtered")
                continue
            }
            // A taken ad leaves the pool and is tagged with the caller's source.
            iterator.remove()
            cache.second.source = source
            AdLogger.info(
                source,
                "multi icon ad getAds success ${cache.second.adDescInfo.adTitle}"
            )
            result.add(Pair(null, cache))
            titleCount[cache.second.adDescInfo.adTitle] = num + 1
            if (result.size == count) break
        }
        if (result.size == count) return result
        // Each held-back ad still pooled fills one slot with "filtered". Example: pool A, A with
        // count 3 gives A, then "filtered", then one ban-reason slot.
        if (ads.size > 0) {
            repeat(ads.size) {
                result.add(Pair("filtered", null))
                if (result.size == count) {
                    return result
                }
            }
        }
        if (result.size == count) return result
        // Any remaining slots get the ban reason.
        val errorInfo = getBanReason(source)
        repeat(count - result.size) {
            AdLogger.info(source, "multi icon ad getAds error $errorInfo")
            result.add(Pair(errorInfo, null))
        }
        return result
    }

    /**
     * 检验是否可以执行预请求/缓存广告
     * */
    private fun checkCacheAllowed(source : String): Boolean {
        banReason = ""
        if (!AdServiceFacade.isAdSdkInitialized()){
            banReason = AdInitializer.getInitResult().second
            AdLogger.info(source, TAG + " multi icon ad start cache ban by $banReason")
            return false
        }
        if (!HomeAdManager.getInstance().isConfigLoaded){
            banReason = "config_empty"
            AdLogger.info(source, TAG + " multi icon ad start cache ban by $banReason")
            return false
        }
        if (!HomeAdManager.getInstance().isHomeAdAllowed) {
            banReason = "overseas"
            AdLogger.info(source, TAG + " multi icon ad start cache ban by $banReason")
            return false
        }

        // This check sets no banReason, so getBanReason reaches its own config check and reports
        // "config_disallow".
        val allowOnlyShow = ClassifyAdConfigManager.canShowAd()
        if (!allowOnlyShow)
            AdLogger.info(source, TAG + " multi icon ad start cache ban by classify disable")
        return allowOnlyShow
    }

    /**
     * Prefers the reason from the latest allow check. Otherwise it checks the category or
     * search-sug ad switch, then in-flight requests, and falls back to "unknown".
     */
    private fun getBanReason(source: String): String {
        if(banReason.isNotEmpty()) return banReason
        if (isCategorySource(source))
        {
            if(!ClassifyAdConfigManager.canShowAd())
                return "config_disallow"
        }
        else
        {
            if(!SearchSugAdSettings.hasAdSlot())
                return "config_disallow"
        }
        if (requestCount !=0) return "ad_requesting"
        return "unknown"
    }

    private fun isCategorySource(source: String): Boolean {
        return source == "category"
    }

    /**
     * A zero timestamp lets the next shouldSkipRequest call pass.
     */
    fun resetRequestGap(){
        lastRequestTime = 0
    }

    fun setCallback(callback: Callback) {
        this.callback = callback;
    }

    interface Callback {
        fun onRequestSuccess()
    }

    /**
     * 判断是否需要阻止请求方法
     */
    fun shouldSkipRequest(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastRequestTime < (getRequestGapTime() ?: 0) * 1000) {
            AdLogger.info("category", " " + TAG + " settings下发的mRequestGapTime = " + getRequestGapTime() + ", " + (now - lastRequestTime) + "间隔内，不执行请求")
            AdRequestReporter.reportShowControl("feed_ad", "category", "分类tab间隔小于${getRequestGapTime()}s")
            return true
        }
        lastRequestTime = now
        return false
    }

    private fun getRequestGapTime(): Int? {
        return requestGapTimeLazy.value
    }

    /**
     * Returns the live dedup list, not a copy; callers that clear or add to it change what
     * CategoryReport sees.
     */
    fun getAds(): MutableList<Pair<GMNativeAd, AdInfoModel>> {
        return adsLazy.value
    }
}
