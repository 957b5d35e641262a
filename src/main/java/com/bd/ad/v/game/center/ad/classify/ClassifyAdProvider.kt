/*
 * Serves category ads taken from CategoryAdCache and remembers each served native ad, so it can be
 * found again by its model and destroyed later. getAds fills the lookup map, getAd reads from it,
 * and release destroys every remembered native ad and then empties the map. refreshCache starts a
 * new fill of CategoryAdCache for the configured slot.
 */
package com.bd.ad.v.game.center.ad.classify

import androidx.collection.ArrayMap
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

object ClassifyAdProvider {
    private val logTag = "ClassifyAdProvider "
    private val usedCachedAdLazy = lazy {
        ArrayMap<Int, Pair<GMNativeAd, AdInfoModel>>()
    }

    fun getAds(): List<Pair<String?, AdInfoModel?>> {
        val ads = CategoryAdCache.getMultiAds(6, "category")
        val resultList = mutableListOf<Pair<String?, AdInfoModel?>>()
        var adCount = 0
        // Entries without an ad keep their reason string in the result with a null model, so the
        // list length matches what the cache returned. Only real ads are counted and mapped. A
        // repeated adHashCode replaces the earlier map entry.
        for (ad in ads) {
            if (ad.second != null) {
                usedCachedAd[ad.second!!.second.adHashCode] = ad.second!!
                adCount++
            }
            resultList.add(ad.first to ad.second?.second)
        }
        AdLogger.debug("category", logTag + " getAds 返回广告数量为：" + adCount)
        return resultList
    }

    fun getAd(model: AdInfoModel): Pair<GMNativeAd, AdInfoModel>? {
        val pair = usedCachedAd[model.adHashCode]
        AdLogger.debug(
            "category",
            "$logTag getAd 是否为null？ ${pair == null}, " +
                    "mUsedCachedAd.size = ${usedCachedAd.size}"
        )
        return pair
    }

    fun refreshCache() {
        AdLogger.info("category", " $logTag start ad cache when refresh")
        // Passes an empty slot id when no config has been set.
        CategoryAdCache.cacheAds(ClassifyAdConfigManager.getAdSlotId())
    }

    fun release() {
        if (usedCachedAd.isEmpty()) {
            return
        }
        AdLogger.info(
            "category",
            " $logTag release " + " mUsedCachedAd.size = ${usedCachedAd.size}"
        )
        for (gmNativeAd in usedCachedAd) {
            if (gmNativeAd.value?.first is GMNativeAd) {
                (gmNativeAd.value!!.first as GMNativeAd).destroy()
            }
        }
        usedCachedAd.clear()
    }

    private val usedCachedAd: ArrayMap<Int, Pair<GMNativeAd, AdInfoModel>> by usedCachedAdLazy
}
