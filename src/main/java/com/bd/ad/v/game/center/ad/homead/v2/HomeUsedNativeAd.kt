/*
 * Tracks native home-feed ads that have been bound to views, keyed by each card's adHashCode, and,
 * when releasing is enabled, limits how many stay alive. putAdDataToUsedCache fills the map.
 * adBind moves the bound card to the newest end of a bounded queue and destroys whatever falls off
 * the oldest end. beforeAdBind handles a card whose ad is already gone: it polls the oldest queued
 * ad and hands it to the caller to reuse.
 */
package com.bd.ad.v.game.center.ad.homead.v2

import androidx.collection.ArrayMap
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.tools.AdUtils

class HomeUsedNativeAd {
    // 已经绑定缓存过的广告

    private val mUsedCachedAd = ArrayMap<Int, Pair<Any, AdInfoModel>>()
    /**
     * The capacity is fixed when the object is built: 4 when releasing is on, otherwise -1, which
     * MaxSizeQueue treats as unbounded.
     */
    private val mRecentBindAd = MaxSizeQueue<Pair<Any, AdInfoModel>>(if (HomeAdConfig.isAdNeedReleased()) 4 else -1)

    fun putAdDataToUsedCache(info: Triple<Any?, AdInfoModel?, Pair<Int, String>?>) {
        val (ad, adCard) = info
        // If either part is missing, nothing is stored; a later ad with the same adHashCode
        // replaces the earlier one.
        if (ad != null && adCard != null) {
            mUsedCachedAd[adCard.adHashCode] = ad to adCard
        }
    }

    fun getCurrentRenderAd(model: AdInfoModel): Pair<Any, AdInfoModel>? {
        return mUsedCachedAd[model.adHashCode]
    }

    private fun isAdAlreadyReleased(model: AdInfoModel): Boolean {
        // Absence from the map counts as released, so a card that was never cached also counts.
        return mUsedCachedAd[model.adHashCode] == null
    }

    private fun getFarRecentBindAd(): Pair<Any, AdInfoModel>? {
        return mRecentBindAd.poll()
    }

    fun beforeAdBind(adCard: AdInfoModel?, callback: (Pair<Any, AdInfoModel>) -> Unit) {
        // 没释放，有缓存，直接用
        if (!HomeAdConfig.isAdNeedReleased() || adCard == null || !isAdAlreadyReleased(adCard)) return

        // poll removes the reused ad from the queue, so the same ad is not handed out twice.
        val adPair = getFarRecentBindAd()
        if (adPair != null) {
            AdLogger.info(
                "timeline",
                "${adCard.adDescInfo.adTitle} released replace recent Ad ${adPair.second.adDescInfo.adTitle}"
            )
            callback.invoke(adPair)
        } else {
            AdLogger.info("timeline", "${adCard.adDescInfo.adTitle} released and no recent bind Ad")
        }
    }

    fun adBind(model: AdInfoModel) {
        // 如果可能会被销毁
        if (!HomeAdConfig.isAdNeedReleased()) return

        // When a card is bound again, its old entry is dropped first, so it moves to the newest
        // end instead of appearing twice.
        mRecentBindAd.removeIfContains { it.second == model }
        val adCacheTriple = HomeAdProvider.getCurrentRenderAd(model)
        // If the provider gives null, offer queues nothing and returns null.
        val offer = mRecentBindAd.offer(adCacheTriple)

        // 检查到超过最大数量，销毁最远的那个
        if (offer != null) {
            AdLogger.info(
                "timeline",
                "bind ${model.adDescInfo.adTitle} and release ${offer.second.adDescInfo.adTitle}",
            )
            // With capacity 4, binding a fifth distinct card evicts and destroys the first card
            // that was bound.
            release(offer.second.adHashCode)
        } else {
            AdLogger.info("timeline", "bind ${model.adDescInfo.adTitle} and recent size:${mRecentBindAd.size()}")
        }
    }

    fun release(adHashCode: Int) {
        val remove = mUsedCachedAd.remove(adHashCode)

        AdUtils.destroyAd(remove?.first)
    }

    fun release() {
        mUsedCachedAd.forEach { (hashCode, value) ->
            AdUtils.destroyAd(value.first)
        }
        mUsedCachedAd.clear()

        // Only adBind fills the queue, and only when releasing is on.
        if (HomeAdConfig.isAdNeedReleased()) {
            mRecentBindAd.clear()
        }
    }
}
