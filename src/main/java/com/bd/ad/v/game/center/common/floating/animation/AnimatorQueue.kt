/*
 * Collects animators built on the main thread so that one call can cancel them all. startAnimator
 * and startDelayed post a callback to a main-looper Handler. Unless cancelAll has run since, that
 * callback invokes the provider and appends the result to pendingAnimators; postDelayed posts a
 * plain runnable on the same handler. The idle flag links these calls: each posting method clears
 * it, and cancelAll only acts while it is clear.
 */
package com.bd.ad.v.game.center.common.floating.animation

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AnimatorQueue {
    /**
     * True until a posting method runs and true again after cancelAll; while it is true, cancelAll
     * returns at once.
     */
    private var idle = true
    private val pendingAnimators: MutableList<Animator?> = ArrayList()
    private val handler = Handler(Looper.getMainLooper())

    fun startDelayed(provider: (() -> Animator)?, delay: Long) {
        if(PatchProxy.proxy(arrayOf(provider, delay), this, changeQuickRedirect, false, 10519).isSupported) {
            return
        }
        idle = false
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10513).isSupported) {
                    return
                }
                // cancelAll() ran before this callback fired
                if (idle) return
                // A null provider appends a null entry, which the safe call in cancelAll skips.
                queueAnimator(provider?.invoke())
            }
        }, delay)
    }

    fun startAnimator(provider: (() -> Animator)?) {
        if(PatchProxy.proxy(arrayOf(provider), this, changeQuickRedirect, false, 10516).isSupported) {
            return
        }
        idle = false
        handler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10512).isSupported) {
                    return
                }
                // cancelAll() ran before this callback fired
                if (idle) return
                queueAnimator(provider?.invoke())
            }
        })
    }

    fun postDelayed(runnable: Runnable?, delay: Long) {
        if(PatchProxy.proxy(arrayOf(runnable, delay), this, changeQuickRedirect, false, 10518).isSupported) {
            return
        }
        // Clears idle so that cancelAll() also removes this callback.
        idle = false
        runnable?.let { handler.postDelayed(it, delay) }
    }

    fun cancelAll() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10514).isSupported) {
            return
        }
        if (idle) return
        // A null token removes every pending callback and message on this handler, including
        // runnables posted through postDelayed.
        handler.removeCallbacksAndMessages(null)
        for (animator in pendingAnimators) {
            animator?.cancel()
        }
        pendingAnimators.clear()
        idle = true
    }

    private fun queueAnimator(animator: Animator?) {
        if(PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 10517).isSupported) {
            return
        }
        pendingAnimators.add(animator)
    }

    companion object{
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
