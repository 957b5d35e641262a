package com.bd.ad.v.game.center.home.launcher2

import com.bd.ad.v.game.center.home.launcher2.logic.HomeLauncher2Logic
import com.bd.ad.v.game.center.home.launcher2.logic.HomeLauncherDataLoader
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

/**
 * Lays the launcher's games out on pages: page 0 holds the first games, each later page the next
 * row the data loader gives. Views and adapters read pages and positions here; listeners are
 * passed on to the data loader.
 */
object GamePositionCalculator {
    private val logic: HomeLauncher2Logic by lazy { HomeLauncherDataLoader() }

    /** True until the launcher has been drawn once with games in it. */
    private var drawReportPending = true

    fun getPageCount(): Int = logic.getMinCount()

    /** The pager holds one item a page. */
    fun getItemCount(): Int = getPageCount()

    fun getPageItemCount(page: Int): Int = logic.getLauncherGamesByType(page).size

    /** The games shown on one page. */
    fun getPageItems(page: Int): List<HomeLauncher2Bean> = logic.getLauncherGamesByType(page)

    fun getTotalCount(): Int = logic.getLauncherGames().size

    fun getLauncherBeans(): List<HomeLauncher2Bean> = logic.getLauncherGames()

    /** The index in the whole launcher list of the game at indexInPage on pageIndex. */
    fun getGamePosition(pageIndex: Int, indexInPage: Int): Int =
        logic.countGamesInRange(pageIndex, indexInPage)

    /** The game's entry changed (as its pin); the launcher shows it again. */
    fun updateGame(bean: HomeLauncher2Bean) = logic.updateLauncherGame(bean)

    fun removeGame(bean: HomeLauncher2Bean) = logic.removeLauncherGame(bean)

    fun addLauncherListener(listener: LauncherListener) = logic.addListener(listener)

    fun removeLauncherListener(listener: LauncherListener) = logic.removeListener(listener)

    /** True once, for the first draw that has games to show. */
    fun needReportDraw(): Boolean {
        if (drawReportPending && getTotalCount() > 0) {
            drawReportPending = false
            return true
        }
        return false
    }

    /** The launcher view got its adapter: its data is loaded. */
    fun onAdapterSet() = logic.refresh()
}
