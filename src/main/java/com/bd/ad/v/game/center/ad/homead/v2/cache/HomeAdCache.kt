/*
 * Serves home-feed ads from a main cache and an optional replace cache, each filled by its own
 * GMAdCache, with a YLHAdCache started alongside the main one when the bean has isHitTestThird
 * set. startCache must run before getAdData, or getAdData can only hand out unfiltered main-cache
 * ads without a bean. getAdData can skip the last served ad id for a limited number of retries,
 * and falls back to YLH data when the GM result lacks an ad or its info.
 */
package com.bd.ad.v.game.center.ad.homead.v2.cache

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel

/**
 *Description: Home ad cache manager. Support ad cache、replace ad cache
 **/
class HomeAdCache {
    private var mAdCache: AdCacheBean? = null
    private val mAdCacheCore by lazy { GMAdCache() }

    private var mReplaceAdCache: AdCacheBean? = null
    private val mReplaceAdCacheCore by lazy { GMAdCache() }

    /**
     * Id of the last ad served with filtering on; mFilterCount counts filtered calls that have
     * failed since then.
     */
    private var mFilterAdId: String? = null
    private var mFilterCount = 0

    private val mYlhCacheCore by lazy { YLHAdCache() }

    fun startCache(adCache: AdCacheBean) {
        this.mAdCache = adCache
        mAdCacheCore.startCache(adCache)
        if (adCache.isHitTestThird) {
            mYlhCacheCore.startCache(adCache)
        }
    }

    fun startReplaceCache(adCache: AdCacheBean) {
        this.mReplaceAdCache = adCache
        mReplaceAdCacheCore.startCache(adCache)
    }

    /**
     * get ad from cache
     */
    fun getAdData(
        isReplace: Boolean,
        needFilter: Boolean
    ): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        // A replace request without a replace bean uses the main core and main bean, because bean
        // falls back to mAdCache below.
        val core = if (isReplace && mReplaceAdCache != null) {
            mReplaceAdCacheCore
        } else {
            mAdCacheCore
        }
        val bean = if (!isReplace) {
            mAdCache
        } else {
            mReplaceAdCache ?: mAdCache
        }
        if (bean != null) {
            // With filterNumber 2, ad X is served and the count resets to 0. Two failed filtered
            // calls raise the count to 2, so the third call clears X and stops excluding it. A
            // filterNumber of 0 never excludes.
            if (needFilter && (mFilterCount >= bean.filterNumber || 0 == bean.filterNumber)) {
                mFilterAdId = null   //filter num 已经达到上限
            }

            val filterAdId = if (needFilter) {
                mFilterAdId
            } else null
            AdLogger.info(bean.source, "need filter id = $filterAdId")
            val filterIdSet = if (TextUtils.isEmpty(filterAdId)) null else hashSetOf(filterAdId!!)

            val gmAdData = core.getAdData(filterIdSet, true)
            //判断是否加载使用YLH的数据  is hit test third and gm data is null?
            var adData = if (bean.isHitTestThird && (gmAdData.first == null || gmAdData.second == null)) {
                val ylhAdData = mYlhCacheCore.getAdData(filterIdSet, true)
                // The YLH result is used if it has either an ad or its info; otherwise the GM
                // result is kept, along with any error it carries.
                if (ylhAdData.first != null || ylhAdData.second != null) { //加载使用YLH的数据
                    ylhAdData
                } else null
            } else gmAdData
            adData = adData ?: gmAdData

            if (null != adData.second) {
                if (needFilter) {
                    mFilterCount = 0
                    mFilterAdId = adData.second!!.adId
                }
                AdLogger.info(bean.source, "provider ad data success: ${adData.second!!.brand} ${adData.second!!.adDescInfo.adTitle} filterId = ${mFilterAdId}")
            } else {
                val errorMsg = adData.third?.let {
                    "code=${it.first} msg=${it.second}"
                }
                if (errorMsg != null) {
                    AdLogger.info(bean.source, "provider ad data fail: ${errorMsg}")
                } else {
                    AdLogger.info(bean.source, "provider ad data fail: FilterCount++")
                }
                // Only filtered calls count toward the limit, so unfiltered failures never release
                // the filter.
                if (needFilter) mFilterCount += 1
            }
            return adData
        } else if (core.getCacheAdCount() > 0 && !needFilter) {
            AdLogger.error("timeline", "get data when adCache == null")
            return core.getAdData(HashSet(), false)
        } else {
            AdLogger.error("timeline", "未初始化startCache()")
            return Triple(null, null, null)
        }
    }

    fun getCacheMAdCount(): Int {
        return mAdCacheCore.getCacheMAdCount()
    }

    /**
     * 获取所有缓存中广告总数
     */
    fun getAllCacheAdCount(): Int {
        return mAdCacheCore.getCacheAdCount() + mYlhCacheCore.getCacheAdCount()
    }

    fun getReplaceCacheAdCount(): Int {
        // Adds the YLH count to the replace count, even though YLH is started only through
        // startCache.
        return mReplaceAdCacheCore.getCacheAdCount() + mYlhCacheCore.getCacheAdCount()
    }

    fun release() {
        // mFilterCount keeps its value here.
        mFilterAdId = null
    }

    /**
     * 将广告放入GM头部广告缓存
     *
     * @param ad ad object
     * @param adInfo AdInfoModel
     */
    fun putToGMHeadCache(ad: Any, adInfo: AdInfoModel) {
        mAdCacheCore.putToGMHeadCache(ad, adInfo)
    }

    fun getHomeYLHAd(): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        return mYlhCacheCore.getYLHAdData()
    }
}
