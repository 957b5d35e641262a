/*
 * Contract that AdProviderHolder forwards to: a limit, an emptiness check, a callback per model,
 * and release of a model that may be null.
 */
package com.bd.ad.v.game.center.ad.provider2

import com.bd.ad.core.model.AdInfoModel

interface AdProvider {

    fun getLimit(): Int

    fun isEmpty(): Boolean

    fun obtainCallback(model: AdInfoModel): AdCallback2?

    fun release(model: AdInfoModel?)
}
