/*
 * Builds the window's layout params and root view once from the config in the constructor, then
 * show adds them to the activity's window manager. setVisible and remove act on the same view
 * afterwards, and GameWindowManager calls all three by tag. The root's drag callbacks move the
 * window by changing the shared layout params and pushing them to the window manager. After remove
 * clears frameLayout, every later show, setVisible or remove call returns at once without doing
 * anything.
 */
package com.bd.ad.gamewindow.core

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import com.bd.ad.gamewindow.callback.OnLayoutCallback
import com.bd.ad.gamewindow.callback.WindowAnimator
import com.bd.ad.gamewindow.callback.WindowStateListener
import com.bd.ad.gamewindow.enum_.SidePattern
import com.bd.ad.gamewindow.widget.ParentFrameLayout

/**
 * One game window: its view, its layout params and the window manager it is added to. The window
 * is a panel over the activity's window, so it goes away with that activity.
 */
class WindowWrapper(
    activity: Activity,
    val config: WindowConfig,
    private val layoutCallback: OnLayoutCallback?,
    private val stateListener: WindowStateListener? = null,
    private val animator: WindowAnimator? = null
) {
    val context: Context = activity
    val windowManager: WindowManager = activity.windowManager
    val layoutParams = WindowManager.LayoutParams()
    var frameLayout: ParentFrameLayout? = null
        private set

    init {
        // A panel window must be attached to another window's token, set from the decor view
        // below. If that token is not usable yet, addView fails, and show reports the failure
        // through onCreated(false).
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        layoutParams.format = PixelFormat.RGBA_8888
        // Not focusable keeps key input with the activity under the window. No limits lets the
        // window be placed past the screen edges while it is dragged.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = config.gravity
        // Position and offset add up relative to the gravity: locationX 100 with offsetX 20 puts
        // the window at x 120.
        layoutParams.x = config.locationX + config.offsetX
        layoutParams.y = config.locationY + config.offsetY
        layoutParams.token = activity.window.decorView.windowToken
        // The inflated layout is attached as a child of the root. This is why show hands
        // getChildAt(0) to the layout callback.
        frameLayout = ParentFrameLayout(activity, config.dragEnable).also { layout ->
            LayoutInflater.from(activity).inflate(config.layoutId, layout, true)
            layout.dragListener = object : ParentFrameLayout.DragListener {
                override fun onDragStart(event: MotionEvent) {
                    stateListener?.onDragStart(layout, event)
                }

                override fun onMove(event: MotionEvent) {
                    stateListener?.onDrag(layout, event)
                }

                // dx and dy are raw-pixel finger moves since the previous move event, so adding
                // them keeps the window under the finger.
                override fun onDrag(dx: Int, dy: Int) {
                    layoutParams.x += dx
                    layoutParams.y += dy
                    windowManager.updateViewLayout(layout, layoutParams)
                }

                override fun onDragEnd() {
                    // A window with a side pattern goes back to that edge; y stays where it was dropped.
                    if (config.sidePattern == SidePattern.LEFT) {
                        layoutParams.x = 0
                        windowManager.updateViewLayout(layout, layoutParams)
                    }
                    // Side snap: the window goes to the edge nearer to its centre.
                    val screenWidth = layout.resources.displayMetrics.widthPixels
                    // Worked example with screenWidth 1080 and a window 200 wide: at x 300 the
                    // centre is 400, which is left of 540, so a snap moves it to 0. At x 500 the
                    // centre is 600, so it snaps to 880.
                    val isLeft = layoutParams.x + layout.width / 2 < screenWidth / 2
                    if (config.sideSnap) {
                        layoutParams.x = if (isLeft) 0 else screenWidth - layout.width
                        windowManager.updateViewLayout(layout, layoutParams)
                    }
                    // Reports the position after any snapping, which is the one now applied to the
                    // window.
                    stateListener?.onDragEnd(layout, isLeft, layoutParams.x, layoutParams.y)
                }
            }
        }
    }

    fun show() {
        // A removed wrapper has no view, so calling show again does nothing.
        val layout = frameLayout ?: return
        try {
            windowManager.addView(layout, layoutParams)
        } catch (e: RuntimeException) {
            stateListener?.onCreated(false, e.message, null)
            return
        }
        // Falls back to the root when the inflated layout added no child.
        layoutCallback?.onLayout(layout.getChildAt(0) ?: layout)
        stateListener?.onCreated(true, null, layout)
        // The enter animator is built only after the view is added, so it can animate an attached
        // view through these params.
        animator?.enterAnim(layout, layoutParams, windowManager)?.start()
    }

    fun setVisible(visible: Boolean) {
        val layout = frameLayout ?: return
        // The window stays added and only its root view is hidden, so a later remove still
        // detaches it.
        layout.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        if (visible) stateListener?.onShow(layout) else stateListener?.onHide(layout)
    }

    /** Removes the view; with [immediate] it does not wait for the next frame. */
    fun remove(immediate: Boolean) {
        val layout = frameLayout ?: return
        // Clearing the view first means onDismiss fires only once, even if remove is called again.
        frameLayout = null
        stateListener?.onDismiss()
        // Skips removal when the view was never added, for example after addView failed in show.
        if (layout.isAttachedToWindow) {
            if (immediate) windowManager.removeViewImmediate(layout) else windowManager.removeView(layout)
        }
    }
}
