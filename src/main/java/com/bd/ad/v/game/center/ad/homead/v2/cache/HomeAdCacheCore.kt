package com.bd.ad.v.game.center.ad.homead.v2.cache

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.ss.android.common.util.NetworkUtils
import java.util.HashSet
import java.util.LinkedList

/**
 * 概述：任务中首页广告缓存核心类
 */
abstract class HomeAdCacheCore : IHomeAdCache {
    // 缓存的广告队列，first: 广告数据，second: 广告信息
    val mAdCachedQueue = LinkedList<Pair<Any, AdInfoModel>>()

    /**
     * Position handed to requestAd(adPos); it is post-incremented on each request, so the first
     * request gets 0, and it is never reset here.
     */
    private var mRequestAdPos = 0
    /**
     * Number of requests started but not yet finished. startCache raises it and only requestFinish
     * lowers it, so each request must end in exactly one requestFinish call or later caching
     * rounds are starved.
     */
    private var mRequestingCount = 0

    /**
     * Single listener, called after every requestFinish.
     */
    private var requestCompleteCall: RequestCompleteCall? = null

    // 广告配置
    var mAdCache: AdCacheBean? = null

    /**
     * Runs the gating checks in order and returns at the first one that fails. If all pass, it
     * fires as many requests as the free rounds allow. It is also re-entered after every ad taken
     * from the queue.
     */
    override fun startCache(adCache: AdCacheBean) {
        mAdCache = adCache
        AdLogger.info(adCache.source, "start cache")

        if (!AdInitializer.isInitialized()) {
            AdLogger.info(adCache.source, "not init success")
            return
        }

        if (!HomeAdManager.getInstance().isConfigLoaded) {
            AdLogger.info(adCache.source, "config not loaded")
            return
        }

        if (mAdCache?.isAdEnable != true) {
            AdLogger.info(adCache.source, "show ad: false")
            return
        }

        if (isSettingsIllegal()) {
            return
        }

        if (!HomeAdManager.getInstance().isHomeAdAllowed()) {
            AdLogger.info(adCache.source, "disallow request from overseas")
            return
        }

        if (reachMaxFailRequestCount()) {
            AdLogger.info(adCache.source, "reach Max Fail Request Count")
            return
        }

        if (!HomeAdManager.getInstance().isHomeAdAllowed()) {
            AdLogger.info(adCache.source, "disallow request from overseas")
            return
        }

        if (!NetworkUtils.isNetworkAvailable(VApplication.getContext())) {
            AdLogger.info(adCache.source, "no network")
            return
        }

        // 达到最大请求轮询后
        if (reachMaxRequestCount()) {
            AdLogger.info(adCache.source, "reach Max Request Cache Count")
            return
        }

        // 需要请求的广告轮询数
        val requestCaches = remainderRequestCount()

        // Free rounds are the maximum rounds minus the rounds the cache already fills, rounded up,
        // minus in-flight requests. For example, with max 3, 2 ads per request and 3 cached: 3 - 2
        // - 0 = 1. With one request already in flight the result is 0 and nothing new is sent.
        if (requestCaches <= 0) {
            AdLogger.info(adCache.source, "requesting")
            return
        }

        // 发起请求并标记
        for (i in 0 until requestCaches) {
            // The counter is raised before each request is sent. Request i is posted 20·i ms
            // later, so the third request (i=2) runs at 40 ms.
            mRequestingCount++
            if (i == 0) {
                requestAd()
            } else {
                MainThreadHandler.getInstance().postDelayed(
                    object : Runnable {
                        override fun run() {
                            requestAd()
                        }
                    }, 20L * i
                )
            }
        }
    }

    private fun requestAd() {
        // Falls back to "timeline" when no config has been stored.
        val source: String = mAdCache?.source ?: "timeline"
        AdRequestReporter.reportRequestRegion(source)
        requestAd(mRequestAdPos++)
    }

    /**
     * True once the cache holds more than all but one round's worth of ads. For example, with max
     * 3 and 2 per request, this is true from 5 cached ads.
     */
    private fun reachMaxRequestCount(): Boolean {
        return mAdCachedQueue.size > (getMaxRequestCount() - 1) * getAdCountPreRequest()
    }

    /**
     * 需要请求的广告轮询数
     */
    private fun remainderRequestCount() =
        getMaxRequestCount() - (mAdCachedQueue.size + getAdCountPreRequest() - 1) / getAdCountPreRequest() - mRequestingCount

