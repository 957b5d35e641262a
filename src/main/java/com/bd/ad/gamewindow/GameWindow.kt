package com.bd.ad.gamewindow

import android.app.Activity
import android.app.Application
import androidx.annotation.LayoutRes
import com.bd.ad.gamewindow.callback.OnLayoutCallback
import com.bd.ad.gamewindow.callback.WindowAnimator
import com.bd.ad.gamewindow.callback.WindowStateListener
import com.bd.ad.gamewindow.core.GameWindowManager
import com.bd.ad.gamewindow.core.WindowConfig
import com.bd.ad.gamewindow.core.WindowWrapper
import com.bd.ad.gamewindow.enum_.SidePattern

/**
 * Builds a small window over an activity, e.g. a ball the user can drag. [show] adds it to
 * [GameWindowManager] under its tag.
 */
class GameWindow private constructor(private val activity: Activity) {

    private val config = WindowConfig()
    private var layoutCallback: OnLayoutCallback? = null
    private var stateListener: WindowStateListener? = null
    private var animator: WindowAnimator? = null

    companion object {
        @JvmStatic
        fun with(activity: Activity): GameWindow = GameWindow(activity)

        /** Removes the window under [tag]. */
        @JvmStatic
        fun dismiss(tag: String, immediate: Boolean) = GameWindowManager.dismiss(tag, immediate)

        /** Makes the window under [tag] visible again. */
        @JvmStatic
        fun show(tag: String) = GameWindowManager.setVisible(true, tag)
    }

    fun setSideSnap(sideSnap: Boolean) = apply { config.sideSnap = sideSnap }

    fun setOffset(offsetX: Int, offsetY: Int) = apply {
        config.offsetX = offsetX
        config.offsetY = offsetY
    }

    fun setStateListener(listener: WindowStateListener?) = apply { stateListener = listener }

    fun setAnimator(animator: WindowAnimator?) = apply { this.animator = animator }

    /** Ends the settings; [show] adds the window. */
    fun build() = this

    fun setSidePattern(sidePattern: SidePattern) = apply { config.sidePattern = sidePattern }

    fun setTag(tag: String) = apply { config.tag = tag }

    fun setGravity(gravity: Int, offsetX: Int, offsetY: Int) = apply {
        config.gravity = gravity
        config.offsetX = offsetX
        config.offsetY = offsetY
    }

    fun setLocation(x: Int, y: Int) = apply {
        config.locationX = x
        config.locationY = y
    }

    fun setDragEnable(dragEnable: Boolean) = apply { config.dragEnable = dragEnable }

    fun setLayout(@LayoutRes layoutId: Int, callback: OnLayoutCallback?) = apply {
        config.layoutId = layoutId
        layoutCallback = callback
    }

    /** Registers the lifecycle callbacks the window's owner keeps it up to date with. */
    fun registerCallbacks(callbacks: Application.ActivityLifecycleCallbacks, application: Application) = apply {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun show() {
        GameWindowManager.create(WindowWrapper(activity, config, layoutCallback, stateListener, animator))
    }
}
