package com.bd.ad.v.game.center.home.launcher2.helper

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import java.util.concurrent.ConcurrentHashMap

/**
 * Counts the launcher's cards and reports them: how many cards the launcher held when a game's
 * download started (reported with the game as show_card), load costs, page switches and long
 * presses.
 */
object CardCountCalculator {
    private val cardCounts = ConcurrentHashMap<String, Int>()

    /** Notes how many cards the launcher holds now that this game's download started. */
    @JvmStatic
    fun updateCardCount(model: GameDownloadModel, beans: List<HomeLauncher2Bean>) {
        val pkg = model.packageName ?: return
        cardCounts[pkg] = beans.size
    }

    @JvmStatic
    fun updateCardCounts(models: List<GameDownloadModel>, beans: List<HomeLauncher2Bean>) {
        models.forEach { updateCardCount(it, beans) }
    }

    /** The card count noted for this game, or 0 when none was noted. */
    @JvmStatic
    fun getShowCardCount(item: HomeLauncher2Bean?): Int {
        val pkg = item?.packageName ?: return 0
        return cardCounts[pkg] ?: 0
    }

    @JvmStatic
    fun reportLoadCost(cardCount: Int, ioCost: Long, mainThreadCost: Long) {
        EventTracker.newEvent("launcher_load_cost")
            .param("card_count", cardCount)
            .param("io_cost", ioCost)
            .param("main_cost", mainThreadCost)
            .report()
    }

    @JvmStatic
    fun reportGames(games: List<HomeLauncher2Bean>?) {
        EventTracker.newEvent("launcher_games")
            .param("game_count", games?.size ?: 0)
            .param("top_count", games?.count { it.isTopGame } ?: 0)
            .report()
    }

    @JvmStatic
    fun onPageSelected(position: Int, pageItemCount: Int, totalCount: Int) {
        EventTracker.newEvent("launcher_page_select")
            .param("page", position)
            .param("page_card_count", pageItemCount)
            .param("card_count", totalCount)
            .report()
    }

    @JvmStatic
    fun onItemLongClick(bean: HomeLauncher2Bean, position: Int, groupIndex: Int) {
        EventTracker.newEvent("launcher_long_press")
            .param("pkg_name", bean.packageName)
            .param("game_id", bean.gameId)
            .param("position", position)
            .param("page", groupIndex)
            .param("show_card", getShowCardCount(bean))
            .report()
    }
}
