package com.bd.ad.v.game.center.home.v2.widget

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Watches the touch events of a card and reports a press held past the long-press timeout
 * without moving beyond the touch slop. The point is in screen coordinates.
 */
class LongPressDetector(private val view: View) {

    interface LongPressListener {
        fun onLongPress(pointF: PointF)
    }

    var listener: LongPressListener? = null

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var rawX = 0f
    private var rawY = 0f

    /** True once the current gesture has fired a long press. */
    var fired = false
        private set

    private val longPressRunnable = Runnable {
        val l = listener ?: return@Runnable
        fired = true
        l.onLongPress(PointF(rawX, rawY))
    }

    /** Feeds one event; returns true when the gesture has turned into a long press. */
    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fired = false
                downX = event.x
                downY = event.y
                rawX = event.rawX
                rawY = event.rawY
                view.removeCallbacks(longPressRunnable)
                if (listener != null) {
                    view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(event.x - downX) > touchSlop || Math.abs(event.y - downY) > touchSlop) {
                    view.removeCallbacks(longPressRunnable)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.removeCallbacks(longPressRunnable)
        }
        return fired
    }

    fun cancel() {
        view.removeCallbacks(longPressRunnable)
        fired = false
    }
}
