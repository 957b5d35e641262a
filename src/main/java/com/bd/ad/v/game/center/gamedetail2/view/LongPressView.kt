package com.bd.ad.v.game.center.gamedetail2.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A container that reports a long press on it with the press point on screen; its children keep
 * their own touches.
 */
class LongPressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnLongPressListener {
        fun onLongPress(view: View, pointF: PointF)
    }

    private var longPressListener: OnLongPressListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            longPressListener?.onLongPress(this@LongPressView, PointF(e.rawX, e.rawY))
        }
    })

    fun setLongPressListener(listener: OnLongPressListener?) {
        longPressListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Watches the gesture without taking it from the children.
        detector.onTouchEvent(ev)
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return detector.onTouchEvent(event) || super.onTouchEvent(event)
    }
}
