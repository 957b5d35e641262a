/*
 * A video layer that draws three white text views in one frame filling the player: the tip at top
 * left, the close mark at top right and the feedback entry at bottom right. The tip text and the
 * close visibility are stored in fields. Values set before onCreateView are therefore applied when
 * the views are built, and later setter calls update the views directly. Taps on close and on
 * feedback go to the FeedBackListener, which is read at tap time.
 */
package com.bd.ad.v.game.center.ad.douyin_game.video_widget

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

/**
 * Layer over the Douyin game video: the reward tip, a close button and a feedback entry.
 */
class DouYinGameOverlayLayer : BaseVideoLayer() {

    private var tipView: TextView? = null
    private var closeView: TextView? = null
    private var feedBackListener: FeedBackListener? = null

    // Kept until the views exist.
    private var tipText: CharSequence = ""
    /**
     * Starts as false, so the close mark stays hidden until setCloseVisible(true) is called.
     */
    private var closeVisible = false

    fun setFeedBackListener(listener: FeedBackListener) {
        feedBackListener = listener
    }

    fun setTipText(text: String) {
        tipText = text
        // Before onCreateView, tipView is null, so only the field is updated and the frame picks
        // it up later.
        tipView?.text = text
    }

    fun setCloseVisible(visible: Boolean) {
        closeVisible = visible
        closeView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        val frame = FrameLayout(context)
        val tip = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = tipText
        }
        frame.addView(tip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP))
        val close = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = "✕"
            // Applies any visibility that was set before the view existed.
            visibility = if (closeVisible) View.VISIBLE else View.GONE
            setOnClickListener { feedBackListener?.onCloseClick() }
        }
        frame.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        val feedBack = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = "反馈"
        }
        // The click listener is attached after apply because the lambda passes the feedback view
        // itself to onFeedBackClick.
        feedBack.setOnClickListener { feedBackListener?.onFeedBackClick(feedBack) }
        frame.addView(feedBack, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        // The views are kept so that later setter calls change what is already on screen.
        tipView = tip
        closeView = close
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mutableListOf(Pair(frame, lp))
    }

    // Above the player's own layers.
    override fun getZIndex(): Int = 700
}
