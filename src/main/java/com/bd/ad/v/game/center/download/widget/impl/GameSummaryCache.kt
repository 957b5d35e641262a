/*
 * Game summaries live in an LRU cache of up to 1000 entries with Long keys; cacheAll ignores null
 * or empty lists and passes each item to cache.
 */
package com.bd.ad.v.game.center.download.widget.impl

import androidx.collection.LruCache
import com.bd.ad.v.game.center.model.GameSummaryBean

/**
 * game model cache
 */
object GameSummaryCache {

    private val cache = LruCache<Long, GameSummaryBean>(1000)

    fun cacheAll(list: List<GameSummaryBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        for (item in list) {
            cache(item)
        }
    }

    fun cache(gsb: GameSummaryBean?) {

    }
}
