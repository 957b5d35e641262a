/*
 * Tracks horizontal scrolling over a row of page views and reports pages as they become mostly
 * visible. The owner supplies pages through setViews and a callback through setListener. Each
 * scroll event shifts a right-edge index and a left-edge index by at most one. A 200 ms
 * main-thread timer is restarted on every event and reports onPageSettled once scrolling pauses.
 */
package com.bd.ad.v.game.center.video.listener

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.collection.ArrayMap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.math.abs

class PageVisibilityTracker : View.OnScrollChangeListener, Runnable {
    private val handler = Handler(Looper.getMainLooper())
    private var currentIndex: Int = 3
    private var leftIndex: Int = 0
    private val views = ArrayMap<Int, View>()
    private var visibleRect = Rect()
    private var listener: PageVisibleListener? = null
    private var scrollStartX = Int.MIN_VALUE
    private var lastScrollX = 0
    interface PageVisibleListener {
        fun onPageVisible(view: View?, index: Int)
        fun onPageSettled(index: Int, direction: Int)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun setListener(listener: PageVisibleListener?) {
        this.listener = listener
    }

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(v, scrollX, scrollY, oldScrollX, oldScrollY),
                this,
                changeQuickRedirect,
                false,
                31985
            ).isSupported
        ) {
            return
        }
        // Toward larger X, the next page is reported once it passes the visibility test; keys not
        // in the map give null, which never passes.
        if (scrollX > oldScrollX) {
            if (isViewVisible(views[currentIndex + 1])) {
                currentIndex++
                listener?.onPageVisible(views[currentIndex], currentIndex)
            }
            if (!isViewVisible(views[leftIndex])) {
                leftIndex++
            }
        } else if (scrollX < oldScrollX) {
            // Toward smaller X the steps mirror the branch above; at leftIndex 0 the key -1 is not
            // in the map, so the left edge stays put.
            if (!isViewVisible(views[currentIndex])) {
                currentIndex--
            }
            if (isViewVisible(views[leftIndex - 1])) {
                leftIndex--
                listener?.onPageVisible(views[leftIndex], leftIndex)
            }
        }
        if (scrollStartX == Int.MIN_VALUE) {
            scrollStartX = scrollX
        }
        lastScrollX = scrollX
        // Removing the pending post before reposting debounces the timer, so run fires 200 ms
        // after the last scroll event.
        handler.removeCallbacks(this)
        handler.postDelayed(this, 200)
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31986).isSupported) {
            return
        }
        // Direction is 1 when the gesture ended at a smaller X than it began, for example 900 to
        // 600, and 0 otherwise. Resetting scrollStartX lets the next scroll event start a new
        // gesture.
        listener?.onPageSettled(currentIndex, if (scrollStartX > lastScrollX) 1 else 0)
        scrollStartX = Int.MIN_VALUE
    }

    private fun isViewVisible(view: View?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 31989)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // A page counts as visible when its visible width is more than half its width: at width
        // 300, a visible width of 151 passes and 150 fails.
        if (view != null && view.getLocalVisibleRect(visibleRect) && abs(visibleRect.left - visibleRect.right) > view.width / 2) {
            return true
        }
        return false
    }

    fun setViews(views: List<View>) {
        if (PatchProxy.proxy(arrayOf<Any?>(views), this, changeQuickRedirect, false, 31990).isSupported) {
            return
        }
        // Entries are keyed by index; the map is cleared first so only pages from this list
        // remain.
        this.views.clear()
        for ((index, value) in views.withIndex()) {
            this.views[index] = value
        }
    }

    fun checkInternalVisible(jump: Boolean = false) {
        if (PatchProxy.proxy(arrayOf<Any?>(jump), this, changeQuickRedirect, false, 31988).isSupported) {
            return
        }
        // Int keys hash to themselves, so ArrayMap visits the pages in ascending index order. With
        // jump, the scan stops at the first page that fails, which leaves currentIndex on the last
        // page of the visible run starting at index 0.
        for (entry in views.entries) {
            if (isViewVisible(entry.value)) {
                if (jump) {
                    currentIndex = entry.key
                }
                listener?.onPageVisible(entry.value, entry.key)
            } else if (jump) {
                break
            }
        }
    }
}
