/*
 * Renders GMNativeAd home-feed ads into the views held by an AdViewAction, as a
 * BaseHomeAdViewRender subclass. bindDiffAdData picks the logo, the button text and which of the
 * cover image and media view are shown. bindDislikeData wires the dislike icon to a dialog built
 * by setDislikeDialog. renderAdData registers the views with the ad and attaches show, click and
 * video listeners that log and report events. The optional adInvokeMmyCallback, stored by
 * setAdVideoListener, is read at each event to supply extra data for those reports, and unBind
 * unregisters the bound ad before the base unBind runs.
 */
package com.bd.ad.v.game.center.ad.homead.v2.render

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.view.updateLayoutParams
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdVideoTracker
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.hook.event.ReportAsGameShow
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.tools.AdReflectionExtractor
import com.bd.ad.v.game.center.ad.tools.AdUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.invisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.download.ad.AdDownloadManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMAdDislike
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder
import com.bytedance.sdk.openadsdk.TTAdDislike

/**
 * The type argument fixes the base renderer to GMNativeAd, and viewAction is passed straight to
 * the base constructor.
 */
class GMAdViewRender(viewAction: AdViewAction) :
    BaseHomeAdViewRender<GMNativeAd>(viewAction) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Stays null until setAdVideoListener runs. Every listener reads it with ?. at event time, so
     * a callback set after renderAdData is still used, and a missing one passes null to the
     * reporters in place of its result.
     */
    private var adInvokeMmyCallback: AdInvokeMmyCallback? = null

    /**
     * Has an empty body, so this renderer preloads no video.
     */
    override fun preloadVideo() {}

    /**
     * Stores the callback whose methods supply extra data for click, feedback, show and video
     * reports. A later call replaces the earlier callback.
     */
    fun setAdVideoListener(callback: AdInvokeMmyCallback) {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(callback),
            this,
            changeQuickRedirect,
            false,
            4766
        )
        // This check appears in every method. When the proxy reports isSupported, the method
        // returns at once, returning proxy.result where it has a return value, and skips its own
        // body.
        if (proxy.isSupported) {
            return
        }
        adInvokeMmyCallback = callback
    }

    /**
     * Only the proxy check runs here. The body adds no pause handling of its own, and resume below
     * is the same.
     */
    override fun pause(ad: GMNativeAd, dataModel: AdInfoModel) {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(ad, dataModel),
            this,
            changeQuickRedirect,
            false,
            4761
        )
        if (proxy.isSupported) {
            return
        }
    }

    override fun resume(ad: GMNativeAd, dataModel: AdInfoModel) {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(ad, dataModel),
            this,
            changeQuickRedirect,
            false,
            4767
        )
        if (proxy.isSupported) {
            return
        }
    }

    /**
     * Sets the parts that depend on the ad's platform and media type: the logo image, the
     * call-to-action text and the visibility of the cover and media views. The isGDTAd flag
     * computed here drives the visibility choices further down.
     */
    override fun bindDiffAdData(ad: GMNativeAd, viewAction: AdViewAction, dataModel: AdInfoModel) {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(ad, viewAction, dataModel),
            this,
            changeQuickRedirect,
            false,
            4768
        )
        if (proxy.isSupported) {
            return
        }

        // If the layout has a patch video view, it is paused and set to gone so it does not show
        // alongside this ad.
        viewAction.adVideoPatchLayout?.let { videoView ->
            videoView.pause()
            videoView.gone()
        }

        // Set to true only for platform id 3, or for platform id -1 when the custom id is 101 or
        // 102.
        var isGDTAd = false
        // Platform id -1 defers to getCustomAdnId. A custom id of 101 or 102 is handled like
        // platform id 3, and 103 hides the logo. Any other value, including null, leaves the logo
        // view exactly as an earlier bind left it.
        when (ad.adNetworkPlatformId) {
            3 -> {
                isGDTAd = true
                viewAction.ivAdLogo.setImageResource(R.drawable.ic_ylh_grey)
                viewAction.ivAdLogo.visible()
            }
            -1 -> {
                when (getCustomAdnId(ad)) {
                    101, 102 -> {
                        isGDTAd = true
                        viewAction.ivAdLogo.setImageResource(R.drawable.ic_ylh_grey)
                        viewAction.ivAdLogo.visible()
                    }
                    103 -> {
                        viewAction.ivAdLogo.gone()
                    }
                }
            }
            else -> {
                // Every other platform id gets one of two logo images, chosen by
                // viewAction.logoLight.
                viewAction.ivAdLogo.setImageResource(if (viewAction.logoLight) R.drawable.ic_pangolin_grey else R.drawable.ic_pangolin_dark)
                viewAction.ivAdLogo.visible()
            }
        }
        // Interaction type 4 gets "下载" and any other type gets "详情". onAdClick uses the same test
        // to choose its report action.
        viewAction.btnDown.text =
            if (ad.interactionType == 4) "下载" else "详情"

        // renderAdData uses the same AdUtils.isSupportedAdType check to decide whether to attach a
        // video listener.
        val isVideo = AdUtils.isSupportedAdType(ad.adImageMode)
        // When both video and cover are wanted, isGDTAd ads show only the media view. Video ads
        // show the media view and also show the cover, but only for source "feed_detailpage",
        // where onVideoStart hides it again. Any other ad shows only the cover.
        if (viewAction.isNeedVideoAndCover) {
            if (isGDTAd) {
                viewAction.adCover.gone()
                viewAction.ttMediaView.visible()
            } else if (isVideo) {
                viewAction.ttMediaView.visible()
                if ("feed_detailpage" == dataModel.source) {
                    viewAction.adCover.visible()
                    AdLogger.info(dataModel.source, "设置封面图")
                } else {
                    viewAction.adCover.gone()
                }
            } else {
                viewAction.adCover.visible()
                viewAction.ttMediaView.gone()
            }
        } else {
            // Without that need, the cover is made INVISIBLE, so it keeps its layout space.
            // isGDTAd ads keep the media view VISIBLE but shrink it to 1x1 pixel, while all other
            // ads make it invisible.
            viewAction.adCover.invisible()
            if (isGDTAd) {
                viewAction.ttMediaView.visible()
                viewAction.ttMediaView.updateLayoutParams {
                    width = 1
                    height = 1
                }
            } else {
                viewAction.ttMediaView.invisible()
            }
        }
        AdLogger.info(dataModel.source, "ad bind ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId} isVideo:$isVideo")
    }

    /**
     * If the ad offers dislike, the icon gets a click handler that reports the click and opens the
     * ad's dislike dialog. If it does not, the icon is hidden.
     */
    override fun bindDislikeData(ad: GMNativeAd, viewAction: AdViewAction, dataModel: AdInfoModel) {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(ad, viewAction, dataModel),
            this,
            changeQuickRedirect,
            false,
            4769
        )
        if (proxy.isSupported) {
            return
        }
        // With no ivDislike view, nothing happens. When the ad has no dislike, the icon is made
        // invisible and return leaves bindDislikeData itself, because let is inline, so no
        // listener is set.
        viewAction.ivDislike?.let { ivDislike ->
            if (!ad.hasDislike()) {
                ivDislike.visibility = View.INVISIBLE
                return
            }
            // Each click reports a "feedback" click, then builds a fresh dialog through
            // setDislikeDialog for the current top activity.
            ivDislike.setOnClickListener {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(it),
                    this@GMAdViewRender,
                    changeQuickRedirect,
                    false,
                    4749
                )
                if (proxy.isSupported) {
                    return@setOnClickListener
                }
                AdEventReporter.reportClick(
                    dataModel, "feedback",
                    adInvokeMmyCallback?.callClickAction()
                )
                val activity = VActivityManager.getTopActivity()
                val dislike = setDislikeDialog(activity, ad, dataModel)
                // A null dialog hides the icon so it cannot be clicked again. A finishing activity
                // only skips showing the dialog and leaves the icon visible.
                if (dislike != null) {
                    if (!activity.isFinishing) {
                        dislike.showDislikeDialog()
                    }
                } else {
                    ivDislike.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Returns null when the ad has no dislike or getDislikeDialog gives none. Otherwise it returns
     * the dialog with a callback attached that logs each outcome and reports the chosen option.
     * The caller decides whether to show it.
     */
    fun setDislikeDialog(
        activity: Activity,
        ad: GMNativeAd,
        dataModel: AdInfoModel
    ): GMAdDislike? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(activity, ad, dataModel),
            this,
            changeQuickRedirect,
            false,
            4762
        )
        if (proxy.isSupported) {
            return proxy.result as GMAdDislike?
        }
        if (!ad.hasDislike()) {
            return null
        }
        val dislikeDialog = ad.getDislikeDialog(activity) ?: return null
        dislikeDialog.setDislikeCallback(object :GMDislikeCallback{
            override fun onShow() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4758
                )
                if (proxy.isSupported) {
                    return
                }
                AdLogger.info(
                    dataModel.source,
                    "ad feedback show ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
            }

            // Logs the choice, shows a thank-you toast and reports the selected value through
            // reportFeedback. The value may be null and is passed on as is.
            override fun onSelected(position: Int, value: String?) {
                val proxy = PatchProxy.proxy(
                    arrayOf<Any?>(position, value),
                    this,
                    changeQuickRedirect,
                    false,
                    4759
                )
                if (proxy.isSupported) {
                    return
                }
                AdLogger.info(
                    dataModel.source,
                    "ad feedback click $value ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
                ToastUtils2.showToast("感谢您的反馈！\n我们将为您带来更优质的广告体验")
                AdEventReporter.reportFeedback(
                    dataModel,
                    value,
                    adInvokeMmyCallback?.callClickAction()
                )
            }

            // Logs the cancel, then clears the cached dislike object inside the underlying feed
            // ad, as the Chinese comment below describes.
            override fun onCancel() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4760
                )
                if (proxy.isSupported) {
                    return
                }
                AdLogger.info(
                    dataModel.source,
                    "ad feedback cancel ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
                // getFeedAd may return null, in which case nothing more is done. Only the direct
                // superclass of the feed ad's runtime class is searched, for the first declared
                // field whose type is exactly TTAdDislike. If none matches, the return leaves
                // onCancel, and any reflection failure, including a null superclass failing the
                // cast, is caught and only logged.
                AdReflectionExtractor.getFeedAd(ad)?.let { feedAd ->
                    try {
                        // 取消时将 TTFeedAd 父类中缓存的 TTAdDislike 字段置空
                        val field = (feedAd.javaClass.superclass as Class<*>).declaredFields.firstOrNull {
                            it.type == TTAdDislike::class.java
                        } ?: return
                        field.isAccessible = true
                        field.set(feedAd, null)
                    } catch (throwable: Throwable) {
                        AdLogger.info(
                            dataModel.source,
                            "ad feedback cancel error ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                        )
                    }
                }
            }

            // A refusal is only logged and is not reported.
            override fun onRefuse() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4757
                )

                if (proxy.isSupported) {
                    return
                }
                AdLogger.info(
                    dataModel.source,
                    "ad feedback refuse ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
            }
        })
        return dislikeDialog
    }

    /**
     * Binds the ad to its views and attaches the show and click listener. Only for video ads does
     * it also attach the video listener, and each call creates a fresh adShowTime and
     * startPlayTime shared by that call's listeners.
     */
    override fun renderAdData(ad: GMNativeAd, viewAction: AdViewAction, dataModel: AdInfoModel) {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(ad, viewAction, dataModel),
            this,
            changeQuickRedirect,
            false,
            4764
        )
        if (proxy.isSupported) {
            return
        }
        // The download info is handed to AdDownloadManager.cachePackage before any view is
        // registered.
        AdDownloadManager.cachePackage(dataModel.adAppDownloadInfo)

        // Maps each ad asset to the id of the matching view in viewAction. The extras carry
        // c_position and g_position, each -1 when positionInfo or the value is null, plus
        // requestTotalTimes.
        val viewBinder =
            GMViewBinder.Builder(viewAction.ttNativeAdView.id).titleId(viewAction.textAdName.id)
                .sourceId(viewAction.tvAdLogo.id)
                .mediaViewIdId(viewAction.ttMediaView.id)
                .mainImageId(viewAction.adCover.id)
                .callToActionId(viewAction.btnDown.id)
                .iconImageId(viewAction.ivAdIcon.id)
                .addExtras(
                    mutableMapOf(
                        "c_position" to (dataModel.positionInfo?.cPosition ?: -1),
                        "g_position" to (dataModel.positionInfo?.gPosition ?: -1),
                        "request_count" to dataModel.requestTotalTimes,
                    )
                )
        // The description view is bound only when the layout has one, and this happens before
        // build() so the built binder includes it.
        viewAction.textDes?.let {
            viewBinder.descriptionTextId(it.id)
        }
        // This list is passed empty as the third registerView argument, so sdkClickViews are the
        // only views supplied in the second.
        val clickViewList: MutableList<View> = ArrayList()
        // A registerView exception is only logged. Rendering continues, so both listeners are
        // still attached.
        try {
            ad.registerView(
                viewAction.ttNativeAdView,
                viewAction.sdkClickViews,
                clickViewList,
                viewBinder.build()
            )
        } catch (e: java.lang.Exception) {
            AdLogger.info(dataModel.source, "${dataModel.brand}: registerView: e=${e}")
        }
        // Stays -1 until onAdShow stores the show time. onVideoStart reads it to compute
        // launch_duration.
        var adShowTime = -1L
        ad.setNativeAdListener(object : GMNativeAdListener {
            override fun onAdShow() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4751
                )
                if (proxy.isSupported) {
                    return
                }
                adShowTime = SystemClock.elapsedRealtime()
                AdLogger.info(
                    dataModel.source,
                    "ad show ${dataModel.brand}:${dataModel.groMoreRitId}:${dataModel.adDescInfo?.adTitle} ${dataModel.adHashCode}"
                )
                // For source "timeline" only reportBackShow runs. Every other source reports a
                // normal show and also calls ReportAsGameShow with the ad's root view.
                if (dataModel.source != "timeline") {
                    AdEventReporter.reportShow(
                        dataModel,
                        adInvokeMmyCallback?.callClickAction()
                    )
                    ReportAsGameShow.reportAsGameShow(viewAction.ttNativeAdView, dataModel);
                } else {
                    AdEventReporter.reportBackShow(dataModel)
                }
            }

            override fun onAdClick() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4750
                )
                if (proxy.isSupported) {
                    return
                }
                // The ad info is cached in AdDownloadManager before the click is logged and
                // reported.
                AdDownloadManager.cacheAdInfo(dataModel)
                AdLogger.info(
                    dataModel.source,
                    "ad click ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
                // Uses the same interaction-type-4 test as the button text in bindDiffAdData, so
                // the reported action matches the label shown.
                val buttonAction =
                    if (ad.interactionType == 4) "download" else "ad_detail"
                AdEventReporter.reportClick(

                    dataModel, buttonAction, adInvokeMmyCallback?.callClickAction()
                )
            }

        })

        // Non-video ads trigger callVideoStart at once, with its result unused, and leave before
        // any video listener is set.
        if (!AdUtils.isSupportedAdType(ad.adImageMode)) {
            adInvokeMmyCallback?.callVideoStart()
            return
        }
        // Set on start and on each resume. onVideoPause measures the play segment from it.
        var startPlayTime = 0L
        ad.setVideoListener(object : GMVideoListener {
            override fun onVideoCompleted() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4755
                )
                if (proxy.isSupported) {
                    return
                }
                AdLogger.info(
                    dataModel.source,
                    "ad video completed ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
                // Reports completion with the callback's finish data, then marks the model's video
                // play as ended.
                AdVideoTracker.reportShowComplete(
                    dataModel,
                    adInvokeMmyCallback?.callVideoFinish()
                )
                dataModel.videoPlayEnd()
            }

            override fun onVideoError(error: AdError) {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(error),
                    this,
                    changeQuickRedirect,
                    false,
                    4756
                )

                if (proxy.isSupported) {
                    return
                }
                // An error reports the show duration and logs. It does not touch startPlayTime.
                AdVideoTracker.reportShowDuration(dataModel)
                AdLogger.info(
                    dataModel.source,
                    "ad video error: ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
            }

            override fun onVideoStart() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4753
                )

                if (proxy.isSupported) {
                    return
                }
                // Restarts the segment clock that onVideoPause measures from.
                startPlayTime = SystemClock.elapsedRealtime()
                var bundle = adInvokeMmyCallback?.callVideoStart()
                if ("feed_detailpage" == dataModel.source) {
                    AdLogger.info(dataModel.source,"隐藏封面图")
                    viewAction.adCover.gone()
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    // launch_duration is the time from ad show to video start. For example, a show
                    // at 12,000 ms and a start at 12,450 ms give 450, and it is 0 if onAdShow
                    // never ran. It is added only for "feed_detailpage", where a new Bundle is
                    // made when the callback returned none. Other sources may pass a null bundle
                    // to reportVideoPlay.
                    bundle.putLong(
                        "launch_duration",
                        if (adShowTime >= 0) SystemClock.elapsedRealtime() - adShowTime else 0L
                    )
                }
                AdLogger.info(
                    dataModel.source,
                    "ad video start ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
                AdVideoTracker.reportVideoPlay(dataModel, bundle)
            }

            override fun onVideoPause() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4752
                )

                if (proxy.isSupported) {
                    return
                }
                AdLogger.info(
                    dataModel.source,
                    "ad video pause ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
                // Reports only the current segment. For example, a start or resume at 5,000 ms and
                // a pause at 8,200 ms give 3,200.
                AdVideoTracker.reportVideoPlayDuration(
                    dataModel,
                    SystemClock.elapsedRealtime() - startPlayTime,
                    adInvokeMmyCallback?.callVideoPause()
                )
            }

            override fun onVideoResume() {
                var proxy = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    4754
                )

                if (proxy.isSupported) {
                    return
                }
                // Resetting here means the next pause reports only the time played since this
                // resume, not since the first start.
                startPlayTime = SystemClock.elapsedRealtime()
                AdLogger.info(
                    dataModel.source,
                    "ad video resume ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
            }

        })
    }

    /**
     * Unregisters the currently bound mBindAd, ignoring any exception it throws, so super.unBind
     * always runs afterwards.
     */
    override fun unBind() {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            4763
        )
        if (proxy.isSupported) {
            return
        }
        try {
            mBindAd?.unregisterView()
        } catch (e: Exception) {

        }
        super.unBind()
    }

    /**
     * Reads "custom_adn_id" from the ad's mediaExtraInfo. It returns null when the map or the key
     * is missing or when the value is not a String, and bindDiffAdData treats null like any
     * unmatched id.
     */
    private fun getCustomAdnId(ad: GMNativeAd): Int? {
        var proxy = PatchProxy.proxy(
            arrayOf<Any>(ad),
            this,
            changeQuickRedirect,
            false,
            4765
        )
        if (proxy.isSupported) {
            return proxy.result as Int?
        }
        return ad.mediaExtraInfo?.get("custom_adn_id")?.let {
            (it as? String)?.toInt()
        }
    }
}
