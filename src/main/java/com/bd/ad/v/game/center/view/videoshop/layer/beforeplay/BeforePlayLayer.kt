/*
 * A video layer with one full-size ImageView. The view is painted with a background colour, then
 * filled either by the optional BeforePlayCallback or from the cover image's URL. Event 104 hides
 * the view. Event 102 shows it and passes the current position to the OnPlayListener. Event 115
 * passes the game card from the play entity's bundle, along with the position. The host calls
 * prepare, onVideoBind, updateCover, onPlayError and reset between binds to reshow or redraw the
 * cover. Any of them that calls loadCover changes nothing until onCreateView has set coverView.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay

import android.content.Context
import android.util.Pair
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.home.model.bean.GameCardBean
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Cover over the video until its first frame renders. The cover comes back when the video
 * completes, fails or is reset; its listener hears of completion and release.
 */
open class BeforePlayLayer @JvmOverloads constructor(
    private var coverColor: Int = Color.BLACK,
    private var cover: ImageBean? = null,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val callback: BeforePlayCallback? = null
) : BaseVideoLayer() {

    /**
     * Set by onCreateView; before that showCover, hideCover and loadCover change nothing.
     */
    private var coverView: ImageView? = null
    private var listener: OnPlayListener? = null

    interface OnPlayListener {
        fun onPreRelease(card: GameCardBean?, currentPosition: Long)

        fun onPlayDone(currentPosition: Int)
    }

    fun setListener(listener: OnPlayListener?) {
        this.listener = listener
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val view = ImageView(context)
        view.scaleType = scaleType
        coverView = view
        loadCover()
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(view, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.BEFORE_PLAY

    private val supportEvents = arrayListOf(104, 102, 115)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        when (event?.type) {
            104 -> hideCover()
            102 -> {
                showCover()
                // With no state inquirer the position is 0. It is an Int here but is widened to
                // Long for onPreRelease.
                listener?.onPlayDone(videoStateInquirer?.currentPosition ?: 0)
            }
            115 -> listener?.onPreRelease(gameCard(), (videoStateInquirer?.currentPosition ?: 0).toLong())
            else -> return false
        }
        return true
    }

    /**
     * Returns null when any link in the chain is missing or the value under that key is not a
     * GameCardBean, because as? yields null instead of throwing.
     */
    private fun gameCard(): GameCardBean? =
        videoStateInquirer?.playEntity?.bundle?.getSerializable("video_game_card_bean") as? GameCardBean

    /** Shows the cover again for a new bind of the same view. */
    fun prepare() {
        showCover()
    }

    /** Shows the cover of the video just bound. */
    fun onVideoBind() {
        loadCover()
        showCover()
    }

    /** Takes a new cover colour and image and shows them. */
    fun updateCover(color: Int, cover: ImageBean?) {
        coverColor = color
        this.cover = cover
        loadCover()
    }

    fun onPlayError() {
        showCover()
    }

    /**
     * Does the same work as onVideoBind.
     */
    fun reset() {
        loadCover()
        showCover()
    }

    fun showCover() {
        coverView?.visibility = View.VISIBLE
    }

    fun hideCover() {
        coverView?.visibility = View.GONE
    }

    private fun loadCover() {
        val view = coverView ?: return
        view.setBackgroundColor(coverColor)
        // A callback that returns true owns the image, while the background colour set above still
        // shows wherever the image does not cover.
        if (callback?.loadCover(view) == true) {
            return
        }
        val url = cover?.url
        // A null or empty URL clears any image left from an earlier cover, so only the background
        // colour shows.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
        } else {
            ImageLoader.load(view, url)
        }
    }
}
