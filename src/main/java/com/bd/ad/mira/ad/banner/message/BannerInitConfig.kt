package com.bd.ad.mira.ad.banner.message

import com.bd.ad.mira.ad.model.GameAdInfo

/**
 * What the game sends to start the banner ad: its ad info, the SDK version, its package and
 * version code.
 */
class BannerInitConfig(
    val gameAdInfo: GameAdInfo?,
    val sdkVersion: Long,
    val pkgName: String,
    val gameVersionCode: Long
)
