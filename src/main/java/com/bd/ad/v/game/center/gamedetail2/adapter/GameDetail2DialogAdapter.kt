/*
 * Supplies the pages of a ViewPager2 hosted by a fragment: position 0 is game info, 1 is reviews,
 * 2 is the gift list, and any other position gets an empty Fragment. The caller sets scene,
 * gameId, tabId and giftConfig before pages are built, because createFragment reads them only at
 * creation. The item count defaults to 2, so the gift page appears only after setItemCount raises
 * it to 3.
 */
package com.bd.ad.v.game.center.gamedetail2.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bd.ad.v.game.center.gamedetail.adpter.GameShareListener
import com.bd.ad.v.game.center.gamedetail2.GameGiftListFragment
import com.bd.ad.v.game.center.gamedetail2.GameInfoFragment
import com.bd.ad.v.game.center.gamedetail2.GameReviewFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameDetail2DialogAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Pages already created keep the values they were built with, so later changes to these fields
     * reach only pages built afterwards.
     */
    private var itemCount = 2
    var scene = -1
    var gameId = -1L
    var tabId = -1
    var giftConfig: GameShareListener? = null

    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): Fragment {
        // When the hotfix redirect supports this call, its result is returned in place of the page
        // chosen below.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(position), this, patchRedirect, false, 22478)
        if (proxy.isSupported) return proxy.result as Fragment
        return when (position) {
            0 -> GameInfoFragment.newInstance(scene, gameId)
            1 -> GameReviewFragment.newInstance(scene, gameId)
            2 -> GameGiftListFragment.newInstance(scene, gameId, tabId, giftConfig)
            else -> Fragment()
        }
    }
}
