package com.bd.ad.v.game.center.widget

/**
 * Styles of the bottom tabs with the talent area, in tab order: home, talent, classify, mine. The
 * talent tab takes the video tab's style.
 */
class TalentTabStyleFactory {
    fun createStyles(): List<HomeTabStyle> {
        val all = HomeTabListProvider().getTabs()
        return listOf(all[0], all[2], all[1], all[4])
    }
}
