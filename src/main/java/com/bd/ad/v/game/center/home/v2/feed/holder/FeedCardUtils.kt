/*
 * Static helpers that bind the views of home feed cards and send their show and click events. They
 * cover the cover image, score, mark, download button, test label, share label, long-press
 * dislike, and a placeholder overlay. Each top-level method first passes its arguments and the
 * shared quickRedirect to PatchProxy.proxy; when the result reports isSupported, the method
 * returns that result or returns early. All cover loaders end in loadBindIcon, which paints a
 * color placeholder, requests the image, and reports how long the load took. bindDownloadButton
 * builds one GameLogInfo, which both the button and the card click listener use.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameLogReporter
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.common.view.DinTextView
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter
import com.bd.ad.v.game.center.home.adapter.GameCardSpec
import com.bd.ad.v.game.center.home.utils.HomeEventUtil
import com.bd.ad.v.game.center.home.utils.PlayReporter
import com.bd.ad.v.game.center.home.v2.dislike.DislikeDialogFragment
import com.bd.ad.v.game.center.home.v2.dislike.DislikeItemListener
import com.bd.ad.v.game.center.home.v2.feed.action.RelateGameClickHandler
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker.ReportState
import com.bd.ad.v.game.center.home.v2.model.AdAndVideoCard
import com.bd.ad.v.game.center.home.v2.model.DislikeItem
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.v2.widget.LongPressDetector.LongPressListener
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedRelativeLayout
import com.bd.ad.v.game.center.home.v3.model.TopCardInfo
import com.bd.ad.v.game.center.home.v3.model.VideoCardInfo
import com.bd.ad.v.game.center.home.views.cards.BaseCardView
import com.bd.ad.v.game.center.gray.GrayStyler
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.LaunchCountUtil
import com.bd.ad.v.game.center.view.DownloadButton
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.android.videoshop.settings.PlaySettings

/**
 * @Description: 封装一些通用方法
 *
 */
object FeedCardUtils {

