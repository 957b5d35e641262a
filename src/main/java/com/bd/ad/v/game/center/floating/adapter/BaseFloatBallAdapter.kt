/*
 * Base RecyclerView adapter for the floating-ball list, where position 0 is the header
 * FloatBallData created in init and cards follow it in displayItems. addItems appends after
 * existing rows, while replaceItems rebuilds the list as header plus the new list, so the header
 * is never removed. Header methods mutate that single header object and notify position 0. Holders
 * that implement FloatBallItemCallback are registered with FloatBallConfig on attach and
 * unregistered on detach.
 */
package com.bd.ad.v.game.center.floating.adapter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot
import com.bd.ad.game.center.ad.AdEventLogger
import com.bd.ad.game.center.ad.floating.FloatingAdManager
import com.bd.ad.game.center.ad.floating.cache.InsideAdCache
import com.bd.ad.v.game.center.floating.FloatBallLayout
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.logic.FloatBallConfig
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallData
import com.bd.ad.v.game.center.floating.model.FloatBallItemData

/**
 * 悬浮球页面（FloatBallActivity）列表适配器基类
 */
abstract class BaseFloatBallAdapter(private val provider: FloatingAdManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the header; the same object sits at displayItems[0], so edits here appear after
     * notifyItemChanged(0).
     */
    private val items: MutableList<FloatBallData> = ArrayList()
    /**
     * Everything the list shows, header first; getItemCount and getItemViewType read it.
     */
    private val displayItems: MutableList<FloatBallItemData> = ArrayList()
    fun getProvider(): FloatingAdManager {
        return provider
    }

    init {
        items.add(FloatBallData())
        displayItems.addAll(items)
    }

    fun addItems(list: List<FloatBallItemData>?) {
        if (list != null) {
            // Example: header plus 4 cards gives start 5, and a list of 3 is inserted at positions
            // 5 to 7; a null list changes nothing.
            val start = displayItems.size
            val count = list.size
            //添加不移除
            displayItems.addAll(list)
            notifyItemRangeInserted(start, count)
        }
    }

    fun replaceItems(list: List<FloatBallItemData>?) {
        if (list != null) {
            // Re-adds the header first so position 0 stays the header after a full replace; a null
            // list leaves the display untouched.
            displayItems.clear()
            displayItems.addAll(items)
            displayItems.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Copy of displayItems without the header; removeAt(0) relies on the header always being
     * present.
     */
    val visibleItems: List<FloatBallItemData>
        get() {
            val visibleItems: MutableList<FloatBallItemData> = ArrayList()
            visibleItems.addAll(displayItems)
            visibleItems.removeAt(0)
            return visibleItems
        }

    /**
     * 更新头部信息
     */
    fun updateHeader(data: FloatBallData?) {
        // Only title and loading are copied into the existing header object; a null argument skips
        // both the copy and the notify.
        if (data != null) {
            val headData = items.getOrNull(0)
            if (headData != null) {
                headData.title = data.title
                headData.loading = data.loading
            }
            notifyItemChanged(0)
        }
    }

    /**
     * 头部显示loading
     */
    fun showHeaderLoading() {
        val headData = items.getOrNull(0)
        if (headData != null) {
            headData.loading = true
        }
        // Unlike updateHeader, notifies position 0 even when no header exists.
        notifyItemChanged(0)
    }

    /**
     * 头部隐藏loading
     */
    fun hideHeaderLoading() {
        val headData = items.getOrNull(0)
        if (headData != null) {
            headData.loading = false
        }
        notifyItemChanged(0)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The cast requires every holder created by subclasses to be a BaseFloatBallViewHolder;
        // any other type throws ClassCastException.
        attachHolder(holder as BaseFloatBallViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as BaseFloatBallViewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseFloatBallViewHolder, position)
    }

    open fun bindItem(holder: BaseFloatBallViewHolder, position: Int) {
        val data = displayItems[position]
        holder.bind(data, position)
        // A pending ad card is reported as a show failure once: isPending is cleared first, so
        // rebinding the same item does not report again.
        if (data is FloatBallAdItem && data.isPending) {
            data.isPending = false
            val slot: FloatingBallAdSlot? = InsideAdCache.slot
            val slotId = slot?.adSlotId
            // FloatBallLayout is given position + 1, not the raw adapter position, when deriving
            // row and column for the report.
            val row = FloatBallLayout.getRowIndex(position + 1)
            val column = FloatBallLayout.getColumnIndex(position + 1)
            val pi = PositionInfo(row, column)
            val extra = Bundle()
            AdEventLogger.fillGameInfo(extra, FloatingAdManager.getGamePkgName())
            AdEventReporter.reportShowFail(
                "feed_ad",
                "game_menu_inside",
                "广告展现时无缓存",
                pi,
                extra
            )
        }
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return displayItems[position].type
    }

    fun getItemAt(index: Int): FloatBallItemData? {
        // Returns null instead of throwing for indices outside the list; index 0 is the header.
        return if (index >= 0 && index < displayItems.size) {
            displayItems[index]
        } else null
    }

    /**
     * Calls the shown callback first, then registers callback holders; detachHolder mirrors this
     * with recycle and unregister.
     */
    open fun attachHolder(holder: BaseFloatBallViewHolder) {
        holder.onItemShown()
        if (holder is FloatBallItemCallback) {
            FloatBallConfig.registerItem(holder)
        }
    }

    open fun detachHolder(holder: BaseFloatBallViewHolder) {
        holder.recycle()
        if (holder is FloatBallItemCallback) {
            FloatBallConfig.unregisterItem(holder)
        }
    }
}
