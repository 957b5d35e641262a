package com.bd.ad.v.game.center.home.v3.optimize

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A spare pool of card views for the home feed, made ahead of the scroll that needs them. After a
 * feed reply the view types on screen are noted (registerCardCache) and a few views of each are
 * made (prepareCache); the list takes them here before inflating new ones.
 */
class HomeItemViewCacheExtension private constructor() : RecyclerView.ViewCacheExtension() {

    var recycler: RecyclerView.Recycler? = null
    var recyclerView: RecyclerView? = null

    private val cachedTypes = LinkedHashSet<Int>()

    override fun getViewForPositionAndType(recycler: RecyclerView.Recycler, position: Int, type: Int): View? {
        synchronized(cache) {
            val views = cache[type] ?: return null
            return if (views.isEmpty()) null else views.removeAt(views.size - 1)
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
                    views.add(adapter.createViewHolder(view, type).itemView)
                }
            }
        }
    }

    companion object {
        private const val CACHE_SIZE = 2

        @JvmField
        val INSTANCE = HomeItemViewCacheExtension()

        /** The spare views by view type. */
        @JvmField
        val cache: MutableMap<Int, MutableList<View>> = HashMap()

        /** Makes the spare views of every noted type. */
        @JvmStatic
        fun prepareCache() {
            INSTANCE.fillCache()
        }
    }
}
