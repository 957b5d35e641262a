package com.bd.ad.v.game.center.settings

/**
 * The third home tab as the server configures it: a custom-styled tab, an H5 page, or the video
 * tab with or without its feed.
 */
data class HomeTabConfig(
    val customTab: CustomTab? = null,
    val h5Tab: H5Tab? = null,
    val videoTab: Boolean = false,
    val videoFeed: Boolean = false
) {
    data class CustomTab(
        val selectedNameIcon: String? = null,
        val unselectedNameIcon: String? = null,
        val selectedIconUrl: String? = null,
        val unselectedIconUrl: String? = null
    )

    data class H5Tab(val url: String? = null)
}
