/*
 * Binds a home-feed recommendation card and wires its clicks, download button and long-press
 * dislike dialog. The card shows a game, an optional header title, a gradient background and an
 * optional video. Each bindUI call detaches any earlier player and resets listeners and content.
 * The player is built lazily when checkVisibleAndPlay calls updatePlayer, which keeps one
 * VideoPatchLayout and one CardPlayController per holder. cardInfo is the shared state read by
 * playback, preload and reportShow, so those calls need bindUI to have run first; unbindUI
 * detaches and releases the player but keeps the layout for reuse.
 */
package com.bd.ad.v.game.center.home.v3.holder

import android.content.res.ColorStateList
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameLogReporter
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.util.dp
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.invisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.ItemHomeFeedGameRecommendCardBinding
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.gray.GrayStyler
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter
import com.bd.ad.v.game.center.home.adapter.GameCardSpec
import com.bd.ad.v.game.center.home.utils.HomeEventUtil
import com.bd.ad.v.game.center.home.v2.dislike.DislikeDialogFragment
import com.bd.ad.v.game.center.home.v2.dislike.DislikeItemListener
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.home.v2.feed.action.RelateGameClickHandler
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.holder.BaseVideoCardHolder
import com.bd.ad.v.game.center.home.v2.feed.holder.FeedCardUtils
import com.bd.ad.v.game.center.home.v2.model.DislikeItem
import com.bd.ad.v.game.center.home.v2.widget.LongPressDetector
import com.bd.ad.v.game.center.home.v3.controller.VideoCardPlayerListener
import com.bd.ad.v.game.center.home.v3.model.GameRecommendCardInfo
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.bd.ad.v.game.center.model.BaseCardBean
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bd.ad.v.game.center.view.DownloadButton
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.ttvideoengine.Resolution

