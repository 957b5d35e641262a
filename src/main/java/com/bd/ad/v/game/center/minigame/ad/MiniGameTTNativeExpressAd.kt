package com.bd.ad.v.game.center.minigame.ad

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Wraps the native express ads of one load. checkAdConstantly reads the loadTime inherited from
 * BaseMiniGameAd.
 */
class MiniGameTTNativeExpressAd(val ttNativeExpressAdList: List<TTNativeExpressAd>?) : BaseMiniGameAd()
