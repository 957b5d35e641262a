package com.bd.ad.v.game.center.ad.videotab

import android.app.Activity
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.videotab.render.AdRenderer

/**
 * An ad source for the video tab: requests and caches ads per position and makes their renderers.
 */
interface DrawAdService {

    /** The network ad object behind a model handed out earlier, or null. */
    fun getAd(dataModel: AdInfoModel): Any?

    /** Hands out the next cached ad, or null when none is ready. */
    fun getVideoTabAd(retryCount: Int): AdInfoModel?

    /** Drops the cached ads and requests new ones. */
    fun refreshAds(activity: Activity, adManagerPosition: Int)

    fun requestAd(adMangerPosition: Int)

    /** Called when a position is shown; a null model is reported as a missed show. */
    fun showAd(adManagerPosition: Int, adModel: AdInfoModel?)

    fun createRenderer(adViewAction: AdViewAction): AdRenderer?
}
