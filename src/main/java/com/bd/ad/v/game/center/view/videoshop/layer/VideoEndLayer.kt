/*
 * A video layer that builds one full-size translucent frame with a centred text button, keeps the
 * frame in a field, and toggles it from player events 102 and 105. The button click hides the
 * frame itself before sending command 214, so the frame is gone even if no event 105 follows.
 * Until onCreateView runs there is no frame, and handleVideoEvent reports each event as unhandled.
 */
package com.bd.ad.v.game.center.view.videoshop.layer

import android.content.Context
import android.util.Pair
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Dims the video when it ends and offers to replay it; goes away when playback starts again.
 */
class VideoEndLayer : BaseVideoLayer() {

    /**
     * Null until onCreateView runs, so isShowing returns false before that.
     */
    private var endView: FrameLayout? = null

    fun isShowing(): Boolean = endView?.visibility == View.VISIBLE

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val frame = FrameLayout(context)
        // This is black at half alpha, since the alpha byte 0x80 is 128 of 255. The literal is a
        // Long beyond Int range, and toInt keeps its bit pattern as a negative Int colour.
        frame.setBackgroundColor(0x80000000.toInt())
        frame.visibility = View.GONE
        val replay = TextView(context).apply {
            text = "重播"
            setTextColor(Color.WHITE)
            setOnClickListener {
                frame.visibility = View.GONE
                execCommand(BaseLayerCommand(214))
            }
        }
        frame.addView(replay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        endView = frame
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(frame, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.VIDEO_END

    private val supportEvents = arrayListOf(102, 105)

    override fun getSupportEvents(): ArrayList<Int> = supportEvents

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        // Without a frame it returns false rather than dropping the event as handled.
        val view = endView ?: return false
        when (event?.type) {
            102 -> view.visibility = View.VISIBLE
            105 -> view.visibility = View.GONE
            else -> return false
        }
        return true
    }
}
