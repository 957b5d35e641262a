/*
 * Binds a GMDrawAd from the msdk ad library to the views held by an AdViewAction and reports what
 * happens to it. renderAdData caches download info, registers the views with the ad through a
 * GMViewBinder, then attaches a draw-ad listener for show and click reports. For video image modes
 * only, it also adds a video listener that reports play, pause duration, completion and error.
 * bindDiffAdData and bindDislikeData set the logo, button text, media or cover visibility and the
 * dislike icon. An optional AdInvokeMmyCallback, set through setCallback, is read each time an
 * event fires, and its results go to the reporters; the nested click listener reads the same
 * callback through the render.
 */
package com.bd.ad.v.game.center.ad.videotab.render

import android.app.Activity
import android.os.SystemClock
import android.view.View
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdVideoTracker
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.homead.v2.render.BaseHomeAdViewRender
import com.bd.ad.v.game.center.ad.hook.event.ReportAsGameShow
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.tools.AdReflectionExtractor
import com.bd.ad.v.game.center.ad.tools.AdUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.download.ad.AdDownloadManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTDislikeCallback
import com.bytedance.msdk.api.v2.GMAdDislike
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder
import com.bytedance.sdk.openadsdk.TTAdDislike

class DrawAdRender(viewAction: AdViewAction) : BaseHomeAdViewRender<GMDrawAd>(viewAction) {

    private val logTag = "msdk_ad_log-DrawRender"
    private var callback: AdInvokeMmyCallback? = null

