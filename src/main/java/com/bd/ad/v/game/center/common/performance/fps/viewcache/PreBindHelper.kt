/*
 * Builds item views ahead of time for a RecyclerView that uses a LinearLayoutManager, so scrolling
 * can take views that are already bound instead of creating them. attachExtension must run first:
 * it installs a RecycleViewItemViewCacheExtension on the list and registers it in a map keyed by
 * that list. While the list is idle, preBind creates holders for supported view types at and after
 * the last visible position. It binds them through the list's own Recycler and stores them by
 * position in the extension. The extension hands each one out once, and detach clears what is left
 * and forgets the list.
 */
package com.bd.ad.v.game.center.common.performance.fps.viewcache

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.lang.reflect.Field
import kotlin.math.max

/**
 * Creates and binds view holders for the positions following the visible range while the list is idle,
 * so that [RecycleViewItemViewCacheExtension] can hand them out when they scroll into view.
 */
object PreBindHelper {

    /**
     * When set and it reports a call as handled, the calling method returns at once without
     * running its own body; each method passes its arguments and its own integer to that check.
     */
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * One extension per attached RecyclerView; the map keeps a reference to the list until detach
     * is called for it.
     */
    private val extensions = mutableMapOf<RecyclerView, RecycleViewItemViewCacheExtension>()

    /**
     * Reflective handle to the holder slot inside RecyclerView.LayoutParams, looked up once when
     * the object is first used.
     */
    private var viewHolderField: Field? = null
    private var cachedViewsField: Field? = null

    /**
     * Both lookups run once, on first access to the object; setting isAccessible lets the private
     * fields be read and written later.
     */
    init {
        viewHolderField = RecyclerView.LayoutParams::class.java?.let {
            it.getDeclaredField("mViewHolder")
        }
        viewHolderField?.isAccessible = true

        cachedViewsField = RecyclerView.Recycler::class.java.getDeclaredField("mCachedViews")
        cachedViewsField?.isAccessible = true
    }

    /**
     * Replaces any view cache extension already set on the list, and supportItemTypes decides
     * which view types are prepared and served. Calling it twice for the same list overwrites the
     * map entry, so only the newest extension is tracked.
     */
    fun attachExtension(recyclerView: RecyclerView, supportItemTypes: List<Int>) {
        val patchRes = PatchProxy.proxy(
            arrayOf(recyclerView, supportItemTypes),
            this,
            quickRedirect,
            false,
            10650
        )
        if (patchRes.isSupported) {
            return
        }

        try {
            val recycleViewItemViewCacheExtension =
                RecycleViewItemViewCacheExtension(supportItemTypes)

            // The list's private Recycler is read because bindViewToPosition is a Recycler method
            // and this code needs the same instance the list lays out with.
            val mRecycler = RecyclerView::class.java.getDeclaredField("mRecycler")
            mRecycler.isAccessible = true
            recycleViewItemViewCacheExtension.recycler =
                mRecycler.get(recyclerView) as RecyclerView.Recycler

            recyclerView.setViewCacheExtension(recycleViewItemViewCacheExtension)

            extensions[recyclerView] = recycleViewItemViewCacheExtension
        } catch (e: Exception) {
            // Any exception, including a reflection failure, is only logged, and no map entry is
            // added, so later preBind calls for this list log and return.
            VLog.e("RecycleViewItemPreBindHelper", e.message)
        }
    }

    /**
     * offset is how many positions past the last visible one to prepare; for example, last visible
     * 10 and offset 3 give positions 10 to 13.
     */
    fun preBind(recyclerView: RecyclerView, offset: Int) {
        val patchRes = PatchProxy.proxy(
            arrayOf(recyclerView, offset),
            this,
            quickRedirect,
            false,
            10651
        )
        if (patchRes.isSupported) {
            return
        }

        doPreBind(recyclerView, offset)
    }

    fun detach(recyclerView: RecyclerView) {
        val patchRes = PatchProxy.proxy(
            arrayOf(recyclerView),
            this,
            quickRedirect,
            false,
            10652
        )
        if (patchRes.isSupported) {
            return
        }

        // Dropping the map discards prepared holders that were never handed out; this code does
        // not return them to the RecyclerView's pool.
        extensions[recyclerView]?.let {
            it.viewHolders.clear()
        }
        extensions.remove(recyclerView)
    }

