package com.bd.ad.v.game.center.ad.search

import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.search.model.ISearchItem

/**
 * One search-result ad: the network's ad object and the app's model of it.
 */
data class SearchAdItem(
    val adData: Any,
    val adInfo: AdInfoModel
) : ISearchItem {
    override val searchItemType: Int
        get() = 10
}
