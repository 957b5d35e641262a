/*
 * A tip bubble that stays invisible until its first layout pass, then grows and fades in over 300
 * ms, and removes itself from its parent 4700 ms after that animation ends. The global layout
 * listener triggers the animation once and then unregisters itself. The animation end callback
 * fires mOnAnimationEnd and schedules the removal runnable on the inner text view. Detaching
 * undoes all of this by dropping the callback, the pending removal, the listener and the animator.
 */
package com.bd.ad.mira.ad.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bd.ad.v.game.center.func.ad.R

class AdCouponTipsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyle) {

    private var animatorSet: AnimatorSet? = null
    /**
     * Called once the enter animation finishes, just before the removal is scheduled; cleared on
     * detach.
     */
    var mOnAnimationEnd: (() -> Unit)? = null

    private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregistered first so that later layout passes do not restart the animation.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            playEnterAnimation()
        }
    }

    private val globalLayoutListener = GlobalLayoutListener()

    private val tipsView: TextView

    init {
        // Starts fully transparent so nothing shows before the enter animation begins.
        alpha = 0f
        inflate(context, R.layout.ad_coupon_tips, this)
        tipsView = findViewById(R.id.tv_tips)!!
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * 隐藏自身tips
     */
    private val removeViewRunnable = Runnable {
        // Runs from a delayed post, so the attachment check skips removal if the view has already
        // left the window.
        if (isAttachedToWindow) {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    fun setText(text: CharSequence) {
        tipsView.text = text
    }

    fun playEnterAnimation() {
        // Built once and reused, so a second call restarts the same 300 ms fade and scale from 0
        // to 1 around the default pivot.
        if (animatorSet == null) {
            val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
            val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)
            animatorSet = AnimatorSet().apply {
                playTogether(alphaAnim, scaleXAnim, scaleYAnim)
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        mOnAnimationEnd?.invoke()
                        // Posted on tipsView, so the removeCallbacks in onDetachedFromWindow must
                        // use the same view to cancel it.
                        tipsView.postDelayed(removeViewRunnable, 4700)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
            }
        }
        animatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOnAnimationEnd = null
        tipsView.removeCallbacks(removeViewRunnable)
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        animatorSet?.cancel()
        // Nulling it makes a later playEnterAnimation build a fresh set with a fresh listener.
        animatorSet = null
    }
}
