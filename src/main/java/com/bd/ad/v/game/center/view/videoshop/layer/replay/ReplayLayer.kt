/*
 * A video layer whose horizontal LinearLayout holds a replay text and a share text. Both are kept
 * in fields so setReplayLayerListener can toggle the share text after the view exists. Event 102
 * shows the overlay and event 105 hides it silently. Event 115 hides it only if it was showing,
 * and then calls onReplayCancel. A replay click hides the overlay and calls onReplayClick, then
 * sends command 214.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.replay

import android.content.Context
import android.util.Pair
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Overlay shown when the video completes, with a replay button and, when a layer listener is set,
 * a share button. It goes away when playback starts again.
 */
class ReplayLayer(private val style: Int) : BaseVideoLayer() {

    private var overlay: LinearLayout? = null
    /**
     * Kept so setReplayLayerListener can change the button's visibility after onCreateView.
     */
    private var shareButton: TextView? = null
    private var replayLayerListener: ReplayLayerListener? = null
    private var replayClickCallback: ReplayLayerCallbacks.ReplayClickCallback? = null

    interface ReplayLayerListener {
        fun onShareClick()
    }

    fun setReplayLayerListener(listener: ReplayLayerListener?) {
        replayLayerListener = listener
        // Before onCreateView there is no button to change; the share text then takes its
        // visibility from the stored listener when it is built.
        shareButton?.visibility = if (listener != null) View.VISIBLE else View.GONE
    }

    fun setReplayClickCallback(callback: ReplayLayerCallbacks.ReplayClickCallback?) {
        replayClickCallback = callback
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        // This converts 12 dp to pixels; at density 3.0 it gives 36 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.gravity = Gravity.CENTER
        // Style 1 dims the video under the buttons; other styles leave it as it is.
        layout.setBackgroundColor(if (style == 1) 0x80000000.toInt() else Color.TRANSPARENT)
        layout.visibility = View.GONE
        val replay = TextView(context).apply {
            text = "重播"
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                // Hiding first means a later event 115 finds the overlay gone and does not call
                // onReplayCancel after a replay click.
                hide()
                replayClickCallback?.onReplayClick()
                execCommand(BaseLayerCommand(214))
            }
        }
        val share = TextView(context).apply {
            text = "分享"
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            visibility = if (replayLayerListener != null) View.VISIBLE else View.GONE
            setOnClickListener { replayLayerListener?.onShareClick() }
        }
        layout.addView(replay)
        layout.addView(share)
        overlay = layout
        shareButton = share
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(layout, lp))
    }

    private fun hide() {
        overlay?.visibility = View.GONE
    }

    override fun getZIndex(): Int = VideoLayerType.REPLAY

    private val supportEvents = arrayListOf(102, 105, 115)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val layout = overlay ?: return false
        when (event?.type) {
            102 -> layout.visibility = View.VISIBLE
            105 -> hide()
            // The visibility check keeps onReplayCancel from firing when the overlay was not on
            // screen, for example after a replay click or event 105.
            115 -> if (layout.visibility == View.VISIBLE) {
                hide()
                replayClickCallback?.onReplayCancel()
            }
            else -> return false
        }
        return true
    }
}
