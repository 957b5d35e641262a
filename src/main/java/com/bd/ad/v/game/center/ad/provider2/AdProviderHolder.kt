/*
 * Holds one optional AdProvider and forwards calls to it. With no provider set, acquire returns
 * null, release does nothing, isProviderEmpty is true and getLimit is 1.
 */
package com.bd.ad.v.game.center.ad.provider2

import com.bd.ad.core.model.AdInfoModel

object AdProviderHolder {
    private var provider: AdProvider? = null

    fun setProvider(provider: AdProvider?) {
        AdProviderHolder.provider = provider
    }

    fun acquire(model: AdInfoModel): AdCallback2? {
        return provider?.obtainCallback(model)
    }

    /**
     * 未设置提供者时视为空
     */
    fun isProviderEmpty(): Boolean {
        return provider?.isEmpty() ?: true
    }

    /**
     * 未设置提供者时默认为 1
     */
    fun getLimit(): Int {
        return provider?.getLimit() ?: 1
    }

    fun release(model: AdInfoModel?) {
        provider?.release(model)
    }
}
