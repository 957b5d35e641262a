/*
 * Binds one home-feed row that shows a game video card and a community post card side by side,
 * with the model choosing which one sits on the left. bind stores the position and card, then sets
 * the layout and fills the game half (video1, cover1, game info, download button) and the post
 * half (video2 or an image cover, tags, text, author, likes, click routing). The play entities,
 * player listeners and like listener are kept in fields, so recycle, onPause, onVisibleCheck,
 * pauseAll and onExposed act on whatever the last bind set up. A half whose model is marked as
 * disliked shows a placeholder and is skipped for playback and exposure reports; applyDislike sets
 * that mark on the model, so it survives a rebind.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.common.util.TextSizeSpan
import com.bd.ad.v.game.center.common.util.getDp
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostAndVideoCardBinding
import com.bd.ad.v.game.center.home.model.PostReportWrapper
import com.bd.ad.v.game.center.home.utils.HomeEventReporter
import com.bd.ad.v.game.center.home.v2.feed.action.ContentCardPlayerListener
import com.bd.ad.v.game.center.home.v2.feed.action.DoubleVideoCardPlayerListener
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.v2.model.PostAndVideoCard
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bd.ad.v.game.center.utils.AppUtils.formatCount
import com.bd.ad.v.game.center.video.LikeDispatcher
import com.bd.ad.v.game.center.video.VideoInfoCache
import com.bd.ad.v.game.center.video.activity.VideoFeedActivity
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.model.LikeBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.utils.TimeUtils
import com.ss.ttvideoengine.Resolution

class PostAndVideoCardHolder(val binding: ItemHomeFeedPostAndVideoCardBinding) : BaseVideoCardHolder<PostAndVideoCard>(binding.root) {
    /**
     * Last bound model. The click handler, applyDislike, onExposed and onVisibleCheck read it
     * after bind has returned.
     */
    private var card: PostAndVideoCard? = null
    /**
     * Player listeners are kept so the next bind or recycle can detach them from video1/video2
     * before a new listener is registered. postVideoPlayer is assigned a
     * ContentCardPlayerListener, so that type must be a subtype of DoubleVideoCardPlayerListener.
     */
    private var cardVideoPlayer: DoubleVideoCardPlayerListener? = null
    private var postVideoPlayer: DoubleVideoCardPlayerListener? = null
    private var likeListener: OnLikeChangedListener? = null
    /**
     * The exact LikeBean passed to LikeDispatcher.addListener, kept so removal uses the same key
     * as registration.
     */
    private var likeListenerBean: LikeBean? = null
    /**
     * Current play entities, used by onPause for preloading; each is null when its half has no
     * video.
     */
    private var cardVideoEntity: PlayEntity? = null
    private var postVideoEntity: PlayEntity? = null

    /**
     * Adapter position from the last bind, used in event reports and in the click handler.
     */
    private var position = 0
    /**
     * Passed as its ordinal minus one to FallbackVideoPlayConfig, and unchanged to the preload
     * calls in onPause.
     */
    private val playResolution = Resolution.High


    override fun bind(feedContext: FeedContext, postAndVideoCard: PostAndVideoCard, position: Int) {
        this.position = position
        this.card = postAndVideoCard

        // Layout is applied first; each half's bind then detaches its previous player before it
        // sets up a new one.
        updateCardLayout(postAndVideoCard)
        bindVideoCard(postAndVideoCard, position)
        bindPostCard(postAndVideoCard, position)
    }

    /**
     * 更新卡片布局位置，放到左边还是右边
     */
    private fun updateCardLayout(card: PostAndVideoCard) {
        // Both params have width 0 and are bounded by the guide view, so each half stretches from
        // a parent edge to the guide, with a 4dp gap on each side of it. The param named for the
        // video card actually goes to whichever card is on the left.
        val videoCardParam = RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = DensityUtils.dp(4F)
            addRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(RelativeLayout.START_OF, binding.guide.id)
        }
        val contentCardParam = RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = DensityUtils.dp(4F)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.END_OF, binding.guide.id)
        }
        // 贴文卡片放左侧，游戏卡片放右侧
        if (card.isPostCardOnLeft) {
            binding.postLayout.layoutParams = videoCardParam
            binding.videoLayout.layoutParams = contentCardParam
        } else { // 游戏卡片放左侧，贴文卡片放右侧
            binding.videoLayout.layoutParams = videoCardParam
            binding.postLayout.layoutParams = contentCardParam
        }
    }

    /**
     * 处理视频卡片的ui 显示，放左侧∕右侧
     */
    private fun bindVideoCard(card: PostAndVideoCard, position: Int) {
        // 游戏卡片的播放器清除绑定
        cardVideoPlayer?.detachVideoLayout(binding.video1)
        // On a disliked video card the early return skips all video and game binding, so only the
        // placeholder shows and long press is unbound.
        val cardBean = card.videoCardBean
        // 已标记不感兴趣：显示占位
        if (cardBean.markAsDislike) {
            FeedCardUtils.showPlaceholder(binding.videoLayout)
            FeedCardUtils.unbindLongPress(binding.videoLayout)
            return
        }
        // 移除占位
        FeedCardUtils.hidePlaceholder(binding.videoLayout)

        // Sub-position used in the game card's reports: 1 when the post card is on the left, else
        // 0. The post half uses the inverse, so the two halves report 0 and 1 between them.
        val eventPosition = if (card.isPostCardOnLeft) 1 else 0
        val cardVideo = cardBean.video
        // No video: stop and clear the entity, so onPause has nothing to preload for this half and
        // only the cover is shown.
        if (cardVideo == null) {
            binding.loading1.visibility = View.GONE
            stopVideo(binding.video1)
            cardVideoEntity = null
            binding.video1.setPlayEntity(cardVideoEntity)
            binding.video1.visibility = View.GONE
            binding.cover1.visibility = View.VISIBLE
        } else {
            binding.video1.visibility = View.VISIBLE
            binding.video1.setVideoEngineFactory(VideoEngineFactory())

            // The id is the sub-position; the tag is the same one the post video uses.
            val playBean = PlayEntity().apply {
                setTag("home_tab_double")
                setId(eventPosition)
                setVideoId(cardVideo.video_id)
                setRotateToFullScreenEnable(false) // 不能旋转到全屏
                setPortrait(false)
                setPlayAuthToken(cardVideo.play_auth_token)
                setPlaySettings(FeedCardUtils.createPlaySettings())
            }?.also {
                cardVideoEntity = it
            }
            binding.video1.apply {
                setPlayEntity(playBean)
                setTextureLayout(2)
                setVideoPlayConfiger(FallbackVideoPlayConfig(playResolution.ordinal - 1))
            }
            // A new listener is created on each bind and tied to loading1/cover1; the previous one
            // was detached at the top of this method.
            cardVideoPlayer = DoubleVideoCardPlayerListener(binding.loading1, binding.cover1).apply {
                this.cardBean = cardBean
                this.position = position
                this.subPosition = eventPosition
                this.videoLayout = binding.video1
            }.also {
                binding.video1.registerVideoPlayListener(it)
            }
        }
        // The cover is loaded whether or not there is a video.
        FeedCardUtils.loadCover(binding.cover1, cardBean, position, eventPosition)
        // 游戏信息加载
        val game = cardBean.game_summary
        if (game != null) {
            // Stores the game name in a fresh bundle on the play entity; onPause reads it back
            // under the same key to tag the preload.
            val playBean = cardVideoEntity
            if (playBean != null) {
                val bundle = Bundle()
                bundle.putString("video_relevant_game_name", game.name)
                playBean.setBundle(bundle)
            }
            binding.tvGameName1.text = game.name
            FeedCardUtils.bindDownloadButton(binding.videoLayout, binding.video1, binding.downloadButton1, cardBean, position, eventPosition)
            // cardVideo?.video_id is null when the card has no video. Confirming the dislike calls
            // applyDislike(false), which marks the game card.
            FeedCardUtils.bindDislike(binding.videoLayout, GameShowScene.TIMELINE.value, position, eventPosition, null, cardVideo?.video_id, game) {
                applyDislike(false)
            }
            BindingAdapter.setImageBean(binding.ivGameIcon1, game.icon)
            FeedCardUtils.bindMark(game, binding.topLeftMaskGroup1, binding.ivMark1, binding.tvMarkTitle1)
            // The UGC branch passes the score layout and test label, and the other branch passes
            // the UGC views. Only the score branch binds the score and the test label.
            if (game.ugcPostingInfo != null) { //显示ugc用户信息
                FeedCardUtils.bindShareLabel(true, arrayOf<View>(binding.scoreLayout1, binding.tvTestLabel1), binding.tvUgcShare1, game.ugcPostingInfo?.authorInfo?.nickname, binding.tvUgcContent1, game.ugcPostingInfo?.content, binding.tvGameName1, null)
            } else { // 显示评分标签
                FeedCardUtils.bindShareLabel(false, arrayOf<View>(binding.tvUgcShare1, binding.tvUgcContent1), null, null, null, null, binding.tvGameName1, binding.scoreLayout1)
                FeedCardUtils.bindScore(game, binding.tvGameScore1, binding.tvGameScore1Normal)
                FeedCardUtils.bindTestLabel(binding.tvTestLabel1, game)
            }
            binding.gameInfoView1.setData(cardBean.game_summary)
        }
    }

    /**
     * 处理内容卡片的ui 显示，放左侧∕右侧
     */
    private fun bindPostCard(card: PostAndVideoCard, position: Int) {
        // Detaches the previous post player, whether the new post has a video or images.
        postVideoPlayer?.detachVideoLayout(binding.video2)
        val postBean = card.postInfo
        // 已标记不感兴趣：显示占位
        if (postBean.markAsDislike) {
            FeedCardUtils.showPlaceholder(binding.postLayout)
            FeedCardUtils.unbindLongPress(binding.postLayout)
            return
        }
        // 移除占位
        FeedCardUtils.hidePlaceholder(binding.postLayout)

        // Inverse of the game card's sub-position: 0 when the post card is on the left.
        val eventPosition = if (card.isPostCardOnLeft) 0 else 1
        val post = postBean.video
        // Image posts also stop and clear video2, so a recycled row keeps no earlier video.
        if (post == null) {
            bindImagePost(postBean, eventPosition)
        } else {
            bindPostVideo(postBean, eventPosition, position)
        }
        val builder = buildGameTags(postBean)
        // With no tags, the tag group is hidden and the content text gets 8dp of top padding
        // instead.
        if (builder.isEmpty()) {
            binding.groupPostTag.visibility = View.GONE
            binding.tvPostContent.setPadding(0, getDp(8), 0, 0)
        } else {
            binding.groupPostTag.visibility = View.VISIBLE
            binding.tvPostContent.setPadding(0, 0, 0, 0)
        }
        binding.tvPostTag.text = builder

        // Newlines are removed and the text is trimmed; null content shows as an empty string.
        val contentStr = postBean.content?.content?.replace("\n", "")?.trim()?.toString() ?: ""
        binding.tvPostContent.setEmojiText(contentStr)

        val authorName = postBean.author?.nickname ?: ""
        // Shows just "@" when the post has no author.
        binding.tvAuthor.text = String.format("@%s", authorName)

        bindLikeState(postBean)
        // Group id and type go to the dislike report under the "content_card" scene; confirming
        // calls applyDislike(true).
        val bundle = Bundle()
        bundle.putLong("group_id", postBean.id)
        bundle.putString("group_type", getGroupType(postBean))
        FeedCardUtils.bindDislike(binding.postLayout, "content_card", position, eventPosition, null, post?.video_id, null, null, bundle) {
            applyDislike(true)
        }

        // postBean is captured from this bind, while card and position are read from the fields at
        // click time; the listener is replaced on every bind, so both come from the same bind.
        binding.postLayout.setOnClickListener {
            val scene = postBean.scene
            // A post without a scene only logs an error and does not navigate.
            if (scene == null) {
                VLog.e(TAG, "帖子 scene 为空!!!")
                return@setOnClickListener
            }
            VLog.d(TAG, "帖子 scene $scene")
            // Same formula as eventPosition, worked out again from the current card.
            val fromPosition = if (this.card?.isPostCardOnLeft == true) 0 else 1
            HomeEventReporter.reportVideoEvent("home_content_click", postBean, this.position, fromPosition)
            // Scene 1 opens the community detail page and scene 2 opens the video feed. Any other
            // value only reports the click.
            when (scene) {
                1 -> { // 贴文
                    if (postBean.circle == null) {
                        VLog.e(TAG, "帖子 ${postBean.id} 对应的游戏圈为空～～") // 圈子为空时不跳转游戏圈
                        return@setOnClickListener
                    }
                    // The wrapper carries three report bundles: the post event, the circle's game
                    // report and the circle's common report.
                    val wrapper = PostReportWrapper().apply {
                        postInfoReport = HomeEventReporter.buildEventBundle(postBean).apply {
                            putInt("from_c_position", this@PostAndVideoCardHolder.position)
                            putInt("from_g_position", fromPosition)
                        }
                        circleDetailGameReport = Bundle().apply {
                            putString("content_group_type", getGroupType(postBean))
                            putReports(this, postBean)
                        }
                        circleDetailCommonReport = Bundle().apply {
                            putReports(this, postBean)
                            putString("from_group_id", postBean.id.toString())
                            putString("from_group_type", getGroupType(postBean))
                        }
                    }
                    val bundle = Bundle().apply {
                        putString("circle_id", postBean.circle?.id)
                        putString("thread_id", postBean.id.toString())
                        putParcelable("post_report_info", wrapper)
                    }
                    EventContext.report(GameShowScene.CONTENT_CARD.value)
                    Router.open(it.context, "//community/detail", bundle)
                }
                2 -> { // 视频瀑布流帖子
                    // Caches the post as a one-item list under the same id string that is passed
                    // to VideoFeedActivity.start.
                    VideoInfoCache.putVideos(postBean.id.toString(), arrayListOf(postBean))
                    val wrapper = PostReportWrapper().apply {
                        postInfoReport = HomeEventReporter.buildEventBundle(postBean).apply {
                            putInt("from_c_position", this@PostAndVideoCardHolder.position)
                            putInt("from_g_position", fromPosition)
                        }
                        ugcFeedGameReport = Bundle().apply {
                            putString("content_group_type", getGroupType(postBean))
                        }
                    }
                    EventContext.report(GameShowScene.CONTENT_CARD.value)
                    // The view's context must be an Activity; otherwise the cast throws.
                    VideoFeedActivity.start(it.context as Activity, postBean.id.toString(), 0)

                }
            }
        }
    }

    /**
     * The count is first shown from the model, then kept in step through LikeDispatcher events for
     * this post's LikeBean.
     */
    private fun bindLikeState(postBean: VideoInfoBean) {
        binding.tvDiggCount.text = formatCount(postBean.likeCount.toInt())
        val likeBean = postBean.toLikeBean()
        // Removes the previous listener with the bean it was registered with. The new bean is used
        // only if none was stored.
        likeListener?.let {
            LikeDispatcher.removeListener(likeListenerBean ?: likeBean, it)
        }
        val newListener = object : OnLikeChangedListener {
            // Writes the liked flag back into the model, so a later rebind of the same bean starts
            // from the updated state.
            override fun onLikeChanged(likeBean: LikeBean?) {
                if (likeBean == null) return
                postBean.accountStat?.liked = likeBean.isLiked
                binding.tvDiggCount.text = formatCount(likeBean.likeCount)
            }
        }
        likeListener = newListener
        likeListenerBean = likeBean
        LikeDispatcher.addListener(likeBean, newListener)
    }

    /**
     * Start offsets of separators in the last tag string; cleared at the start of each build.
     */
    private val tagPositions = mutableListOf<Int>()
    private val tagSeparator = "·"

    /**
     * 构建游戏分享卡片的游戏标签列表
     */
    private fun buildGameTags(postBean: VideoInfoBean): SpannableStringBuilder {
        // Example: games "A" and "B" with tag "T" give "A  ·  B  ·  T", with separator offsets 3
        // and 9 ("A" plus two spaces is 3; "A  ·  B" plus two spaces is 9).
        tagPositions.clear()
        val games = postBean.games ?: arrayListOf()
        val builder = StringBuilder()
        games.forEachIndexed { index, gameBean ->
            if (index != 0) {
                builder.append("  ")
                tagPositions.add(builder.length)
                builder.append(tagSeparator)
                builder.append("  ")
            }
            val gameStr = gameBean.name ?: ""
            builder.append(gameStr)
        }
        // The external game name is used only when the game list produced no text, including when
        // every game name is empty.
        if (builder.isEmpty()) {
            val gameStr = postBean.externalGame?.gameName ?: ""
            builder.append(gameStr)
        }
        val tagInfoName = postBean.tagInfo?.name ?: ""
        if (tagInfoName.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append("  ")
                tagPositions.add(builder.length)
                builder.append(tagSeparator)
                builder.append("  ")
            }
            builder.append(tagInfoName)
        }
        val result = SpannableStringBuilder(builder)
        // The whole string gets one TextSizeSpan(1.2F), and each separator character gets its own
        // TextSizeSpan(5f) on top of it.
        result.setSpan(TextSizeSpan(1.2F), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tagPositions.forEach {
            result.setSpan(TextSizeSpan(5f), it, it + tagSeparator.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    //region 内容卡片部分
    private fun putReports(bundle: Bundle, postBean: VideoInfoBean) {
        // Null keys and values are stored as empty strings; a repeated key overwrites the earlier
        // one.
        postBean.reports?.let {
            for ((key, value) in it) {
                bundle.putString(key ?: "", value ?: "")
            }
        }
    }

    /**
     * A new bundle is built on each call. It is passed as video extras and to cover loading.
     */
    private fun buildReportBundle(postBean: VideoInfoBean) = Bundle().apply {
        putString("content_group_type", getGroupType(postBean))
        putReports(this, postBean)
    }

    /**
     * Scene 2 wins even when the post has a video: scene 2 with a video gives "video_feed", scene
     * 1 with a video gives "video", and anything else gives "image".
     */
    private fun getGroupType(postBean: VideoInfoBean): String {
        return when {
            postBean.scene == 2 -> "video_feed"
            postBean.video != null -> "video"
            else -> "image"
        }
    }

    private fun getFirstGame(postBean: VideoInfoBean): GameSummaryBean? {
        return postBean.games?.firstOrNull()
    }

    private fun bindPostVideo(postBean: VideoInfoBean, eventPosition: Int, position: Int) {
        // Returns without change when there is no video; the caller has already checked this.
        val video = postBean.video ?: return
        binding.video2.visibility = View.VISIBLE
        binding.video2.setVideoEngineFactory(VideoEngineFactory())
        val playBean = PlayEntity().apply {
            setTag("home_tab_double")
            setId(eventPosition)
            setVideoId(video.video_id)
            setRotateToFullScreenEnable(false) // 不能旋转到全屏
            setPortrait(false)
            setPlayAuthToken(video.play_auth_token)
            setPlaySettings(FeedCardUtils.createPlaySettings())
        }
        postVideoEntity = playBean

        binding.video2.apply {
            setPlayEntity(playBean)
            setTextureLayout(2)
            setVideoPlayConfiger(FallbackVideoPlayConfig(playResolution.ordinal - 1))
        }
        // cardBean is set only when the post names a game; otherwise it keeps its default value.
        postVideoPlayer = ContentCardPlayerListener(binding.loading2, binding.cover2, binding.tvPostDes).apply {
            val game = getFirstGame(postBean)
            if (game != null) {
                this.cardBean = GameCardBean2().apply {
                    this.video = video
                    this.game_summary = game
                }
            }
            this.position = position
            this.subPosition = eventPosition
            this.videoLayout = binding.video2
            this.videoExtras = buildReportBundle(postBean)
        }.also {
            binding.video2.registerVideoPlayListener(it)
        }

        // Falls back to an empty ImageBean when the video has no cover.
        val coverBean = video.cover?.toImageBean() ?: ImageBean()
        FeedCardUtils.loadContentCover(binding.cover2, coverBean,
            getFirstGame(postBean),
            position, eventPosition, buildReportBundle(postBean))
        binding.tvPostDes.visibility = View.VISIBLE
        // The duration is shown as a timer in place of the image count used by image posts.
        binding.tvPostDes.text = TimeUtils.secondsToTimer(video.duration)
    }

    private fun bindImagePost(postBean: VideoInfoBean, eventPosition: Int) {
        val images = postBean.images
        // Stops and clears video2, so onPause skips preloading for this half.
        binding.loading2.visibility = View.GONE
        stopVideo(binding.video2)
        postVideoEntity = null
        binding.video2.setPlayEntity(postVideoEntity)
        binding.video2.visibility = View.GONE
        binding.cover2.visibility = View.VISIBLE
        // With no images, the cover is plain black and the description is hidden.
        if (images.isNullOrEmpty()) {
            binding.cover2.setBackgroundColor(Color.BLACK)
            binding.tvPostDes.visibility = View.GONE
        } else {
            // Loads only the first image, which must be non-null because of the !! operator; the
            // description shows the count, e.g. "3图".
            FeedCardUtils.loadContentCover(binding.cover2, images[0]!!, getFirstGame(postBean),
                position, eventPosition, buildReportBundle(postBean))
            binding.tvPostDes.visibility = View.VISIBLE
            binding.tvPostDes.text = "${images.size}图"
        }
    }
    // endregion

    // 反馈操作
    private fun applyDislike(isContentCard: Boolean) {
        // Marks the model, so the next bind shows the placeholder, and stops and hides the video;
        // onVisibleCheck also checks the mark, so it won't restart playback.
        if (isContentCard) {
            FeedCardUtils.unbindLongPress(binding.postLayout)
            card?.postInfo?.markAsDislike = true
            stopVideo(binding.video2)
            binding.video2.gone()
            FeedCardUtils.showPlaceholder(binding.postLayout)
        } else {
            FeedCardUtils.unbindLongPress(binding.videoLayout)
            card?.videoCardBean?.markAsDislike = true
            stopVideo(binding.video1)
            binding.video1.gone()
            FeedCardUtils.showPlaceholder(binding.videoLayout)
        }
        ToastUtils2.show("反馈成功")
    }

    override fun recycle(feedContext: FeedContext) {
        // Detaches both players before releasing the views.
        this.cardVideoPlayer?.detachVideoLayout(binding.video1)
        this.postVideoPlayer?.detachVideoLayout(binding.video2)
        // The listener is removed using the like bean it was added with. The fields are nulled
        // afterwards so a later bind does not remove it twice.
        val likeBean = likeListenerBean
        val likeListener = likeListener
        if (likeBean != null && likeListener != null) {
            LikeDispatcher.removeListener(likeBean, likeListener)
        }
        this.likeListener = null
        this.likeListenerBean = null
        // Nulling the players makes the detach calls in the next bind do nothing.
        this.cardVideoPlayer = null
        this.postVideoPlayer = null
        binding.video1.release()
        binding.video2.release()
        clearCovers()
    }

    private fun clearCovers() {
        // Covers and the game icon are cleared only when MemoryOpt is enabled; otherwise they stay
        // until the next bind replaces them.
        if (!MemoryOpt.enable()) return
        binding.cover1.setImageDrawable(null)
        binding.cover2.setImageDrawable(null)
        binding.ivGameIcon1.setImageDrawable(null)
    }

    override fun isPlaying(): Boolean {
        // True if either half is playing.
        return binding.video1.isPlaying || binding.video2.isPlaying
    }

    override fun onPause() {
        // Preloads each current video at the same resolution and buffer size. bindVideoCard sets
        // the game-name bundle for the game video; nothing here sets one for the post video.
        cardVideoEntity?.also {
            PreloadHelper.preloadVideoWithTag(it, playResolution, VideoBufferConfig.bufferSize, it.bundle?.getString("video_relevant_game_name"))
        }
        postVideoEntity?.also {
            PreloadHelper.preloadVideoWithTag(it, playResolution, VideoBufferConfig.bufferSize, it.bundle?.getString("video_relevant_game_name"))
        }
    }

    override fun onExposed() {
        // Nothing is reported before the first bind or for cards that came from cache.
        val card = this.card ?: return
        if (card.isFromCache) return
        val videoCardBean = card.videoCardBean
        // Each half that is not disliked is reported with the same sub-position it uses elsewhere.
        if (!videoCardBean.markAsDislike) {
            FeedCardUtils.reportCardShow(videoCardBean, position, if (card.isPostCardOnLeft) 1 else 0)
        }
        val contentCardBean = card.postInfo
        if (!contentCardBean.markAsDislike) {
            HomeEventReporter.reportVideoEvent("content_show", contentCardBean, position, if (this.card?.isPostCardOnLeft == true) 0 else 1)
        }
    }

    override fun onVisibleCheck() {
        val videoCardDisliked = card?.videoCardBean?.markAsDislike ?: false
        // A half starts playing only when its video view is visible and its model is not disliked.
        if (binding.video1.isVisible && !videoCardDisliked) {
            playVideo(binding.video1)
        }
        val postCardDisliked = card?.postInfo?.markAsDislike ?: false
        if (binding.video2.isVisible && !postCardDisliked) {
            playVideo(binding.video2)
        }
    }

    override fun pauseAll() {
        // Stops both halves, including any half whose video view is hidden.
        stopVideo(binding.video1)
        stopVideo(binding.video2)
    }

    companion object {
        private const val TAG = "PostAndVideoCardHolder"
    }
}
