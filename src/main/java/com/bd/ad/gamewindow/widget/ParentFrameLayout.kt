/*
 * Decides whether a touch on a window is a tap for its child views or a drag of the window itself.
 * onInterceptTouchEvent watches moves and takes over the gesture once it passes the touch slop.
 * From then on, onTouchEvent turns each move into a delta for the listener. Both methods share
 * lastX, lastY and dragging, and ACTION_DOWN resets them for each new gesture.
 */
package com.bd.ad.gamewindow.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Root view of a game window. When dragging is on it reports finger moves past the touch slop to
 * [dragListener], so the window follows the finger, and a release ends the drag.
 */
@SuppressLint("ViewConstructor")
class ParentFrameLayout(context: Context, private val dragEnable: Boolean) : FrameLayout(context) {

    interface DragListener {
        fun onDragStart(event: MotionEvent) {}
        fun onDrag(dx: Int, dy: Int)
        fun onMove(event: MotionEvent) {}
        fun onDragEnd()
    }

    var dragListener: DragListener? = null

    /**
     * The distance in pixels a finger may move before the gesture counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnable) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the window moves under the finger, so
                // view-relative coordinates would shift as it moves.
                lastX = ev.rawX
                lastY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(ev.rawX - lastX) > touchSlop || abs(ev.rawY - lastY) > touchSlop)) {
                    dragging = true
                    dragListener?.onDragStart(ev)
                }
            }
        }
        // Returning true once dragging starts steals the gesture. The children receive a cancel,
        // and the remaining events go to onTouchEvent.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragEnable) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // This branch is needed when no child took the down event, because then
                // onTouchEvent sees the whole gesture and must check the slop itself.
                if (!dragging && (abs(event.rawX - lastX) > touchSlop || abs(event.rawY - lastY) > touchSlop)) {
                    dragging = true
                    dragListener?.onDragStart(event)
                }
                if (dragging) {
                    // Worked example: lastX 500 and rawX 512 give dx 12. lastX then becomes 512,
                    // so each delta covers only the latest step. toInt drops any fraction of a
                    // pixel.
                    dragListener?.onDrag((event.rawX - lastX).toInt(), (event.rawY - lastY).toInt())
                    dragListener?.onMove(event)
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            // A cancel ends a drag the same way a release does, so the window still gets its final
            // placement.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragListener?.onDragEnd()
                }
                dragging = false
            }
        }
        // Returning true claims the whole gesture, so this view receives its later move and up
        // events.
        return true
    }
}
