package com.bd.ad.v.game.center.talentarea

import com.bd.ad.v.game.center.talentarea.urls.TalentApiUrls

/**
 * The inspiration tab: outside recommendations for the reward type chosen on the featured tab
 * (0 video rewards, 1 game rewards).
 */
class TalentInspirationFragment : TalentWebFragment() {

    private var rewardType = 0

    override fun pageUrl(): String = withParam(TalentApiUrls.externalRecUrl, "reward_type", rewardType)

    fun switchRewardType(type: Int) {
        if (type == rewardType) {
            return
        }
        rewardType = type
        reload()
    }

    override fun getPageName(): String = "inspiration"
}
