/*
 * Keeps the id of the last cached ad with a counter, and stops reporting that id once the counter
 * reaches a set threshold.
 */
package com.bd.ad.game.center.ad.floating.cache

import com.bd.ad.core.model.AdInfoModel

class AdShowState {
    private var shownCount = 0
    private var repeatThreshold = 0
    private var cachedAdId: String? = null

    fun setRepeatThreshold(threshold: Int) {
        this.repeatThreshold = threshold
    }

    fun getCachedAdId() = let {
        // A threshold of 0 always clears the id; with threshold 2 the id survives counts 0 and 1
        // and is cleared at 2.
        if (shownCount >= repeatThreshold || repeatThreshold == 0) {
            cachedAdId = null
        }
        cachedAdId
    }


    fun cacheAd(model: AdInfoModel) {
        clear()
        cachedAdId = model.adId
    }

    fun incrementShown() {
        shownCount++
    }

    fun clear() {
        cachedAdId = null
        shownCount = 0
    }
}
