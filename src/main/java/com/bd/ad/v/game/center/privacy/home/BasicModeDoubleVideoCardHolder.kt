/*
 * Binds a feed card holding two game videos side by side: it fills each slot's video, cover and
 * text views, and it drives play, pause, preload and exposure reporting for both slots. bindData
 * must run first. It stores the card and its position, builds playEntity1 and playEntity2, and
 * registers one player listener per slot. unbindData undoes this by unregistering the listeners,
 * releasing both players and unsubscribing from EventBus. Dislike tips apply only at position 2
 * and only to the first slot. Their visibility depends on the first game's showCount, which
 * reportExposure increments.
 */
package com.bd.ad.v.game.center.privacy.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.databinding.ItemBasicModeDoubleVideoCardBinding
import com.bd.ad.v.game.center.home.v2.event.DislikeTipsEvent
import com.bd.ad.v.game.center.home.v2.dislike.DislikeManager
import com.bd.ad.v.game.center.home.v2.feed.HomeFeedHolderManager
import com.bd.ad.v.game.center.home.v2.feed.action.DoubleVideoCardPlayerListener
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.holder.BaseVideoCardHolder
import com.bd.ad.v.game.center.home.v2.feed.holder.FeedCardUtils
import com.bd.ad.v.game.center.home.v2.model.DoubleVideoCard
import com.bd.ad.v.game.center.player.PreloadHelper
import com.bd.ad.v.game.center.player.VideoBufferConfig
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 双列feed流视频卡ViewHolder
 */
