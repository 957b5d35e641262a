package com.bd.ad.gamewindow.callback

import android.animation.Animator
import android.view.View
import android.view.WindowManager

/** Builds the animators played when a game window is added and removed; null plays none. */
interface WindowAnimator {
    fun enterAnim(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager): Animator?

    fun exitAnim(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager): Animator?
}
