/*
 * Search list item that holds a group of suggestion ads, shown in either icon or non-icon style.
 */
package com.bd.ad.v.game.center.ad.search_recommend

import com.bd.ad.v.game.center.search.model.ISearchItem
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class SearchSugAdItem(
    val adItems: List<SearchSugAdBean>,
    val isIconStyle: Boolean
) : ISearchItem {
    override val searchItemType: Int
        get() {
            // The item type is 12 for icon style and 11 otherwise. The search list reads it
            // through ISearchItem.
            return if (isIconStyle) {
                12
            } else {
                11
            }
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
