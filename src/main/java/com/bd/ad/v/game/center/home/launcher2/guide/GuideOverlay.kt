/*
 * Lays a white ring the size of the target over it inside contentView. The ring grows by 20% and
 * fades, three times out and back, then removes itself. A show event with the package name is
 * reported even when pkgName is null.
 */
package com.bd.ad.v.game.center.home.launcher2.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Points at a game's icon in the launcher: a ring over the icon pulses three times and goes away.
 */
class GuideOverlay {

    fun show(contentView: ViewGroup, target: View, pkgName: String?) {
        // A detached target has no usable position in the window.
        if (!target.isAttachedToWindow) return
        val targetLocation = IntArray(2)
        val contentLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        contentView.getLocationInWindow(contentLocation)
        val ring = View(contentView.context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke((2 * resources.displayMetrics.density).toInt(), Color.WHITE)
            }
        }
        val params = FrameLayout.LayoutParams(target.width, target.height).apply {
            // Window coordinates become offsets inside contentView. A target at (300, 900) in a
            // content view at (0, 200) gets margins of 300 and 700.
            leftMargin = targetLocation[0] - contentLocation[0]
            topMargin = targetLocation[1] - contentLocation[1]
        }
        contentView.addView(ring, params)
        ObjectAnimator.ofPropertyValuesHolder(
            ring,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.3f)
        ).apply {
            duration = 600
            repeatMode = ValueAnimator.REVERSE
            // Five repeats make six runs of 600 ms. With REVERSE that is three pulses out and
            // back, 3.6 s in all, ending at scale 1 and alpha 1.
            repeatCount = 5
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This also runs after a cancel, so a cancelled ring is removed as well.
                    contentView.removeView(ring)
                }
            })
            start()
        }
        EventTracker.newEvent("launcher_icon_guide_show").param("pkg_name", pkgName).report()
    }
}
