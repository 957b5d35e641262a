package com.bd.ad.v.game.center.talentarea

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Each call builds a new navigator; nothing is cached here.
 */
class TalentStarVideoCommonNavigatorFactory(
    private val activity: TalentStarVideoActivity
) : () -> CommonNavigator {
    // Builds the navigator through the activity's own setup method
    override fun invoke() = activity.initCommonNavigator()
}
