/*
 * Base for a danmu adapter. Subclasses create and bind view holders and report the item count and
 * view types. The adapter passes change events on to DanmuDataObserver objects registered with its
 * private DanmuDataObservable. Both range notifications always send a count of one, so changing
 * several items takes one call per position.
 */
package com.bd.ad.v.game.center.common.danmu

import android.view.ViewGroup

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

abstract class DanmuAdapter<VH : DanmuViewHolder> {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    private val observable = DanmuDataObservable()

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int)

    /**
     * Returns 0 for every position unless a subclass overrides it, so all items share one view
     * type by default.
     */
    open fun getItemViewType(position: Int) = 0

    abstract fun getItemCount(): Int

    /**
     * Registering and unregistering both go through this adapter, because the observable is
     * private.
     */
    fun registerObserver(observer: DanmuDataObserver) {
        val proxy = PatchProxy.proxy(arrayOf(observer), this, quickRedirect, false, 10083)
        if (proxy.isSupported) return

        observable.registerObserver(observer)
    }

    fun unregisterObserver(observer: DanmuDataObserver) {
        val proxy = PatchProxy.proxy(arrayOf(observer), this, quickRedirect, false, 10076)
        if (proxy.isSupported) return

        observable.unregisterObserver(observer)
    }

    fun notifyDataSetChanged() {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10080)
        if (proxy.isSupported) return

        observable.notifyChanged()
    }

    fun notifyItemRangeInserted(positionStart: Int) {
        val proxy = PatchProxy.proxy(arrayOf(positionStart), this, quickRedirect, false, 10079)
        if (proxy.isSupported) return

        observable.notifyItemRangeInserted(positionStart, 1)
    }

    fun notifyItemRangeRemoved(positionStart: Int) {
        val proxy = PatchProxy.proxy(arrayOf(positionStart), this, quickRedirect, false, 10082)
        if (proxy.isSupported) return

        observable.notifyItemRangeRemoved(positionStart, 1)
    }
}
