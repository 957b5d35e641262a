/*
 * Extends FragmentStateAdapter so callers can reach page fragments it has already created. It
 * reads the library's private fragment cache once at construction and keeps that same live map.
 */
package com.bd.ad.v.game.center.home.launcher2.adapter

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class HomeLauncher2BaseAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments: LongSparseArray<Fragment>

    fun getFragments(): LongSparseArray<Fragment> {
        return fragments
    }

    fun getFragment(position: Int): Fragment? {
        // The cache is keyed by item id, not position, so the position is mapped first. A page
        // that is not yet created, or already dropped, yields null.
        val itemId = getItemId(position)
        return fragments[itemId]
    }

    /**
     * 通过反射取 FragmentStateAdapter 内部缓存的 Fragment 集合
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadFragmentMap(): LongSparseArray<Fragment> {
        val field =
            FragmentStateAdapter::class.java.getDeclaredField("mFragments")
        field.isAccessible = true
        try {
            return field[this] as LongSparseArray<Fragment>
        } finally {
            // Access is switched off again even when the read throws.
            field.isAccessible = false
        }
    }

    abstract fun getPageCount(): Int

    init {
        fragments = loadFragmentMap()
    }
}
