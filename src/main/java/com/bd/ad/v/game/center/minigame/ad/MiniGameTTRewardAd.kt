/*
 * Pairs a TTRewardAd with BaseMiniGameAd state such as loadTime.
 */
package com.bd.ad.v.game.center.minigame.ad

import com.bytedance.msdk.api.reward.TTRewardAd

class MiniGameTTRewardAd(val ttRewardAd: TTRewardAd) : BaseMiniGameAd() {

}
