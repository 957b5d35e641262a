/*
 * The root view of a floating window. It turns raw touches into drag, tap and outside-touch
 * callbacks. While no drag has started, child views get the gesture as usual. Once a move passes
 * the touch slop, onInterceptTouchEvent takes the gesture over, and onTouchEvent reports each
 * later move as a delta from the last reported point.
 */
package com.bd.ad.v.game.center.common.floating.widget

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Root of a floating window. It turns touches into drag callbacks (moves as deltas in pixels),
 * reports taps and outside touches, and tells once when it is first laid out.
 */
class FloatRootLayout(context: Context) : FrameLayout(context) {

    interface TouchEventListener {
        /** Returns true to consume the down event. */
        fun onTouchDown(event: MotionEvent?): Boolean

        fun onDragStart(x: Int, y: Int)

        fun onDragMove(oldX: Int, oldY: Int, x: Int, y: Int)

        fun onTouchDragEnd(x: Int, y: Int)

        /** Called for an up event that ended no drag; returns true to consume it. */
        fun onTouchUp(event: MotionEvent?): Boolean

        fun onDismissRequested()
    }

    interface FirstLayoutListener {
        fun onFirstLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)
    }

    private var touchEventListener: TouchEventListener? = null
    private var firstLayoutListener: FirstLayoutListener? = null
    /**
     * When this is false, moves never start a drag, so every up event takes the tap path.
     */
    private var draggable = true
    /**
     * Set once and never cleared, so the first-layout callback runs at most once for each
     * instance.
     */
    private var laidOut = false
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The raw screen point of the last down event, used only for the slop test.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * The last reported raw point as whole pixels. It is the base of the next delta.
     */
    private var lastX = 0
    private var lastY = 0

    fun setTouchEventListener(listener: TouchEventListener?) {
        touchEventListener = listener
    }

    fun setFirstLayoutListener(listener: FirstLayoutListener?) {
        firstLayoutListener = listener
    }

    fun isDragging(): Boolean = dragging

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The flag is set before the listener runs, so a layout that the listener triggers does
        // not call it again.
        if (!laidOut) {
            laidOut = true
            firstLayoutListener?.onFirstLayout(changed, left, top, right, bottom)
        }
    }

    /**
     * The down event is recorded here too, because when a child takes the down, this view's
     * onTouchEvent never sees it. Returning true after the slop is passed sends the child a
     * cancel, and later moves come to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTouch(ev)
            MotionEvent.ACTION_MOVE -> if (!dragging && draggable && passedSlop(ev)) {
                beginDrag(ev)
                return true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = touchEventListener
        when (event.actionMasked) {
            MotionEvent.ACTION_OUTSIDE -> {
                listener?.onDismissRequested()
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                startTouch(event)
                listener?.onTouchDown(event)
                // The result of onTouchDown is not used. Returning true keeps the later move and
                // up events coming to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag can also start here, when no child took the down event.
                if (!dragging && draggable && passedSlop(event)) {
                    beginDrag(event)
                }
                if (dragging) {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    // With the last point at (100, 200) and the finger now at (112, 195), this
                    // calls onDragMove(100, 200, 12, -5).
                    listener?.onDragMove(lastX, lastY, x - lastX, y - lastY)
                    lastX = x
                    lastY = y
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancel during a drag ends it like an up event. A cancel without a drag only
                // returns true.
                if (dragging) {
                    dragging = false
                    listener?.onTouchDragEnd(event.rawX.toInt(), event.rawY.toInt())
                    return true
                }
                // If there is no listener, or it does not return true, the layout clicks itself.
                if (event.actionMasked == MotionEvent.ACTION_UP && listener?.onTouchUp(event) != true) {
                    performClick()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun startTouch(ev: MotionEvent) {
        // The drag flag is cleared at each down, so a flag left from an earlier gesture does not
        // carry over.
        dragging = false
        downX = ev.rawX
        downY = ev.rawY
    }

    /**
     * The test is strictly greater than the slop: with a slop of 8, a move of exactly 8 pixels is
     * not a drag.
     */
    private fun passedSlop(ev: MotionEvent): Boolean =
        abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop

    private fun beginDrag(ev: MotionEvent) {
        dragging = true
        // Seeding the last point where the slop was crossed means the first delta counts from
        // there, not from the down point. For example, with a down at x=100 and the slop crossed
        // at x=110, movement inside the slop is never reported.
        lastX = ev.rawX.toInt()
        lastY = ev.rawY.toInt()
        touchEventListener?.onDragStart(lastX, lastY)
    }
}
