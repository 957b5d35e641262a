package com.bd.ad.v.game.center.cloudgame.impl.ad

import com.bd.ad.mira.ad.banner.BannerAdController
import com.bytedance.xplay.openplatform.AdInfo

/**
 * Pairs a cloud AdInfo with its banner controller. The banner may be null, the AdInfo may not.
 */
class CloudAdHolder(
    val banner: BannerAdController?,
    val adInfo: AdInfo
)
