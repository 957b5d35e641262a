/*
 * Binds a home-feed card that shows two games side by side, each with its own video view, cover,
 * download button, dislike entry and labels. bindData registers the holder with EventBus, sets the
 * top margin and detaches the previous player listeners. It then builds a slot for each of the
 * first two games: a placeholder if the game is disliked, otherwise a PlayEntity and listener when
 * a video exists. unbindData undoes this in reverse: it detaches and drops the listeners, releases
 * both players, unregisters from EventBus and clears images. The fields card, cardPosition,
 * entity1 and entity2 are shared with the play, stop, preload, exposure and dislike-tip methods,
 * and the tip on the first slot depends on showCount values that reportExposure increments.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.databinding.ItemHomeFeedDoubleVideoCardBinding
import com.bd.ad.v.game.center.home.v2.event.DislikeTipsEvent
import com.bd.ad.v.game.center.home.v2.dislike.DislikeManager
import com.bd.ad.v.game.center.home.v2.feed.action.DoubleVideoCardPlayerListener
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.model.DoubleVideoCard
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 首页 tab 双视频卡片
 */
class DoubleVideoCardHolder(
    private val binding: ItemHomeFeedDoubleVideoCardBinding
) : BaseVideoCardHolder<DoubleVideoCard>(binding.root) {

    companion object {
        private const val TAG = "DoubleVideoCardHolder"
    }

    /**
     * Last bound card, read later by exposure reporting, autoplay, dislike handling and log text;
     * the dislike paths write markAsDislike back into it so a rebind shows the placeholder.
     */
    private var card: DoubleVideoCard? = null
    /**
     * Position passed to bindData; only position 2 ever shows, marks or hides the dislike tip,
     * always on the first slot.
     */
    private var cardPosition = 0
    private var videoController1: DoubleVideoCardPlayerListener? = null  // 第一个视频管理器
    private var videoController2: DoubleVideoCardPlayerListener? = null  // 第二个视频管理器
    /**
     * The same value feeds both the fallback play config in bindData and the preload in
     * reportPlay.
     */
    private val resolution = Resolution.High
    /**
     * Null when the slot is disliked or has no video; reportPlay then skips that slot.
     */
    private var entity1: PlayEntity? = null
    private var entity2: PlayEntity? = null

    override fun bindData(
        feedContext: FeedContext,
        card: DoubleVideoCard,
        cardPosition: Int
    ) {
        // The guard lets bindData run again on a reused holder without a matching unbindData,
        // since EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.card = card
        this.cardPosition = cardPosition

        // 动态设置 item 间距，首个条目间距较大，其他条目间距较小
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // For example, position 0 gets a 12 dp top margin and positions 1, 5 or 20 get 8 dp.
        if (cardPosition == 0){
            layoutParams.topMargin = DensityUtils.dp(12f)   // 调大首个条目间距
        }else {
            layoutParams.topMargin = DensityUtils.dp(8f)  // 调小其他条目间距
        }
        binding.root.layoutParams = layoutParams

        // 双列卡片刷数据
        val gameCount = card.gameList.size
        // Detaches the listeners created by the previous bind from the video views before this
        // bind may create and register new ones.
        if (videoController1 != null) {
            videoController1?.detachVideoLayout(binding.video1)
        }
        if (videoController2 != null) {
            videoController2?.detachVideoLayout(binding.video2)
        }
        // 第一个游戏
        if (gameCount > 0) {
            val gameCard = card.gameList[0]
            if (gameCard.markAsDislike) {   // 不感兴趣
                entity1 = null
                FeedCardUtils.showPlaceholder(binding.videoLayout1)
                FeedCardUtils.unbindLongPress(binding.videoLayout1)
            } else {
                FeedCardUtils.hidePlaceholder(binding.videoLayout1)
                // Shows the tip only on the first slot of the card at position 2 while its game
                // has been exposed at most twice; with showCount 3 the tip is hidden even if
                // DislikeManager would still allow it.
                if (cardPosition == 2 && gameCard.showCount <= 2 && DislikeManager.shouldShowTips()) {
                    DislikeManager.showTips(binding.videoLayout1)  // 提示用户可以反馈不感兴趣
                } else {
                    DislikeManager.hideTips(binding.videoLayout1)
                }

                val video = gameCard.video
                if (video != null) {
                    binding.video1.visibility = View.VISIBLE
                    binding.video1.setVideoEngineFactory(VideoEngineFactory())
                    entity1 = PlayEntity().apply {
                        tag = "home_tab_double"
                        // Ids 0 and 1 tell the two entities of one card apart, and each sits in
                        // its own video view.
                        id = 0        // 使用索引作为ID
                        videoId = video.video_id
                        rotateToFullScreenEnable = false
                        portrait = false
                        playAuthToken = video.play_auth_token
                        playSettings = FeedCardUtils.createPlaySettings()
                    }
                    binding.video1.playEntity = entity1
                    binding.video1.textureLayout = 2
                    // The fallback config receives one less than the ordinal of the resolution
                    // field.
                    binding.video1.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))

                    videoController1 = DoubleVideoCardPlayerListener(
                        binding.loading1,
                        binding.cover1
                    ).also {
                        // The listener carries the card, the adapter position and slot index 0,
                        // and drives the loading and cover views passed to its constructor.
                        it.cardBean = gameCard
                        it.position = cardPosition   // 使用传入的位置
                        it.subPosition = 0
                        it.videoLayout = binding.video1
                        binding.video1.registerVideoPlayListener(it)
                    }
                } else {
                    // 没有视频时，隐藏视频相关UI
                    stopVideo(binding.video1)
                    entity1 = null
                    binding.video1.playEntity = null
                    binding.loading1.visibility = View.GONE
                    binding.cover1.visibility = View.VISIBLE
                    binding.video1.visibility = View.GONE
                }
                // The cover is loaded whether or not a video exists, so the no-video branch still
                // shows an image.
                FeedCardUtils.loadCover(binding.cover1, gameCard, cardPosition, 0)

                gameCard.game_summary?.let { game ->
                    binding.tvGameName1.text = game.name
                    // Stores the game name in the entity bundle; reportPlay reads the same key
                    // back when preloading, and nothing is stored when entity1 is null.
                    entity1?.apply {
                        bundle = Bundle().apply {
                            putString("video_relevant_game_name", game.name)
                        }
                    }

                    FeedCardUtils.bindDownloadButton(
                        binding.videoLayout1,
                        binding.video1,
                        binding.downloadButton1,
                        gameCard,
                        cardPosition,
                        0
                    )
                    // A confirmed dislike calls dislikeVideo(true), which changes only the first
                    // slot.
                    FeedCardUtils.bindDislike(
                        binding.videoLayout1,
                        GameShowScene.TIMELINE.value,
                        cardPosition,
                        rowIndex = 0,
                        gameId = this.card?.id,
                        subTitle = video?.video_id,
                        gameData = game,
                        dislikeCallback = {  // 反馈
                            dislikeVideo(true)
                        }
                    )
                    // 游戏icon
                    BindingAdapter.setImageBean(binding.icon1, game.icon)
                    // 标记
                    FeedCardUtils.bindMark(game, binding.topLeftMarkLayout1, binding.ivMark1, binding.tvMarkTitle1)
                    // 分享
                    if (game.ugcPostingInfo != null) {
                        // The two branches pass opposite view groups: the score layout and test
                        // label with a UGC post, the UGC share views without one, and only the
                        // non-UGC branch binds score and test label.
                        FeedCardUtils.bindShareLabel(true, arrayOf<View>(
                            binding.scoreLayout1,
                            binding.tvTestLabel1
                        ), binding.tvUgcShare1, game.ugcPostingInfo.authorInfo?.nickname, binding.tvUgcContent1, game.ugcPostingInfo.content, binding.tvGameName1)
                    } else {
                        FeedCardUtils.bindShareLabel(false, arrayOf<View>(
                            binding.tvUgcShare1,
                            binding.tvUgcContent1
                        ), null, null, null, null, binding.tvGameName1, binding.scoreLayout1)
                        // 评分
                        FeedCardUtils.bindScore(game, binding.tvGameScore1,binding.tvGameScore1Normal)
                        // 测试标签
                        FeedCardUtils.bindTestLabel(binding.tvTestLabel1, game)
                    }

                }
            }
            //游戏关键信息
            binding.fiveElements1.setData(gameCard.game_summary)
        }

        // 第二个游戏
        if (gameCount > 1) {
            val gameCard2 = card.gameList[1]
            // The second slot repeats the first slot's flow with index 1 but never shows the
            // dislike tip.
            var isDislike2: Boolean = gameCard2.markAsDislike
            if (isDislike2) { // 不感兴趣
                entity2 = null
                FeedCardUtils.showPlaceholder(binding.videoLayout2)
                FeedCardUtils.unbindLongPress(binding.videoLayout2)
            } else {
                FeedCardUtils.hidePlaceholder(binding.videoLayout2)
                val video = gameCard2.video
                if (video != null) {
                    binding.video2.visibility = View.VISIBLE
                    binding.video2.setVideoEngineFactory(VideoEngineFactory())
                    entity2 = PlayEntity().apply {
                        tag = "home_tab_double"
                        // Differs from entity1's id 0 so the two entities stay distinct.
                        id = 1  // 使用不同的ID
                        videoId = video.video_id
                        rotateToFullScreenEnable = false
                        portrait = false
                        playAuthToken = video.play_auth_token
                        playSettings = FeedCardUtils.createPlaySettings()
                    }
                    binding.video2.playEntity = entity2
                    binding.video2.textureLayout = 2
                    binding.video2.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))

                    videoController2 = DoubleVideoCardPlayerListener(
                        binding.loading2,
                        binding.cover2
                    ).also {
                        it.cardBean = gameCard2
                        it.position = cardPosition
                        it.subPosition = 1  // 使用不同的位置标识
                        it.videoLayout = binding.video2
                        binding.video2.registerVideoPlayListener(it)
                    }
                } else {
                    // 没有视频时，隐藏视频相关UI
                    stopVideo(binding.video2)
                    entity2 = null
                    binding.video2.playEntity = null
                    binding.loading2.visibility = View.GONE
                    binding.cover2.visibility = View.VISIBLE
                    binding.video2.visibility = View.GONE
                }
                FeedCardUtils.loadCover(binding.cover2, gameCard2, cardPosition, 1)
                gameCard2.game_summary?.let { game ->
                    binding.tvGameName2.text = game.name
                    entity2?.apply {
                        bundle = Bundle().apply {
                            putString("video_relevant_game_name", game.name)
                        }
                    }

                    FeedCardUtils.bindDownloadButton(
                        binding.videoLayout2,
                        binding.video2,
                        binding.downloadButton2,
                        gameCard2,
                        cardPosition,
                        1
                    )

                    FeedCardUtils.bindDislike(
                        binding.videoLayout2,
                        GameShowScene.TIMELINE.value,
                        cardPosition,
                        rowIndex = 1,
                        gameId = this.card?.id,
                        subTitle = video?.video_id,
                        gameData = game,
                        dislikeCallback = {  // 反馈
                            dislikeVideo(false)
                        }
                    )

                    // 游戏icon
                    BindingAdapter.setImageBean(binding.icon2, game.icon)
                    // 标记
                    FeedCardUtils.bindMark(game, binding.topLeftMarkLayout2, binding.ivMark2, binding.tvMarkTitle2)
                    // 分享
                    if (game.ugcPostingInfo != null) {
                        FeedCardUtils.bindShareLabel(true, arrayOf<View>(binding.scoreLayout2, binding.tvTestLabel2), binding.tvUgcShare2, game.ugcPostingInfo.authorInfo?.nickname, binding.tvUgcContent2, game.ugcPostingInfo.content, binding.tvGameName2)
                    }else {
                        FeedCardUtils.bindShareLabel(false, arrayOf<View>(binding.tvUgcShare2, binding.tvUgcContent2), null, null, null, null, binding.tvGameName2, binding.scoreLayout2)
                        // 评分
                        FeedCardUtils.bindScore(game, binding.tvGameScore2, binding.tvGameScore2Normal)
                        // 测试标签
                        FeedCardUtils.bindTestLabel(binding.tvTestLabel2, game)
                    }

                }
            }
            //游戏关键信息
            binding.fiveElements2.setData(gameCard2.game_summary)
        } else {
            // With fewer than two games, only the second video is stopped, cleared and hidden
            // here.
            stopVideo(binding.video2)
            entity2 = null
            binding.video2.playEntity = null
            binding.video2.visibility = View.GONE
        }
    }

    /**
     * Reverses bindData: listeners are detached before being dropped, and both players are
     * released before the holder leaves EventBus.
     */
    override fun unbindData(feedContext: FeedContext) {
        videoController1?.detachVideoLayout(binding.video1)
        videoController2?.detachVideoLayout(binding.video2)

        videoController1 = null
        videoController2 = null

        releaseVideo(binding.video1)
        releaseVideo(binding.video2)
        // Pairs with the registration in bindData, so onHideDislikeTips receives no more events
        // after unbinding.
        EventBus.getDefault().unregister(this)
        clearImages()
    }

    private fun clearImages() {
        // Images are dropped only when the memory option is on; otherwise covers and icons keep
        // their drawables until the next bind.
        if (!MemoryOpt.enable()) return
        binding.cover1.setImageDrawable(null)
        binding.cover2.setImageDrawable(null)
        binding.icon1.setImageDrawable(null)
        binding.icon2.setImageDrawable(null)
    }

    /**
     * Cached cards report nothing, and disliked games are neither counted nor reported; the
     * reported position is adapterPosition, not the stored cardPosition.
     */
    override fun reportExposure() {
        card?.let {
            if (it.isFromCache) {
                VLog.d(TAG, "缓存数据不上报埋点")
                return
            }
            it.gameList.forEachIndexed { index, videoCardBean ->
                if (videoCardBean.markAsDislike) return@forEachIndexed
                // This count feeds both the tip condition in bindData (at most 2) and the marking
                // in checkDislikeTips (at least 2).
                videoCardBean.showCount += 1  // 增加视频曝光计数
                FeedCardUtils.reportCardShow(videoCardBean, adapterPosition, index)
            }
        }
    }

    /**
     * getOrNull with a false default treats a missing game as not disliked, so only the view's
     * visibility decides.
     */
    override fun checkVisibleAndPlay() {
        val dislike1 = card?.gameList?.getOrNull(0)?.markAsDislike ?: false
        if (binding.video1.isVisible() && !dislike1) {
            playVideo(binding.video1)
        }
        val dislike2 = card?.gameList?.getOrNull(1)?.markAsDislike ?: false
        if (binding.video2.isVisible() && !dislike2) {
            playVideo(binding.video2)
        }
        VLog.d(TAG, "checkVisibleAndPlay:${buildGameNames()}")
    }

    override fun notifyStop() {
        stopVideo(binding.video1)
        stopVideo(binding.video2)
        VLog.d(TAG, "notifyStop: ${buildGameNames()}")
    }

    /**
     * True if either slot is playing.
     */
    override fun isPlaying(): Boolean {
        return binding.video1.isPlaying || binding.video2.isPlaying
    }

    /**
     * Preloads each slot that has an entity, passing the game name stored in its bundle or null if
     * no bundle was set.
     */
    override fun reportPlay() {
        entity1?.let {
            PreloadHelper.preloadVideoWithTag(
                it,
                resolution,
                VideoBufferConfig.bufferSize,
                it.bundle?.getString("video_relevant_game_name")
            )
        }
        entity2?.let {
            PreloadHelper.preloadVideoWithTag(
                it,
                resolution,
                VideoBufferConfig.bufferSize,
                it.bundle?.getString("video_relevant_game_name")
            )
        }
    }

    /**
     * For two games it yields "name1，id1；name2，id2", with "null" for a missing name or video. An
     * empty game list gives card.toString(), and a null card gives an empty string.
     */
    private fun buildGameNames(): String {
        var result = ""
        return card?.let { card ->
            card.gameList.forEach {
                if (result.isNotEmpty()) result += "；"
                result += "${it.game_summary?.name}，${it.video?.video_id}"
            }
            if (result.isNotEmpty()) result else card.toString()
        } ?: result
    }

    /**
     * 处理视频不感兴趣
     * @param isFirst true-第一个视频，false-第二个视频
     */
    private fun dislikeVideo(isFirst: Boolean) {
        // Marking the model keeps the choice across rebinds, and makes checkVisibleAndPlay and
        // reportExposure skip this slot from now on.
        if (isFirst) {
            FeedCardUtils.unbindLongPress(binding.videoLayout1)
            card?.gameList?.getOrNull(0)?.markAsDislike = true
            stopVideo(binding.video1)
            binding.video1.gone()
            FeedCardUtils.showPlaceholder(binding.videoLayout1)
        } else {
            FeedCardUtils.unbindLongPress(binding.videoLayout2)
            card?.gameList?.getOrNull(1)?.markAsDislike = true
            stopVideo(binding.video2)
            binding.video2.gone()
            FeedCardUtils.showPlaceholder(binding.videoLayout2)
        }
        // The toast shows once per dislike, whichever slot it came from.
        ToastUtils2.show("反馈成功")
    }

    /**
     * 检查并隐藏反馈提示
     */
    override fun onRecycled() {
        // The tip check runs after the base recycle handling, while card and cardPosition still
        // hold the last bound values.
        super.onRecycled()
        checkDislikeTips()
    }

    /**
     * 检查并处理反馈提示逻辑
     */
    fun checkDislikeTips() {
        // 当前卡片数据
        val currentCard = card?.gameList?.getOrNull(0)
        // For example, at position 2 with a first-game showCount of 2 or more, the tip is marked
        // as shown and hidden. At showCount 1 nothing changes, and a null card or first game skips
        // the check.
        if (cardPosition == 2 && currentCard != null) {
            // 曝光次数达到 2 次后标记提示已展示并隐藏
            if (currentCard.showCount >= 2 && DislikeManager.shouldShowTips()) {
                DislikeManager.markTipsShown()
                DislikeManager.hideTips(binding.videoLayout1)
            }
        }
    }

    /**
     * 处理隐藏反馈提示的事件
     */
    @Subscribe
    fun onHideDislikeTips(dislikeTipsEvent: DislikeTipsEvent) {
        // Only the card at position 2 reacts; the event carries no data that the handler reads.
        if (cardPosition == 2) {
            DislikeManager.hideTips(binding.videoLayout1)
        }
    }
}
