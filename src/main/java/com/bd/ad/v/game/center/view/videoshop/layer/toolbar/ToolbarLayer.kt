/*
 * Builds one toolbar view according to style and talks to it only through
 * ToolbarContract.ToolbarView, acting itself as the view's ToolbarCallback for play state and
 * play/pause. Listeners and a color set before onCreateView are kept in fields and handed to the
 * view when it is built. Set afterwards, they are also forwarded to the existing view if it is of
 * the matching class. Video events reset the view, update its play state and duration, and mark
 * completion. They also start or stop a ticker that pushes position and duration every 500 ms
 * while playing.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.community.detail.views.CommunityToolbarLayout
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Play controls over a video. Without a style it shows the community toolbar, which also reports
 * seek-bar drags; with a style it shows a DefaultToolbarLayout of that style. While the video
 * plays, the shown progress is refreshed every 500 ms.
 */
class ToolbarLayer @JvmOverloads constructor(private val style: Int = 0) : BaseVideoLayer(), ToolbarContract.ToolbarCallback {

    private var toolbarView: ToolbarContract.ToolbarView? = null
    private var toolbarLayerListener: ToolbarLayerListener? = null
    private var seekBarDragListener: CommunityToolbarLayout.SeekBarDragListener? = null
    /**
     * Null until setColor; only a styled DefaultToolbarLayout receives it.
     */
    private var color: Int? = null

    interface ToolbarLayerListener {
        fun onPlayClick()
    }

    private val progressTicker = object : Runnable {
        override fun run() {
            val inquirer = videoStateInquirer ?: return
            // Reposts only while the player reports playing, so a pause ends the chain after one
            // more update.
            toolbarView?.updateProgress(inquirer.currentPosition.toLong(), inquirer.duration.toLong())
            if (inquirer.isPlaying) {
                (toolbarView as? View)?.postDelayed(this, 500L)
            }
        }
    }

    fun setToolbarLayerListener(listener: ToolbarLayerListener?) {
        toolbarLayerListener = listener
    }

    fun setSeekBarDragListener(listener: CommunityToolbarLayout.SeekBarDragListener?) {
        seekBarDragListener = listener
        (toolbarView as? CommunityToolbarLayout)?.setSeekBarDragListener(listener)
    }

    fun setColor(color: Int) {
        this.color = color
        (toolbarView as? DefaultToolbarLayout)?.setColor(color)
    }

    fun setToolbarVisible(visible: Boolean) {
        toolbarView?.showToolbar(visible)
    }

    /** The played part of the video, from 0 to 100. */
    fun getProgressPercent(): Float {
        // The community toolbar's own progress is returned as is; otherwise the value is computed
        // from the player, e.g. 45000 of 90000 ms gives 50, and 0 with no inquirer or no duration.
        val view = toolbarView
        if (view is CommunityToolbarLayout) {
            return view.curProgress.toFloat()
        }
        val inquirer = videoStateInquirer ?: return 0f
        return if (inquirer.duration > 0) inquirer.currentPosition * 100f / inquirer.duration else 0f
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        // Style 0, the default of the @JvmOverloads constructor, picks the community toolbar.
        val view: View = if (style == 0) {
            CommunityToolbarLayout(context).also { it.setSeekBarDragListener(seekBarDragListener) }
        } else {
            DefaultToolbarLayout(context, style).also { layout -> color?.let { layout.setColor(it) } }
        }
        // Both layouts must implement ToolbarContract.ToolbarView, or this cast throws.
        val contract = view as ToolbarContract.ToolbarView
        contract.setCallback(this)
        toolbarView = contract
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(view, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.TOOLBAR

    private val supportEvents = arrayListOf(100, 105, 106, 102, 115)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val view = toolbarView ?: return false
        when (event?.type) {
            100 -> view.reset()
            105 -> {
                view.updatePlayState(true)
                // Duration is passed as the player reports it, and as 0 when the inquirer is
                // missing.
                view.updateDuration(videoStateInquirer?.duration ?: 0)
                (view as View).removeCallbacks(progressTicker)
                // Clearing the ticker just before posting keeps one chain when event 105 repeats.
                view.post(progressTicker)
            }
            106 -> view.updatePlayState(false)
            102 -> view.onPlayComplete(true)
            115 -> {
                (view as View).removeCallbacks(progressTicker)
                view.reset()
            }
            else -> return false
        }
        return true
    }

    override fun isPlaying(): Boolean = videoStateInquirer?.isPlaying == true

    override fun play() {
        // The listener hears the click before command 207 goes to the player.
        toolbarLayerListener?.onPlayClick()
        execCommand(BaseLayerCommand(207))
    }

    override fun pause() {
        execCommand(BaseLayerCommand(208))
    }
}
