package com.bd.ad.v.game.center.mine.bean

/** One choice in the sort menu of the "mine" game list: its type and its label. */
data class MineGameSortBean(val sortType: Int, val text: String)