    /**
     * Passed to every PatchProxy.proxy call in this object, including the calls inside the
     * anonymous listeners created below.
     */
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun createPlaySettings(): PlaySettings {
        // When the proxy handles the call, its result is cast to PlaySettings and used in place of
        // the settings built below.
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), null, quickRedirect, true, 24276)
        if (result.isSupported) {
            return result.result as PlaySettings
        }
        // Feed video settings: muted, no loop, no saved position and no portrait animation.
        val builder = PlaySettings.Builder()
        builder.portraitAnimationEnable(false)
            .keepPosition(false).loop(false) //流视频不开启循环播放
            .mute(true) // mute
        val build = builder.build()
        build.setRenderMode(1)
        return build
    }


    /**
     * 设置游戏平均评分
     */
    @JvmStatic
    fun bindScore(
        gameSummary: GameSummaryBean,
        dinTextView: DinTextView,
        normalTextView: TextView
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    gameSummary,
                    dinTextView,
                    normalTextView
                ), null, quickRedirect, true, 24277
            ).isSupported
        ) {
            return
        }
        // Both views start hidden, so a recycled card shows no score when stat is null; when stat
        // exists, exactly one of the two becomes visible.
        dinTextView.visibility = View.GONE
        normalTextView.visibility = View.GONE
        val stat = gameSummary.stat
        gameSummary.stat?.apply {
            // When the score equals this fixed literal, only the plain TextView is shown with its
            // own text and the score is not written; any other value goes into the DinTextView.
            if ("评分较少" == stat.score) {
                normalTextView.visibility = View.VISIBLE
            } else {
                dinTextView.visibility = View.VISIBLE
                dinTextView.text = stat.score
            }
        }

    }

    @JvmStatic
    fun loadCover(
        cover: ImageView,
        gameCardBean: GameCardBean2,
        gamePosition: Int,
        cardPosition: Int,
        source: String = GameShowScene.TIMELINE.value
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    cover,
                    gameCardBean,
                    gamePosition,
                    cardPosition,
                    source
                ), null, quickRedirect, true, 24292
            ).isSupported
        ) {
            return
        }
        // Gray is painted first so a recycled ImageView drops the previous card's image; when
        // mainCover is null the gray stays and nothing is loaded.
        cover.setImageDrawable(ColorDrawable(Color.GRAY))
        gameCardBean.mainCover?.let {
            // No reports bundle is passed here, so loadBindIcon reports with contentCatInfo null
            // and a default source of TIMELINE.
            loadBindIcon(
                cover, it, ImageLoadListener().mode(7),
                gameCardBean.game_summary, gamePosition, cardPosition, source
            )
        }
    }


    @JvmStatic
    fun loadTopCardCover(
        cover: ImageView,
        topCardInfo: TopCardInfo,
        gamePosition: Int,
        cardPosition: Int,
        source: String,
        reports: Bundle
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    cover,
                    topCardInfo,
                    gamePosition,
                    cardPosition,
                    source,
                    reports
                ),
                null,
                quickRedirect,
                true,
                24284
            ).isSupported
        ) {
            return
        }
        cover.setImageDrawable(ColorDrawable(Color.GRAY))
        // Same flow as loadCover, but the summary comes from TopCardInfo and the caller's reports
        // bundle is forwarded to the load report.
        topCardInfo.mainCover?.let {
            loadBindIcon(
                cover, it, ImageLoadListener().mode(7),
                topCardInfo.gameSummary, gamePosition, cardPosition, source, reports
            )
        }
    }

    @JvmStatic
    fun loadVideoCardCover(
        cover: ImageView,
        videoCardInfo: VideoCardInfo,
        gamePosition: Int,
        cardPosition: Int,
        source: String,
        reports: Bundle
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    cover,
                    videoCardInfo,
                    gamePosition,
                    cardPosition,
                    source,
                    reports
                ),
                null,
                quickRedirect,
                true,
                24288
            ).isSupported
        ) {
            return
        }
        cover.setImageDrawable(ColorDrawable(Color.GRAY))
        // Same flow as loadTopCardCover, using the VideoCardInfo summary.
        videoCardInfo.mainCover?.let {
            loadBindIcon(
                cover, it, ImageLoadListener().mode(7),
                videoCardInfo.gameSummary, gamePosition, cardPosition, source, reports
            )
        }
    }

    @JvmStatic
    fun loadContentCover(
        cover: ImageView,
        imageBean: ImageBean,
        gameSummaryBean: GameSummaryBean?,
        gamePosition: Int,
        cardPosition: Int,
        contentCalInfo: Bundle?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    cover,
                    imageBean,
                    gameSummaryBean,
                    gamePosition,
                    cardPosition,
                    contentCalInfo
                ),
                null,
                quickRedirect,
                true,
                24278
            ).isSupported
        ) {
            return
        }
        // No gray reset here, unlike the other cover loaders; the source is always CONTENT_CARD,
        // and the image is always requested because imageBean is non-null.
        loadBindIcon(
            cover, imageBean, ImageLoadListener().mode(7),
            gameSummaryBean, gamePosition, cardPosition,
            GameShowScene.CONTENT_CARD.value, contentCalInfo
        )
    }

    /**
     * 加载图片，以图片色值作为占位图，并上报加载耗时
     */
    @JvmStatic
    fun loadBindIcon(
        imageView: ImageView,
        bindIconBean: ImageBean,
        listener: ImageLoadListener?,
        gameSummaryBean: GameSummaryBean?,
        gamePosition: Int,
        cardPosition: Int,
        source: String,
        contentCatInfo: Bundle? = null
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    imageView,
                    bindIconBean,
                    listener,
                    gameSummaryBean,
                    gamePosition,
                    cardPosition,
                    source,
                    contentCatInfo
                ),
                null,
                quickRedirect,
                true,
                24274
            ).isSupported
        ) {
            return
        }
        // Starts as the caller's listener; it is replaced below only when the caller passed null
        // and the RGB_565 option is on.
        var requestListener = listener
        var colorInt = Color.BLACK
        // A color string the parser rejects throws, and the exception is swallowed, which leaves
        // Color.BLACK. For example, "#FF0000" gives red, and "xyz" stays black.
        try {
            if (!TextUtils.isEmpty(bindIconBean.color)) {
                colorInt = Color.parseColor(bindIconBean.color)
            }
        } catch (e: Exception) {
        }
        // An empty or null color takes the app's black resource instead of the parsed value.
        if (TextUtils.isEmpty(bindIconBean.color)) {
            colorInt = imageView.resources.getColor(R.color.black)
        }
        // This one drawable serves as the placeholder, as the error image, and as the image set
        // again on load start and on failure.
        val placeholder: Drawable = ColorDrawable(colorInt)
        // Without a context, or with a destroyed Activity, no request is made and the view keeps
        // whatever drawable it already had.
        if (imageView.context == null) {
            return
        }
        if (imageView.context is Activity && (imageView.context as Activity).isDestroyed) {
            return
        }
        // With the option on, bitmaps are decoded as RGB_565. A caller's listener is changed in
        // place; otherwise a fresh listener carries the config.
        if (FloatApmOptChecker.isFloatApmOptEnabled()) {
            if (listener != null) {
                listener.bitmapConfig(Bitmap.Config.RGB_565)
            } else {
                val imageLoadListener = ImageLoadListener()
                imageLoadListener.bitmapConfig(Bitmap.Config.RGB_565)
                requestListener = imageLoadListener
            }
        }
        ImageLoader.requestWith(imageView).url(bindIconBean.getUrl()) //图片地址
            .placeholderDrawable(placeholder)
            .errorDrawable(placeholder)
            .requestLevel("normal")
            .disableMemoryCache(false)
            .imageSizeMultiplier(MemoryOpt.imageSizeMultiplier.getBaseScale())
            .imageLoadListener(requestListener)
            .loadStateListener(object : ImageLoadStateAdapter<Any>() {
                // Uptime when the current load started; zero means there is no pending measurement
                // to report.
                private var startTimeMillis: Long = 0
                override fun onLoadStarted() {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(),
                            this,
                            quickRedirect,
                            false,
                            24268
                        ).isSupported
                    ) {
                        return
                    }
                    // The start time is recorded before the placeholder is shown again, so the
                    // reported duration runs from request start to the success or fail callback.
                    startTimeMillis = SystemClock.uptimeMillis()
                    imageView.setImageDrawable(placeholder)
                }

                override fun onLoadSuccess(arg: Any?): Boolean {
                    // The loaded result is treated as a Drawable; null is passed through and
                    // clears the image.
                    return showDrawable(arg as Drawable?)
                }

                private fun showDrawable(arg: Drawable?): Boolean {
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(arg),
                        this,
                        quickRedirect,
                        false,
                        24269
                    )
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    imageView.setImageDrawable(arg)
                    // The image is always shown, but it is reported only when a start was
                    // recorded. Resetting to zero after reporting means each start yields at most
                    // one report. Example: a start at 1000 ms and a success at 1250 ms report 250
                    // ms with success true.
                    if (startTimeMillis == 0L) return true
                    PlayReporter.instance().reportImageLoad(
                        true,
                        bindIconBean.originalSize,
                        SystemClock.uptimeMillis() - startTimeMillis,
                        gameSummaryBean,
                        gamePosition,
                        cardPosition,
                        contentCatInfo,
                        source
                    )
                    startTimeMillis = 0L
                    return true
                }

                override fun onLoadFail(throwable: Throwable): Boolean {
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(throwable),
                        this,
                        quickRedirect,
                        false,
                        24267
                    )
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    // On failure the color placeholder stays; the timing report mirrors the
                    // success path with the success flag false.
                    imageView.setImageDrawable(placeholder)
                    if (startTimeMillis == 0L) return true
                    PlayReporter.instance().reportImageLoad(
                        false,
                        bindIconBean.originalSize,
                        SystemClock.uptimeMillis() - startTimeMillis,
                        gameSummaryBean,
                        gamePosition,
                        cardPosition,
                        contentCatInfo,
                        source
                    )
                    startTimeMillis = 0L
                    return true
                }
            }).load()
    }

    /**
     * 绑定标签
     */
    @JvmStatic
    fun bindMark(
        gameSummary: GameSummaryBean, markLayout: View,
        markIcon: ImageView, markTitle: TextView
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    gameSummary,
                    markLayout,
                    markIcon,
                    markTitle
                ), null, quickRedirect, true, 24294
            ).isSupported
        ) {
            return
        }
        val markGroup = gameSummary.markGroup
        // The safe call also catches a null markGroup, so a missing group, a missing header or an
        // empty title all hide the whole mark.
        if (markGroup?.mCardHeader == null || TextUtils.isEmpty(markGroup.mCardHeader.title)) {
            markLayout.visibility = View.GONE
            return
        }
        markLayout.visibility = View.VISIBLE
        val header = markGroup.mCardHeader
        markTitle.text = header.title
        // -0x1 is the ARGB int of Color.WHITE, passed alongside the header's title color.
        DensityUtils.setTextColor(markTitle, header.getTitleColor(), -0x1)
        // A missing header image clears the icon, so a recycled view does not keep a stale icon.
        if (header.imageBean == null) {
            markIcon.setImageDrawable(null)
        } else {
            BindingAdapter.setImageBean(markIcon, header.imageBean)
        }
    }

    @JvmStatic
    fun bindDownloadButton(
        card: View,
        videoView: VideoPatchLayout,
        downloadButton: DownloadButton,
        gameCardBean: GameCardBean2,
        cardPosition: Int,
        gamePosition: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    card,
                    videoView,
                    downloadButton,
                    gameCardBean,
                    cardPosition,
                    gamePosition
                ), null, quickRedirect, true, 24286
            ).isSupported
        ) {
            return
        }
        val summaryBean = gameCardBean.game_summary
        // Without a game summary nothing is bound: no log info, no button listener and no card
        // click listener.
        if (summaryBean != null) {
            val downloadModel = summaryBean.toDownloadModel()
            GrayStyler.applyToButton(downloadButton, downloadModel)
            // The video id is an empty string when the card has no video.
            val gameLogInfo = GameLogInfo.from(
                GameShowScene.TIMELINE,
                gameCardBean,
                cardPosition,
                gamePosition,
                summaryBean, if (gameCardBean.video != null) gameCardBean.video.video_id else ""
            )
            downloadButton.setGameLogInfo(gameLogInfo)
            downloadButton.setButtonClickListener(RelateGameClickHandler(gameCardBean))
            // The card click uses the same gameLogInfo as the download button, so both report
            // identical card and game positions.
            setClickAction(card, videoView, gameCardBean, cardPosition, gamePosition, gameLogInfo)
        }
    }

    private fun setClickAction(
        item: View, videoView: VideoPatchLayout,
        cardBean: GameCardBean2, cardPosition: Int,
        gamePosition: Int, gameLogInfo: GameLogInfo
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    item, videoView,
                    cardBean, cardPosition,
                    gamePosition, gameLogInfo
                ), null, quickRedirect, true, 24275
            ).isSupported
        ) {
            return
        }
        item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // ClickAgent runs before the proxy check, so the click is recorded even when a
                // replacement handles the rest.
                ClickAgent.onClick(v)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        quickRedirect,
                        false,
                        24272
                    ).isSupported
                ) {
                    return
                }
                // The click is reported first. The video's adapter start position and end position
                // are then passed to the detail page with the video id.
                reportGameClick(gameLogInfo)
                val videoId = cardBean.video?.video_id ?: ""
                val videoPosition = BaseVideoAdapter.layoutPosition(videoView)
                val videEndPosition =
                    BaseVideoAdapter.layoutPositionOrEnd(videoView, cardBean.video)
                val cardSpec = GameCardSpec(
                    cardPosition,
                    GameShowScene.TIMELINE,
                    cardBean
                )
                cardSpec.openGameDetail(v.context, gamePosition, cardBean.game_summary,
                    videoId, videoPosition, videEndPosition
                )
                // Marks this card's video pause reason as leaving for the detail page.
                cardBean.videoPauseAction = "detailpage"
                ReportState.lastVideoId = "detailpage"
                ReportState.lastPlayDuration =
                    if (cardBean.game_summary != null) cardBean.game_summary.id else 0L
            }
        })
    }

    /**
     * 上报游戏点击行为
     */
    @JvmStatic
    fun reportGameClick(gameLogInfo: GameLogInfo) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    gameLogInfo
                ), null, quickRedirect, true, 24289
            ).isSupported
        ) {
            return
        }
        // Sends the game_item_click event with the log info converted to a Bundle.
        EventTracker.get()
            .newBuilder()
            .eventName("game_item_click")
            .params(gameLogInfo.toBundle())
            .build()
            .send()
    }

    /**
     * 统一处理dislike
     *
     */
    @JvmStatic
    fun bindDislike(
        card: ViewGroup,
        cardType: String, position: Int, rowIndex: Int, gameId: Long? = -1L,
        subTitle: String? = "", gameData: GameSummaryBean? = null,
        reportTag: String? = null, reportBundle: Bundle? = null, dislikeCallback: () -> Unit
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    card, cardType, position, rowIndex, gameId, subTitle,
                    gameData, reportTag, reportBundle, dislikeCallback
                ), null, quickRedirect, true, 24287
            ).isSupported
        ) {
            return
        }
        // A new listener is built on each bind, so it captures this call's position, ids and
        // callback.
        val listener = object : LongPressListener {
            override fun onLongPress(pointF: PointF) {
                if (PatchProxy.proxy(arrayOf<Any?>(pointF), this, quickRedirect, false, 24271).isSupported) return
                // The card must live in a FragmentActivity, because the cast throws otherwise; the
                // dialog opens at the press point.
                val dialog =
                    DislikeDialogFragment.create(card.context as FragmentActivity, pointF, cardType)
                // create may return null; every setter below uses a safe call, so a null dialog
                // simply does nothing.
                dialog?.setDislikeListener(object : DislikeItemListener {

                    override fun onItemClick(item: DislikeItem) {
                        if (PatchProxy.proxy(arrayOf<Any?>(item), this, quickRedirect, false, 24270).isSupported) return
                        // Any dislike item triggers the same callback; the chosen item is not
                        // passed on.
                        dislikeCallback.invoke()
                    }
                })
                // Icon cards and "banner_card" cards anchor the dialog to the card's measured
                // width; other types keep the dialog's own width.
                if (cardType == GameShowScene.ICON_CARD.value || cardType == "banner_card") {
                    dialog?.setAnchorWidth(card.measuredWidth)
                }
                dialog?.setReportTag(reportTag)
                dialog?.setGameSummary(gameData)
                dialog?.setSubtitle(subTitle)
                // A null gameId is sent as -1.
                dialog?.setGameId(gameId ?: -1L)
                dialog?.setPosition(position)
                dialog?.setRowIndex(rowIndex)
                dialog?.setReportBundle(reportBundle)
            }
        }
        // Only these two layout types accept the listener; any other ViewGroup is left without
        // long-press dislike, with no error.
        if (card is LongPressRoundedConstraintLayout) {
            card.setLongPressListener(listener)
        }
        if (card is LongPressRoundedRelativeLayout) {
            card.setLongPressListener(listener)
        }
    }

    @JvmStatic
    fun unbindLongPress(card: ViewGroup) {
        if (PatchProxy.proxy(arrayOf<Any?>(card), null, quickRedirect, true, 24295).isSupported) return
        // Mirrors bindDislike by clearing the listener on either supported layout type; other
        // ViewGroups are ignored.
        if (card is LongPressRoundedRelativeLayout) {
            card.setLongPressListener(null)
        }
        if (card is LongPressRoundedConstraintLayout) {
            card.setLongPressListener(null)
        }
    }

    /**
     * 上报卡片曝光
     */
    @JvmStatic
    fun reportCardShow(
        gameCardBean: GameCardBean2,
        position: Int,
        rowIndex: Int,
        adAndVideoCard: AdAndVideoCard? = null
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    gameCardBean,
                    position,
                    rowIndex,
                    adAndVideoCard
                ), null, quickRedirect, true, 24297
            ).isSupported
        ) {
            return
        }
        val videoBean = gameCardBean.video
        val gameSummaryBean = gameCardBean.game_summary
        // Without a game summary no show event is sent.
        if (gameSummaryBean != null) {
            val logInfo = BaseCardView.buildLogInfo(
                gameSummaryBean,
                if (videoBean != null) videoBean.video_id else ""
            )
            logInfo.cardId = gameCardBean.id
            logInfo.setCardPosition(position)
            logInfo.setCardTitle(gameCardBean.getHeader_title())
            logInfo.setGamePosition(rowIndex)
            logInfo.setSource(GameShowScene.TIMELINE)
            if (videoBean != null) {
                logInfo.setVideoDuration(videoBean.duration)
            }
            // When both bundles exist, the summary's reports are merged into the log info's
            // reports. Otherwise the log info takes the summary's reports as they are, which may
            // be null and then drops any reports buildLogInfo set.
            if (logInfo.reports != null && gameSummaryBean.reports != null) {
                logInfo.reports.putAll(gameSummaryBean.reports)
            } else {
                logInfo.reports = gameSummaryBean.reports
            }
            // The show params are added after the merge, and show_word is then removed from the
            // result before it is turned into a Bundle.
            logInfo.reports = HomeEventUtil.addShowParams(gameSummaryBean, logInfo.reports)
            logInfo.reports.remove("show_word")
            val bundle = logInfo.toBundle()
            bundle.putInt("show_cnt", gameCardBean.showCount)
            val cacheAdCount = HomeAdProvider.getCacheAdCount()
            val cacheMAdCount = HomeAdProvider.getCacheMAdCount()
            bundle.putInt("cache_ad_cnt", cacheAdCount)
            bundle.putInt("cache_m_ad_cnt", cacheMAdCount)
            // The cache count for the other provider is the difference of the two counts. Example:
            // 5 cached ads with 2 of the m type gives 3.
            bundle.putInt("cache_csj_ad_cnt", cacheAdCount - cacheMAdCount)
            // A slot counts as an ad position only when an AdAndVideoCard is given and it is not a
            // back-home ad.
            var isAd: Boolean = adAndVideoCard != null && !adAndVideoCard.isBackHomeAd
            bundle.putBoolean("is_ad_position", isAd) //标注是否是广告位
            if (isAd) {
                // The failure reason is the second element of adErrorInfo, or "unknown" when
                // either is missing; it is sent together with the app launch count.
                val posReason = adAndVideoCard?.adErrorInfo?.second ?: "unknown"
                bundle.putInt("launch_cnt", LaunchCountUtil.getLaunchCount())
                bundle.putString("ad_show_fail_reason", posReason)
            }
            GameLogReporter.reportGameShow(bundle)
        }
    }

    @JvmStatic
    fun bindTestLabel(labelView: View, gameSummaryBean: GameSummaryBean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    labelView,
                    gameSummaryBean
                ), null, quickRedirect, true, 24282
            ).isSupported
        ) {
            return
        }
        // Hidden by default, so recycled views reset; shown only when the summary exists and is
        // marked as a test-label game.
        labelView.visibility = View.GONE
        gameSummaryBean?.let {
            if (gameSummaryBean.isTestLabelGame) {
                labelView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 分享卡片+关注状态显示
     * @param hasShare 是否有分享者
     * @param views 需要隐藏视图地方
     * @param shareEntry 分享者的view
     * @param userNick 分享者的名称
     * @param share_lable 分享的语
     * @param share_lable_comment 分享语的内容
     * @param historyView 底部约束到分享者view或游玩过状态view的视图
     * @param followedView 游玩过状态
     *
     */
    @JvmStatic
    fun bindShareLabel(
        hasShare: Boolean, views: Array<View>? = null, shareEntry: TextView? = null, userNick: String? = "",
        share_lable: TextView? = null, share_lable_comment: String? = "", historyView: View? = null,
        followedView: View? = null
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    hasShare,
                    views,
                    shareEntry,
                    userNick,
                    share_lable,
                    share_lable_comment,
                    historyView,
                    followedView
                ), null, quickRedirect, true, 24290
            ).isSupported
        ) {
            return
        }
        // Every given view is hidden first, whichever branch follows.
        if (views != null) {
            for (view in views) {
                view.gone()
            }
        }
        if (hasShare) {
            // With a share but no shareEntry, the method stops after hiding the views, and
            // share_lable is left as it was.
            if (shareEntry == null) {
                return
            }
            shareEntry.visible()
            share_lable?.visible()
            // Kotlin prints a null userNick as "null" inside this template.
            shareEntry.text = "分享自@$userNick"
            share_lable?.text = share_lable_comment
            historyView?.apply {
                // historyView must sit in a ConstraintLayout. Its bottom is re-anchored to the
                // share entry by changing the params in place, which takes effect on the next
                // layout pass.
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = shareEntry.id
            }
        } else {
            // With no share and no followedView the method stops after hiding the views; otherwise
            // the played-status view is shown and historyView is anchored above it.
            if (followedView == null) {
                return
            }
            followedView.visible()
            historyView?.apply {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = followedView.id
            }
        }
    }

    @JvmStatic
    fun createPlaceholder(parent: ViewGroup): View {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                parent
            ), null, quickRedirect, true, 24280
        )
        if (result.isSupported) {
            return result.result as View
        }
        // Inflated with attachToRoot false, so the parent's layout params are applied, but the
        // caller must add the view itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_feed_dislike_placeholder, parent, false)
    }

    @JvmStatic
    fun showPlaceholder(card: ViewGroup) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(card),
                null,
                quickRedirect,
                true,
                24291
            ).isSupported
        ) {
            return
        }
        // findViewById also searches descendants. When no view has this id, a new placeholder is
        // inflated and appended as the card's last child; later calls find it only if the inflated
        // layout carries this id.
        var view = card.findViewById<View>(R.id.home_feed_placeholder)
        if (view == null) {
            card.addView(createPlaceholder(card))
        } else {
            view.visible()
        }
    }

    @JvmStatic
    fun hidePlaceholder(card: ViewGroup) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(card),
                null,
                quickRedirect,
                true,
                24273
            ).isSupported
        ) {
            return
        }
        var view = card.findViewById<View>(R.id.home_feed_placeholder)
        // The placeholder is only hidden, never removed, so showPlaceholder can reuse it; a card
        // without one is left as it is.
        if (view != null) {
            view.gone()
        }
    }

}
