/*
 * Renders a TTFeedAd into the home feed card views held by an AdViewAction, and turns its SDK
 * callbacks into logs and event reports. bindDiffAdData sets the logo and creative button and
 * picks between the video player and the static cover. bindDislikeData wires the feedback dialog.
 * renderAdData then sets up video playback and registers the card with the SDK for show and click
 * callbacks. The mListener field links renderAdData and unBind, so only one play listener stays
 * registered on the player. resume, pause and preloadVideo all act on that same player.
 */
package com.bd.ad.v.game.center.ad.homead.v2.render

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdVideoTracker
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.dislike.DislikeDialog
import com.bd.ad.v.game.center.ad.hook.event.ReportAsGameShow
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.model.HomeAdCustomizeVideo
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.invisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.download.ad.AdDownloadManager
import com.bd.ad.v.game.center.home.v2.feed.action.FeedVideoPlayListener
import com.bd.ad.v.game.center.home.v2.feed.holder.FeedCardUtils
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution
import java.util.ArrayList

/**
 * Every bind and render hook gets the view holder as a parameter, while unBind, resume, pause and
 * preloadVideo read the inherited mViewAction, so they act on whatever views the base class
 * currently holds.
 */
class CSJAdViewRender(viewAction: AdViewAction) : BaseHomeAdViewRender<TTFeedAd>(viewAction) {

    /**
     * The play listener now registered on adVideoPatchLayout. It is kept so the next renderAdData
     * or unBind can unregister it; otherwise a reused player would keep reporting through an
     * earlier ad's callbacks.
     */
    private var mListener: FeedVideoPlayListener? = null


    /**
     * The player layout is always made visible here, and only the non-video branch below hides it
     * again, so the final state depends on isNeedVideoAndCover and the image mode.
     */
    override fun bindDiffAdData(
        ad: TTFeedAd,
        viewAction: AdViewAction,
        dataModel: AdInfoModel
    ) {
        // logoLight selects the grey icon and any other value the dark one, so the logo keeps
        // contrast against the card background.
        viewAction.ivAdLogo.setImageResource(
            if (viewAction.logoLight) R.drawable.ic_pangolin_grey else R.drawable.ic_pangolin_dark
        )

        viewAction.adVideoPatchLayout?.apply {
            visible()
        }
        // ttMediaView is hidden at once; when isNeedVideoAndCover is false it is switched to
        // INVISIBLE below, so in that case it keeps its layout space.
        viewAction.ttMediaView.gone()
        bindCreativeBtn(viewAction, ad, dataModel)

        // 图片模式 5 与 15 为视频广告
        val isVideo = ad.imageMode == 5 || ad.imageMode == 15

        // Video and cover are only arranged when the card asks for them; otherwise the cover is
        // removed and the media view only hidden.
        if (viewAction.isNeedVideoAndCover) {
            if (isVideo) {
                viewAction.adVideoPatchLayout?.visibility = View.VISIBLE
            } else {
                // For a non-video ad, the player is paused and its play entity cleared, so a
                // reused view stops playing and drops the previous ad's video before the cover is
                // shown.
                viewAction.adVideoPatchLayout?.apply {
                    pause()
                    setPlayEntity(null)
                    visibility = View.GONE
                }
                if (viewAction.adLoading != null) {
                    viewAction.adLoading?.visibility = View.GONE
                }
                viewAction.adCover.visibility = View.VISIBLE
            }

        } else {
            viewAction.adCover.gone()
            viewAction.ttMediaView.invisible()
        }
        // The log line records isVideo, which helps match a card's look to the image mode it was
        // bound with.
        AdLogger.info(
            dataModel.source,
            "ad bind ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId} isVideo:$isVideo"
        )
    }

