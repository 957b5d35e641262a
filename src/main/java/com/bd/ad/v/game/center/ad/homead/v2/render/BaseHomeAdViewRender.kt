package com.bd.ad.v.game.center.ad.homead.v2.render

import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.model.AdViewAction

/**
 * Renders one platform's ad of type T into the views of mViewAction: its own content, its dislike
 * button, then the platform's registration. Keeps the ad bound last until unBind.
 */
abstract class BaseHomeAdViewRender<T>(val mViewAction: AdViewAction) {
    protected var mBindAd: T? = null

    fun bind(ad: T, dataModel: AdInfoModel) {
        mBindAd = ad
        AdLogger.info(dataModel.source, "${javaClass.simpleName}.bind")
        bindDiffAdData(ad, mViewAction, dataModel)
        bindDislikeData(ad, mViewAction, dataModel)
        renderAdData(ad, mViewAction, dataModel)
    }

    /** Fills the views with what differs between platforms: logo, media, cover, button. */
    protected abstract fun bindDiffAdData(ad: T, viewAction: AdViewAction, dataModel: AdInfoModel)

    protected abstract fun bindDislikeData(ad: T, viewAction: AdViewAction, dataModel: AdInfoModel)

    /** Registers the views with the platform so it counts shows and clicks. */
    protected abstract fun renderAdData(ad: T, viewAction: AdViewAction, dataModel: AdInfoModel)

    open fun unBind() {
        mBindAd = null
    }

    abstract fun resume(ad: T, dataModel: AdInfoModel)

    abstract fun pause(ad: T, dataModel: AdInfoModel)

    abstract fun preloadVideo()
}
