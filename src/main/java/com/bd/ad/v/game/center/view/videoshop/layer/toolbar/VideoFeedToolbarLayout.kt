/*
 * A bottom toolbar for feed video playback that shows a seek bar, a play icon and a "position /
 * duration" time label, and forwards taps and seeks to the EventTracker.BitmapCallback given
 * through setCallback. The player pushes progress into updateProgress, which moves the bar only
 * while no drag is in progress. The three seek-bar handlers share the dragging flag, seekPercent
 * and seekStartProgress, so that a drag previews the target time and seeks only when released.
 * Every handler first asks PatchProxy and returns early when it reports the call as supported.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.utils.TimeUtils

/**
 * 视频Feed的底部的Toolbar去实现
 */
class VideoFeedToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, SSSeekBar.SeekBarListener, EventTracker.ToolbarLayer {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Notified when a drag starts and ends; onDragEnd receives 0 if the bar finished past where
     * the drag began, and 1 otherwise.
     */
    var videoDragListener: VideoDragTracker.VideoDragListener? = null

    private val playTimeText: TextView
    private val seekBar: SSSeekBar
    private val bottomSpace: View
    private val playIcon: ImageView

    /**
     * Last duration received by updateProgress, used to turn a dragged percent back into
     * milliseconds; it stays 0 until the first update arrives.
     */
    private var durationMs = 0L

    /**
     * Bar progress captured at drag start, compared on release to tell a forward drag from a
     * backward one.
     */
    private var seekStartProgress = 0f
    private var callback: EventTracker.BitmapCallback? = null
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, which stops updateProgress from
     * overwriting the bar and label the user is moving.
     */
    private var dragging = false
    /**
     * Last user-chosen percent from onProgressChanged, handed to seekTo when the drag ends.
     */
    private var seekPercent = 0f

    init {
        inflate(context, R.layout.tool_bar_video_feed, this)

        playTimeText = requireViewById(R.id.tv_play_time)
        seekBar = requireViewById(R.id.seek_bar)
        bottomSpace = requireViewById(R.id.view_bottom_space)
        playIcon = requireViewById(R.id.iv_play_icon)

        seekBar.setOnSSSeekBarChangeListener(this)
        playIcon.setOnClickListener(this)
        // The root view is looked up with a safe call, so a layout without cl_main simply gets no
        // root click listener; when present, tapping it toggles playback like the icon does.
        findViewById<View>(R.id.cl_main)?.setOnClickListener(this)
    }

    override fun setCallback(callback: EventTracker.BitmapCallback?) {
        this.callback = callback
    }

    override fun setControlsVisible(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, quickRedirect, false, 17597).isSupported) {
            return
        }

        // The bar and the bottom spacer are hidden together, and GONE frees their layout space.
        seekBar.visibility = if (visible) View.VISIBLE else View.GONE
        bottomSpace.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {

    }

    override fun refreshPlayState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 17595).isSupported) {
            return
        }
        // With no callback this is null: the icon is shown but the bar style is left unchanged,
        // whereas false shows the icon and the focused style, and true hides the icon and uses the
        // thin style.
        val isPlaying = callback?.isPlaying()
        playIcon.visibility = if (isPlaying == true) View.GONE else View.VISIBLE
        updateSeekBarStyle(isPlaying == false)
    }

    override fun onLockChanged(locked: Boolean) {

    }

    override fun onStateChanged(state: Int) {

    }

    override fun updateProgress(position: Long, duration: Long) {
        if (PatchProxy.proxy(arrayOf(position, duration), this, quickRedirect, false, 17601).isSupported) {
            return
        }

        durationMs = duration
        // During a drag only the duration is refreshed, so the preview label computed in
        // onProgressChanged uses the latest length.
        if (!dragging) {
            // The bar works in percent, which onProgressChanged divides by 100, e.g. position
            // 30000 of 120000 ms gives 25.
            val percent = TimeUtils.timeToFloatPercent(position, duration)
            seekBar.progress = percent
            playTimeText.text = TimeUtils.milliSecondsToTimer(position) + " / " + TimeUtils.milliSecondsToTimer(duration)
        }
    }

    override fun onReset() {

    }

    override fun onClick(v: View?) {
        // The click is reported to ClickAgent before the proxy check, so it is recorded even when
        // the proxy handles the call.
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 17599).isSupported) {
            return
        }

        when (v?.id) {
            R.id.cl_main, R.id.iv_play_icon -> callback?.togglePlay()
        }
    }

    override fun onProgressChanged(seekBar: SSSeekBar, percent: Float, fromUser: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(seekBar, percent, (if (fromUser) 1 else 0).toByte()), this, quickRedirect, false, 17594).isSupported) {
            return
        }

        // Changes set by updateProgress arrive with fromUser false and are ignored, so they never
        // overwrite seekPercent.
        if (fromUser) {
            seekPercent = percent
            // Example: durationMs 120000 and percent 25 give position 30000 ms for the preview
            // label.
            val position = (durationMs * percent / 100).toLong()
            playTimeText.text = TimeUtils.milliSecondsToTimer(position) + " / " + TimeUtils.milliSecondsToTimer(durationMs)
            updateSeekBarStyle(true)
        }
    }

    override fun onStartTrackingTouch(seekBar: SSSeekBar) {
        if (PatchProxy.proxy(arrayOf(seekBar), this, quickRedirect, false, 17598).isSupported) {
            return
        }

        dragging = true
        updateSeekBarStyle(true)
        playTimeText.visibility = View.VISIBLE
        videoDragListener?.onDragStart()
        // this.seekBar refers to the field, because the parameter shadows it.
        seekStartProgress = this.seekBar.progress
    }

    override fun onStopTrackingTouch(seekBar: SSSeekBar) {
        if (PatchProxy.proxy(arrayOf(seekBar), this, quickRedirect, false, 17600).isSupported) {
            return
        }

        dragging = false
        // The seek happens first, then playback resumes if paused, so releasing a drag always
        // leaves the video playing.
        callback?.seekTo(seekPercent)
        if (callback?.isPlaying() == false) {
            callback?.togglePlay()
        }
        callback?.onSeekFinished()
        playTimeText.visibility = View.GONE
        videoDragListener?.onDragEnd(if (this.seekBar.progress > seekStartProgress) 0 else 1)
    }

    /**
     * Focused means 3dp bar, 2.5dp thumb and white; otherwise 1.5dp, 1.5dp and the v_hex_80FFFFFF
     * colour.
     */
    fun updateSeekBarStyle(isFocused: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isFocused) 1 else 0).toByte()), this, quickRedirect, false, 17596).isSupported) {
            return
        }

        seekBar.progressHeight = DensityUtils.dpToPx(if (isFocused) 3f else 1.5f)
        seekBar.thumbRadius = DensityUtils.dpToPx(if (isFocused) 2.5f else 1.5f)
        seekBar.progressColor = ContextCompat.getColor(context, if (isFocused) R.color.white else R.color.v_hex_80FFFFFF)
    }
}
