/*
 * Defines an XplayView subclass that carries out orientation changes by setting
 * requestedOrientation on an attached Activity.
 */
package com.bd.ad.v.game.center.cloudgame.impl

import android.app.Activity
import android.content.Context
import com.bytedance.xplay.base.XplayView

/**
 * 基于 [XplayView] 的子类，通过绑定的 Activity 切换屏幕方向。
 */
class MmyXplayView(context: Context) : XplayView(context) {

    /** 绑定的 Activity；用于切 requestedOrientation */
    private var _attachActivity: Activity? = null

    /**
     * Plain accessors over _attachActivity. While it is null, switchScreenOrientation does nothing
     * and returns false.
     */
    var attachActivity: Activity?
        get() = _attachActivity
        set(value) { _attachActivity = value }

    override fun isFollowGameOrientation(): Boolean {
        // Falls back to false when no config is set.
        return if (config != null) config.isFollowGameOrientation else false
    }

    override fun switchScreenOrientation(newOrientation: Int): Boolean {
        val activity = _attachActivity
        if (activity != null) {
            activity.setRequestedOrientation(newOrientation)
            return true
        }
        return false
    }
}
