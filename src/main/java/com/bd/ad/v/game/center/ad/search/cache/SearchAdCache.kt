/*
 * Requests and caches feed ads for the search page from two sources, GM and YLH, and hands them
 * out in batches. start must run first: it stores the request parameters and starts the GM cache,
 * and starts the YLH cache only when isHitTestThird is set. fetchAds then takes ads one at a time,
 * trying GM first and falling back to YLH. Titles already used in the same batch are passed along
 * so duplicates can be filtered. Both caches share one request-complete callback.
 */
package com.bd.ad.v.game.center.ad.search.cache

import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.homead.v2.cache.AdCacheBean
import com.bd.ad.v.game.center.ad.homead.v2.cache.GMAdCache
import com.bd.ad.v.game.center.ad.homead.v2.cache.HomeAdCacheCore
import com.bd.ad.v.game.center.ad.homead.v2.cache.YLHAdCache
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 搜索页 Feed 流广告的数据请求&缓存
 */
class SearchAdCache {

    /**
     * 请求参数
     */
    private var cacheBean: AdCacheBean? = null

    /**
     * 穿山甲feed流
     */
    private val gmCache by lazy {
        GMAdCache()
    }

    /**
     * 优量汇feed流
     */
    private val ylhCache by lazy {
        YLHAdCache()
    }

    /**
     * @param adCache 广告请求参数
     *
     * 开始缓存&初始化
     * 需要首先调用
     */
    fun start(adCache: AdCacheBean) {
        // Stored so that fetchAds can detect a missing start call and can read the source tag and
        // the YLH switch.
        this.cacheBean = adCache

        gmCache.startCache(adCache)
        if (adCache.isHitTestThird) {
            ylhCache.startCache(adCache)
        }
    }

    /**
     * @param needCount 请求广告个数
     * @return 请求成功的广告数据
     */
    fun fetchAds(needCount: Int): List<Pair<Any, AdInfoModel>>? {
        // A local copy is taken so the null check smart-casts it. Without start, this logs an
        // error and returns null.
        val cacheBean = cacheBean
        if (null == cacheBean) {
            AdLogger.error("timeline", "未初始化startCache()")
            return null
        }
        AdLogger.info(cacheBean.source, "need ad count = $needCount")
        val resultList = arrayListOf<Pair<Any, AdInfoModel>>()
        //记录下来已使用的广告名，用于过滤重复id的广告
        val filterAdHashSet = hashSetOf<String>()
        // Each pass adds at most one ad, so fewer than needCount may come back. A needCount of
        // zero or less returns null.
        for (i in 0 until needCount) {
            //获取穿山甲缓存广告数据
            var result = gmCache.getAdData(filterAdHashSet, false)

            //优先穿山甲，若穿山甲没有广告，则调用优量汇广告
            if (this.cacheBean!!.isHitTestThird) {
                // YLH is only asked when the GM result lacks either the SDK object or the
                // AdInfoModel.
                if (null == result.first || null == result.second) {
                    val ylhAdDataResult = ylhCache.getAdData(filterAdHashSet, false)
                    // The YLH result replaces GM's when either part is non-null. The check below
                    // still requires both parts.
                    if (null != ylhAdDataResult.first || null != ylhAdDataResult.second) {
                        result = ylhAdDataResult
                    }
                }
            }

            if (result.first != null && result.second != null) {
                // The key is the ad title, or adId when there is no title. The set is handed to
                // later getAdData calls in this batch for duplicate filtering.
                filterAdHashSet.add(result.second!!.adDescInfo?.adTitle ?: result.second!!.adId)
                //返回广告数据和对应后台接口的adInfo
                result.first?.let {
                    result.second?.let { adInfo ->
                        resultList.add(Pair(it, adInfo))
                        AdLogger.info(this.cacheBean!!.source, "provider ad data success: ${result.second?.brand} ${result.second?.adDescInfo?.adTitle} hashSet = $filterAdHashSet")
                    }
                }
            } else {
                AdLogger.info(this.cacheBean!!.source, "provider ad data fail: code=${result.third?.first} msg=${result.third?.second}")
            }
        }
        // An empty batch becomes null. For example, needCount 3 with both sources empty returns
        // null rather than an empty list.
        return if (resultList.size > 0) {
            resultList
        } else {
            null
        }
    }

    /**
     * 设置广告请求完成回调
     */
    fun setRequestCompleteCall(requestCompleteCall: HomeAdCacheCore.RequestCompleteCall?) {
        // Both caches get the same callback, even when YLH was never started.
        gmCache.setFeedAdRequestFinish(requestCompleteCall)
        ylhCache.setFeedAdRequestFinish(requestCompleteCall)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
