package com.bd.ad.v.game.center.home.launcher2

import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

/**
 * Told what happens to the home launcher's data. The data loader speaks of data loaded and data
 * changed; a view that only shows and refreshes gets those as onLauncherShow and onLauncherRefresh.
 */
interface LauncherListener {
    fun onLauncherShow(isPreload: Boolean)

    fun onLauncherInfo(launcherInfo: HomeLauncher2Bean)

    fun onLauncherReset()

    fun onLauncherRefresh(isPreLoad: Boolean)

    fun onDataLoaded(isPreload: Boolean) = onLauncherShow(isPreload)

    fun onDataChanged(refresh: Boolean) = onLauncherRefresh(refresh)

    fun onGameAdded(bean: HomeLauncher2Bean) = onLauncherInfo(bean)

    fun onGameRemoved() = onLauncherReset()
}
