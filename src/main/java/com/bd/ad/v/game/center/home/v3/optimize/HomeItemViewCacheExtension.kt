package com.bd.ad.v.game.center.home.v3.optimize

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A spare pool of card views for the home feed, made ahead of the scroll that needs them. After a
 * feed reply the view types on screen are noted (registerCardCache) and a few view holders of each
 * are made (prepareCache); the list takes them here, through its pool, before inflating new ones.
 */
class HomeItemViewCacheExtension private constructor() : RecyclerView.ViewCacheExtension() {

    var recycler: RecyclerView.Recycler? = null
    var recyclerView: RecyclerView? = null

    private val cachedTypes = LinkedHashSet<Int>()

    override fun getViewForPositionAndType(recycler: RecyclerView.Recycler, position: Int, type: Int): View? {
        synchronized(cache) {
            val holders = cache[type] ?: return null
            if (holders.isNotEmpty()) recyclerView?.recycledViewPool?.putRecycledView(holders.removeAt(holders.size - 1))
            return null
        }
    }

    /** Notes the view types of the cards the feed shows now. */
    fun registerCardCache() {
        val view = recyclerView ?: return
        val adapter = view.adapter ?: return
        for (i in 0 until adapter.itemCount) {
            cachedTypes.add(adapter.getItemViewType(i))
        }
    }

    private fun fillCache() {
        val view = recyclerView ?: return
        val adapter = view.adapter ?: return
        for (type in cachedTypes) {
            synchronized(cache) {
                val views = cache.getOrPut(type) { ArrayList() }
                while (views.size < CACHE_SIZE) {
                    views.add(adapter.createViewHolder(view, type))
                }
            }
        }
    }

    companion object {
        private const val CACHE_SIZE = 2

        @JvmField
        val INSTANCE = HomeItemViewCacheExtension()

        /** The spare view holders by view type. */
        @JvmField
        val cache: MutableMap<Int, MutableList<RecyclerView.ViewHolder>> = HashMap()

        /** Makes the spare views of every noted type. */
        @JvmStatic
        fun prepareCache() {
            INSTANCE.fillCache()
        }
    }
}
