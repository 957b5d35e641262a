/*
 * Reports each row of one RecyclerView once, by calling reportShow on its BaseFloatBallViewHolder
 * the first time at least half of its height is on screen. attach hooks a layout listener and a
 * scroll listener. Both run the same check, after every layout and whenever scrolling stops. The
 * reported adapter positions are shared by both triggers and kept across reattaching, until clear
 * empties them.
 */
package com.bd.ad.v.game.center.floating.expose

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder

/**
 * Reports each row of the floating-ball list once, when at least half of it is on screen after
 * the list settles or is laid out.
 */
class FloatBallExposeHelper {

    /**
     * Keyed by adapter position, so an item that moves into an already reported position is not
     * reported.
     */
    private val exposedPositions = HashSet<Int>()
    private var recyclerView: RecyclerView? = null
    /**
     * Scratch rect that getLocalVisibleRect fills for each child in turn.
     */
    private val rect = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        recyclerView?.let { checkExposure(it) }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkExposure(recyclerView)
            }
        }
    }

    /**
     * Moves both listeners from any earlier list to view, so only one list is watched; reported
     * positions stay.
     */
    fun attach(view: RecyclerView) {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        recyclerView = view
        view.addOnScrollListener(scrollListener)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Forgets the reported rows, so each is reported again when next seen. */
    fun clear() {
        exposedPositions.clear()
    }

    private fun checkExposure(view: RecyclerView) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val holder = view.getChildViewHolder(child) as? BaseFloatBallViewHolder ?: continue
            val position = holder.adapterPosition
            // NO_POSITION means the holder has no adapter item bound, so there is nothing to
            // report.
            if (position == RecyclerView.NO_POSITION || exposedPositions.contains(position)) {
                continue
            }
            // Half-height test in integers: a 200 px row with 100 px visible passes (200 >= 200),
            // and with 99 px it fails (198 < 200).
            if (child.getLocalVisibleRect(rect) && rect.height() * 2 >= child.height) {
                exposedPositions.add(position)
                holder.reportShow()
            }
        }
    }
}
