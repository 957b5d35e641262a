/*
 * Shows one home-feed post as a card with either an image cover or an inline video, plus a
 * game/tag line, the post text, the author, a live like count and a dislike long-press. bindData
 * chooses bindImages or bindVideo from whether the post has a video, then fills the shared views
 * and installs the click and long-press handlers. onShow, onHide and onResume drive playback
 * through videoLayout, playEntity and videoCardPlayer, which are shared across these methods. When
 * the launch-opt flag is started, video wiring is deferred from bind time to updateVideoPlayer.
 * onRecycle detaches the player and unregisters the like listener that bindLikeCount registered.
 */
package com.bd.ad.v.game.center.home.v3.holder

import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.common.util.TextSizeSpan
import com.bd.ad.v.game.center.common.util.getDp
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostCardBinding
import com.bd.ad.v.game.center.home.model.PostReportWrapper
import com.bd.ad.v.game.center.home.utils.HomeEventReporter
import com.bd.ad.v.game.center.home.v2.dislike.DislikeDialogFragment
import com.bd.ad.v.game.center.home.v2.dislike.DislikeItemListener
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.holder.BaseVideoCardHolder
import com.bd.ad.v.game.center.home.v2.feed.holder.FeedCardUtils
import com.bd.ad.v.game.center.home.v2.model.DislikeItem
import com.bd.ad.v.game.center.home.v2.widget.LongPressDetector.LongPressListener
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.bd.ad.v.game.center.home.v3.controller.VideoCardPlayer
import com.bd.ad.v.game.center.home.v3.model.PostCardInfo
import com.bd.ad.v.game.center.home.v3.model.VideoCardInfo
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bd.ad.v.game.center.video.LikeDispatcher
import com.bd.ad.v.game.center.video.VideoInfoCache
import com.bd.ad.v.game.center.video.activity.VideoFeedActivity
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.model.LikeBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.android.videoshop.utils.TimeUtils
import com.ss.ttvideoengine.Resolution

/**
 * 帖子卡片 - 图片/视频
 */