    // 每次请求广告的数量
    abstract fun getAdCountPreRequest(): Int

    /**
     * 最大请求广告轮询次数
     */
    abstract fun getMaxRequestCount(): Int

    override fun getCacheAdCount(): Int {
        return mAdCachedQueue.size
    }

    /**
     * Checked before network and quota checks; a true result stops caching and is reported as
     * max_fail_count.
     */
    abstract fun reachMaxFailRequestCount(): Boolean

    abstract fun isSettingsIllegal(): Boolean

    /**
     * Implementations receive the running position and report completion through requestFinish.
     */
    abstract fun requestAd(adPos: Int)

    // 从缓存列表中取出广告数据
    override fun getAdData(
        filterSet: HashSet<String>?, filterId: Boolean
    ): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        // 不过滤的拿最上面的就可以了
        if (filterSet == null) {
            // poll yields null on an empty queue, and then the reason comes from
            // getFailInfoIfAdEmpty.
            val cached: Pair<Any, AdInfoModel>? = mAdCachedQueue.poll()
            return generateAdData(cached, if (cached == null) getFailInfoIfAdEmpty() else null)
        }

        // An empty queue reports the gating reason rather than "filtered".
        if (mAdCachedQueue.size == 0) {
            return generateAdData(null, getFailInfoIfAdEmpty())
        }

        // Takes the first entry not in filterSet. The key is adId when filterId is set; otherwise
        // it is the ad title, falling back to adId when the title is empty.
        val cached = removeAndGetCacheIf { cache ->
            if (filterId) {
                !filterSet.contains(cache.second.adId)
            } else {
                if (TextUtils.isEmpty(cache.second.adDescInfo?.adTitle)) {
                    !filterSet.contains(cache.second.adId)
                } else {
                    !filterSet.contains(cache.second.adDescInfo.adTitle)
                }
            }
        }
        // Entries rejected by the filter stay queued in their original order.
        return generateAdData(
            cached,
            if (cached == null) Pair(1040010, "filtered") else null
        )
    }

    /**
     * Removes through the iterator, so the LinkedList can be changed mid-iteration without
     * ConcurrentModificationException; only the first match is removed.
     */
    private fun removeAndGetCacheIf(predicate: (Pair<Any, AdInfoModel>) -> Boolean): Pair<Any, AdInfoModel>? {
        val iterator = mAdCachedQueue.iterator()
        while (iterator.hasNext()) {
            val cache = iterator.next()
            if (predicate(cache)) {
                iterator.remove()
                return cache
            }
        }
        return null
    }

    private fun generateAdData(
        pair: Pair<Any, AdInfoModel>?, errorInfo: Pair<Int, String>?
    ): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        // 拿完一个广告后启动下一次预加载
        mAdCache?.let { startCache(it) }

        // The error info is computed by callers before the refill in startCache runs.
        return Triple(pair?.first, pair?.second, errorInfo)
    }

    /**
     * 不同的情况的失败原因
     */
    fun getFailInfoIfAdEmpty(): Pair<Int, String> {
        // Mirrors the order of startCache's checks and returns the first one that fails; "unknown"
        // means every check passed and nothing is in flight.
        if (!AdInitializer.isInitialized()) {
            return AdInitializer.getInitResult()
        }

        if (!HomeAdManager.getInstance().isConfigLoaded) {
            return Pair(1040006, "config_empty")
        }

        if (mAdCache?.isAdEnable != true) {
            return Pair(1040006, "config_disallow")
        }

        if (isSettingsIllegal()) {
            return Pair(1040006, "settings_invalid")
        }

        if (!HomeAdManager.getInstance().isHomeAdAllowed()) {
            return Pair(1040006, "overseas")
        }

        if (reachMaxFailRequestCount()) {
            return Pair(1040007, "max_fail_count")
        }

        // An empty queue with requests pending means ads may still arrive.
        if (mRequestingCount != 0) {
            return Pair(1040008, "ad_requesting")
        }

        return Pair(1044444, "unknown")
    }

    /**
     * Called by subclasses when a request ends in success, error or empty.
     */
    fun requestFinish() {
        mRequestingCount--
        // 流广告主动触发流程
        requestCompleteCall?.requestFinish()
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    fun setFeedAdRequestFinish(call: RequestCompleteCall?) {
        requestCompleteCall = call
    }

    interface RequestCompleteCall {
        fun requestFinish()
    }
}
