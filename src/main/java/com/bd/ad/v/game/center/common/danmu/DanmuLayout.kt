/*
 * A FrameLayout that plays an adapter's items as scrolling bullets. After setAdapter registers the
 * layout as the adapter's observer and start sets running, a posted task builds and binds one
 * item's view, slides it across with an ObjectAnimator, and reposts itself every INTERVAL until
 * the items run out. Each view is removed when its animation ends. pause and start suspend and
 * resume both the posting and the live animators, and data changes repost the task while running.
 */
package com.bd.ad.v.game.center.common.danmu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Bullet-screen view: shows the adapter's items one after another, each sliding from the right
 * edge to beyond the left edge in one of a few rows.
 */
class DanmuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DanmuDataObserver {

    fun interface OnItemShowListener {
        fun onItemShow(view: View, itemPosition: Int)
    }

    private var adapter: DanmuAdapter<DanmuViewHolder>? = null
    private var itemShowListener: OnItemShowListener? = null
    /**
     * Animators of items still on screen; ended ones drop out in onAnimationEnd, which is what
     * lets isFinished test for emptiness.
     */
    private val animators = mutableListOf<Animator>()
    private var running = false

    /** Items already shown; the next item shown is at this position. */
    var currentItemCount = 0
        private set

    /** True once every item has been shown and has left the screen. */
    val isFinished: Boolean
        get() = animators.isEmpty() && currentItemCount >= (adapter?.getItemCount() ?: 0)

    /**
     * A single Runnable instance lets removeCallbacks cancel a pending post before each new one,
     * so at most one is queued.
     */
    private val showNextTask = Runnable { showNext() }

    @Suppress("UNCHECKED_CAST")
    fun <VH : DanmuViewHolder> setAdapter(adapter: DanmuAdapter<VH>) {
        // The old adapter stops notifying this view before the new one is taken, and reset removes
        // the old adapter's items from the screen.
        this.adapter?.unregisterObserver(this)
        this.adapter = adapter as DanmuAdapter<DanmuViewHolder>
        adapter.registerObserver(this)
        reset()
    }

    fun setOnItemShowListener(listener: OnItemShowListener?) {
        itemShowListener = listener
    }

    fun start() {
        running = true
        animators.forEach { it.resume() }
        removeCallbacks(showNextTask)
        // Posting rather than calling showNext directly gives layout a chance to set a width
        // first.
        post(showNextTask)
    }

    fun pause() {
        running = false
        removeCallbacks(showNextTask)
        animators.forEach { it.pause() }
    }

    /** Stops and removes every item on screen. */
    fun clear() {
        removeCallbacks(showNextTask)
        // A copy is iterated because cancel ends each animator, and onAnimationEnd then removes it
        // from animators during the loop.
        animators.toList().forEach { it.cancel() }
        animators.clear()
        removeAllViews()
    }

    /** Clears the screen and starts again from the first item. */
    fun reset() {
        clear()
        currentItemCount = 0
    }

    private fun showNext() {
        val adapter = adapter ?: return
        // Returning without reposting ends the cycle, and only a later start or data change posts
        // the task again; a zero width stops it the same way.
        if (!running || width == 0 || currentItemCount >= adapter.getItemCount()) {
            return
        }
        val position = currentItemCount++
        val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
        holder.position = position
        holder.type = adapter.getItemViewType(position)
        // Rows rotate by position: positions 0, 1, 2 and 3 land in rows 0, 1, 2 and 0.
        holder.channelId = position % CHANNEL_COUNT
        holder.duration = DURATION
        adapter.onBindViewHolder(holder, position)
        val view = holder.itemView
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        // Example: a height of 300 puts row 0 at y 0, row 1 at 100 and row 2 at 200.
        view.translationY = (holder.channelId * height / CHANNEL_COUNT).toFloat()
        // The view starts just past the right edge and ends once its own right edge reaches the
        // left edge, so the whole item crosses at constant speed in DURATION.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), -view.measuredWidth.toFloat())
        animator.duration = DURATION
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animators.remove(animation)
                removeView(view)
            }
        })
        animators.add(animator)
        animator.start()
        itemShowListener?.onItemShow(view, position)
        postDelayed(showNextTask, INTERVAL)
    }

    override fun onChanged() {
        if (running) {
            removeCallbacks(showNextTask)
            post(showNextTask)
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (positionStart < currentItemCount) {
            // Example: 10 items shown, and positions 3 to 7 are removed (start 3, count 5), so the
            // count becomes max(3, 5) = 5, the five shown items that remain. A removal starting at
            // or after currentItemCount leaves the count unchanged.
            currentItemCount = maxOf(positionStart, currentItemCount - itemCount)
        }
    }

    companion object {
        private const val CHANNEL_COUNT = 3
        private const val DURATION = 6000L
        private const val INTERVAL = 1200L
    }
}
