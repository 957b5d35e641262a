package com.bd.ad.game.center.ad

import com.bd.ad.core.model.AdInfoModel

/**
 * Told how a feed, draw or reward ad request ends: the ads with their report models, none, or an
 * error.
 */
interface AdLoadCallback<T> {
    fun onSuccess(adData: List<Pair<T, AdInfoModel>>)

    fun onEmpty()

    fun onError(code: Int, msg: String?)

    /** The raw ads before they are paired with models; only some caches need them. */
    fun onAdLoaded(adData: List<T>) = Unit
}
