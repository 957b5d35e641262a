package com.bd.ad.v.game.center.mine.helper

import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.mine.bean.MineGameSortBean
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean

/**
 * The sort order of the "mine" game list: 1 by install time, 2 by last play, 3 by play time.
 * The choice is kept in SharedPreferences.
 */
object MineGameSortHelper {

    private const val KEY_SORT_TYPE = "mine_game_sort_type"

    const val SORT_INSTALL = 1
    const val SORT_LAST_PLAY = 2
    const val SORT_PLAY_TIME = 3

    val sortList: List<MineGameSortBean> = listOf(
        MineGameSortBean(SORT_INSTALL, "最近安装"),
        MineGameSortBean(SORT_LAST_PLAY, "最近玩过"),
        MineGameSortBean(SORT_PLAY_TIME, "游戏时长")
    )

    var sortType: Int = SpUtils.getInt(KEY_SORT_TYPE, SORT_INSTALL)
        private set

    val sortText: String
        get() = sortList.firstOrNull { it.sortType == sortType }?.text ?: sortList[0].text

    fun select(type: Int) {
        if (sortList.none { it.sortType == type }) return
        sortType = type
        SpUtils.putInt(KEY_SORT_TYPE, type)
    }

    /** Sorts in place, newest or longest first. */
    @JvmStatic
    fun sort(list: MutableList<MineLocalGameBean>?) {
        list ?: return
        when (sortType) {
            SORT_LAST_PLAY -> list.sortByDescending { it.lastPlayTime }
            SORT_PLAY_TIME -> list.sortByDescending { it.playTime }
            else -> list.sortByDescending { it.installTime }
        }
    }
}