    /**
     * Click handler for the dislike icon: it reports a "feedback" click, then shows the ad's
     * dislike dialog on the top activity unless that activity is finishing; if the ad gives no
     * dialog, the icon becomes INVISIBLE, keeping its layout space.
     */
    class DislikeClickListener(
        private val view: View,
        private val render: DrawAdRender,
        private val ad: GMDrawAd,
        private val model: AdInfoModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            AdEventReporter.reportClick(model, "feedback", render.callback?.callClickAction())
            val topActivity = VActivityManager.getTopActivity()
            val dislike = render.createDislikeDialog(topActivity, ad, model)
            if (dislike != null) {
                if (!topActivity.isFinishing) {
                    dislike.showDislikeDialog()
                }
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Any exception thrown while unregistering the ad's views is swallowed, so super.unBind always
     * runs.
     */
    override fun unBind() {
        try {
            mBindAd?.unregisterView()
        } catch (_: Exception) {
        }
        super.unBind()
    }

    override fun preloadVideo() {

    }

    fun setCallback(callback: AdInvokeMmyCallback) {
        this.callback = callback
    }

    /**
     * Returns null when the ad offers no dislike, and callers then hide the icon or skip the
     * dialog. Otherwise the dialog gets a callback that logs each event, shows a thank-you toast
     * and reports the chosen value on selection, and clears the ad's dislike field on cancel.
     */
    fun createDislikeDialog(
        activity: Activity,
        ad: GMDrawAd,
        model: AdInfoModel
    ): GMAdDislike? {
        if (!ad.hasDislike()) {
            return null
        }
        val dialog = ad.getDislikeDialog(activity)!!
        dialog.setDislikeCallback(object : TTDislikeCallback {
            override fun onShow() {
                VLog.d(logTag, "${model.brand}: DislikeCallback onShow")
            }

            override fun onSelected(position: Int, value: String?) {
                VLog.d(logTag, "点击了 $value")
                ToastUtils2.showToast("感谢您的反馈！\n我们将为您带来更优质的广告体验")
                AdEventReporter.reportFeedback(model, value)
            }

            override fun onCancel() {
                VLog.d(logTag, "${model.brand}: DislikeCallback onCancel")
                val feedAd = AdReflectionExtractor.getDrawFeedAd(ad)
                if (feedAd != null) {
                    try {
                        // Null out the TTAdDislike field declared on the feed ad's superclass
                        val superclass: Class<*> = feedAd.javaClass.superclass
                        // Only the first field whose type is exactly TTAdDislike is cleared; a
                        // null superclass or a reflection failure lands in the Throwable catch and
                        // is only logged.
                        for (declaredField in superclass.declaredFields) {
                            if (declaredField.type == TTAdDislike::class.java) {
                                declaredField.isAccessible = true
                                declaredField.set(feedAd, null)
                                break
                            }
                        }
                    } catch (e: Throwable) {
                        VLog.d(logTag, "DislikeCallback onCancel, e=$e")
                    }
                    feedAd.toString()
                }
            }

            override fun onRefuse() {
                VLog.d(logTag, "${model.brand}: DislikeCallback onRefuse")
            }
        })

        return dialog
    }

    override fun bindDiffAdData(
        ad: GMDrawAd,
        action: AdViewAction,
        model: AdInfoModel
    ) {
        // The patch layout is paused and hidden before the draw ad's own media is shown.
        action.adVideoPatchLayout?.let {
            it.pause()
            it.gone()
        }

        // The logo depends only on the platform id: 3 or -1 get ic_ylh_grey, and every other id
        // gets ic_pangolin_grey.
        if (ad.adNetworkPlatformId == 3 || ad.adNetworkPlatformId == -1) {
            action.ivAdLogo.setImageResource(R.drawable.ic_ylh_grey)
        } else {
            action.ivAdLogo.setImageResource(R.drawable.ic_pangolin_grey)
        }
        // An interactionType of 4 labels the button "下载", and any other value "详情"; onAdClick uses
        // the same test to choose the reported action type.
        action.btnDown.text = if (ad.interactionType == 4) "下载" else "详情"

        val isVideo = AdUtils.isSupportedAdType(ad.adImageMode)
        // Visibility changes only when the view action needs both video and cover: a supported
        // video image mode shows ttMediaView and hides adCover, and any other mode does the
        // reverse.
        if (action.isNeedVideoAndCover) {
            if (isVideo) {
                action.ttMediaView.visible()
                action.adCover.gone()
            } else {
                action.adCover.visible()
                action.ttMediaView.gone()
            }
        }

        VLog.d(logTag, "${model.brand} adId=${model.adId}, codeId=${model.ritId} isVideo = $isVideo")
    }

    /**
     * Nothing happens without a dislike view; an ad without dislike hides the icon, and otherwise
     * the icon gets a DislikeClickListener tied to this render.
     */
    override fun bindDislikeData(ad: GMDrawAd, action: AdViewAction, model: AdInfoModel) {
        val ivDislike = action.ivDislike
        if (ivDislike == null) {
            return
        }
        if (!ad.hasDislike()) {
            ivDislike.visibility = View.INVISIBLE
        } else {
            ivDislike.setOnClickListener(
                DislikeClickListener(
                    ivDislike,
                    this,
                    ad,
                    model
                )
            )
        }
    }

    override fun pause(ad: GMDrawAd, model: AdInfoModel) {

    }

    override fun resume(ad: GMDrawAd, model: AdInfoModel) {

    }

    override fun renderAdData(ad: GMDrawAd, viewAction: AdViewAction, model: AdInfoModel) {
        // The app download info is cached before any view is registered.
        AdDownloadManager.cachePackage(model.adAppDownloadInfo)
        val binderBuilder: GMViewBinder.Builder =
            GMViewBinder.Builder(viewAction.ttNativeAdView.id)
                .titleId(viewAction.textAdName.id)
                .sourceId(viewAction.tvAdLogo.id)
                .mediaViewIdId(viewAction.ttMediaView.id)
                .mainImageId(viewAction.adCover.id)
                .callToActionId(viewAction.btnDown.id)
                .iconImageId(viewAction.ivAdIcon.id)
        viewAction.textDes?.let {
            binderBuilder.descriptionTextId(it.id)
        }
        // An empty list, passed to registerView next to sdkClickViews.
        val nativeListener: MutableList<View> = ArrayList()
        //绑定视图，开发者可以按需绑定和模板渲染时一致的view
        try {
            var topActivity = VActivityManager.getTopActivity()
            VLog.d(
                logTag,
                "topActivity=$topActivity,  appInfo=${ad.nativeAdAppInfo?.versionName}-${ad.nativeAdAppInfo?.appInfoExtra}"
            )
            ad.registerView(
                topActivity,
                viewAction.ttNativeAdView,
                viewAction.sdkClickViews,
                nativeListener,
                binderBuilder.build()
            )
        } catch (e: Exception) {
            VLog.e(logTag, "${model.brand}: registerView: e=$e")
        }

        // The listeners read callback when each event fires, not when they are attached, so a
        // later setCallback changes the values passed to later reports.
        ad.setDrawAdListener(object : GMDrawAdListener {
            override fun onAdShow() {
                VLog.i(
                    logTag,
                    "${model.brand}: source =${model.source},广告【${ad.title}】显示"
                )
                AdEventReporter.reportShow(model, callback?.callClickAction())
                ReportAsGameShow.reportAsGameShow(viewAction.ttNativeAdView, model)
            }

            override fun onAdClick() {
                AdDownloadManager.cacheAdInfo(model)
                VLog.i(logTag, "${model.brand}: 广告【${ad.title}】被点击")
                val actionType = if (ad.interactionType == 4) "download" else "ad_detail"
                AdEventReporter.reportClick(model, actionType, callback?.callClickAction())
            }
        })
        // An ad whose image mode is not a supported video type signals video start at once and
        // gets no video listener.
        if (!AdUtils.isSupportedAdType(ad.adImageMode)) {
            callback?.callVideoStart()
            return
        }
        // startTime is shared by the video listener callbacks: start and resume reset it, and
        // pause reports the time since the last reset. For example, a start at 10,000 ms and a
        // pause at 13,500 ms report 3,500 ms.
        var startTime = 0L
        ad.setVideoListener(object : GMVideoListener {
            override fun onVideoStart() {
                startTime = SystemClock.elapsedRealtime()
                VLog.d(logTag, "${model.brand}: video --> onVideoStart: ${ad.title}")
                AdVideoTracker.reportVideoPlay(model, callback?.callVideoStart())
            }

            override fun onVideoPause() {
                VLog.d(logTag, "${model.brand}: video --> onVideoPause")
                val duration = SystemClock.elapsedRealtime() - startTime
                AdVideoTracker.reportVideoPlayDuration(model, duration, callback?.callVideoPause())
            }

            override fun onVideoResume() {
                startTime = SystemClock.elapsedRealtime()
                VLog.d(logTag, "${model.brand}: video --> onVideoResume")
            }

            override fun onVideoCompleted() {
                VLog.d(logTag, "${model.brand}: video --> onVideoCompleted")
                AdVideoTracker.reportShowComplete(model, callback?.callVideoFinish())
                // The model is marked as ended only after completion has been reported.
                model.videoPlayEnd()
            }

            override fun onVideoError(error: AdError) {
                AdVideoTracker.reportShowDuration(model)
                VLog.d(logTag, "${model.brand}: video --> onVideoError error=$error")
            }
        })
    }
}
