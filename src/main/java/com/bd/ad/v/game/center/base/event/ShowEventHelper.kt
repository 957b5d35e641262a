package com.bd.ad.v.game.center.base.event

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds which items of a RecyclerView came on screen (at least half visible) and hands the new
 * ones, keyed by adapter position, to the show listener. Each position is handed over once until
 * reset().
 */
class ShowEventHelper {
    private var recyclerView: RecyclerView? = null
    private var onShow: ((SparseArray<View>) -> Unit)? = null
    private val shownPositions = HashSet<Int>()
    private var positionOffset = 0
    /** 0 horizontal, 1 vertical: only used to tell the scroll direction apart in logs. */
    private var orientation = 1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkShow()
            }
        }
    }

    fun setOnShowListener(listener: (SparseArray<View>) -> Unit) {
        onShow = listener
    }

    fun setShowCallback(listener: (SparseArray<View>) -> Unit) = setOnShowListener(listener)

    fun setPositionOffset(offset: Int) {
        positionOffset = offset
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    /** Follows recyclerView's scrolling; null detaches from the current one. */
    fun attach(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    fun bindRecyclerView(recyclerView: RecyclerView?) = attach(recyclerView)

    fun attachToRecyclerView(recyclerView: RecyclerView?) = attach(recyclerView)

    /** Forgets what was shown, so every visible item counts as new again. */
    fun reset() {
        shownPositions.clear()
    }

    fun notifyDataChanged() {
        reset()
        recyclerView?.post { checkShow() }
    }

    /** The items now at least half on screen, keyed by adapter position less the offset. */
    fun getVisibleViews(): SparseArray<View> {
        val result = SparseArray<View>()
        val rv = recyclerView ?: return result
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val position = rv.getChildAdapterPosition(child) - positionOffset
            if (position >= 0 && isViewShown(child, HALF)) {
                result.put(position, child)
            }
        }
        return result
    }

    /** Hands the newly visible items to the listener. */
    fun checkShow() {
        val visible = getVisibleViews()
        val fresh = SparseArray<View>()
        for (i in 0 until visible.size()) {
            val position = visible.keyAt(i)
            if (!shownPositions.contains(position)) {
                fresh.put(position, visible.valueAt(i))
            }
        }
        if (fresh.size() > 0) {
            onShow?.invoke(fresh)
        }
        finishReport()
    }

    fun dispatchShow(recyclerView: RecyclerView?) {
        if (recyclerView != null && recyclerView !== this.recyclerView) {
            attach(recyclerView)
        }
        checkShow()
    }

    /** Marks everything now visible as shown. */
    fun finishReport() {
        val visible = getVisibleViews()
        for (i in 0 until visible.size()) {
            shownPositions.add(visible.keyAt(i))
        }
    }

    companion object {
        private const val HALF = 50

        /** True when view is attached, visible and at least percent of its area is on screen. */
        @JvmStatic
        fun isViewShown(view: View, percent: Int): Boolean {
            if (!view.isShown || view.width <= 0 || view.height <= 0) {
                return false
            }
            val rect = Rect()
            if (!view.getGlobalVisibleRect(rect)) {
                return false
            }
            val visibleArea = rect.width().toLong() * rect.height()
            val area = view.width.toLong() * view.height
            return visibleArea * 100 >= area * percent
        }

        @JvmStatic
        fun checkShow(view: View, percent: Int): Boolean = isViewShown(view, percent)

        @JvmStatic
        fun checkShowEvent(view: View, percent: Int): Boolean = isViewShown(view, percent)
    }
}
