package com.bd.ad.v.game.center.home.v3.controller

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.home.v3.model.VideoCardInfo
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.VideoPatchLayout

/**
 * The player listener of a content card's video. The card gives its place and report extras; the
 * reports go out under the content card scene. The duration text over the video is hidden while it
 * plays and shown again when it pauses or ends.
 */
abstract class VideoCardPlayer(
    loadingView: DefaultLoadingView,
    coverView: ImageView,
    private val descriptionView: TextView
) : VideoCardPlayerListener(loadingView, coverView, GameShowScene.CONTENT_CARD) {

    /** Card index and column of the card in the feed. */
    abstract val position: Pair<Int, Int>

    abstract val reportBundle: Bundle

    override val progressPair: Pair<Int, Int>
        get() = position

    override val logExtras: Bundle
        get() = reportBundle

    /** The game and video the reports are about. */
    fun bindInfo(info: VideoCardInfo) {
        cardInfo = info
    }

    /** Follows this layout's player; a layout followed before is let go. */
    fun attach(layout: VideoPatchLayout?) {
        patchLayout?.let { if (it !== layout) detachLayout(it) }
        patchLayout = layout
    }

    /** Stops following this layout's player. */
    fun detach(layout: VideoPatchLayout) {
        detachLayout(layout)
        if (patchLayout === layout) patchLayout = null
    }

    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        super.onVideoPlay(videoStateInquirer, entity)
        descriptionView.visibility = View.GONE
    }

    override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        super.onVideoPause(videoStateInquirer, entity)
        descriptionView.visibility = View.VISIBLE
    }

    override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
        super.onVideoCompleted(videoStateInquirer, entity)
        descriptionView.visibility = View.VISIBLE
    }
}
