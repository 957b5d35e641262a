package com.bd.ad.v.game.center.home.launcher2.fragment

/**
 * A later page of the home launcher, with the next row of the user's games.
 */
class HomeLauncherOtherFragment : HomeLauncherPageFragment() {
    companion object {
        @JvmStatic
        fun newInstance(position: Int): HomeLauncherOtherFragment = withPage(HomeLauncherOtherFragment(), position)
    }
}
