/*
 * Animator listener that restores the guide image's position and opacity at each start, then
 * restarts the activity's guide animator at each end, forming a loop.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView

/**
 * @description: 重置监听器，动画开始时将 translationY 和 alpha 复原，结束时重新开启引导动画。
 */
class ResetAnimatorListener(private val activity: GameDetailActivity2, private val targetView: ImageView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        targetView.translationY = 0f
        targetView.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Once the activity clears guideAnimator2, this finds null and the loop stops.
        activity.guideAnimator2?.start()
    }

}
