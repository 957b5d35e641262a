/*
 * Feeds the launcher's ViewPager2: page and item counts both come from the shared position
 * calculator in HomeLauncher2Config, and each position becomes a page fragment.
 */
package com.bd.ad.v.game.center.home.launcher2.adapter

import androidx.fragment.app.Fragment
import com.bd.ad.v.game.center.home.launcher2.HomeLauncher2Config
import com.bd.ad.v.game.center.home.launcher2.fragment.HomeLauncherFirstFragment
import com.bd.ad.v.game.center.home.launcher2.fragment.HomeLauncherOtherFragment

class HomeLauncher2Adapter(fragment: Fragment) : HomeLauncher2BaseAdapter(fragment) {
    override fun getPageCount(): Int {
        return HomeLauncher2Config.gamePositionCalculator.getPageCount()
    }

    override fun getItemCount(): Int {
        return HomeLauncher2Config.gamePositionCalculator.getItemCount()
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets the first-page fragment, and every later position gets the other-page
        // fragment; each is told its own position.
        return if (position == 0) HomeLauncherFirstFragment.newInstance(position) else HomeLauncherOtherFragment.newInstance(
            position
        )
    }
}
