/*
 * A video layer that covers the video with one full-size transparent View whose touch listener
 * feeds a GestureDetector. The gestureEnabled flag is read on every touch, so setGestureEnabled
 * takes effect at once. On a double tap the layer asks the state inquirer whether the video is
 * playing. It sends command 208 if so, and otherwise 207, including when there is no inquirer.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.gesture

import android.content.Context
import android.util.Pair
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Touch layer over the video: while enabled, a double tap pauses or resumes playback. While
 * disabled it lets every touch through.
 */
class GestureLayer : BaseVideoLayer() {

    private var gestureEnabled = true

    fun setGestureEnabled(enabled: Boolean) {
        gestureEnabled = enabled
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here claims the touch stream; otherwise the view would get no further
            // events and the second tap of a double tap would never arrive.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onDoubleTap(e: MotionEvent): Boolean {
                execCommand(BaseLayerCommand(if (videoStateInquirer?.isPlaying == true) 208 else 207))
                return true
            }
        })
        val view = View(context)
        view.setOnTouchListener { _, event -> gestureEnabled && detector.onTouchEvent(event) }
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(view, lp))
    }

    override fun getZIndex(): Int = VideoLayerType.GESTURE
}