class GameRecommendHolder(private val binding: ItemHomeFeedGameRecommendCardBinding) :
    BaseVideoCardHolder<GameRecommendCardInfo>(binding.root) {

    /**
     * Used directly for preloading and, as its ordinal minus one, for the fallback play config, so
     * both paths follow this single value.
     */
    private val resolution = Resolution.High

    /**
     * Set in bindUI and read by playback, preload and show reporting; CardPlayController
     * dereferences it with !!, so it must be non-null while a controller is attached.
     */
    private var cardInfo: GameRecommendCardInfo? = null
    /**
     * Null after bindUI and unbindUI; updatePlayer creates a fresh one on demand.
     */
    private var cardController: VideoCardPlayerListener? = null
    /**
     * Created once on first play and reused across rebinds; bindUI only detaches and hides it.
     */
    private var videoLayout: VideoPatchLayout? = null

    override fun bindUI(
        feedContext: FeedContext,
        data: GameRecommendCardInfo,
        position: Int
    ) {
        cardInfo = data
        // Detach and hide the previous card's player before showing new data, so an old video does
        // not stay over the new card.
        videoLayout?.let {
            cardController?.detachLayout(it)
            it.gone()
        }
        // Cleared because updatePlayer copies cardInfo into a controller only when it creates one;
        // reusing the old controller would keep the previous card.
        cardController = null
        // 跳转点击
        bindJumpClick(data)
        bindDetailClick(data)
        bindDownload(data)
        // A chosen dislike reason removes this card from the feed data and then shows a
        // confirmation toast.
        bindDislike(data) {
            feedContext.feedDataManager().removeItem(data)
            ToastUtils2.show("反馈成功")
        }
        bindContent(data, position, feedContext)
    }

    private fun bindJumpClick(info: GameRecommendCardInfo) {
        binding.clTitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                val url = info.destinationUrl

                // With no destination URL the title click does nothing; bindContent also hides the
                // arrow in that case.
                if (url.isNullOrEmpty()) {
                    return
                }
                Router.open(binding.root.context, url)// 跳转开始
            }
        })
    }

    private fun bindDetailClick(info: GameRecommendCardInfo) {
        binding.clContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                val game = info.gameSummary
                // Read at click time rather than bind time, so reported positions match the card's
                // current place in the list.
                val adapterPosition = adapterPosition
                // Without a game summary the click neither reports nor navigates.
                game ?: return
                val (cp, gp) = info.convertToPosition(adapterPosition)
                FeedCardUtils.reportGameClick(buildLogInfo(info, adapterPosition))
                // Both playback values come from the current video layout (null when no video was
                // played) and are handed to openGameDetail with the video id.
                val progress = BaseVideoAdapter.layoutPositionOrEnd(videoLayout, info.video)
                val duration = BaseVideoAdapter.layoutPosition(videoLayout)
                // The anonymous spec adds this card's report extras for the current position,
                // creating a new map when none is passed in.
                object : GameCardSpec(
                    cp, scene, genCardInfo(info)
                ) {
                    override fun appendReports(map: MutableMap<String, String>?): MutableMap<String, String> {
                        val reports = map ?: LinkedHashMap()
                        info.addReports(reports, adapterPosition)
                        return reports
                    }
                }.let {
                    it.openGameDetail(v!!.context, gp, game, info.video?.video_id ?: "", duration, progress)
                }
                // Marks the detail page as the reason the video stopped, both on the card and in
                // the tracker's shared state, which here also stores the game id.
                info.videoPauseAction = "detailpage"
                FeedExposureTracker.ReportState.lastVideoId = "detailpage"
                FeedExposureTracker.ReportState.lastPlayDuration = game.id
            }
        })
    }

    private fun bindDownload(info: GameRecommendCardInfo) {
        // The download button is set up only when the card carries a game.
        info.gameSummary?.apply {
            val model = toDownloadModel()
            GrayStyler.applyToButton(binding.downloadButton, model)
            binding.downloadButton.setButtonClickListener(object : DownloadButton.ButtonExtraClickListener {
                override fun onClick(view: View?, model: GameDownloadModel?): Boolean {
                    // Log info is rebuilt on every press with the current adapter position and
                    // attached to the button before the action is resolved.
                    val logInfo = buildLogInfo(info, adapterPosition)
                    binding.downloadButton.setGameLogInfo(logInfo)
                    model?.let {
                        // The action resolved from the download model is recorded as the pause
                        // reason and in the tracker's shared state, with the model's game id.
                        val s = RelateGameClickHandler.resolveButtonAction(it)
                        info.videoPauseAction = s
                        FeedExposureTracker.ReportState.lastVideoId = s
                        FeedExposureTracker.ReportState.lastPlayDuration = it.gameId
                    }
                    return false
                }
            })
        }
    }

    private fun bindDislike(info: GameRecommendCardInfo, fn: () -> Unit) {
        val longPressListener = object : LongPressDetector.LongPressListener {
            override fun onLongPress(p: PointF) {
                // If instance returns null, for example when the context is not a
                // FragmentActivity, the long press does nothing.
                DislikeDialogFragment.instance(binding.clContainer.context as? FragmentActivity, p, scene.value)?.let { f ->
                    f.setOnItemClickListener(object : DislikeItemListener {
                        override fun onItemClick(model: DislikeItem) {
                            fn.invoke()
                        }
                    })
                    // The dialog is anchored to the container's measured width at press time.
                    f.setAnchorWidth(binding.clContainer.measuredWidth)
                    f.setCardTitle(info.headerTitle)
                    f.setCardId(info.id)
                    // Positions are taken when the long press happens, so they match the card's
                    // current place in the list.
                    val adapterPosition = adapterPosition
                    val (cp, gp) = info.convertToPosition(adapterPosition)
                    f.setCardPosition(cp)
                    f.setGamePosition(gp)
                    f.setReportExtras(Bundle().also { info.addReports(it, adapterPosition) })
                }
            }
        }
        binding.clContainer.setLongPressListener(longPressListener)
    }

    /**
     * 绑定内容:图片，文字
     */
    private fun bindContent(
        cardInfo: GameRecommendCardInfo,
        pos: Int,
        feedContext: FeedContext
    ) {
        val context = feedContext.context
        // Uses the bind-time position passed from bindUI, unlike the click handlers, which read it
        // at event time.
        val (cp, gp) = cardInfo.convertToPosition(pos)
        // 视频
        binding.loading.gone()
        binding.cover.visible()
        FeedCardUtils.loadVideoCardCover(binding.cover, cardInfo, cp, gp, scene.value, buildReportBundle(cardInfo, pos))

        cardInfo.gameSummary?.let { game ->

            BindingAdapter.setImageBean(binding.ivGameIcon, game.icon)
            binding.tvGameName.text = game.name

            // Shown only when the flag is explicitly true; a missing legal bean hides the view.
            if (game.gameDetailLegalBean?.isExposeFiveElements == true) {
                val textColor = ContextCompat.getColor(context, R.color.black)
                binding.viewGameFiveElements.visible()
                binding.viewGameFiveElements.applyShadow(textColor, 0f, 0f, 2.dp.toFloat())
                binding.viewGameFiveElements.setData(game)
            } else {
                binding.viewGameFiveElements.gone()
            }

            // 背景图
            val backgroundColor = cardInfo.backgroundColor
            // The colour array feeds a top-to-bottom gradient, and its last entry is reused below
            // to tint the arrow, so it must not be empty.
            val colors = CardColorHelper.getColors(backgroundColor, cardInfo.id)
            val bgImage = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            binding.clContainer.background = bgImage

            val headerTitle = cardInfo.headerTitle
            // 标题
            if (headerTitle.isNullOrEmpty()) {
                binding.clTitle.gone()
            } else {
                val iconRes = CardColorHelper.getIconRes(backgroundColor, cardInfo.id)
                binding.clTitle.visible()
                binding.clTitle.setBackgroundResource(iconRes)
                binding.tvTitle.text = headerTitle
                val destinationUrl = cardInfo.destinationUrl
                if (destinationUrl.isNullOrEmpty()) {
                    binding.arrowLayout.visibility = View.GONE
                } else {
                    binding.arrowLayout.visibility = View.VISIBLE
                    ContextCompat.getDrawable(context, R.drawable.ic_home_feed_icon_card_arrow)?.let {
                        // Takes the gradient's bottom colour; with two colours, that is colors[1].
                        val iconColor = colors[colors.size - 1]
                        // mutate keeps the tint from spreading to other users of the same drawable
                        // resource.
                        val wrappedDrawable = DrawableCompat.wrap(it).mutate()
                        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(iconColor))
                        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
                        binding.ivArrow.setImageDrawable(wrappedDrawable)
                    }
                }
            }

            // 遮罩
            BindingAdapter.loadImage(binding.ivShadow, cardInfo.shadowImage?.url ?: "")
            // A UGC post replaces the score and test label; the score is made invisible rather
            // than gone, so it keeps its space.
            if (game.ugcPostingInfo != null) {
                binding.scoreLayout.invisible()
                binding.tvTestLabel.gone()
                binding.tvUgcShare.visible()
                binding.tvUgcContent.visible()
                // A missing author nickname leaves the text ending at "@".
                binding.tvUgcShare.text = "分享自@${game.ugcPostingInfo.authorInfo?.nickname ?: ""}"
                binding.tvUgcContent.text = game.ugcPostingInfo.content
                binding.tvUgcContent.setShadowLayer(2.dp.toFloat(), 0f, 0f, ContextCompat.getColor(context, R.color.black))
            } else {
                binding.scoreLayout.visible()
                binding.tvTestLabel.visible()
                binding.tvUgcShare.gone()
                binding.tvUgcContent.gone()
                FeedCardUtils.bindScore(game, binding.tvGameScore, binding.tvGameScoreNormal)
                FeedCardUtils.bindTestLabel(binding.tvTestLabel, game)
            }
        }
    }

    /**
     * updatePlayer runs first so a layout and controller exist; playback starts only when the card
     * has a video.
     */
    override fun checkVisibleAndPlay() {
        updatePlayer()
        videoLayout?.takeIf { cardInfo?.video != null }?.let {
            it.visible()
            playVideo(it)
        }
        VLog.d("GameRecommendHolder", "checkVisibleAndPlay:$describe")
    }

    /**
     * Debug text of game name and video id; empty when no card is bound.
     */
    private val describe: String
        get() {
            cardInfo?.let {
                return "${it.gameSummary?.name}, ${it.video?.video_id}"
            }
            return ""
        }

    private fun updatePlayer() {
        // 当有视频时，新增或更新播放器
        cardInfo?.video?.let { video ->
            val vL = videoLayout ?: VideoLayoutFactory.create(binding.videoLayout.context, binding.videoLayout).also { videoLayout = it }
            // An existing controller is reused as is; cardInfo and patchLayout are set only on
            // creation, which is why bindUI clears it.
            val controller = cardController ?: CardPlayController(binding.loading, binding.cover, scene, this).also { controller ->
                controller.cardInfo = cardInfo
                controller.patchLayout = vL
            }
            cardController = controller
            // Engine, texture, play config, play entity and listener are reapplied on every call,
            // so a rebound card gets the current entity.
            vL.setVideoEngineFactory(VideoEngineFactory())
            vL.setTextureLayout(2)
            vL.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))
            vL.setPlayEntity(buildPlayEntity())
            vL.registerVideoPlayListener(controller)
            return
        }

        // 视频为空的情况，取消控制，隐藏布局
        videoLayout?.let { layout ->
            releaseVideo(layout)
            layout.setPlayEntity(null)
            layout.visibility = View.GONE
        }
        binding.loading.visibility = View.GONE
        binding.cover.visibility = View.VISIBLE
    }

    override fun pausePlay() {
        videoLayout?.let {
            pauseVideo(it)
        }
    }

    /**
     * Releases playback and drops the controller, but keeps videoLayout so the next bind can reuse
     * it.
     */
    override fun unbindUI(feedContext: FeedContext) {
        videoLayout?.let {
            cardController?.detachLayout(it)
            releaseVideo(it)
        }
        cardController = null
    }

    /**
     * Preloads only when buildPlayEntity returns an entity, tagging it with the game name stored
     * in its bundle.
     */
    override fun preloadVideo() {
        buildPlayEntity()?.let {
            PreloadHelper.preloadVideoWithTag(it, resolution, VideoBufferConfig.bufferSize, it.bundle?.getString("video_relevant_game_name"))
        }
    }

    private fun buildPlayEntity(): PlayEntity? {
        // Returns null when there is no bound card or the card has no video.
        cardInfo?.video?.let {
            return PlayEntity().apply {
                setTag("home_tab_double")
                // The entity id is the holder's layout position.
                setId(layoutPosition)
                setVideoId(it.video_id)
                setRotateToFullScreenEnable(false)
                setPortrait(false)
                setPlayAuthToken(it.play_auth_token)
                setPlaySettings(FeedCardUtils.createPlaySettings())
                setBundle(Bundle().apply {
                    putString("video_relevant_game_name", cardInfo?.gameSummary?.name ?: "")
                })
            }
        }
        return null
    }

    override fun isPlaying(): Boolean
        {
            return videoLayout?.isPlaying ?: false
        }

    private val scene: GameShowScene
        get() = GameShowScene.OPERATION_CARD

    /**
     * Nothing is reported without a bound card or for data loaded from cache.
     */
    override fun reportShow() {
        val info = cardInfo ?: return

        if (info.isFromCache) {
            VLog.d("GameRecommendHolder", "缓存数据不上报埋点")
            return
        }

        // The count rises before the game check, so a card without a game still counts the show
        // but reports nothing.
        info.showCount++
        val video = info.video
        val game = info.gameSummary ?: return
        val pos = getAdapterPosition()
        val cp = info.convertToCPosition(pos)
        val gp = info.convertToGPosition(pos)

        // Fills basic game info and card fields, adds show params and then card reports, drops
        // show_word, and adds the running count; the third show sends show_cnt 3.
        GameLogInfo.newInstance().fillBasicInfo(game).apply {
            videoId = video?.video_id ?: ""
            cardPosition = cp
            gamePosition = gp
            source = scene
            videoDuration = video?.duration ?: 0L
            cardId = info.id
            cardTitle = info.headerTitle
        }.apply {
            reports = HomeEventUtil.addShowParams(game, reports)
        }.apply {
            reports = info.addReports(reports, pos)
        }.apply {
            reports.remove("show_word")
        }.toBundle().apply {
            putInt("show_cnt", info.showCount)
        }.let {
            GameLogReporter.reportGameShow(it)
        }
    }

    /**
     * Reads positions and log extras from the holder on each access, so they follow the holder's
     * current adapter position and bound card.
     */
    class CardPlayController internal constructor(
        loadingView: DefaultLoadingView,
        coverView: ImageView,
        scene: GameShowScene,
        private val holder: GameRecommendHolder
    ) : VideoCardPlayerListener(loadingView, coverView, scene) {
        override val progressPair: Pair<Int, Int>
            get() = holder.cardInfo!!.convertToPosition(holder.adapterPosition)

        override val logExtras: Bundle
            get() = holder.buildReportBundle(holder.cardInfo!!, holder.adapterPosition)
    }

    /**
     * Requires a non-null game summary; both callers run only when the card has one.
     */
    private fun buildLogInfo(event: GameRecommendCardInfo, position: Int): GameLogInfo {
        val videoId = event.video?.video_id ?: ""
        val (cp, gp) = event.convertToPosition(position)
        return GameLogInfo.from(scene, genCardInfo(event), cp, gp, event.gameSummary!!, videoId).also {
            it.reports = event.addReports(it.reports, position)
        }
    }

    /**
     * Adds position-based reports, then the game's own reports, and always sets video_id, empty
     * when there is no video.
     */
    private fun buildReportBundle(event: GameRecommendCardInfo, position: Int): Bundle {
        val extraBundle = Bundle()

        event.addReports(extraBundle, position)
        event.addReports(extraBundle, event.gameSummary?.reports)
        extraBundle.putString("video_id", event.video?.video_id ?: "")
        return extraBundle
    }

    /**
     * Builds a minimal card bean carrying only the header title and id for logging and the detail
     * spec.
     */
    private fun genCardInfo(event: GameRecommendCardInfo): BaseCardBean {
        val cardBean = object : BaseCardBean() {}
        cardBean.header_title = (event.headerTitle)
        cardBean.id = (event.id)
        return cardBean
    }

    companion object
}
