/*
 * Shows and hides a native ad inside a floating view. Before binding, it attaches the current
 * game's package name to the ad model, plus the game name and id when they can be found. It then
 * looks up the loaded ad through FloatingAdManager, sets the click views and the media aspect
 * ratio, renders the ad with GMAdViewRender and reports the show back to the manager. unbindAd
 * looks up the ad the same way, so it must get the same model that was passed to bindAd.
 */
package com.bd.ad.game.center.ad.floating

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.v.game.center.ad.homead.v2.render.GMAdViewRender
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.tools.AdUtils
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

class FloatingAdPresenter(
    private val mAdViewAction: AdViewAction,
    mProvider: FloatingAdManager
) {

    /**
     * 广告渲染器
     */
    private val adViewRender = GMAdViewRender(mAdViewAction)

    /**
     * 广告数据提供者
     */
    private val adProvider = mProvider

    /**
     * 绑定/展示广告
     */
    fun bindAd(adModel: AdInfoModel) {
        val packageName = FloatingAdManager.getGamePkgName()
        // Package info is set only when a package name exists, so a null or empty name leaves the
        // model's package info untouched.
        if (!packageName.isNullOrEmpty()) {
            val adPackageInfo = AdPackageInfo().setPackageName(packageName)
            AppServiceFacade.getGameShortInfo(packageName)?.let {
                adPackageInfo.setGameName(it.name)
                adPackageInfo.setGameId(it.gameId)
            }
            adModel.setPackageInfo(adPackageInfo)
        }

        val adInfo = adProvider.getAdPair(adModel)?.first
        // Nothing is rendered or reported when the provider has no pair for this model or the ad
        // is not a GMNativeAd.
        if (adInfo is GMNativeAd) {
            val clickViews = arrayListOf<View>()
            clickViews.add(mAdViewAction.adViewParent)
            clickViews.add(mAdViewAction.btnDown)
            mAdViewAction.sdkClickViews = clickViews

            if (AdUtils.isSupportedAdType(adInfo.adImageMode) &&
                mAdViewAction.ttMediaView.layoutParams is ConstraintLayout.LayoutParams
            ) {
                (mAdViewAction.ttMediaView.layoutParams as ConstraintLayout.LayoutParams).let {
                    // Example: a 1280x720 video gets 16:9, while a 720x720 or taller one gets
                    // 9:16, because equal sides fall to the else branch.
                    if (adInfo.videoWidth > adInfo.videoHeight) {
                        AdLogger.debug("game_menu_inside", "视频素材宽大于高，需要横屏展示")
                        it.dimensionRatio = "16:9"
                    } else {
                        AdLogger.debug("game_menu_inside", "视频素材宽小于高，需要竖屏展示")
                        it.dimensionRatio = "9:16"
                    }
                }
            }
            adViewRender.bind(adInfo, adModel)
            adProvider.onFeedAdShown(adModel)
        }
    }

    /**
     * 解绑广告
     */
    fun unbindAd(adModel: AdInfoModel) {
        val adInfo = adProvider.getAdPair(adModel)?.first
        if (adInfo is GMNativeAd) {
            adViewRender.unBind()
        }
    }
}
