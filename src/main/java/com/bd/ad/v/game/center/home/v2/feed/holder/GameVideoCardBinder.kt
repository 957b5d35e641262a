/*
 * Binds one game card bean into a fixed set of views and drives that card's one player. Each bind
 * stores the bean and either shows the disliked placeholder and stops, or fills cover, name, icon,
 * download button and dislike action, then sets or clears the play entity. play, pause and release
 * all act on the same player, and play checks the stored bean's dislike flag, so bind has to run
 * first.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.home.v2.feed.action.DoubleVideoCardPlayerListener
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig
import com.bd.ad.v.game.center.view.DownloadButton
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout
import com.ss.ttvideoengine.Resolution

/**
 * Binds one game card into a card's views: cover, video, game name and icon, the download button
 * with the tap that opens the game, and the long-press dislike that turns the card into the
 * placeholder. Single-game cards use it for the whole card, mixed cards for their video half.
 */
class GameVideoCardBinder(
    private val cardLayout: ViewGroup,
    private val video: VideoPatchLayout,
    private val cover: ImageView,
    loading: DefaultLoadingView,
    private val icon: ImageView,
    private val gameName: TextView,
    private val downloadButton: DownloadButton
) {
    /**
     * One listener is made per binder and tied to this player; each bind fills in its card fields
     * again.
     */
    private val playerListener = DoubleVideoCardPlayerListener(loading, cover).also {
        it.videoLayout = video
    }
    private var game: GameCardBean2? = null

    /** True while the card's video plays. */
    val isPlaying: Boolean
        get() = video.isPlaying

    fun bind(game: GameCardBean2, position: Int, subPosition: Int) {
        this.game = game
        // This runs before any early return, so every path starts with the listener detached; only
        // the video branch registers it again.
        playerListener.detachVideoLayout(video)
        // A disliked card keeps its placeholder when it is bound again, and none of the views
        // below are filled.
        if (game.markAsDislike) {
            showDisliked()
            return
        }
        // A reused card may still show the placeholder left by another game, so it is hidden here.
        FeedCardUtils.hidePlaceholder(cardLayout)
        playerListener.cardBean = game
        playerListener.position = position
        playerListener.subPosition = subPosition
        FeedCardUtils.loadCover(cover, game, position, subPosition)
        val summary = game.game_summary
        gameName.text = summary?.name
        BindingAdapter.setImageBean(icon, summary?.icon)
        FeedCardUtils.bindDownloadButton(cardLayout, video, downloadButton, game, position, subPosition)
        FeedCardUtils.bindDislike(
            cardLayout, GameShowScene.TIMELINE.value, position, subPosition,
            gameId = game.id, subTitle = game.video?.video_id, gameData = summary
        ) {
            // The flag is set on the bean, so a later bind of the same bean takes the early return
            // above, and play() refuses to start it.
            game.markAsDislike = true
            showDisliked()
            ToastUtils2.show("反馈成功")
        }
        val gameVideo = game.video
        // Without a video, clearing the entity makes play() do nothing, and the cover stands in
        // for the video.
        if (gameVideo == null) {
            video.playEntity = null
            video.visibility = View.GONE
            cover.visibility = View.VISIBLE
            return
        }
        video.visibility = View.VISIBLE
        video.setVideoEngineFactory(VideoEngineFactory())
        video.playEntity = PlayEntity().apply {
            tag = "home_tab_double"
            // The id is the sub position, for example 1 for the video half of a banner card whose
            // banner is on the left, and 0 otherwise.
            id = subPosition
            videoId = gameVideo.video_id
            rotateToFullScreenEnable = false
            portrait = false
            playAuthToken = gameVideo.play_auth_token
            playSettings = FeedCardUtils.createPlaySettings()
        }
        video.setTextureLayout(2)
        video.setVideoPlayConfiger(FallbackVideoPlayConfig(Resolution.High.ordinal - 1))
        video.registerVideoPlayListener(playerListener)
    }

    /** Plays the video when the card has one and was not disliked. */
    fun play() {
        if (game?.markAsDislike != true && video.playEntity != null && !video.isPlaying) {
            video.play()
        }
    }

    fun pause() {
        if (video.isPlaying) {
            video.pause()
        }
    }

    /** Lets go of the player when the card is recycled. */
    fun release() {
        playerListener.detachVideoLayout(video)
        video.release()
        game = null
    }

    /**
     * The long press is removed first so the placeholder cannot be disliked again. The video is
     * paused before it is hidden.
     */
    private fun showDisliked() {
        FeedCardUtils.unbindLongPress(cardLayout)
        pause()
        video.visibility = View.GONE
        FeedCardUtils.showPlaceholder(cardLayout)
    }
}
