package com.bd.ad.v.game.center.search.model

/**
 * A row of the search lists; searchItemType picks the row's layout.
 */
interface ISearchItem {
    val searchItemType: Int
}
