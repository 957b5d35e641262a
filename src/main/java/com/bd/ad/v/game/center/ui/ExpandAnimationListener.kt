/*
 * Animates the activity's background view and icon from a ValueAnimator float f. The background is
 * scaled by f and slides toward an offset as f falls, while the icon shrinks by shrinkRatio times
 * (1 - f). When f reaches exactly 0, the listener clears the activity's transition flag and
 * finishes the activity.
 */
package com.bd.ad.v.game.center.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ExpandAnimationListener constructor(
    val activity: AdLoadingActivity,
    val viewParams: ViewGroup.LayoutParams,
    val baseWidth: Int,
    val baseHeight: Int,
    val containerParams: ConstraintLayout.LayoutParams,
    val startWidth: Int,
    val shrinkRatio: Float,
    val startHeight: Int,
    val alignLeft: Boolean,
    val offsetX: Int,
    val offsetY: Int
) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 30450).isSupported) {
            return
        }

        val f = animation.animatedValue as Float

        // The background size is the base size times f; for example, baseWidth 1080 at f 0.5 gives
        // 540.
        viewParams.width = (baseWidth * f).toInt()
        viewParams.height = (baseHeight * f).toInt()
        activity.mBinding.backgroundView.layoutParams = viewParams

        // The icon shrinks linearly. With startWidth 200, shrinkRatio 80 and f 0.5, the width is
        // 200 - 40 = 160, and at f 1 it is startWidth.
        containerParams.width = (startWidth - shrinkRatio * (1 - f)).toInt()
        containerParams.height =
            (startHeight - shrinkRatio * (1 - f)).toInt()
        activity.mBinding.ivIcon.layoutParams = containerParams

        // At f 1 the x position is 0. At f 0 it is offsetX when aligned left, otherwise baseWidth
        // - offsetX.
        if (alignLeft) {
            activity.mBinding.backgroundView.x = offsetX * (1 - f)
        } else {
            activity.mBinding.backgroundView.x = (baseWidth - offsetX) * (1 - f)
        }
        activity.mBinding.backgroundView.y = offsetY * (1 - f)

        // The exact comparison depends on the animator delivering 0.0 as a value; if it never
        // does, the activity is not finished here.
        if (f == 0.0f) {
            activity.isTransitioning = false
            activity.finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
