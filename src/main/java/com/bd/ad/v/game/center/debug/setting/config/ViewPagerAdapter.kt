/*
 * Feeds the settings pager: each position gets a new VSettingsConfigFrm built with that index and
 * the expired flag, and the page count is five when the flag is set, four otherwise.
 */
package com.bd.ad.v.game.center.debug.setting.config

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentActivity: FragmentActivity, private val hasExpireAb: Boolean) :
    FragmentStateAdapter(fragmentActivity) {
    private val frames = mutableListOf<VSettingsConfigFrm>()
    override fun createFragment(position: Int): Fragment {
        val fragment = VSettingsConfigFrm.newInstance(position, hasExpireAb)
        frames.add(fragment)
        return fragment
    }

    override fun getItemCount(): Int {
        return (if (hasExpireAb) 5 else 4)
    }

}