class PostCardHolder(private val binding: ItemHomeFeedPostCardBinding, video: VideoPatchLayout?) :
    BaseVideoCardHolder<PostCardInfo>(binding.root) {
    /**
     * May be null at construction; updateVideoPlayer can create it later. The image and video
     * binds share it, and bindImages releases and hides it.
     */
    private var videoLayout: VideoPatchLayout? = video
    /**
     * Set by bindData and read later by reportShow and updateVideoPlayer.
     */
    private var cardInfo: PostCardInfo? = null
    /**
     * Created only in bindVideo. It is detached and nulled on rebind when a layout exists, and on
     * recycle.
     */
    private var videoCardPlayer: VideoCardPlayer? = null
    /**
     * The listener and likeBean are kept as a pair so the exact pair registered with
     * LikeDispatcher can be removed on rebind or recycle.
     */
    private var likeChangedListener: OnLikeChangedListener? = null
    private var likeBean: LikeBean? = null
    /**
     * Built in bindVideo and null for image posts, so onResume preloads only video cards.
     */
    private var playEntity: PlayEntity? = null
    /**
     * Used for preloading and, as its ordinal minus one, for FallbackVideoPlayConfig.
     */
    private val resolution: Resolution = Resolution.High

    // 多个 gameInfo展示
    private val tagSpanPositions = mutableListOf<Int>()
    private val symbolStr = "·"

    /**
     * With launch-opt started, updateVideoPlayer first creates or wires the layout, which is then
     * forced visible and played. Otherwise it plays only if bindVideo left the layout visible, so
     * image cards, whose layout is GONE, never play.
     */
    override fun onShow() {
        if (LaunchOptFlags.isLaunchOptStarted()) {
            updateVideoPlayer()
        }
        videoLayout?.let {
            if (LaunchOptFlags.isLaunchOptStarted()) {
                it.visible()
                playVideo(it)
            } else if (it.isVisible) {
                playVideo(it)
            }
        }
    }

    /**
     * Only pauses; releasing happens in bindImages, updateVideoPlayer or onRecycle.
     */
    override fun onHide() {
        videoLayout?.let {
            pauseVideo(it)
        }
    }

    /**
     * Cards loaded from cache and cards without postInfo report nothing, so content_show fires
     * only for fresh data.
     */
    override fun reportShow() {
        val cardInfo = cardInfo ?: return
        if (cardInfo.isFromCache) return

        cardInfo.postInfo?.let {
            HomeEventReporter.reportCardEvent(
                "content_show",
                cardInfo,
                it,
                adapterPosition
            )
        }
    }

    override fun isPlaying(): Boolean {
        return videoLayout?.isPlaying ?: false
    }

    /**
     * The holder is reused, so any player attached for the previous post is detached before the
     * new post is bound.
     */
    override fun bindData(feedContext: FeedContext, data: PostCardInfo, position: Int) {
        cardInfo = data
        data.postInfo?.let { postInfo ->
            videoLayout?.let { layout ->
                videoCardPlayer?.detach(layout)
                videoCardPlayer = null
            }
            val video = postInfo.video
            // A null video selects the image path; any video object selects the video path.
            if (video == null) {
                bindImages(data, postInfo, position)
            } else {
                bindVideo(data, video, postInfo, position)
            }
            val tagBuilder = buildGameTagText(postInfo)
            val toBeDeleted = tagBuilder.isEmpty()
            // An empty tag line hides the tag group and gives the content an 8dp top padding
            // instead.
            if (toBeDeleted) {
                binding.groupPostTag.visibility = View.GONE
                binding.contentLayout.setPadding(0, 8.getDp(), 0, 0)
            } else {
                binding.groupPostTag.visibility = View.VISIBLE
                binding.contentLayout.setPadding(0, 0, 0, 0)
            }
            binding.tvPostTag.text = tagBuilder

            // Line breaks are removed and the ends trimmed; null content becomes an empty string.
            val postContent = (postInfo.content?.content?.replace("\n", "")?.trim() ?: "")
            binding.contentLayout.setEmojiText(postContent)
            binding.tvAuthor.text = "@" + (postInfo.author?.nickname ?: "")
            bindLikeCount(postInfo)
            // Picking any dislike item removes the card through the feed action and then shows a
            // toast.
            setupDislikeLongPress(data, postInfo) {
                feedContext.feedAction.onDislike(data)
                ToastUtils2.show("反馈成功")
            }
            // Scene is read at click time. A null scene only logs. Any non-null scene reports
            // home_content_click, but only scenes 1 and 2 navigate.
            binding.postLayout.setOnClickListener {
                val scene = postInfo.scene
                if (scene == null) {
                    VLog.e(TAG, "帖子 scene 为空!!!")
                    return@setOnClickListener
                }
                VLog.d(TAG, "帖子 scene $scene")
                val pos = this.adapterPosition
                HomeEventReporter.reportCardEvent(
                    "home_content_click",
                    data,
                    postInfo,
                    pos
                )

                when (scene) {
                    // Scene 1 needs a circle; without one the click stops after the report. It
                    // then builds three report bundles, wraps them in PostReportWrapper and opens
                    // the community detail route.
                    1 -> {
                        if (postInfo.circle == null) {
                            VLog.d(TAG, "帖子 ${postInfo.id} 对应的游戏圈为空～～")
                            return@setOnClickListener
                        }
                        val commonFrom = PostReportWrapper()
                        val reportBundle = HomeEventReporter.buildEventBundle(postInfo)
                        reportBundle.putInt("from_c_position", data.convertToCPosition(pos))
                        reportBundle.putInt("from_g_position", data.convertToGPosition(pos))
                        data.addReports(reportBundle, pos)
                        commonFrom.postInfoReport = reportBundle

                        // The game-level bundle holds content_group_type plus every entry from
                        // postInfo.reports.
                        val circleDetailGameRpt = Bundle()
                        circleDetailGameRpt.putString(
                            "content_group_type",
                            getContentGroupType(postInfo)
                        )
                        putReportsToBundle(circleDetailGameRpt, postInfo)
                        commonFrom.circleDetailGameReport = circleDetailGameRpt

                        // The common bundle holds the same reports plus the source group id and
                        // group type.
                        val circleDetailCommonRpt = Bundle()
                        putReportsToBundle(circleDetailCommonRpt, postInfo)
                        circleDetailCommonRpt.putString("from_group_id", postInfo.id.toString())
                        circleDetailCommonRpt.putString(
                            "from_group_type",
                            getContentGroupType(postInfo)
                        )
                        commonFrom.circleDetailCommonReport = circleDetailCommonRpt

                        val bundle = Bundle()
                        bundle.putString("circle_id", postInfo.circle?.id)
                        bundle.putString("thread_id", postInfo.id.toString())
                        bundle.putParcelable("post_report_info", commonFrom)
                        EventContext.setScene(GameShowScene.CONTENT_CARD.value)
                        Router.open(it.context, "//community/detail", bundle)
                    }

                    // Stores a one-item list keyed by the post id, the same id then passed to
                    // VideoFeedActivity.start with index 0.
                    2 -> {
                        VideoInfoCache.putVideos(
                            postInfo.id.toString(),
                            arrayListOf<VideoInfoBean>().apply {
                                postInfo.let { this.add(it) }
                            })
                        val commonFrom = PostReportWrapper()

                        val postInfoRpt = HomeEventReporter.buildEventBundle(postInfo)
                        postInfoRpt.putInt("from_c_position", data.convertToCPosition(pos))
                        postInfoRpt.putInt("from_g_position", data.convertToGPosition(pos))
                        data.addReports(postInfoRpt, pos)
                        commonFrom.postInfoReport = postInfoRpt

                        val ugcFeedGameRpt = Bundle()
                        ugcFeedGameRpt.putString(
                            "content_group_type",
                            getContentGroupType(postInfo)
                        )
                        commonFrom.ugcFeedGameReport = ugcFeedGameRpt

                        EventContext.setScene(GameShowScene.CONTENT_CARD.value)
                        VideoFeedActivity.start(
                            it.context as Activity,
                            postInfo.id.toString(),
                            0
                        )
                    }
                }

            }
        }
    }

    /**
     * Null keys or values become empty strings. Because putString overwrites, several null keys
     * collapse into one "" entry and the last one wins.
     */
    private fun putReportsToBundle(
        circleDetailGameRpt: Bundle,
        postInfo: VideoInfoBean
    ) {
        postInfo.reports?.forEach {
            circleDetailGameRpt.putString(it.key ?: "", it.value ?: "")
        }
    }

    /**
     * Preloads the current entity, tagged with the game name stored in its bundle. Image posts
     * have no entity, so nothing happens for them.
     */
    override fun onResume() {
        if (LaunchOptFlags.isLaunchOptStarted()) {
            updateVideoPlayer()
        }
        playEntity?.let { pe ->
            PreloadHelper.preloadVideoWithTag(
                pe,
                resolution,
                VideoBufferConfig.bufferSize,
                pe.bundle?.getString("video_relevant_game_name")
            )
        }
    }

    /**
     * Builds the bundle in this order: the group type, then the position-based reports, then the
     * post's own reports.
     */
    private fun createReportBundle(data: PostCardInfo, postInfo: VideoInfoBean): Bundle {
        val bundle = Bundle()
        bundle.putString("content_group_type", getContentGroupType(postInfo))
        data.addReports(bundle, adapterPosition)
        data.addReports(bundle, postInfo.reports)
        return bundle
    }

    /**
     * Returns null when games is null or empty.
     */
    private fun getFirstGame(postInfo: VideoInfoBean): GameSummaryBean? {
        return if (postInfo.games.isNullOrEmpty()) null else postInfo.games!![0]
    }

    /**
     * Releases and hides any video layout left from an earlier video bind, and clears playEntity
     * so onResume skips the preload.
     */
    private fun bindImages(data: PostCardInfo, postInfo: VideoInfoBean, position: Int) {
        val videoImages = postInfo.images
        videoLayout?.let {
            releaseVideo(it)
            it.playEntity = null
            it.visibility = View.GONE
        }
        playEntity = null
        binding.loading.visibility = View.GONE
        binding.cover.visibility = View.VISIBLE
        // With no images the cover is plain black and the count label is hidden.
        if (videoImages.isNullOrEmpty()) {
            binding.cover.setBackgroundColor(Color.BLACK)
            binding.tvPostDes.visibility = View.GONE
        } else {
            val (cPos, gPos) = data.convertToPosition(position)
            FeedCardUtils.loadContentCover(
                binding.cover,
                videoImages[0]!!,
                getFirstGame(postInfo),
                cPos,
                gPos,
                createReportBundle(data, postInfo)
            )
            binding.tvPostDes.visibility = View.VISIBLE
            // The label shows the image count, e.g. 3 images give "3图".
            binding.tvPostDes.text = "${videoImages.size}图"
        }
    }

    /**
     * Scene 2 wins over video presence. For example, a scene-2 post without video gives
     * "video_feed", a scene-1 post with video gives "video", and anything else gives "image".
     */
    private fun getContentGroupType(postInfo: VideoInfoBean): String {
        val type = when {
            postInfo.scene == 2 -> {
                "video_feed"
            }
            postInfo.video != null -> {
                "video"
            }
            else -> {
                "image"
            }
        }
        return type
    }

    private fun bindLikeCount(postInfo: VideoInfoBean) {
        // The initial count comes from likeCount truncated to Int.
        binding.tvDiggCount.text = AppUtils.formatCount(postInfo.likeCount.toInt())
        val likeInfo = postInfo.toLikeBean()
        val oldLikeInfo = likeBean
        // The previous registration is removed first so each holder keeps at most one listener in
        // LikeDispatcher.
        if (likeChangedListener != null && oldLikeInfo != null) {
            LikeDispatcher.removeListener(
                oldLikeInfo,
                likeChangedListener!!
            )
        }
        likeBean = likeInfo
        // The listener captures this postInfo and updates both its liked flag and the count text
        // when a like change arrives.
        likeChangedListener = object : OnLikeChangedListener {
            override fun onLikeChanged(likeInfo: LikeBean?) {
                if (likeInfo != null) {
                    postInfo.accountStat?.liked = likeInfo.isLiked
                    binding.tvDiggCount.text = AppUtils.formatCount(likeInfo.likeCount)
                }
            }
        }
        LikeDispatcher.addListener(
            likeInfo,
            likeChangedListener!!
        )
    }

    private fun bindVideo(
        data: PostCardInfo,
        video: VideoBean,
        parentBean: VideoInfoBean,
        position: Int
    ) {
        // The id is the position given to bind; tag and id mark the entity as this card's.
        val pEntity = PlayEntity()
        pEntity.tag = POST_CARD_TAG
        pEntity.id = position
        pEntity.videoId = video.video_id
        pEntity.isRotateToFullScreenEnable = false
        pEntity.isPortrait = false
        pEntity.playAuthToken = video.play_auth_token
        pEntity.playSettings = FeedCardUtils.createPlaySettings()
        playEntity = pEntity

        val holderGame = getFirstGame(parentBean)
        // position and reportBundle are getters, recomputed on every access from the current
        // adapterPosition, so they follow the card if it moves after binding.
        videoCardPlayer = object : VideoCardPlayer(
            binding.loading,
            binding.cover,
            binding.tvPostDes
        ) {
            override val position: Pair<Int, Int>
                get() = data.convertToPosition(adapterPosition)

            override val reportBundle: Bundle
                get() = createReportBundle(data, parentBean)
        }
        // Game info is bound to the player only when the post has at least one game.
        holderGame?.let {
            val cardInfo = VideoCardInfo()
            cardInfo.video = video
            cardInfo.gameSummary = it
            videoCardPlayer?.bindInfo(cardInfo)
        }

        // layer
        videoCardPlayer?.attach(videoLayout)
        videoLayout?.let {
            // With launch-opt started, the layout stays GONE and unconfigured here;
            // updateVideoPlayer wires it later from onShow or onResume. Otherwise it is configured
            // and linked to the player now.
            if (LaunchOptFlags.isLaunchOptStarted()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.setVideoEngineFactory(VideoEngineFactory())
                it.playEntity = playEntity
                it.setTextureLayout(2)
                it.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))
                it.registerVideoPlayListener(videoCardPlayer)
            }
        }
        val (cPos, gPos) = data.convertToPosition(position)
        // A missing video cover falls back to an empty ImageBean.
        val cover = video.cover?.toImageBean() ?: ImageBean()
        FeedCardUtils.loadContentCover(
            binding.cover,
            cover,
            getFirstGame(parentBean),
            cPos,
            gPos,
            createReportBundle(data, parentBean)
        )
        binding.tvPostDes.visibility = View.VISIBLE
        // The duration, in seconds, is formatted as a timer label.
        binding.tvPostDes.text = TimeUtils.secondsToTimer(video.duration.toLong())
    }

    /**
     * For video posts it creates the layout inside postLayout only when none exists and launch-opt
     * is started. On every call it then reassigns the entity, registers the listener and attaches
     * the player. For non-video posts it releases and hides the layout and clears the entity.
     */
    private fun updateVideoPlayer() {
        val postInfo = cardInfo?.postInfo
        if (postInfo?.video != null) {
            if (videoLayout == null && LaunchOptFlags.isLaunchOptStarted()) {
                videoLayout = VideoLayoutFactory.create(binding.postLayout.context, binding.postLayout)
                videoLayout!!.setVideoEngineFactory(VideoEngineFactory())
                videoLayout!!.setTextureLayout(2)
                videoLayout!!.setVideoPlayConfiger(
                    FallbackVideoPlayConfig(
                        resolution.ordinal - 1
                    )
                )
            }
            videoLayout?.run {
                playEntity = this@PostCardHolder.playEntity
                registerVideoPlayListener(videoCardPlayer)
                videoCardPlayer?.attach(videoLayout)
            }
            return
        }
        videoLayout?.run {
            releaseVideo(this)
            playEntity = null
            visibility = View.GONE
        }
        playEntity = null
    }

    /**
     * Joins game names with a padded separator and appends the tag name. Example: games "A", "BC"
     * and tag "T" give "A  ·  BC  ·  T" with separator offsets 3 and 10.
     */
    private fun buildGameTagText(postInfo: VideoInfoBean): SpannableStringBuilder {
        tagSpanPositions.clear()
        val gameList = postInfo.games ?: mutableListOf()
        val plainStrBuilder = StringBuilder()
        gameList.forEachIndexed { index, gameSummaryBean ->
            if (index != 0) {
                plainStrBuilder.append("  ")
                tagSpanPositions.add(plainStrBuilder.length)
                plainStrBuilder.append(symbolStr)
                plainStrBuilder.append("  ")
            }
            plainStrBuilder.append(gameSummaryBean.name.orEmpty())
        }
        val prevTextLen = plainStrBuilder.length
        // The external game name is used only when no game names were added.
        if (prevTextLen == 0) {
            plainStrBuilder.append(postInfo.externalGame?.gameName.orEmpty())
        }

        postInfo.tagInfo?.name?.let {
            if (it.isNotEmpty()) {
                // A separator goes before the tag only if some text precedes it.
                if (plainStrBuilder.length > 0) {
                    plainStrBuilder.append("  ")
                    tagSpanPositions.add(plainStrBuilder.length)
                    plainStrBuilder.append(symbolStr)
                    plainStrBuilder.append("  ")
                }
                plainStrBuilder.append(it)
            }
        }
        val ssb = SpannableStringBuilder(plainStrBuilder)
        // The whole text gets one TextSizeSpan and each recorded separator gets a second one
        // spanning exactly the separator's length.
        ssb.setSpan(TextSizeSpan(1.2f), 0, plainStrBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tagSpanPositions.forEach { index ->
            ssb.setSpan(
                TextSizeSpan(5f),
                index,
                index + symbolStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }

    /**
     * A long press opens the dislike dialog at the press point; newInstance may return null, for
     * example when the context is not a FragmentActivity, and then nothing is shown.
     */
    private fun setupDislikeLongPress(
        data: PostCardInfo,
        postInfo: VideoInfoBean,
        toBeDone: () -> Unit,
    ) {
        binding.postLayout.setLongPressListener(object : LongPressListener {
            override fun onLongPress(point: PointF) {
                DislikeDialogFragment.newInstance(
                    binding.postLayout.context as? FragmentActivity, point,
                    GameShowScene.CONTENT_CARD.value
                )?.apply {
                    setDislikeItemListener(object : DislikeItemListener {
                        override fun onItemClick(item: DislikeItem) {
                            // Any item click runs the same callback, whatever item was chosen.
                            toBeDone()
                        }
                    })
                    // Image posts send an empty video id.
                    this.setVideoId(data.postInfo?.video?.video_id ?: "")
                    // The position is read when the press happens, not at bind time.
                    val position = adapterPosition
                    this.setCPosition(data.convertToCPosition(position))
                    this.setGPosition(data.convertToGPosition(position))
                    val reportBundle = Bundle().apply {
                        putLong("group_id", postInfo.id)
                        putString("group_type", getContentGroupType(postInfo))
                    }
                    data.addReports(reportBundle, position)
                    setReportBundle(reportBundle)
                }
            }
        })
    }

    /**
     * Detaches and releases the video, unregisters the like listener and clears the pair so the
     * next bind starts clean.
     */
    override fun onRecycle(feedContext: FeedContext) {
        videoLayout?.run {
            videoCardPlayer?.detach(this)
            releaseVideo(this)
        }
        videoCardPlayer = null
        val likeInfo = likeBean
        if (likeInfo != null && likeChangedListener != null) {
            LikeDispatcher.removeListener(
                likeInfo,
                likeChangedListener!!
            )
        }
        likeChangedListener = null
        likeBean = null
    }

    companion object {
        private const val TAG = "PostCardHolder"
    }
}

/**
 * Set as the tag on every PlayEntity this holder creates.
 */
private const val POST_CARD_TAG = "home_tab_double"