class BasicModeDoubleVideoCardHolder(private val binding: ItemBasicModeDoubleVideoCardBinding) :
    BaseVideoCardHolder<DoubleVideoCard>(binding.root) {
    /**
     * Card from the latest bindData call. It is null before the first bind, and reportExposure,
     * buildGameNames and refreshDislikeTips do nothing while it is null.
     */
    private var doubleVideoCard: DoubleVideoCard? = null
    /**
     * Set only when a slot has a non-disliked game with a video. Otherwise it stays null after
     * each bind, so reportPlayEvents skips that slot.
     */
    private var playEntity1: PlayEntity? = null
    private var playEntity2: PlayEntity? = null
    /**
     * Used both for preloading and, as its ordinal minus one, for the fallback play config of each
     * video view.
     */
    private val resolution = Resolution.High
    /**
     * Kept so that unbindData can unregister exactly the listener that bindData registered on
     * video1.
     */
    private var firstVideoListener: DoubleVideoCardPlayerListener? = null
    private var secondVideoListener: DoubleVideoCardPlayerListener? = null
    /**
     * Adapter position from bindData. Dislike tip handling compares it with 2.
     */
    private var position = 0

    override fun attachFeed() {
        FeedExposureTracker.getInstance().addHolder(this)
        HomeFeedHolderManager.getInstance().addHolder(this)
    }

    /**
     * After leaving the trackers, checks whether the dislike tips have been seen often enough to
     * be switched off for good.
     */
    override fun detachFeed() {
        FeedExposureTracker.getInstance().removeHolder(this)
        HomeFeedHolderManager.getInstance().removeHolder(this)
        refreshDislikeTips()
    }

    /**
     * Binds both slots in the same way. Index 0 of gameList goes to the views ending in 1, and
     * index 1 goes to the views ending in 2. A missing index leaves that slot's views as they
     * were.
     */
    override fun bindData(feedContext: FeedContext, data: DoubleVideoCard, position: Int) {
        // The holder is rebound many times, and EventBus throws if an object registers twice, so
        // registration happens only when it is not already registered.
        EventBus.getDefault().run {
            if (!isRegistered(this@BasicModeDoubleVideoCardHolder)) {
                EventBus.getDefault().register(this@BasicModeDoubleVideoCardHolder)
            }
        }

        //先移除下载按钮
        binding.downloadButton1.visibility = View.GONE
        // Both download buttons are hidden on every bind, before any slot is filled.
        binding.downloadButton2.visibility = View.GONE

        //遮罩防误触
        binding.viewMask.visibility = View.VISIBLE
        // The empty click listener consumes taps on the mask, so they do not reach the views under
        // it.
        binding.viewMask.setOnClickListener { }

        doubleVideoCard = data
        this.position = position
        // Cleared so that a slot without a video in this bind does not keep the previous item's
        // entity for preload or bundle writes.
        playEntity1 = null
        playEntity2 = null

        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first feed item gets a 12dp top margin, and every later item gets 8dp.
        if (position == 0) {
            lp.topMargin = DensityUtils.dpToPx(12f)
        } else {
            lp.topMargin = DensityUtils.dpToPx(8f)
        }

        // The params are assigned back so that the changed margin is applied to the view.
        binding.root.layoutParams = lp

        data.run {
            //第一个卡
            gameList.getOrNull(0)?.run gameCard@{
                // A disliked game only shows the placeholder and loses long press. Its video,
                // cover and texts are not rebound, and playEntity1 stays null.
                if (markAsDislike) {
                    FeedCardUtils.showPlaceholder(binding.videoLayout1)
                    FeedCardUtils.unbindLongPress(binding.videoLayout1)
                } else {
                    FeedCardUtils.hidePlaceholder(binding.videoLayout1)

                    // Tips show only at position 2 while showCount is at most 2. For example,
                    // counts 0, 1 and 2 show the tip and 3 hides it; reportExposure raises the
                    // count.
                    if (position == 2 && showCount <= 2 && DislikeManager.shouldShowTips()) {
                        //首次曝光
                        DislikeManager.showTips(binding.videoLayout1)
                    } else {
                        //不在首次曝光的第三个且仍显示tips时，需要关闭提示
                        DislikeManager.hideTips(binding.videoLayout1)
                    }

                    // Runs when the game has a video. The else branch below handles a game without
                    // one.
                    video?.run {
                        binding.video1.visibility = View.VISIBLE

                        binding.video1.setVideoEngineFactory(VideoEngineFactory())

                        // The entity is stored in playEntity1 here so that the game-name bundle
                        // below and reportPlayEvents can reach it.
                        val entity = PlayEntity().also { playEntity1 = it }
                        entity.tag = "home_tab_double"
                        // id 0 marks the first slot, and the second slot uses 1.
                        entity.id = 0
                        entity.videoId = video_id
                        entity.setRotateToFullScreenEnable(false)
                        entity.isPortrait = false
                        entity.playAuthToken = play_auth_token
                        entity.playSettings = FeedCardUtils.createPlaySettings()

                        binding.video1.playEntity = entity
                        binding.video1.setTextureLayout(2)

                        // Passes one less than the ordinal of Resolution.High.
                        binding.video1.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))

                        // The listener gets the slot's loading and cover views plus the card, feed
                        // position and subPosition 0. It is registered on video1 right away.
                        firstVideoListener =
                            DoubleVideoCardPlayerListener(binding.loading1, binding.cover1).apply {
                                cardBean = this@gameCard
                                this.position = position
                                subPosition = 0
                                videoLayout = binding.video1

                                binding.video1.registerVideoPlayListener(this)
                            }
                    } ?: run {
                        // Without a video, the player is paused and loses its entity. Only the
                        // cover stays visible, and the loading view and video view are hidden.
                        pauseVideo(binding.video1)
                        binding.video1.playEntity = null

                        binding.loading1.visibility = View.GONE
                        binding.cover1.visibility = View.VISIBLE
                        binding.video1.visibility = View.GONE
                    }


                    //第一个正常加载封面
                    FeedCardUtils.loadCover(
                        binding.cover1, this@gameCard, position, 0
                    )

                    // The game name is shown and also written into the entity's bundle under the
                    // key that reportPlayEvents reads back.
                    game_summary?.run {
                        binding.tvGameName1.text = name
                        playEntity1?.run {
                            val bundle = Bundle()
                            bundle.putString("video_relevant_game_name", name)
                            this.bundle = bundle
                        }
                        BindingAdapter.setImageBean(binding.ivGameIcon1, icon)

                        FeedCardUtils.bindMark(
                            this,
                            binding.topLeftMarkLayout1,
                            binding.ivMark1,
                            binding.tvMarkTitle1
                        )

                        // With UGC posting info, the share label shows the author nickname and
                        // content, and the score layout and test label are passed in the first
                        // array. Without it, the share views go in that array instead, and score
                        // and test label are bound normally.
                        ugcPostingInfo?.run {
                            FeedCardUtils.bindShareLabel(
                                true,
                                arrayOf(binding.scoreLayout1, binding.tvTestLabel1),
                                binding.tvUgcShare1,
                                authorInfo?.nickname,
                                binding.tvUgcContent1,
                                content,
                                binding.tvGameName1
                            )
                        } ?: run {
                            FeedCardUtils.bindShareLabel(
                                false,
                                arrayOf(binding.tvUgcShare1, binding.tvUgcContent1),
                                null,
                                null,
                                null,
                                null,
                                binding.tvGameName1,
                                binding.scoreLayout1
                            )
                            FeedCardUtils.bindScore(
                                this,
                                binding.tvGameScore1,
                                binding.tvGameScore1Normal
                            )
                            FeedCardUtils.bindTestLabel(binding.tvTestLabel1, this)
                        }
                    }

                }
            }


            //第二个卡
            gameList.getOrNull(1)?.run gameCard@{
                // The second slot repeats the first slot's steps, but it never shows or hides
                // dislike tips.
                if (markAsDislike) {
                    FeedCardUtils.showPlaceholder(binding.videoLayout2)
                    FeedCardUtils.unbindLongPress(binding.videoLayout2)
                } else {
                    FeedCardUtils.hidePlaceholder(binding.videoLayout2)

                    video?.run {
                        binding.video2.visibility = View.VISIBLE

                        binding.video2.setVideoEngineFactory(VideoEngineFactory())

                        val entity = PlayEntity().also { playEntity2 = it }
                        entity.tag = "home_tab_double"
                        // id 1 marks the second slot.
                        entity.id = 1
                        entity.videoId = video_id
                        entity.setRotateToFullScreenEnable(false)
                        entity.isPortrait = false
                        entity.playAuthToken = play_auth_token
                        entity.playSettings = FeedCardUtils.createPlaySettings()

                        binding.video2.playEntity = entity
                        binding.video2.setTextureLayout(2)

                        binding.video2.setVideoPlayConfiger(FallbackVideoPlayConfig(resolution.ordinal - 1))

                        secondVideoListener =
                            DoubleVideoCardPlayerListener(binding.loading2, binding.cover2).apply {
                                cardBean = this@gameCard
                                this.position = position
                                subPosition = 1
                                videoLayout = binding.video2

                                binding.video2.registerVideoPlayListener(this)
                            }
                    } ?: run {
                        pauseVideo(binding.video2)
                        binding.video2.playEntity = null

                        binding.loading2.visibility = View.GONE
                        binding.cover2.visibility = View.VISIBLE
                        binding.video2.visibility = View.GONE
                    }


                    // The cover is loaded with subPosition 1, matching the listener below.
                    FeedCardUtils.loadCover(binding.cover2, this@gameCard, position, 1)

                    game_summary?.run {
                        binding.tvGameName2.text = name
                        playEntity2?.run {
                            val bundle = Bundle()
                            bundle.putString("video_relevant_game_name", name)
                            this.bundle = bundle
                        }
                        BindingAdapter.setImageBean(binding.ivGameIcon2, icon)

                        FeedCardUtils.bindMark(
                            this,
                            binding.topLeftMarkLayout2,
                            binding.ivMark2,
                            binding.tvMarkTitle2
                        )

                        ugcPostingInfo?.run {
                            FeedCardUtils.bindShareLabel(
                                true,
                                arrayOf(binding.scoreLayout2, binding.tvTestLabel2),
                                binding.tvUgcShare2,
                                authorInfo?.nickname,
                                binding.tvUgcContent2,
                                content,
                                binding.tvGameName2
                            )
                        } ?: run {
                            FeedCardUtils.bindShareLabel(
                                false,
                                arrayOf(binding.tvUgcShare2, binding.tvUgcContent2),
                                null,
                                null,
                                null,
                                null,
                                binding.tvGameName2,
                                binding.scoreLayout2
                            )
                            FeedCardUtils.bindScore(
                                this,
                                binding.tvGameScore2,
                                binding.tvGameScore2Normal
                            )
                            FeedCardUtils.bindTestLabel(binding.tvTestLabel2, this)
                        }
                    }

                }
            }

        }
    }

    /**
     * Reverses bindData. Both listeners are unregistered and cleared, both players are released,
     * and the holder leaves EventBus until the next bind registers it again.
     */
    override fun unbindData(feedContext: FeedContext) {
        firstVideoListener?.run {
            binding.video1.unregisterVideoPlayListener(this)
        }
        secondVideoListener?.run {
            binding.video2.unregisterVideoPlayListener(this)
        }

        firstVideoListener = null
        secondVideoListener = null

        releaseVideo(binding.video1)
        releaseVideo(binding.video2)

        EventBus.getDefault().unregister(this)
    }

    /**
     * Skips the whole card when its data came from cache. Otherwise each game that is not disliked
     * gets showCount incremented and is reported with the adapter position and its list index.
     */
    override fun reportExposure() {
        doubleVideoCard?.run {
            if (isFromCache) {
                VLog.d("DoubleVideoCardHolder", "缓存数据不上报埋点")
                return
            }

            // Example: with two games where the second is disliked, only the first is counted and
            // reported, with index 0.
            gameList.forEachIndexed { index, gameCardBean2 ->
                //已不喜欢的卡不上报
                if (gameCardBean2.markAsDislike) {
                    // This acts as continue. It skips only the current game.
                    return@forEachIndexed
                }

                gameCardBean2.showCount++
                FeedCardUtils.reportCardShow(
                    gameCardBean2, adapterPosition, index
                )
            }
        }

    }

    /**
     * Only visible video views are played. A slot without a video had its view set to GONE in
     * bindData.
     */
    override fun checkVisibleAndPlay() {
        if (binding.video1.isVisible()) {
            playVideo(binding.video1)
        }
        if (binding.video2.isVisible()) {
            playVideo(binding.video2)
        }
        VLog.d("DoubleVideoCardHolder", "checkVisibleAndPlay:${buildGameNames()}")
    }

    /**
     * Both players are paused whatever their state, and the log lists the bound games.
     */
    override fun notifyStop() {
        pauseVideo(binding.video1)
        pauseVideo(binding.video2)

        VLog.d("DoubleVideoCardHolder", "notifyStop: ${buildGameNames()}")
    }

    /**
     * The card counts as playing if either slot is playing.
     */
    override fun isPlaying(): Boolean {
        return binding.video1.isPlaying || binding.video2.isPlaying
    }

    /**
     * Preloads each slot that has an entity, at the High resolution and the shared buffer size.
     * The game name comes from the entity's bundle and is null when no game summary was bound.
     */
    override fun reportPlayEvents() {
        playEntity1?.run {
            PreloadHelper.preloadVideoWithTag(
                this,
                resolution,
                VideoBufferConfig.bufferSize,
                bundle?.getString("video_relevant_game_name")
            )
        }
        playEntity2?.run {
            PreloadHelper.preloadVideoWithTag(
                this,
                resolution,
                VideoBufferConfig.bufferSize,
                bundle?.getString("video_relevant_game_name")
            )
        }
    }

    /**
     * Builds a log string such as "name，videoId；name，videoId" for all games, disliked ones
     * included. A missing name or video appears as "null". An empty list falls back to the card's
     * toString, and no card gives an empty string.
     */
    private fun buildGameNames(): String {
        var result = ""

        doubleVideoCard?.run {
            gameList.forEach {
                if (result.isNotEmpty()) {
                    result += "；"
                }
                result += ("${it.game_summary?.name}，${it.video?.video_id}")
            }

            if (result.isEmpty()) {
                result = this.toString()
            }
        }

        return result
    }

    /**
     * 首次出现视频双列后，再刷新第三次曝光时关闭提示
     */
    fun refreshDislikeTips() {
        val doubleVideoCard = doubleVideoCard ?: return
        // Returns early when the card has no first game.
        val gameCardBean2 = doubleVideoCard.gameList?.getOrNull(0) ?: return

        // This check is paired with the showCount <= 2 check in bindData. Together they keep the
        // tip for about three exposures and then turn it off.
        if (position == 2) {
            if (gameCardBean2.showCount >= 2 && DislikeManager.shouldShowTips()) {
                //曝光第三次
                DislikeManager.disableTips()
                DislikeManager.hideTips(binding.videoLayout1)
            }
        }
    }

    /**
     * Received because bindData registers the holder with EventBus. Only the holder bound at
     * position 2 reacts, hiding the tip on its first slot.
     */
    @Subscribe
    fun onHideDislikeTips(dislikeTipsEvent: DislikeTipsEvent) {
        if (position == 2) {
            DislikeManager.hideTips(binding.videoLayout1)
        }
    }
}
