/*
 * Renders search-recommendation ads on top of BaseAdViewRender. The ad to draw is looked up in
 * SearchSugAdManager by the model's adHashCode. Binding limits the SDK click targets to the
 * download button before the base render runs. Each override first asks PatchProxy and returns its
 * result when it reports isSupported.
 */
package com.bd.ad.v.game.center.ad.search_recommend.render

import android.view.View
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.homead.v2.render.BaseAdViewRender
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.Pair

class SearchRecommendAdRender(viewAction: AdViewAction) : BaseAdViewRender(viewAction) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns the stored item's nativeAd and adPlatformModel as a pair, or null when
     * SearchSugAdManager has no item for this adHashCode.
     */
    override fun getCurrentRenderAd(model: AdInfoModel): Pair<Any, AdInfoModel>? {
        val result = PatchProxy.proxy(
            arrayOf(model),
            this,
            changeQuickRedirect,
            false,
            5156
        )
        return if (result.isSupported) {
            result.result as Pair<Any, AdInfoModel>?
        } else SearchSugAdManager.getAdItem(model.adHashCode)?.let {
            return Pair(
                it.nativeAd,
                it.adPlatformModel
            )
        }
    }

    override fun bind(dataModel: AdInfoModel) {
        if (PatchProxy.proxy(
                arrayOf(dataModel),
                this,
                changeQuickRedirect,
                false,
                5157
            ).isSupported
        ) {
            return
        }

        // This is assigned before super.bind so the base render sees a new list holding only
        // btnDown as the SDK click view, replacing any earlier list.
        mViewAction.sdkClickViews = mutableListOf<View>(mViewAction.btnDown)
        super.bind(dataModel)
    }
}
