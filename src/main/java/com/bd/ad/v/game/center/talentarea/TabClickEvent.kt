package com.bd.ad.v.game.center.talentarea

/**
 * Asks the talent area to switch to a tab and, inside it, to a sub tab.
 */
data class TabClickEvent(val tabIndex: Int, val subIndex: Int)
