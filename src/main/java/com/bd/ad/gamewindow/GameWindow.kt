package com.bd.ad.gamewindow

import android.app.Activity
import android.app.Application
import androidx.annotation.LayoutRes
import com.bd.ad.gamewindow.callback.OnLayoutCallback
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

    companion object {
        @JvmStatic
        fun with(activity: Activity): GameWindow = GameWindow(activity)
    }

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
        GameWindowManager.create(WindowWrapper(activity, config, layoutCallback))
    }
}
