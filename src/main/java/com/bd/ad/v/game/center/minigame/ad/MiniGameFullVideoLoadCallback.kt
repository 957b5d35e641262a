/*
 * Handles the load result of the mini-game full-video ad. On success it marks the ad loaded, sets
 * the interaction listener, shows the ad at once and reports the load. On failure it clears the
 * loaded flag, notifies the game with state 4 and finishes the activity.
 */
package com.bd.ad.v.game.center.minigame.ad

import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback

class MiniGameFullVideoLoadCallback(val activity: MiniGameInteractionExpressActivity) :
    TTFullVideoAdLoadCallback {
    override fun onFullVideoAdLoad() {
        VLog.d(activity.TAG, "onFullVideoAdLoad: ${activity.mTTFullVideoAd?.adLoadInfoList}")
        activity.mIsLoaded = true
        // Called before showAd, so the listener setup comes before the ad is shown.
        activity.setRewardAdInteractionListener()
        activity.showAd()
        // The load report is sent after showAd. It reads the platform and rit ids from
        // mTTFullVideoAd, using Int.MIN_VALUE and an empty string when the ad is null.
        MiniGameAdReporter.reportLoaded(
            activity.getGameId(),
            AdServiceFacade.getAdnName(
                activity.mTTFullVideoAd?.adNetworkPlatformId ?: Int.MIN_VALUE
            ),
            activity.mTTFullVideoAd?.adNetworkRitId ?: "",
            "interstitial_ad"
        )
    }

    override fun onFullVideoCached() {
        VLog.d(activity.TAG, "onFullVideoCached: ")
    }

    override fun onFullVideoLoadFail(adError: AdError) {
        activity.mIsLoaded = false
        activity.notifyMiniGameAdStateChanged(
            activity.getGameId(),
            4
        )
        activity.finish()
        VLog.e(activity.TAG, "onFullVideoLoadFail adError=$adError")
    }
}
