package com.bd.ad.v.game.center.widget

/**
 * Styles of the bottom tabs without the talent area, in tab order: home, classify, ranking, mine.
 */
class DefaultTabStyleFactory {
    fun createStyles(): List<HomeTabStyle> {
        val all = HomeTabListProvider().getTabs()
        return listOf(all[0], all[1], all[3], all[4])
    }
}
