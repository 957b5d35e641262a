/*
 * Wraps a VideoTabToolBarLayout and keeps copies of all listeners, because setters may run before
 * the layout exists. onCreateView copies them in, and later setters write through to the layout.
 * The layer puts its own drag listener between the layout and the page, so a drag cancels the
 * auto-hide, seeks on release and re-arms the hide. show and the release both post autoHide 4000
 * ms later, and show first removes a pending one so the timer restarts. Video events update the
 * play glyph, notify the finish listener, and start a ticker that feeds position and duration to
 * the layout every 500 ms while playing.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * Full-screen toolbar layer of the video tab. The bar starts hidden; show brings it up and it
 * hides again 4 s later. A drag end seeks the video to the dropped percent.
 */
class VideoToolBarLayer : BaseVideoLayer() {

    private var layout: VideoTabToolBarLayout? = null
    private var speedListener: VideoToolBarListeners.SpeedListener? = null
    private var reportListener: VideoToolBarListeners.ReportListener? = null
    private var bulletListener: VideoToolBarListeners.BulletListener? = null
    private var menuShowListener: VideoToolBarListeners.MenuShowListener? = null
    private var playPauseListener: VideoToolBarListeners.PlayPauseListener? = null
    /**
     * Kept only here, since the layout has no such field; the layer calls it from
     * handleVideoEvent.
     */
    private var playFinishListener: VideoToolBarListeners.PlayFinishListener? = null
    private var menuHideListener: VideoToolBarListeners.MenuHideListener? = null
    private var dragListener: VideoTabToolBarLayout.DragListener? = null

    /**
     * A single shared instance, so removeCallbacks can cancel a pending hide.
     */
    private val autoHide = Runnable { hide() }

    private val progressTicker = object : Runnable {
        override fun run() {
            val inquirer = videoStateInquirer ?: return
            layout?.updateProgress(inquirer.currentPosition.toLong(), inquirer.duration.toLong())
            if (inquirer.isPlaying) {
                layout?.postDelayed(this, 500L)
            }
        }
    }

    fun setSpeedListener(listener: VideoToolBarListeners.SpeedListener?) {
        speedListener = listener
        layout?.speedListener = listener
    }

    fun setReportListener(listener: VideoToolBarListeners.ReportListener?) {
        reportListener = listener
        layout?.reportListener = listener
    }

    fun setBulletListener(listener: VideoToolBarListeners.BulletListener?) {
        bulletListener = listener
        layout?.bulletListener = listener
    }

    fun setMenuShowListener(listener: VideoToolBarListeners.MenuShowListener?) {
        menuShowListener = listener
        layout?.menuShowListener = listener
    }

    fun setPlayPauseListener(listener: VideoToolBarListeners.PlayPauseListener?) {
        playPauseListener = listener
        layout?.playPauseListener = listener
    }

    fun setPlayFinishListener(listener: VideoToolBarListeners.PlayFinishListener?) {
        playFinishListener = listener
    }

    fun setMenuHideListener(listener: VideoToolBarListeners.MenuHideListener?) {
        menuHideListener = listener
    }

    fun setDragListener(listener: VideoTabToolBarLayout.DragListener?) {
        dragListener = listener
        layout?.dragListener = listener
    }

    /** Brings the bar up for 4 s. */
    fun show() {
        val view = layout ?: return
        // Drops any earlier pending hide, so repeated calls keep the bar up for 4 s after the
        // latest one.
        view.removeCallbacks(autoHide)
        view.setBarVisible(true)
        view.postDelayed(autoHide, 4000L)
    }

    private fun hide() {
        val view = layout ?: return
        // Only a visible bar is hidden, so onMenuHide fires once per actual hide rather than on
        // every timer.
        if (view.isBarVisible) {
            view.setBarVisible(false)
            menuHideListener?.onMenuHide()
        }
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val view = VideoTabToolBarLayout(context)
        // Listeners set before the view existed are copied in here.
        view.speedListener = speedListener
        view.reportListener = reportListener
        view.bulletListener = bulletListener
        view.menuShowListener = menuShowListener
        view.playPauseListener = playPauseListener
        view.dragListener = object : VideoTabToolBarLayout.DragListener {
            override fun onDragStart(percent: Float) {
                // Cancels the pending hide so the bar stays up while the thumb is dragged.
                view.removeCallbacks(autoHide)
                dragListener?.onDragStart(percent)
            }

            override fun onDragEnd(percent: Float) {
                val duration = videoStateInquirer?.duration ?: 0
                // Example: a duration of 60000 ms dropped at 25 gives seekTo(15000); with no
                // inquirer the duration is 0, so it seeks to 0.
                seekTo((duration * percent / 100f).toLong())
                dragListener?.onDragEnd(percent)
                view.postDelayed(autoHide, 4000L)
            }
        }
        // The bar starts hidden, and this call also tells the menu show listener false.
        view.setBarVisible(false)
        layout = view
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(view, lp))
    }

    /** Seeks the media view that holds this layer's view. */
    private fun seekTo(position: Long) {
        // Walks up the view parents to the nearest SimpleMediaView; if there is none, nothing
        // seeks.
        var parent = layout?.parent
        while (parent != null && parent !is SimpleMediaView) {
            parent = parent.parent
        }
        (parent as? SimpleMediaView)?.seekTo(position)
    }

    override fun getZIndex(): Int = VideoLayerType.TOOLBAR

    private val supportEvents = arrayListOf(105, 106, 102)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val view = layout ?: return false
        when (event?.type) {
            105 -> {
                view.updatePlayState(true)
                // Each event 105 reports not finished and event 102 reports finished, so the page
                // can follow the end state.
                playFinishListener?.onPlayFinish(false)
                // Clearing the ticker before posting keeps one chain when event 105 repeats.
                view.removeCallbacks(progressTicker)
                view.post(progressTicker)
            }
            106 -> view.updatePlayState(false)
            102 -> {
                view.updatePlayState(false)
                playFinishListener?.onPlayFinish(true)
            }
            else -> return false
        }
        return true
    }
}
