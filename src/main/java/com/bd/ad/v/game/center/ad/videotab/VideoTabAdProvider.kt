/*
 * Acts as the single entry point for video-tab ads and forwards every DrawAdService call to one
 * delegate chosen from the configured show style. VideoTabAdSettings.applyConfig calls
 * initProvider after accepting a valid config, so until then the delegate is null and each call
 * logs, then returns null or does nothing. Style 3 selects the feed-ad provider and styles 1 or 2
 * the draw-ad manager; each initProvider call builds a fresh delegate and drops the previous one.
 * All methods first give PatchProxy the chance to supply the result.
 */
package com.bd.ad.v.game.center.ad.videotab

import android.app.Activity
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.videotab.render.AdRenderer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 视频Tab广告提供者，根据展示样式委托给具体实现
 */
object VideoTabAdProvider : DrawAdService {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val TAG = "msdk_ad_log-VTab"

    /**
     * Shared by all forwarding methods; null means no supported style was set when initProvider
     * last ran.
     */
    private var delegate: DrawAdService? = null

    fun initProvider() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5299
            ).isSupported
        ) {
            return
        }

        // isStyle3 is tested first; with showStyle "3" only that branch matches, and an unknown or
        // missing style leaves the delegate null.
        delegate = when {
            VideoTabAdSettings.isStyle3() -> VideoTabFeedAdProvider()
            VideoTabAdSettings.isStyle1Or2() -> VideoTabDrawAdManager()
            else -> null
        }

        // The logged flag is true when no delegate was chosen.
        AdLogger.info("video_feed", "VideoTabAdProvider init ${if (delegate == null) true else false}")
    }

    override fun getAd(dataModel: AdInfoModel): Any? {
        val res = PatchProxy.proxy(
                arrayOf<Any>(dataModel),
                this,
                changeQuickRedirect,
                false,
                5300
            )
        if (res.isSupported) {
            return res.result
        }

        AdLogger.info("video_feed", "VideoTabAdProvider getAd ${if (delegate == null) true else false}")
        // The result's type depends on the delegate; it is null when there is none.
        return delegate?.getAd(dataModel)
    }

    override fun getVideoTabAd(retryCount: Int): AdInfoModel? {
        val res = PatchProxy.proxy(
                arrayOf(retryCount),
                this,
                changeQuickRedirect,
                false,
                5305
            )
        if (res.isSupported) {
            return res.result as AdInfoModel?
        }

        AdLogger.info("video_feed", "VideoTabAdProvider getVideoTabAd ${if (delegate == null) true else false}")
        return delegate?.getVideoTabAd(retryCount)
    }

    override fun refreshAds(activity: Activity, adManagerPosition: Int) {
        if (PatchProxy.proxy(
                arrayOf(activity, adManagerPosition),
                this,
                changeQuickRedirect,
                false,
                5302
            ).isSupported
        ) {
            return
        }

        AdLogger.info("video_feed", "VideoTabAdProvider refreshAds ${if (delegate == null) true else false}")
        delegate?.refreshAds(activity, adManagerPosition)
    }

    override fun requestAd(adMangerPosition: Int) {
        if (PatchProxy.proxy(
            arrayOf(adMangerPosition),
            this,
            changeQuickRedirect,
            false,
            5304
        ).isSupported
        ) {
            return
        }

        AdLogger.info("video_feed", "VideoTabAdProvider request ${if (delegate == null) true else false}")
        delegate?.requestAd(adMangerPosition)
    }

    override fun showAd(adManagerPosition: Int, adModel: AdInfoModel?) {

        if (PatchProxy.proxy(
                arrayOf(adManagerPosition, adModel),
                this,
                changeQuickRedirect,
                false,
                5303
            ).isSupported
        ) {
            return
        }

        AdLogger.info("video_feed", "shouldShowAd ${if (delegate == null) true else false}")
        // Unlike the other methods, a missing delegate is reported as a draw_ad show failure, with
        // the settings status text (e.g. "no setting" before any config) as the reason and -1 as
        // the second PositionInfo value.
        if (delegate == null) {
            AdEventReporter.reportShowFail(
                "draw_ad",
                "video_feed",
                VideoTabAdSettings.getStatusText(),
                PositionInfo(adManagerPosition, -1)
            )
        } else {
            delegate?.showAd(adManagerPosition, adModel)
        }

    }

    override fun createRenderer(adViewAction: AdViewAction): AdRenderer? {

        val res = PatchProxy.proxy(
                arrayOf<Any>(adViewAction),
                this,
                changeQuickRedirect,
                false,
                5301
            )
        if (res.isSupported) {
            return res.result as AdRenderer?
        }

        AdLogger.info("video_feed", "VideoTabAdProvider createRender ${if (delegate == null) true else false}")
        // A null renderer is returned when no supported style was configured.
        return delegate?.createRenderer(adViewAction)
    }

}
