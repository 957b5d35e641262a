package com.bd.ad.v.game.center.talentarea

import com.bd.ad.v.game.center.talentarea.urls.TalentApiUrls

/**
 * The featured tab: the official recommendations, for video rewards (sub tab 0) or game rewards
 * (sub tab 1).
 */
class FeaturedFragment : TalentWebFragment() {

    /** The reward type of the sub tab shown: 0 video rewards, 1 game rewards. */
    var rewardType: Int = 0
        private set

    override fun pageUrl(): String = withParam(TalentApiUrls.officialRecUrl, "reward_type", rewardType)

    fun selectSubTab(subIndex: Int) {
        if (subIndex == rewardType) {
            return
        }
        rewardType = subIndex
        reload()
    }

    override fun getPageName(): String = "selected"
}