    /**
     * Nothing is wired when the card has no dislike icon or the ad gives no filter words; the
     * dialog needs at least one word to offer.
     */
    override fun bindDislikeData(
        ad: TTFeedAd,
        viewAction: AdViewAction,
        dataModel: AdInfoModel
    ) {
        val ivDislike = viewAction.ivDislike ?: return
        val dislikeInfo = ad.dislikeInfo
        if (dislikeInfo?.filterWords == null || dislikeInfo.filterWords.isEmpty()) {
            return
        }
        // The dialog is built once per bind and reused for every tap on the icon.
        val dislikeDialog = DislikeDialog(ivDislike.context, dislikeInfo)
        dislikeDialog.setPromptListener(object : DislikeDialog.DislikePromptListener {
            override fun onClick(promptInfo: PersonalizationPrompt) {
                ToastUtils2.showToast("点击了为什么看到此广告")
            }
        })
        // Choosing a filter word logs it, thanks the user and sends the word's name as feedback
        // for this ad.
        dislikeDialog.setDislikeItemListener(object : DislikeDialog.DislikeItemListener {
            override fun onItemClick(filterWord: FilterWord) {
                AdLogger.info(
                    dataModel.source,
                    "ad feedback click ${filterWord.name} ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                )
                ToastUtils2.showToast("感谢您的反馈！\n我们将为您带来更优质的广告体验")
                AdEventReporter.reportFeedback(dataModel, filterWord.name)
            }
        })
        // The same dialog is passed to the ad, so the SDK side and the icon refer to one instance.
        ad.setDislikeDialog(dislikeDialog)
        // Each tap shows the dialog and also counts as a click of type "feedback", even if the
        // user then picks nothing.
        ivDislike.setOnClickListener {
            dislikeDialog.show()
            AdLogger.info(
                dataModel.source,
                "ad feedback show ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
            )
            AdEventReporter.reportClick(dataModel, "feedback")
        }


    }

    /**
     * Runs after the bind hooks. It starts video playback for video ads and registers the card for
     * SDK interaction, which drives the show and click reports.
     */
    override fun renderAdData(
        ad: TTFeedAd,
        viewAction: AdViewAction,
        dataModel: AdInfoModel,
    ) {
        // The app download info is cached before any click, so later download handling can find
        // it.
        AdDownloadManager.cachePackage(dataModel.adAppDownloadInfo)

        // The listener from an earlier render is dropped first, so a re-rendered card never has
        // two play listeners reporting the same events.
        if (mListener != null) {
            viewAction.adVideoPatchLayout?.unregisterVideoPlayListener(mListener)
            mListener = null
        }
        // 图片模式 5 与 15 为视频广告
        val isVideo =
            ad.imageMode == 5 || ad.imageMode == 15
        if (isVideo) {
            // Start time for the current play segment, read by reportVideoPause. Example: start at
            // elapsed 10,000 ms and pause at 13,500 ms, which reports 3,500 ms.
            var tPlayTime = 0L
            // Bridges player events to both the SDK's customVideo reports and the app's own
            // AdVideoTracker, so both sides see the same start, pause, finish and error.
            val tAdVideoListener: HomeAdCustomizeVideo = object : HomeAdCustomizeVideo {
                override fun reportVideoStart() {
                    tPlayTime = SystemClock.elapsedRealtime()
                    ad.customVideo.reportVideoStart()
                    AdLogger.info(
                        dataModel.source,
                        "ad video start ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                    )
                    AdVideoTracker.reportVideoPlay(dataModel)

                }

                override fun reportVideoPause(playingTime: Long, extraData: Bundle?) {
                    AdLogger.info(
                        dataModel.source,
                        "ad video pause ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                    )
                    ad.customVideo.reportVideoPause(playingTime)
                    AdVideoTracker.reportVideoPlayDuration(
                        dataModel,
                        SystemClock.elapsedRealtime() - tPlayTime
                    )
                }

                override fun reportVideoFinish() {
                    AdLogger.info(
                        dataModel.source,
                        "ad video completed ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                    )
                    ad.customVideo.reportVideoFinish()
                    AdVideoTracker.reportShowComplete(dataModel)
                    // Marks the model's video as played to the end once all finish reports have
                    // gone out.
                    dataModel.videoPlayEnd()
                }

                // On a player error, the SDK gets the error codes and the tracker gets a
                // show-duration report in place of a play duration.
                override fun reportVideoError(playingTime: Long, errorCode: Int, extra: Int) {
                    ad.customVideo.reportVideoError(playingTime, errorCode, extra)
                    AdVideoTracker.reportShowDuration(dataModel)
                    AdLogger.info(
                        dataModel.source,
                        "ad video error $errorCode ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                    )
                }
            }
            // SDK-side video callbacks. Only load and error do work here; play progress is
            // reported through tAdVideoListener.
            val listener = object : TTFeedAd.VideoAdListener {
                override fun onVideoLoad(ad: TTFeedAd) {
                    AdLogger.info(
                        dataModel.source,
                        "ad video load ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                    )
                }

                override fun onVideoError(errorCode: Int, extraCode: Int) {
                    AdVideoTracker.reportShowDuration(dataModel)
                    AdLogger.info(
                        dataModel.source,
                        "ad video error $errorCode ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId}"
                    )
                }

                override fun onVideoAdStartPlay(ad: TTFeedAd) {

                }

                override fun onVideoAdPaused(ad: TTFeedAd) {

                }

                override fun onVideoAdContinuePlay(ad: TTFeedAd) {

                }

                override fun onProgressUpdate(current: Long, duration: Long) {

                }

                override fun onVideoAdComplete(ad: TTFeedAd) {


                }
            }

            // Registers the SDK-side listener with the ad before playback starts below.
            ad.setVideoAdListener(listener)

            // 绑定拓展的视频广告属性
            viewAction.adVideoPatchLayout?.let { player ->
                player.setVideoEngineFactory(VideoEngineFactory(true))
                // The play entity describes this ad's video to the player; preloadVideo later
                // reads it back from the player.
                val playEntity = PlayEntity()
                // The bundle string holds the ad id and video URL under a key that preloadVideo
                // reads back, so both places must use the same key.
                val bundle = Bundle()
                bundle.putString(
                    "video_relevant_game_name",
                    "广告id: ${dataModel.adId}, 视频url: ${dataModel.adDescInfo.videoUrl}"
                )
                playEntity.bundle = bundle
                // The card position serves as the entity id, or -1 when the model has no position
                // info.
                playEntity.setId(dataModel.positionInfo?.cPosition ?: -1)
                playEntity.setVideoUrl(dataModel.adDescInfo.videoUrl)
                playEntity.setVideoId(dataModel.adId)
                playEntity.setRotateToFullScreenEnable(false)
                playEntity.setPortrait(false)
                // Play settings come from the shared feed card helper, so ad videos play under the
                // same settings as other feed cards.
                playEntity.setPlaySettings(FeedCardUtils.createPlaySettings())
                player.setPlayEntity(playEntity)
                player.setTextureLayout(2)
                player.setVideoPlayConfiger(FallbackVideoPlayConfig(Resolution.High.ordinal - 1))
            }
            // The play listener, and with it every tAdVideoListener report, is only created when
            // the card has a loading view; without one the video still plays but those reports are
            // never made.
            viewAction.adLoading?.let { loading ->
                mListener = FeedVideoPlayListener(
                    tAdVideoListener, loading,
                    viewAction.adCover
                ).apply {
                    // Binds the listener to the player layout before it is registered, so it can
                    // act on the player from its first event.
                    bindVideoPatchLayout(viewAction.adVideoPatchLayout)
                }
                viewAction.adVideoPatchLayout?.registerVideoPlayListener(mListener)
            }
            viewAction.adVideoPatchLayout?.setRenderMode(2)
            // Playback starts right after setup; pause and resume control it later.
            viewAction.adVideoPatchLayout?.play()
        }

        // An empty list passed as the third view list, so only ttNativeAdView and sdkClickViews
        // are registered.
        val clickViews = ArrayList<View>()

        ad.registerViewForInteraction(
            viewAction.ttNativeAdView,
            viewAction.sdkClickViews,
            clickViews,
            object : TTNativeAd.AdInteractionListener {
                // A plain click caches the ad info for download handling but sends no click event;
                // only the creative click below does.
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    AdDownloadManager.cacheAdInfo(dataModel)

                    AdLogger.info(
                        dataModel.source,
                        "ad click ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId} isVideo:$isVideo"
                    )
                }

                // Interaction type 4 reports "download", matching the download button set up in
                // bindCreativeBtn; any other type, including 5, reports "ad_detail".
                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    AdDownloadManager.cacheAdInfo(dataModel)

                    AdLogger.info(
                        dataModel.source,
                        "ad creative click ${dataModel.brand}:${dataModel.adDescInfo?.adTitle} ${dataModel.adId} isVideo:$isVideo"
                    )
                    val type = if (ad?.interactionType == 4) "download" else "ad_detail"
                    AdEventReporter.reportClick(dataModel, type)
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    AdLogger.info(
                        dataModel.source,
                        "ad show ${dataModel.brand}:${dataModel.ritId}:${dataModel.adDescInfo?.adTitle} ${dataModel.adHashCode} isVideo:$isVideo"
                    )

                    // Ads from the "timeline" source only send the back-show report; all others
                    // are also reported as a game show for ttNativeAdView and then as a regular
                    // show.
                    if (dataModel.source != "timeline") {
                        ReportAsGameShow.reportAsGameShow(viewAction.ttNativeAdView, dataModel)
                        AdEventReporter.reportShow(dataModel)
                    } else {
                        AdEventReporter.reportBackShow(dataModel)
                    }
                }
            }
        )

    }

    /**
     * 绑定按钮文案。
     */
    private fun bindCreativeBtn(
        viewAction: AdViewAction,
        ad: TTFeedAd,
        dataModel: AdInfoModel
    ) {
        // The button text and visibility follow the interaction type; the same type later chooses
        // the click event name in onAdCreativeClick.
        val btnDown = viewAction.btnDown
        when (ad.interactionType) {
            4 -> {
                // 下载应用
                if (btnDown.context is Activity) {
                    // The activity is only passed when the button's context really is one;
                    // otherwise the download proceeds without it.
                    ad.setActivityForDownloadApp(btnDown.context as Activity)
                }
                btnDown.visibility = View.VISIBLE
                btnDown.setText("下载")
                // Only download ads get a download listener.
                bindDownloadListener(btnDown, ad)
            }
            5 -> {
                // 打电话
                btnDown.visibility = View.VISIBLE
                btnDown.setText("拨打")
            }
            2,
            3 -> {
                // 查看详情
                btnDown.visibility = View.VISIBLE
                btnDown.setText("详情")
            }
            else -> {
                // An unknown interaction type hides the button but keeps its space, then shows a
                // toast and logs the raw value.
                btnDown.visibility = View.INVISIBLE
                ToastUtils2.showToast("交互类型异常")
                AdLogger.info(
                    dataModel.source,
                    "交互类型异常, interactionType=" + ad.interactionType
                )
            }
        }
    }

    /**
     * 设置下载监听器。
     *
     * @param btnCreative 创意按钮。
     */
    private fun bindDownloadListener(
        btnCreative: TextView,
        ad: TTFeedAd
    ) {
        // Registers a TTAppDownloadListener on the ad for download and install progress events.
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {

            }

            override fun onDownloadActive(
                totalSize: Long, currSize: Long, fileName: String, appName: String
            ) {

            }

            override fun onDownloadPaused(
                totalSize: Long, currSize: Long, fileName: String, appName: String
            ) {

            }

            override fun onDownloadFailed(
                totalSize: Long, currSize: Long, fileName: String, appName: String
            ) {

            }

            override fun onDownloadFinished(totalSize: Long, fileName: String, appName: String) {
            }

            override fun onInstalled(fileName: String, appName: String) {

            }
        })
    }

    /**
     * The base unBind runs first; then the play listener is removed so the player holds no
     * reference to this ad's reporting callbacks.
     */
    override fun unBind() {
        super.unBind()

        if (mListener != null) {
            mViewAction.adVideoPatchLayout?.unregisterVideoPlayListener(mListener)
            mListener = null
        }
    }

    /**
     * Restarts playback on the current player; if there is no player layout, only the log line is
     * written.
     */
    override fun resume(ad: TTFeedAd, dataModel: AdInfoModel) {

        mViewAction.adVideoPatchLayout?.play()
        AdLogger.info(dataModel.source, dataModel.brand + " resume")
    }

    /**
     * Pauses the current player; if there is no player layout, only the log line is written.
     */
    override fun pause(ad: TTFeedAd, dataModel: AdInfoModel) {

        mViewAction.adVideoPatchLayout?.pause()
        AdLogger.info(dataModel.source, dataModel.brand + " pause")
    }

    /**
     * Preloads the play entity that renderAdData set on the player, with the shared buffer size
     * and the bundle string as the label. Nothing happens if there is no player or entity yet.
     */
    override fun preloadVideo() {
        val playerView = mViewAction.adVideoPatchLayout
        playerView?.playEntity?.apply entityApply@{
            PreloadHelper.preloadUrl(
                this@entityApply,
                VideoBufferConfig.bufferSize,
                bundle?.getString("video_relevant_game_name")
            )
        }
    }
}
