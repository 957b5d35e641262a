/*
 * A video layer that stacks a cover ImageView, a centred play text and a bottom-end length text in
 * one full-size FrameLayout. All three are kept in fields so the setters can update them later.
 * onCreateView ends by calling start, so a cover URL and duration given to the constructor appear
 * on first build. Values passed to setCoverUrl or setDuration before that are only stored. Event
 * 104 hides the whole frame and event 115 shows it again. A play click calls the PlayClickCallback
 * first, then sends command 207.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay

import android.content.Context
import android.util.Pair
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import java.util.Locale

/**
 * Cover with a play button and the video length, shown until the first frame renders and again
 * when the player is released. The cover source may be an image URL or a local video file, whose
 * first frame is shown. Style 1 shows the length in the corner.
 */
class BeforePlayLayer2 @JvmOverloads constructor(
    private val style: Int = 0,
    private var coverUrl: String? = null,
    private var duration: Int = 0,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : BaseVideoLayer() {

    /**
     * The frame is toggled as a whole, so the cover, play text and length text always show or hide
     * together.
     */
    private var root: FrameLayout? = null
    private var coverView: ImageView? = null
    private var durationView: TextView? = null
    private var playClickCallback: BeforePlayLayerCallbacks.PlayClickCallback? = null

    fun setPlayClickCallback(callback: BeforePlayLayerCallbacks.PlayClickCallback?) {
        playClickCallback = callback
    }

    fun setCoverUrl(url: String?) {
        coverUrl = url
        loadCover()
    }

    /** Length of the video in seconds. */
    fun setDuration(duration: Int) {
        this.duration = duration
        showDuration()
    }

    /** Shows the cover for the current source. */
    fun start() {
        loadCover()
        showDuration()
        showCover()
    }

    fun showCover() {
        root?.visibility = View.VISIBLE
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val frame = FrameLayout(context)
        // The qualified this picks the layer's constructor value; a bare scaleType inside apply
        // would name the ImageView's own property.
        val cover = ImageView(context).apply { scaleType = this@BeforePlayLayer2.scaleType }
        frame.addView(cover, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val play = TextView(context).apply {
            text = "▶"
            textSize = 32f
            setTextColor(Color.WHITE)
            setOnClickListener {
                // The callback is told before the command is sent.
                playClickCallback?.onPlayClick()
                execCommand(BaseLayerCommand(207))
            }
        }
        frame.addView(play, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val time = TextView(context).apply { setTextColor(Color.WHITE) }
        frame.addView(time, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        root = frame
        coverView = cover
        durationView = time
        start()
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(frame, lp))
    }

    private fun loadCover() {
        val view = coverView ?: return
        val url = coverUrl
        // A null or empty URL clears any earlier image instead of leaving a stale cover.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
        } else {
            ImageLoader.load(view, url)
        }
    }

    private fun showDuration() {
        val view = durationView ?: return
        // The length shows only in style 1 and only for a positive duration, yet the text below is
        // set either way.
        view.visibility = if (style == 1 && duration > 0) View.VISIBLE else View.GONE
        // Duration is in seconds: 125 gives 02:05, and 3725 gives 62:05 because minutes are never
        // folded into hours.
        view.text = String.format(Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60)
    }

    override fun getZIndex(): Int = VideoLayerType.BEFORE_PLAY

    private val supportEvents = arrayListOf(104, 115)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        when (event?.type) {
            // Only the frame is hidden; cover and length stay loaded, so event 115 reshows them
            // without a reload.
            104 -> root?.visibility = View.GONE
            115 -> showCover()
            else -> return false
        }
        return true
    }
}
