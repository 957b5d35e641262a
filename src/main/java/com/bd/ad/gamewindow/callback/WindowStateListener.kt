package com.bd.ad.gamewindow.callback

import android.view.MotionEvent
import android.view.View

/** Reports a game window's creation, drags, visibility and removal. */
interface WindowStateListener {
    fun onCreated(succeed: Boolean, message: String?, view: View?)

    fun onShow(view: View)

    fun onHide(view: View)

    fun onDismiss()

    fun onDragStart(view: View, event: MotionEvent)

    fun onDrag(view: View, event: MotionEvent)

    /** [isLeft] tells the edge the window was snapped to; x and y are its final position. */
    fun onDragEnd(view: View, isLeft: Boolean, x: Int, y: Int)
}
