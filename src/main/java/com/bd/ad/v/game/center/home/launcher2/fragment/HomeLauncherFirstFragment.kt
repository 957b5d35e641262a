package com.bd.ad.v.game.center.home.launcher2.fragment

/**
 * The first page of the home launcher: the most recent games, filled up with recommended games
 * and ads by the data loader.
 */
class HomeLauncherFirstFragment : HomeLauncherPageFragment() {
    companion object {
        @JvmStatic
        fun newInstance(position: Int): HomeLauncherFirstFragment = withPage(HomeLauncherFirstFragment(), position)
    }
}