    private fun doPreBind(recyclerView: RecyclerView, offset: Int) {
        val patchRes = PatchProxy.proxy(
            arrayOf(recyclerView, offset),
            this,
            quickRedirect,
            false,
            10653
        )
        if (patchRes.isSupported) {
            return
        }

        // Preparation runs only in SCROLL_STATE_IDLE; any other scroll state returns without
        // creating holders.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            VLog.d("RecycleViewItemPreBindHelper", "preBind, but recyclerView is not IDLE，return！")
            return
        }

        val adapter = recyclerView.adapter
        if (adapter == null) {
            VLog.d("RecycleViewItemPreBindHelper", "preBind, but adapter is null，return！")
            return
        }

        // Precondition: the list must use a LinearLayoutManager or a subclass, otherwise this cast
        // throws.
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        // -1 is RecyclerView.NO_POSITION, returned when no item is laid out.
        if (startPosition == -1 || endPosition == -1) {
            VLog.d("RecycleViewItemPreBindHelper", "preBind, but position is invalid，return！")
            return
        }

        val prePositionRange =
            (max(0, startPosition - offset)..startPosition)
        // The range is inclusive, so offset + 1 positions are checked, starting with the last
        // visible one.
        val postPositionRange = (endPosition..endPosition + offset)

        VLog.d(
            "RecycleViewItemPreBindHelper",
            "preBind, prePositionRange=$prePositionRange, postPositionRange=$postPositionRange"
        )

        val recycleViewItemViewCacheExtension = extensions[recyclerView]
        if (recycleViewItemViewCacheExtension == null) {
            VLog.e(
                "RecycleViewItemPreBindHelper",
                "preBind, but has not set recycleViewItemViewCacheExtension，return！"
            )
            return
        } else {
            for (i in postPositionRange) {
                // Positions past the end of the data get type -1, which is prepared only if -1 is
                // listed in supportItemTypes.
                val itemViewType = if (adapter.itemCount > i) {
                    adapter.getItemViewType(i)
                } else {
                    -1
                }
                // Skipping positions already in the map makes repeated preBind calls cheap: a
                // holder made earlier for position i is kept until the extension hands it out or
                // detach clears it.
                if (recycleViewItemViewCacheExtension.supportItemTypes.contains(itemViewType)
                    && !recycleViewItemViewCacheExtension.viewHolders.containsKey(i)
                ) {
                    VLog.d("RecycleViewItemPreBindHelper", "preBind, createViewHolder. position$i")
                    // Goes through the adapter's normal creation path, with the list as the
                    // parent.
                    val viewHolder = adapter.createViewHolder(recyclerView, itemViewType)
                    val itemView = viewHolder.itemView
                    var layoutParams = itemView.layoutParams
                    // bindViewToPosition needs RecyclerView.LayoutParams, so when the inflated
                    // view carries other or null params, a full-width, wrap-height one is made
                    // instead.
                    if (layoutParams !is RecyclerView.LayoutParams) {
                        VLog.d(
                            "RecycleViewItemPreBindHelper",
                            "preBind, layoutParams: $layoutParams"
                        )
                        layoutParams =
                            RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        VLog.d(
                            "RecycleViewItemPreBindHelper",
                            "preBind, set layoutParams: $layoutParams"
                        )
                    }
                    // bindViewToPosition reads the holder from the layout params, so link them first
                    viewHolderField?.set(layoutParams, viewHolder)
                    // The params are set back on the view because a new params object may have
                    // been made above.
                    itemView.layoutParams = layoutParams
                    // Binds through the adapter at position i, as the list itself would during
                    // layout.
                    recycleViewItemViewCacheExtension.recycler?.bindViewToPosition(itemView, i)
                    // Keyed by the adapter position at bind time; the extension matches on this
                    // position and the view type only.
                    recycleViewItemViewCacheExtension.viewHolders[i] = viewHolder
                    VLog.d("RecycleViewItemPreBindHelper", "preBind, bindViewToPosition . position$i")
                }
            }

            VLog.d(
                "RecycleViewItemPreBindHelper",
                "preBind done. mHomeItemViewHolderExtension size:${recycleViewItemViewCacheExtension.viewHolders.size}，position list:${recycleViewItemViewCacheExtension.viewHolders.keys}"
            )
        }
    }

}
