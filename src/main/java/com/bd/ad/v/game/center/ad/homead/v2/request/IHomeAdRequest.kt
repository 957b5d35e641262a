package com.bd.ad.v.game.center.ad.homead.v2.request

import android.content.Context
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.game.center.ad.AdLoadCallback

/**
 * Requests feed ads of one ad network and hands them back as the app's ad models.
 */
interface IHomeAdRequest<T> {
    fun requestGMFeedAd(context: Context, adRequestInfo: AdRequestInfo, callback: AdLoadCallback<T>)
}
