package com.bd.ad.v.game.center.ad.homead.v2.cache

/**
 * What one ad cache loads: its source, the slots of each network, whether their settings are
 * usable, and how many ads it loads, keeps and retries.
 */
data class AdCacheBean(
    val source: String,
    val isAdEnable: Boolean,
    val isHitTestThird: Boolean,
    val mAdRit: String,
    val ylhAdRit: String,
    val csjAdRit: String,
    val isYlhAdSettingsIllegal: Boolean,
    val isMAdSettingsIllegal: Boolean,
    val adLoadCount: Int,
    val cacheCount: Int,
    val allowTryCount: Int,
    val filterNumber: Int
)
