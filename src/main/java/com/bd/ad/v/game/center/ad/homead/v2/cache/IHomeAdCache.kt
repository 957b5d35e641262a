package com.bd.ad.v.game.center.ad.homead.v2.cache

import com.bd.ad.core.model.AdInfoModel
import java.util.HashSet

/**
 * 概述：首页广告缓存接口
 */
interface IHomeAdCache {

    fun startCache(adCache: AdCacheBean)

    /**
     * The result triple holds the ad object, its AdInfoModel, and a code/message pair describing
     * why no ad was returned.
     */
    fun getAdData(
        filterSet: HashSet<String>?, filterId: Boolean
    ): Triple<Any?, AdInfoModel?, Pair<Int, String>?>

    fun getCacheAdCount(): Int
}
