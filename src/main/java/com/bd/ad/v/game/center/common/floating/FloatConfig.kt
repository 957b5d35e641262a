package com.bd.ad.v.game.center.common.floating

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

/**
 * Settings of one FloatView: its layouts and context, start position, drag limits, screen and
 * orientation helpers, and the callbacks it reports to.
 */
class FloatConfig {

    /** Context for inflating and sizing; the attached activity is used when null. */
    var context: Context? = null
    var layoutInflater: LayoutInflater? = null
    /** A ready view used instead of the three layout ids. */
    var layoutView: View? = null
    var floatLayoutId: Int? = null
    /** Layout added above the float layout. */
    var timeLayoutId: Int? = null
    /** Layout added below the float layout. */
    var dragDownLayoutId: Int? = null
    var initialX = 0
    var initialY = 0
    /** Margins the view keeps from the screen edges, portrait first and landscape second. */
    var marginLimit: Pair<Rect, Rect>? = null
    var isDraggable = true
    var isDragXEnabled = true
    /** Copied over the default window parameters when set. */
    var customLayoutParams: WindowManager.LayoutParams? = null
    var floatFilter: FloatFilter? = null
    lateinit var landscapeChecker: LandscapeChecker
    lateinit var screenHelper: ScreenHelper
    var positionAdapter: PositionAdapter? = null
    /** Run when a touch lands outside the view. */
    var onMenuClose: (() -> Unit)? = null
    var callbackRegistry: FloatingLifecycleHook? = null
    var observer: ViewObserver? = null
    var dragListener: DragListener? = null
    var animator: FloatAnimator? = null
    /** The listener last passed to registerOrientationListener. */
    var orientationCallback: OrientationListener? = null
        private set

    fun registerOrientationListener(listener: OrientationListener) {
        orientationCallback = listener
    }

    /** Returns true for an activity the view must not attach to. */
    fun interface FloatFilter {
        fun onFilter(activity: Activity): Boolean
    }

    /** Maps a position to the one to use after the orientation changed, or null to keep it. */
    fun interface PositionAdapter {
        fun changeTo(x: Int, y: Int, isLandscape: Boolean): Pair<Int, Int>?
    }

    fun interface ViewObserver {
        fun onViewCreated(root: View)
    }

    interface DragListener {
        fun onDragStart(x: Int, y: Int)

        /** Returns true when it consumed the move. */
        fun onDragMove(oldX: Int, oldY: Int, x: Int, y: Int): Boolean

        fun onDragEnd(x: Int, y: Int)
    }

    interface FloatAnimator {
        fun createEnterAnimator(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager): Animator?

        fun runEnterAnimation(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager)

        fun runExitAnimation(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager)
    }
}
