/*
 * Binds one home-feed card that pairs a game with an autoplay video. bind fills in the game name,
 * icon, score or UGC share label, the cover and the download button, and sets the click and
 * long-press handlers. updatePlayer builds a PlayEntity and attaches it, with a loading listener,
 * to the VideoPatchLayout. After that the feed drives the card through playIfVisible, onPause,
 * onResume and isPlaying, and reportShow logs an exposure that raises the card's showCount. The
 * holder registers on EventBus in bind and unregisters in unbind, and while registered it hides
 * the dislike tip when a DislikeTipsEvent arrives; LaunchOptFlags.isLaunchOptStarted switches
 * between an eager player setup at bind and a lazy one at play or resume.
 */
package com.bd.ad.v.game.center.home.v3.holder

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameLogReporter
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.ItemHomeFeedVideoCardBinding
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView
import com.bd.ad.v.game.center.gray.GrayStyler
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter
import com.bd.ad.v.game.center.home.adapter.GameCardSpec
import com.bd.ad.v.game.center.home.utils.HomeEventUtil
import com.bd.ad.v.game.center.home.v2.event.DislikeTipsEvent
import com.bd.ad.v.game.center.home.v2.dislike.DislikeDialogFragment
import com.bd.ad.v.game.center.home.v2.dislike.DislikeItemListener
import com.bd.ad.v.game.center.home.v2.dislike.DislikeManager
import com.bd.ad.v.game.center.home.v2.feed.FeedAdRefresher
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.home.v2.feed.action.RelateGameClickHandler
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.holder.BaseVideoCardHolder
import com.bd.ad.v.game.center.home.v2.feed.holder.FeedCardUtils
import com.bd.ad.v.game.center.home.v2.model.DislikeItem
import com.bd.ad.v.game.center.home.v2.widget.LongPressDetector.LongPressListener
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.bd.ad.v.game.center.home.v3.controller.VideoCardPlayerListener
import com.bd.ad.v.game.center.home.v3.model.VideoCardInfo
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bd.ad.v.game.center.view.DownloadButton
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.ttvideoengine.Resolution
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Every method first passes its arguments to PatchProxy.proxy with changeQuickRedirect. When the
 * result reports isSupported, the method returns early (with result.result for non-Unit returns)
 * and skips its own body. The video layout and the five-elements view may be null when the holder
 * is constructed.
 */
