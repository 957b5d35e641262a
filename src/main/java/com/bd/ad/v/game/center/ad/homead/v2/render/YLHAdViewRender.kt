/*
 * Renders a home-page native ad from the Tencent ad SDK into the shared AdViewAction views and
 * turns the SDK's callbacks into this app's logging and tracking. bindDiffAdData sets the static
 * parts: logo, button label and media area sizing. renderAdData builds a NativeAdContainer inside
 * ttMediaView, binds the ad with either a MediaView (video) or an ImageView (image types), and
 * installs the exposure, click and video listeners. The optional callback set through
 * setAdVideoListener is read each time an event fires, and its return values are passed to the
 * trackers.
 */
package com.bd.ad.v.game.center.ad.homead.v2.render

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdVideoTracker
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.hook.event.ReportAsGameShow
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

class YLHAdViewRender(viewAction: AdViewAction) :
    BaseHomeAdViewRender<NativeUnifiedADData>(viewAction) {
    /**
     * Optional hook whose callXxx results go along with video and click reports; while null, the
     * trackers receive null for that argument.
     */
    private var adInvokeMmyCallback: AdInvokeMmyCallback? = null
    /**
     * Can be called before or after renderAdData, since the listeners read the field when each
     * event fires rather than when they are built.
     */
    fun setAdVideoListener(callback: AdInvokeMmyCallback) {
        this.adInvokeMmyCallback = callback
    }

    /**
     * Clears leftovers another ad type may have set on the shared views (loading view, patch
     * video) before setting this ad's logo and button text.
     */
    override fun bindDiffAdData(
        ad: NativeUnifiedADData,
        viewAction: AdViewAction,
        dataModel: AdInfoModel
    ) {
        viewAction.adLoading?.gone()
        viewAction.adVideoPatchLayout?.pause()
        viewAction.adVideoPatchLayout?.gone()
        viewAction.ivAdLogo.setImageResource(R.drawable.ic_ylh_grey)
        // App ads get a download label and all others a details label, matching the
        // "download"/"ad_detail" click types reported later.
        viewAction.btnDown.text = if (ad.isAppAd) "下载" else "详情"
        // Pattern type 2 is the only one this class treats as video, and it uses the same test in
        // renderAdData.
        val isVideo = ad.adPatternType == 2
        if (viewAction.isNeedVideoAndCover) {//有视频和封面图
            viewAction.adCover.gone()
            viewAction.ttMediaView.visible()
        } else {
            // Both branches show ttMediaView because renderAdData places the SDK container inside
            // it; this branch only shrinks it.
            viewAction.adCover.gone()
            viewAction.ttMediaView.visible()
            // Shrinks the media view to 1×1 px so it stays visible and attached while taking
            // almost no space.
            viewAction.ttMediaView.layoutParams =
                (viewAction.ttMediaView.layoutParams as ViewGroup.LayoutParams)
                    .apply {
                        width = 1
                        height = 1
                    }
        }
        AdLogger.info(
            dataModel.source,
            "ad bind ${dataModel.brand} adId:${dataModel.adId} title:${dataModel.adDescInfo?.adTitle} isVideo:${isVideo}"
        )
    }

    override fun bindDislikeData(
        ad: NativeUnifiedADData,
        viewAction: AdViewAction,
        dataModel: AdInfoModel
    ) {
        // Hides the dislike icon, so ads rendered by this class offer no dislike entry.
        viewAction.ivDislike?.gone()
    }

    /**
     * Does nothing for this ad type.
     */
    override fun pause(ad: NativeUnifiedADData, dataModel: AdInfoModel) {

    }

    override fun preloadVideo() {

    }

    override fun resume(ad: NativeUnifiedADData, dataModel: AdInfoModel) {
    }

    /**
     * Must run after bindDiffAdData, because it fills the ttMediaView that method shows and sizes.
     * Any exception thrown while binding media or CTA is caught and logged, so the event listener
     * at the end is still installed.
     */
    override fun renderAdData(
        ad: NativeUnifiedADData,
        viewAction: AdViewAction,
        dataModel: AdInfoModel
    ) {
        val clickViews = mutableListOf<View>()
        // One-pixel hidden view that the SDK registers as its only click target; the app's own
        // views forward their clicks to it.
        val myDownBtn = LinearLayout(viewAction.adClickLayout.context)
        val context = viewAction.adClickLayout.context
        val isVideo = ad.adPatternType == 2
        val adView = NativeAdContainer(context)
        // Adds it at 1×1 so the SDK sees it as a real child of the container.
        adView.addView(myDownBtn, 1, 1)
        // Forwarding via performClick lets the SDK handle every app-side click as a click on its
        // registered view, which triggers onADClicked.
        val onClickListener = View.OnClickListener {
            myDownBtn.performClick()
        }
        viewAction.sdkClickViews.forEach {
            it.setOnClickListener(onClickListener)
        }
        clickViews.forEach {
            it.setOnClickListener(onClickListener)
        }
        // Clearing first keeps a rebind from stacking a second container on top of the previous
        // ad's.
        viewAction.ttMediaView.removeAllViews()
        viewAction.ttMediaView.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Registers myDownBtn as the click view, so the container must already be attached and
        // hold it before this call.
        ad.bindAdToView(context, adView, null, mutableListOf(myDownBtn))

        try {
            if (isVideo) {
                val mediaView = MediaView(context)
                // -1, -1 are MATCH_PARENT, so the video fills the container.
                adView.addView(mediaView, -1, -1)
                // Captured by the listener below; holds the time of the latest start or resume, so
                // each pause reports only the time played since then.
                var videoStartTime = 0L
                ad.bindMediaView(mediaView, VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .setEnableDetailPage(false)
                    .setEnableUserControl(false)
                    .setNeedCoverImage(true)
                    .build(),
                    object : NativeADMediaListener {
                        override fun onVideoInit() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video init ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                        }

                        override fun onVideoLoading() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video loading ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                        }

                        override fun onVideoReady() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video ready ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                        }

                        override fun onVideoLoaded(videoDuration: Int) {
                            AdLogger.info(
                                dataModel.source,
                                "ad video loaded ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                        }

                        override fun onVideoStart() {
                            videoStartTime = SystemClock.elapsedRealtime()
                            AdLogger.info(
                                dataModel.source,
                                "ad video start ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                            AdVideoTracker.reportVideoPlay(
                                dataModel,
                                adInvokeMmyCallback?.callVideoStart()
                            )
                        }

                        override fun onVideoPause() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video pause ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                            // Example: start at 10000 ms and pause at 13500 ms reports 3500 ms;
                            // after a resume at 20000 ms, a pause at 21000 ms reports 1000 ms.
                            AdVideoTracker.reportVideoPlayDuration(
                                dataModel,
                                SystemClock.elapsedRealtime() - videoStartTime,
                                adInvokeMmyCallback?.callVideoPause()
                            )
                        }

                        override fun onVideoResume() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video resume ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                            // Resets the reference so paused time isn't counted in the next
                            // duration.
                            videoStartTime = SystemClock.elapsedRealtime()
                        }

                        override fun onVideoCompleted() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video complete ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                            AdVideoTracker.reportShowComplete(
                                dataModel,
                                adInvokeMmyCallback?.callVideoFinish()
                            )
                            // Marks the model's playback as finished before restarting, so a
                            // second pass begins after the end is recorded.
                            dataModel.videoPlayEnd()
                            // Restarts playback immediately after completion, so the video loops.
                            ad.startVideo()
                        }

                        override fun onVideoError(adError: AdError) {
                            // Reports the show duration before logging the error.
                            AdVideoTracker.reportShowDuration(dataModel)
                            AdLogger.info(
                                dataModel.source,
                                "ad video error ${adError.errorMsg} ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                        }

                        override fun onVideoStop() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video stop ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                        }

                        override fun onVideoClicked() {
                            AdLogger.info(
                                dataModel.source,
                                "ad video click ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                            )
                            // Same type choice as onADClicked, so a tap on the video is reported
                            // with the same type.
                            val type = if (ad.isAppAd) "download" else "ad_detail"
                            AdEventReporter.reportClick(
                                dataModel, type,
                                adInvokeMmyCallback?.callClickAction()
                            )
                        }

                    })

            } else {
                // Types 3, 4 and 1 each get one full-size, center-cropped ImageView bound as the
                // ad's image at index 0; any other non-video type gets no media view.
                when (ad.adPatternType) {
                    3 -> {
                        val appImage = ImageView(context)
                        appImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        adView.addView(appImage, -1, -1)
                        ad.bindImageViews(arrayListOf(appImage), 0)
                    }
                    4,
                    1 -> {
                        val appImage = ImageView(context)
                        appImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        adView.addView(appImage, -1, -1)
                        ad.bindImageViews(arrayListOf(appImage), 0)
                    }
                    else -> {
                    }
                }
            }
            //设置按钮可点击
            if (!TextUtils.isEmpty(ad.ctaText)) {
                ad.bindCTAViews(mutableListOf(viewAction.btnDown))
            }
        } catch (t: Throwable) {
            // Catches every Throwable so one failed bind only loses that part of the ad instead of
            // crashing the feed.
            AdLogger.error(dataModel.source, "throwable=$t")
        }
        ad.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                AdLogger.info(
                    dataModel.source,
                    "ylh-ad show ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adHashCode} isVideo:$isVideo"
                )
                // Exposures from the "timeline" source go to reportBackShow; every other source
                // goes to reportShow and also reports as a game show against ttNativeAdView.
                if (dataModel.source != "timeline") {
                    AdEventReporter.reportShow(dataModel)
                    ReportAsGameShow.reportAsGameShow(
                        viewAction.ttNativeAdView,
                        dataModel
                    )
                } else {
                    AdEventReporter.reportBackShow(dataModel)
                }
            }

            override fun onADClicked() {
                AdLogger.info(
                    dataModel.source,
                    "ylh-ad click ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId} isVideo:$isVideo"
                )
                // Also reached through the forwarded clicks on sdkClickViews, since they all route
                // to myDownBtn.
                val type = if (ad.isAppAd) "download" else "ad_detail"
                AdEventReporter.reportClick(
                    dataModel, type,
                    adInvokeMmyCallback?.callClickAction()
                )
            }

            override fun onADError(adError: AdError) {
                // Only logged; no tracking event is sent for SDK ad errors.
                AdLogger.info(dataModel.source, "ylh-ad adError=$adError")
            }

            override fun onADStatusChanged() {

            }

        })
    }
}
