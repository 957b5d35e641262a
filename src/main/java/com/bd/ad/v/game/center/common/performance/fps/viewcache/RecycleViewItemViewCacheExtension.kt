/*
 * Serves item views prepared by PreBindHelper to a RecyclerView during layout. PreBindHelper fills
 * viewHolders by position and sets recycler. The RecyclerView calls getViewForPositionAndType when
 * it needs a view, and a hit removes the entry, so each prepared view is used at most once.
 */
package com.bd.ad.v.game.center.common.performance.fps.viewcache

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Serves item views that were created and bound ahead of time, keyed by adapter position.
 */
class RecycleViewItemViewCacheExtension(val supportItemTypes: List<Int>) : RecyclerView.ViewCacheExtension() {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The list's own Recycler, set by PreBindHelper and used there for binding; this class does
     * not read it.
     */
    var recycler: RecyclerView.Recycler? = null

    /**
     * Prepared holders keyed by adapter position; PreBindHelper adds and clears entries, and the
     * lookup below removes them.
     */
    val viewHolders = mutableMapOf<Int, RecyclerView.ViewHolder>()

    /**
     * Returning null lets the RecyclerView fall back to its recycled pool or to creating a new
     * holder. Example: with types [1] and position 12 prepared as type 1, a request for 12 and
     * type 1 returns that view, while a request for type 2 returns null at once.
     */
    override fun getViewForPositionAndType(
        recycler: RecyclerView.Recycler,
        position: Int,
        type: Int
    ): View? {
        val patchRes = PatchProxy.proxy(
            arrayOf(recycler, position, type),
            this,
            quickRedirect,
            false,
            10654
        )
        if (patchRes.isSupported) {
            return patchRes.result as View?
        }

        if (!supportItemTypes.contains(type)) {
            return null
        } else {
            val viewHolder = viewHolders[position]
            if (viewHolder != null && viewHolder.itemViewType == type) {
                val view = viewHolder.itemView
                // The entry is removed before the parent check, so a view that cannot be used is
                // dropped from the cache and not tried again.
                viewHolders.remove(position)
                VLog.d("RecycleViewItemPreBindHelper", "getViewForPositionAndType, position=$position, type=$type")
                // A view that is still attached somewhere cannot be handed to the RecyclerView
                if (!(view.parent == null)) {
                    VLog.d("RecycleViewItemPreBindHelper", "getViewForPositionAndType, parent is not null !  position=$position, type=$type")
                } else return view
            }
        }
        return null
    }
}