class VideoCardHolder(private val binding: ItemHomeFeedVideoCardBinding, video: VideoPatchLayout?, viewGameFiveElements: GameCommonFiveElementsView?) : BaseVideoCardHolder<VideoCardInfo>(binding.root) {
    private var videoLayout: VideoPatchLayout? = video
    private var fiveElementsView: GameCommonFiveElementsView? = viewGameFiveElements
    /**
     * Drives the loading and cover views during playback. It is created in updatePlayer, then
     * detached and set to null in both bind and unbind, so each binding gets a fresh listener that
     * points at the current card.
     */
    private var loadingCallback: VideoCardPlayerListener? = null
    /**
     * The card from the latest bind. It is null until the first bind and is read later by
     * reportShow, by the dislike-tip checks and by the loading listener.
     */
    private var info: VideoCardInfo? = null
    private var playEntity: PlayEntity? = null
    /**
     * The position from the latest bind. Only the dislike-tip checks convert it; the click,
     * long-press and report paths use the live adapterPosition instead.
     */
    private var showPosition = 0
    /**
     * updatePlayer passes ordinal - 1 of this value to FallbackVideoPlayConfig, and onResume
     * preloads at this resolution.
     */
    private val resolution = Resolution.High
    /**
     * The base class cleans up first, then the dislike tip is cleared if this card already sits in
     * the tip slot and has been shown enough times.
     */
    override fun onRecycled() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 24689).isSupported) {
            return
        }
        super.onRecycled()
        refreshDislikeTips()
    }

    /**
     * Order matters here: the card is stored before updatePlayer reads it, and any old listener is
     * detached before a new one can be created.
     */
    override fun bind(feedContext: FeedContext, data: VideoCardInfo, showPosition: Int) {
        if (PatchProxy.proxy(arrayOf(
                        feedContext,
                        data,
                        showPosition)
                        ,
                        this, changeQuickRedirect, false, 24683).isSupported) {
            return
        }
        // Only fresh data asks FeedAdRefresher to refresh; cards served from cache skip it.
        if (!data.isFromCache) {
            FeedAdRefresher.getInstance().refresh()
        }
        this.showPosition = showPosition
        info = data
        // bind may run again before unbind, and EventBus rejects a second registration of the same
        // subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Splits the show position into a card position and a game position. For example, the tip
        // shows only when the card is at position 2 and game position 0, showCount is at most 2
        // and DislikeManager is enabled; every other case hides it.
        val (cPosition, gPosition) = data.convertToPosition(showPosition)
        if (cPosition == 2 && gPosition == 0 && data.showCount <= 2 && DislikeManager.isEnabled) {
            DislikeManager.showTips(binding.videoLayout)
        } else {
            DislikeManager.hideTips(binding.videoLayout)
        }
        // A listener left over from the previous binding is detached so it cannot drive this
        // card's loading and cover views. With the launch flag on, the layout stays hidden until
        // playIfVisible shows it.
        videoLayout?.let {
            loadingCallback?.detachLayout(it)
            loadingCallback = null
            if (LaunchOptFlags.isLaunchOptStarted()) {
                it.gone()
            } else {
                it.visibility = View.VISIBLE
            }
        }

        // With the flag off, the player is prepared eagerly here. With the flag on, updatePlayer
        // runs from playIfVisible and onResume instead.
        if (!LaunchOptFlags.isLaunchOptStarted()) {
            updatePlayer()
        }
        bindDownloadAndClick(data)
        // Picking any item in the dislike dialog removes the card through the adapter and shows a
        // toast.
        bindLongPress(data) {
            feedContext.adapter.dislike(data)
            ToastUtils2.show("反馈成功")
        }
        val reportBundle = createReportBundle(data, showPosition)
        // The cover's report bundle uses the bind-time showPosition, not adapterPosition.
        FeedCardUtils.loadVideoCardCover(binding.cover, data, cPosition, gPosition, GameShowScene.TIMELINE.value, reportBundle)
        bindGameInfo(data,feedContext)
    }

    private fun bindLongPress(info: VideoCardInfo, onDislike: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, onDislike), this, changeQuickRedirect, false, 24675).isSupported) {
            return
        }
        val listener = object : LongPressListener {
            override fun onLongPress(pointF: PointF) {
                if (PatchProxy.proxy(arrayOf<Any?>(pointF), this, changeQuickRedirect, false, 24674).isSupported) {
                    return
                }
                // The dialog is given the context only if it is a FragmentActivity. When create
                // returns null, the long press does nothing.
                val dislikeDialogFragment = DislikeDialogFragment.create(binding.videoLayout.context as? FragmentActivity, pointF, GameShowScene.TIMELINE.value)
                dislikeDialogFragment?.run {

                    itemClickListener = object : DislikeItemListener {
                        override fun onItemClick(item: DislikeItem) {
                            if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 24673).isSupported) {
                                return
                            }
                            onDislike()
                        }
                    }
                    gameSummary = info.gameSummary
                    videoId = info.video?.video_id ?: ""
                    // Positions and reports use adapterPosition at the moment of the press, so
                    // they follow any list changes made after bind.
                    cardPosition = info.convertToCPosition(adapterPosition)
                    gamePosition = info.convertToGPosition(adapterPosition)
                    reportBundle = createReportBundle(info, adapterPosition)
                }
            }
        }
        binding.videoLayout.run {
            setLongPressListener(listener)
        }
    }

    /**
     * Report extras are added in this order: the position-based reports, then the game summary's
     * own reports, then video_id, which is an empty string when the card has no video.
     * LoadingCallbackHolder also uses this bundle as its log extras.
     */
    private fun createReportBundle(info: VideoCardInfo, showPosition: Int): Bundle {
        val result = PatchProxy.proxy(arrayOf(
                        info,
                        showPosition)
                        ,
                        this, changeQuickRedirect, false, 24676)
        if (result.isSupported) {
            return result.result as Bundle
        }
        val reportBundle = Bundle()
        info.addReports(reportBundle, showPosition)
        info.addReports(reportBundle, info.gameSummary?.getReports())

        reportBundle.putString("video_id", info.video?.video_id ?: "")
        return reportBundle
    }

    private fun bindGameInfo(info: VideoCardInfo, feedContext: FeedContext) {
        if (PatchProxy.proxy(arrayOf(
                        info,
                        feedContext)
                        ,
                        this, changeQuickRedirect, false, 24679).isSupported) {
            return
        }
        info.run {
            // Without a game summary, no view in this block is touched.
            gameSummary?.let { gameDetail ->

                fiveElementsView = binding.root.findViewById(R.id.view_game_five_elements)
                // The five-elements view is first looked up in the card layout. If the legal bean
                // asks for it and none exists, one is created through VideoLayoutFactory; if the
                // bean does not ask for it, any existing view is hidden.
                if (gameDetail.gameDetailLegalBean?.isExposeFiveElements == true) {
                    if (fiveElementsView == null) {
                        fiveElementsView = VideoLayoutFactory.createFiveElementsView(feedContext.context, binding.videoLayout)
                    }
                    fiveElementsView!!.setData(gameDetail)
                } else {
                    fiveElementsView?.gone()
                }

                binding.tvGameName.text = gameDetail.name
                BindingAdapter.setImageBean(binding.ivIcon, gameDetail.icon)

                FeedCardUtils.bindMark(gameDetail, binding.topLeftMaskGroup, binding.ivMark, binding.tvMarkTitle)
                //ugc
                gameDetail.ugcPostingInfo?.run {
                    // With UGC posting info, the flag is true: the score layout and test label are
                    // passed as the first view group, and the author's nickname and the post
                    // content go to the UGC views. Without it, the UGC views are passed with
                    // false, and the score and test label are bound as usual.
                    FeedCardUtils.bindShareLabel(true,
                            arrayOf(binding.scoreLayout, binding.tvTestLabel),
                            binding.tvUgcShare, authorInfo?.nickname, binding.tvUgcContent, content, binding.tvGameName)
                }
                        ?: run {
                            FeedCardUtils.bindShareLabel(false,
                                    arrayOf(binding.tvUgcShare, binding.tvUgcContent),
                                    null, null, null, null, binding.tvGameName, binding.scoreLayout)
                            FeedCardUtils.bindScore(gameDetail, binding.tvGameScore, binding.tvGameScoreNormal)
                            FeedCardUtils.bindTestLabel(binding.tvTestLabel, gameDetail)
                        }
            }
        }
    }

    private fun bindDownloadAndClick(info: VideoCardInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 24686).isSupported) {
            return
        }
        info.gameSummary?.let { gameDetail ->

            var downloadModel = gameDetail.toDownloadModel()
            // GrayStyler styles the download button from the download model built out of the game
            // summary.
            GrayStyler.applyToButton(binding.downloadButton, downloadModel)
            // Returning false keeps the button's own click handling. This listener only fills in
            // logging and pause state before that handling runs.
            binding.downloadButton.setButtonClickListener(object : DownloadButton.ButtonExtraClickListener {
                override fun onClick(view: View?, gameDownloadModel: GameDownloadModel?): Boolean {
                    val result = PatchProxy.proxy(arrayOf<Any?>(view, gameDownloadModel), this, changeQuickRedirect, false, 24670)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    // Log info is rebuilt on every click from the current adapterPosition.
                    val gameLogInfo: GameLogInfo = createGameLogInfoForCard(info,adapterPosition)
                    binding.downloadButton.setGameLogInfo(gameLogInfo)
                    gameDownloadModel?.let {
                        // The action from resolveButtonAction is stored both as the card's
                        // videoPauseAction and as ReportState.lastVideoId.
                        val videoId = RelateGameClickHandler.resolveButtonAction(it)
                        info.videoPauseAction = videoId
                        FeedExposureTracker.ReportState.lastVideoId = videoId
                        FeedExposureTracker.ReportState.lastPlayDuration = it.gameId
                    }
                    // 不拦截默认点击
                    return false
                }
            })
            // A tap on the video area reports a game click and opens the game detail page. The
            // layout's current and end playback positions are passed along; with no layout, the
            // end position is 0.
            binding.videoLayout.setOnClickListener { view ->
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 24672).isSupported) {
                    return@setOnClickListener
                }
                //点击播放器详情跳转逻辑
                val position = adapterPosition
                val (cPosition, gPosition) = info.convertToPosition(position)
                FeedCardUtils.reportGameClick(createGameLogInfoForCard(info,position))
                val layout = videoLayout
                val layoutPosition = BaseVideoAdapter.layoutPosition(layout)
                val layoutEndPosition: Long = if (layout == null) 0L else BaseVideoAdapter.layoutPositionOrEnd(layout, info.video)
                val videoId = info.video?.video_id ?: ""

                //播放器跳转到详情 带上视频播放的信息
                val spec: GameCardSpec = object : GameCardSpec(GameShowScene.TIMELINE) {
                    // The detail parameters get the card's position reports added. A null map is
                    // replaced with a new mutable map first.
                    override fun buildParams(params: MutableMap<String, String>?): MutableMap<String, String> {
                        val result = PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 24671)
                        if (result.isSupported) {
                            return result.result as MutableMap<String, String>
                        }
                        return (params ?: mutableMapOf()).apply {
                            info.addReports(this, position)
                        }
                    }
                }
                spec.setPosition(cPosition)
                spec.openGameDetail(view.context, gPosition, gameDetail, videoId, layoutPosition, layoutEndPosition)
                // Records detailpage as the pause action, both on the card and in ReportState.
                info.videoPauseAction = "detailpage"
                FeedExposureTracker.ReportState.lastVideoId = "detailpage"
                FeedExposureTracker.ReportState.lastPlayDuration = gameDetail.id
            }
        }
    }


    /**
     * Uses gameSummary with !!. Both callers run inside a gameSummary?.let block, so the summary
     * is present there. Positions are converted from the given position argument.
     */
    private fun createGameLogInfoForCard(info:VideoCardInfo,position: Int): GameLogInfo {
        val result = PatchProxy.proxy(arrayOf<Any?>(info, position), this, changeQuickRedirect, false, 24690)
        if (result.isSupported) {
            return result.result as GameLogInfo
        }
        val videoId = info.video?.video_id ?: ""
        val (cPosition, gPosition) = info.convertToPosition(position)
        return GameLogInfo.from(GameShowScene.TIMELINE, null, cPosition, gPosition, info.gameSummary!!, videoId).apply {
            reports = info.addReports(reports, position)
        }
    }


    /**
     * Detaches the listener, releases the video and unregisters from EventBus. playEntity is kept,
     * so with the launch flag on the next updatePlayer call reuses it.
     */
    override fun unbind(feedContext: FeedContext) {
        if (PatchProxy.proxy(arrayOf<Any?>(feedContext), this, changeQuickRedirect, false, 24687).isSupported) {
            return
        }
        videoLayout?.let {
            loadingCallback?.detachLayout(it)
            releaseVideo(it)
        }
        loadingCallback = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Safe to call repeatedly. With the launch flag on it runs from bind-time deferral points such
     * as playIfVisible and onResume, each time refreshing the entity from the current info.
     */
    private fun updatePlayer() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24677).isSupported) {
            return
        }
        // With no card or no video, the player is released, cleared of its entity and hidden, and
        // the static cover is shown instead.
        if (info == null || info?.video == null) {
            if (videoLayout != null) {
                releaseVideo(videoLayout!!)
                videoLayout!!.playEntity = null
                videoLayout!!.visibility = View.GONE
            }
            playEntity = null
            binding.loading.visibility = View.GONE
            binding.cover.visibility = View.VISIBLE
            return
        }
        val video = info!!.video
        // A layout is created here only when the flag is on and none was passed in at
        // construction; its engine, texture and play config are set once at creation.
        if (videoLayout == null && LaunchOptFlags.isLaunchOptStarted()) {
            videoLayout = VideoLayoutFactory.createVideoLayout(binding.videoLayout.context, binding.videoLayout)
            videoLayout!!.let {
                it.setVideoEngineFactory(VideoEngineFactory())
                it.setTextureLayout(2)
                it.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))
            }
        }
        if (LaunchOptFlags.isLaunchOptStarted()) {
            // With the flag on, the entity is created once and reused by every later call. Id,
            // video id, auth token, play settings and game name are refreshed here.
            if (playEntity == null) {
                playEntity = PlayEntity().apply {
                    setTag("home_tab_double")
                    isRotateToFullScreenEnable = false
                    isPortrait = false
                    setPlayAuthToken(video!!.play_auth_token)
                    setPlaySettings(FeedCardUtils.createPlaySettings())
                    setBundle(Bundle())
                }
            }
            // The id comes from getPosition(), so it tracks the holder's current position on every
            // call.
            playEntity!!.setId(getPosition())
            playEntity!!.setVideoId(video!!.video_id)
            playEntity!!.setPlayAuthToken(video.play_auth_token)
            playEntity!!.setPlaySettings(FeedCardUtils.createPlaySettings())
            playEntity!!.bundle.putString("video_relevant_game_name", info?.gameSummary?.name ?: "")
        } else {
            // With the flag off, a fresh entity and a fresh bundle are built on every call.
            playEntity = PlayEntity().apply {
                setTag("home_tab_double")
                setId(getPosition())
                setVideoId(video!!.video_id)
                isRotateToFullScreenEnable = false
                isPortrait = false
                setPlayAuthToken(video.play_auth_token)
                setPlaySettings(FeedCardUtils.createPlaySettings())
                val bundle = Bundle()
                bundle.putString("video_relevant_game_name", info?.gameSummary?.getName() ?: "")
                setBundle(bundle)
            }
        }

        // Created only when missing. Because bind and unbind reset the listener to null, it picks
        // up the info and layout of the current binding.
        if (loadingCallback == null) {
            loadingCallback = LoadingCallbackHolder(binding.loading, binding.cover, this).apply {
                cardInfo = this@VideoCardHolder.info
                patchLayout = this@VideoCardHolder.videoLayout
            }
        }
        val layout = videoLayout
        if (layout != null) {
            // With the flag off, the engine, texture and play config are applied again to the
            // layout on every call.
            if (!LaunchOptFlags.isLaunchOptStarted()) {
                layout.setVideoEngineFactory(VideoEngineFactory())
                layout.setTextureLayout(2)
                layout.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))
            }
            layout.setPlayEntity(playEntity)
            // Registered again on every call, including repeated calls for the same binding.
            layout.registerVideoPlayListener(loadingCallback as IVideoPlayListener?)
        } else {
            // With no layout there is nothing to play, so the entity is dropped and the cover
            // stays visible.
            playEntity = null
            binding.loading.visibility = View.GONE
            binding.cover.visibility = View.VISIBLE
        }
    }

    /**
     * With the flag on, the player is prepared and the layout forced visible before playing. With
     * the flag off, playback starts only if the layout is already visible.
     */
    override fun playIfVisible() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24688).isSupported) {
            return
        }
        if (LaunchOptFlags.isLaunchOptStarted()) {
            updatePlayer()
        }
        videoLayout?.let {
            if (LaunchOptFlags.isLaunchOptStarted()) {
                it.visible()
                playVideo(it)
            } else {
                if (it.isVisible) {
                    playVideo(it)
                }
            }
        }
        VLog.d("VideoCardHolder", "checkVisibleAndPlay:${describeCard()}")
    }

    /**
     * Produces "name, videoId" for logs. A missing part prints as null through the string
     * template, and a holder with no card returns an empty string.
     */
    private fun describeCard(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24685)
        if (result.isSupported) {
            return result.result as String
        }
        return info?.run {
            "${gameSummary?.name}, ${video?.video_id}"
        } ?: ""
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24678).isSupported) {
            return
        }
        videoLayout?.let {
            stopVideo(it)
        }
    }

    /**
     * Builds an exposure log from the game summary, the video and the live adapterPosition, then
     * sends it with show_cnt.
     */
    override fun reportShow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24682).isSupported) {
            return
        }
        info?.run {
            // Cached cards are never reported and do not increase showCount.
            if (isFromCache) {
                VLog.d("VideoCardHolder", "缓存数据不上报埋点")
                return
            }
            // The count is raised before reporting, so a card starting at 0 sends show_cnt 1 on
            // its first report.
            showCount++
            val video = info?.video
            gameSummary?.let { gameDetail ->

                val adapterPosition = adapterPosition
                val cPosition = convertToCPosition(adapterPosition)
                val gPosition = convertToGPosition(adapterPosition)

                val gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(gameDetail)
                gameLogInfo.setVideoId(video?.video_id ?: "")
                gameLogInfo.setCardPosition(cPosition)
                gameLogInfo.setGamePosition(gPosition)
                gameLogInfo.setSource(GameShowScene.TIMELINE)
                gameLogInfo.setVideoDuration(video?.duration ?: 0L)
                gameLogInfo.reports = HomeEventUtil.addShowParams(gameDetail, gameLogInfo.reports)
                gameLogInfo.reports = addReports(gameLogInfo.reports, adapterPosition)
                // show_word is removed after the show params and position reports have been merged
                // in.
                gameLogInfo.reports.remove("show_word")
                val bundle = gameLogInfo.toBundle()
                bundle.putInt("show_cnt", showCount)
                GameLogReporter.report(bundle)
            }
        }
    }

    override fun isPlaying(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24680)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Returns false when there is no layout.
        return videoLayout?.isPlaying ?: false
    }

    /**
     * With the flag on, the player is prepared again first. Then the current entity is preloaded
     * at the holder's resolution and the configured buffer size, tagged with the game name from
     * its bundle; with no entity, nothing is preloaded.
     */
    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24691).isSupported) {
            return
        }
        if (LaunchOptFlags.isLaunchOptStarted()) {
            updatePlayer()
        }
        playEntity?.let { PreloadHelper.preloadVideoWithTag(it, resolution, VideoBufferConfig.bufferSize, it.bundle?.getString("video_relevant_game_name")) }
    }

    /**
     * Acts only in the tip slot (card 2, game 0) once showCount is at least 2: it resets
     * DislikeManager and hides the tip.
     */
    private fun refreshDislikeTips() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24692).isSupported) {
            return
        }
        info?.run {
            val (cPosition, gPosition) = info!!.convertToPosition(showPosition)
            if (cPosition == 2 && gPosition == 0 && info!!.showCount >= 2 && DislikeManager.isEnabled) {
                DislikeManager.reset()
                DislikeManager.hideTips(binding.videoLayout)
            }
        }
    }

    /**
     * EventBus calls this for each DislikeTipsEvent while the holder is registered. The tip is
     * hidden only if this card's bind-time position is the tip slot.
     */
    @Subscribe
    fun onHideDislikeTips(dislikeTipsEvent: DislikeTipsEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(dislikeTipsEvent), this, changeQuickRedirect, false, 24693).isSupported) {
            return
        }
        info?.run {
            val (cPosition, gPosition) = info!!.convertToPosition(showPosition)
            if (cPosition == 2 && gPosition == 0) {
                DislikeManager.hideTips(binding.videoLayout)
            }
        }
    }

    /**
     * Reads positions and log extras from its holder each time they are requested, so they follow
     * adapterPosition. Both getters require the holder's info to be set.
     */
    class LoadingCallbackHolder(loadingView: DefaultLoadingView, coverView: ImageView, private val holder: VideoCardHolder) : VideoCardPlayerListener(loadingView, coverView) {
        override val progressPair: Pair<Int, Int> get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24669)
            if (result.isSupported) {
                return result.result as Pair<Int, Int>
            }
            return holder.info!!.convertToPosition(holder.adapterPosition)
        }

        override val logExtras: Bundle get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24668)
            if (result.isSupported) {
                return result.result as Bundle
            }
            return holder.createReportBundle(holder.info!!, holder.adapterPosition)
        }

        /**
         * PatchProxy.proxy checks this field in every getter of the listener. It stays null unless
         * it is assigned from outside.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * PatchProxy.proxy checks this field in every method of the holder. It stays null unless it is
     * assigned from outside.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
