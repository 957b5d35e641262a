/*
 * Home-feed variant that takes its ad from HomeAdProvider. Before the shared dispatch, it sets
 * which views the ad SDK treats as clicks, using a clickStyle read once from the platform
 * settings.
 */
package com.bd.ad.v.game.center.ad.homead.v2.render

import android.text.TextUtils
import android.view.View
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bytedance.news.common.settings.SettingsManager

class HomeAdViewRender(viewAction: AdViewAction) : BaseAdViewRender(viewAction) {

    /**
     * Empty means not yet read; once filled, the value is kept for the life of this renderer.
     */
    private var clickStyle = ""

    override fun getCurrentRenderAd(model: AdInfoModel): Pair<Any, AdInfoModel>? {
        return HomeAdProvider.getCurrentRenderAd(model)
    }

    override fun bind(dataModel: AdInfoModel) {
        HomeAdProvider.adBind(dataModel)
        val views: MutableList<View> = ArrayList()

        // Settings are read only on the first bind; a missing homeAdJumpDetail or clickStyle falls
        // back to "0".
        if (TextUtils.isEmpty(clickStyle)) {
            val setting = SettingsManager.obtain(IAdPlatformSetting::class.java) as IAdPlatformSetting
            val homeAdDetail = setting.homeAdJumpDetail
            clickStyle = homeAdDetail?.clickStyle ?: "0"
            AdLogger.info(dataModel.source,"点击进详情页实验：clickStyle=" + clickStyle)
        }

        // Set after the log above, so that log still uses the incoming source.
        dataModel.source = "timeline"

        // Example: clickStyle "1" makes btnDown the only SDK click view and puts adClickLayout in
        // clickToAdDetailViews; "0" gives the whole adViewParent to the SDK and clears that list.
        if (!TextUtils.isEmpty(clickStyle) && "0" != clickStyle) {
            views.add(mViewAction.btnDown)
            mViewAction.clickToAdDetailViews = mutableListOf<View>(mViewAction.adClickLayout)
        } else {
            views.add(mViewAction.adViewParent)
            mViewAction.clickToAdDetailViews = null
        }
        // Must be set before super.bind, which hands the model to the type-specific renderer.
        mViewAction.sdkClickViews = views
        super.bind(dataModel)
    }
}
