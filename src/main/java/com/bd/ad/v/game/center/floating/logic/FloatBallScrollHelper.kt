package com.bd.ad.v.game.center.floating.logic

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps the portrait floating-ball panel inside the visible part of the window, so the list can
 * still scroll to its end when the system bars take space.
 */
class FloatBallScrollHelper {

    private var rootView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun attach(activity: Activity, root: View, isLandscape: Boolean) {
        release()
        // The landscape panels fill the window height already.
        if (isLandscape) {
            return
        }
        val frame = Rect()
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            activity.window.decorView.getWindowVisibleDisplayFrame(frame)
            val visibleHeight = frame.height()
            val params = root.layoutParams ?: return@OnGlobalLayoutListener
            if (visibleHeight > 0 && params.height != visibleHeight) {
                params.height = visibleHeight
                root.layoutParams = params
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        rootView = root
        layoutListener = listener
    }

    fun release() {
        layoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        rootView = null
    }
}
