/*
 * Puts a full-size dark overlay, hidden at first, over the video, showing the expected data use
 * and a continue button. On video event 100, unless the user already allowed playback, it checks
 * the network. If the device is connected but not on Wi‑Fi, the layer sends command 208, shows the
 * overlay and consumes the event; otherwise the event passes on. The continue button sets allowed,
 * hides the overlay, notifies the listener and sends command 207, and from then on event 100
 * always passes on.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.traffictip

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
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import java.util.Locale

/**
 * On a mobile network, holds the video at its start and tells how much data it will use. Once the
 * user chooses to play, the tip no longer shows for this layer.
 */
class TrafficTipLayer(private val videoSize: Long) : BaseVideoLayer() {

    fun interface PlayClickListener {
        fun onPlayClick()
    }

    private var tipView: LinearLayout? = null
    private var playClickListener: PlayClickListener? = null
    /**
     * Once set to true it stays true for this layer, since no code resets it.
     */
    private var allowed = false

    fun setPlayClickListener(listener: PlayClickListener?) {
        playClickListener = listener
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // ARGB with alpha 0xB3, about 70% opaque black.
        layout.setBackgroundColor(0xB3000000.toInt())
        layout.visibility = View.GONE
        val sizeText = TextView(context).apply {
            setTextColor(Color.WHITE)
            // Converts bytes to megabytes by dividing by 1024 twice, e.g. 5242880 bytes shows
            // 5.0MB; the size is fixed at construction.
            text = String.format(Locale.getDefault(), "播放将消耗 %.1fMB 流量", videoSize / 1024f / 1024f)
        }
        val play = TextView(context).apply {
            text = "继续播放"
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                allowed = true
                layout.visibility = View.GONE
                playClickListener?.onPlayClick()
                execCommand(BaseLayerCommand(207))
            }
        }
        layout.addView(sizeText)
        layout.addView(play)
        tipView = layout
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(layout, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.TRAFFIC_TIP

    private val supportEvents = arrayListOf(100)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        // Before onCreateView nothing is shown and the event is not consumed.
        val view = tipView ?: return false
        if (event?.type != 100 || allowed) {
            return false
        }
        val context = view.context
        if (NetworkUtils.isNetworkAvailable(context) && !NetworkUtils.isWifi(context)) {
            execCommand(BaseLayerCommand(208))
            view.visibility = View.VISIBLE
            return true
        }
        return false
    }
}
