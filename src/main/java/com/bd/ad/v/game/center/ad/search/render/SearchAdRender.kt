/*
 * Renders search feed ads. It looks up the cached SDK ad object for a model by its adHashCode and
 * wires the click views before the base binding runs.
 */
package com.bd.ad.v.game.center.ad.search.render

import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.homead.v2.render.BaseAdViewRender
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.search.SearchAdItem
import com.bd.ad.v.game.center.ad.search.SearchAdCacheManager
import com.bytedance.hotfix.base.ChangeQuickRedirect

import android.view.View

class SearchAdRender(viewAction: AdViewAction) : BaseAdViewRender(viewAction) {

    override fun getCurrentRenderAd(model: AdInfoModel): Pair<Any, AdInfoModel>? {
        // Returns null when the manager holds no item for that hash.
        val searchAdCacheData: SearchAdItem? = SearchAdCacheManager.getAd(model.adHashCode)
        return searchAdCacheData?.let {
            Pair(it.adData, it.adInfo)
        }
    }

    override fun bind(dataModel: AdInfoModel) {
        // The download button is set as the SDK click view and the ad click layout as the detail
        // click view. Both are set before super.bind so they are in place when the base binding
        // runs.
        mViewAction.sdkClickViews = mutableListOf(mViewAction.btnDown as View)
        mViewAction.clickToAdDetailViews = mutableListOf(mViewAction.adClickLayout as View)

        super.bind(dataModel)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
