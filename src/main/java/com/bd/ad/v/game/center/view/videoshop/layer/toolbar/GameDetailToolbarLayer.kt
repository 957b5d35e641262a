/*
 * Builds a horizontal toolbar at the bottom of the video and keeps it in step with the player: a
 * play/pause text button, a weighted progress bar, a mute icon and a scale toggle. Setters store
 * style and state in fields and apply them to views only if those views exist, so values set
 * before onCreateView take effect when refreshButtons runs at its end. Video events 105, 106, 102
 * and 115 refresh the buttons and start or stop a ticker. While playing, the ticker posts itself
 * on the bar every 500 ms and writes a 0–100 percent to the progress bar. The scale button flips
 * its own state and reports it through toolbarListener.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar

import android.content.Context
import android.util.Pair
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.view.videoshop.layer.ToolbarMuteListener
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bd.ad.v.game.center.view.videoshop.layer.progressbar.SSProgressBar
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Game detail video toolbar: play/pause, a progress line, the mute state and a button that
 * switches between the normal and the enlarged view. Detail style leaves out the play button.
 */
class GameDetailToolbarLayer : BaseVideoLayer() {

    /**
     * Told of each scale button press with the new scaled state; when null, a press only changes
     * the glyph.
     */
    var toolbarListener: ToolbarMuteListener? = null

    private var root: LinearLayout? = null
    private var playButton: TextView? = null
    private var progressBar: SSProgressBar? = null
    private var muteIcon: ImageView? = null
    private var scaleButton: TextView? = null
    private var detailStyle = false
    private var showScaleButton = false
    /**
     * Starts true, so the first refreshButtons shows the audio-off icon until setMuteState(false)
     * is called.
     */
    private var muted = true
    private var scaled = false

    /**
     * Percent is position * 100 / duration, e.g. 30000 of 120000 ms gives 25, and a zero or
     * negative duration shows 0. It reposts itself only while playing, so the chain ends by itself
     * after a pause.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            val inquirer = videoStateInquirer ?: return
            val duration = inquirer.duration
            progressBar?.setProgress(if (duration > 0) inquirer.currentPosition * 100f / duration else 0f)
            if (inquirer.isPlaying) {
                root?.postDelayed(this, 500L)
            }
        }
    }

    fun setDetailStyle(detail: Boolean) {
        detailStyle = detail
        refreshButtons()
    }

    fun setShowScaleButton(show: Boolean) {
        showScaleButton = show
        updateScaleButton()
    }

    fun setMuteState(mute: Boolean) {
        muted = mute
        muteIcon?.setImageResource(if (mute) R.drawable.ic_video_audio_off else R.drawable.ic_video_audio_on)
    }

    fun setToolbarVisible(visible: Boolean) {
        root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns early before onCreateView; the stored flags are applied later by refreshButtons.
     */
    fun updateScaleButton() {
        val button = scaleButton ?: return
        button.visibility = if (showScaleButton) View.VISIBLE else View.GONE
        button.text = if (scaled) "↙" else "↗"
    }

    /** Brings every button in line with the current state. */
    fun refreshButtons() {
        playButton?.visibility = if (detailStyle) View.GONE else View.VISIBLE
        // The glyph reflects the player at call time; with no state inquirer it shows ▶.
        playButton?.text = if (videoStateInquirer?.isPlaying == true) "❚❚" else "▶"
        setMuteState(muted)
        updateScaleButton()
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val density = context.resources.displayMetrics.density
        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        val play = TextView(context).apply { setTextColor(Color.WHITE) }
        play.setOnClickListener {
            // Sends command 208 while playing and 207 otherwise; the glyph changes only when a
            // later event calls refreshButtons.
            execCommand(BaseLayerCommand(if (videoStateInquirer?.isPlaying == true) 208 else 207))
        }
        val progress = SSProgressBar(context).apply { id = R.id.progress_bar }
        val mute = ImageView(context).apply { id = R.id.iv_audio_config }
        val scale = TextView(context).apply { setTextColor(Color.WHITE) }
        scale.setOnClickListener {
            scaled = !scaled
            updateScaleButton()
            toolbarListener?.onScaleChanged(scaled)
        }
        bar.addView(play)
        // Zero width with weight 1 lets the progress bar take all the width the other three views
        // leave; its height is 12 dp converted to pixels.
        bar.addView(progress, LinearLayout.LayoutParams(0, (12 * density).toInt(), 1f))
        bar.addView(mute)
        bar.addView(scale)
        root = bar
        playButton = play
        progressBar = progress
        muteIcon = mute
        scaleButton = scale
        // Applies any style, mute or scale state set before the views existed.
        refreshButtons()
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        return mutableListOf(Pair(bar, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.TOOLBAR

    private val supportEvents = arrayListOf(105, 106, 102, 115)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        // Before onCreateView no event is handled, so each one is reported as not consumed.
        val bar = root ?: return false
        when (event?.type) {
            105 -> {
                // Removing before posting keeps a single ticker chain even when event 105 arrives
                // repeatedly.
                bar.removeCallbacks(progressTicker)
                bar.post(progressTicker)
                refreshButtons()
            }
            106, 102 -> refreshButtons()
            115 -> {
                // Event 115 stops the ticker and clears the bar to 0.
                bar.removeCallbacks(progressTicker)
                progressBar?.setProgress(0f)
            }
            else -> return false
        }
        return true
    }
}
