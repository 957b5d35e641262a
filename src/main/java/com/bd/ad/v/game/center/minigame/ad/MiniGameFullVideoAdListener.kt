/*
 * Passes full-video interstitial ad events from the ad SDK to the hosting mini-game activity.
 * Show, completion, close and show-failure events notify the game with a numeric state (1, 2, 5
 * and 4). Those events and clicks are reported as "interstitial_ad". Close and show failure also
 * finish the activity. Skip and video error are only logged.
 */
package com.bd.ad.v.game.center.minigame.ad

import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener
import com.bytedance.msdk.api.reward.RewardItem

class MiniGameFullVideoAdListener(private val activity: MiniGameInteractionExpressActivity) :
    TTFullVideoAdListener {
    override fun onSkippedVideo() {
        VLog.d(activity.TAG, "onSkippedVideo: ")
    }

    override fun onFullVideoAdShow() {
        // Set true on show and back to false on close or show failure, so it stays true only while
        // the ad is displayed.
        activity.hasAdShowed = true
        activity.notifyMiniGameAdStateChanged(activity.getGameId(), 1)
        // When mTTFullVideoAd is null, the platform id falls back to Int.MIN_VALUE and the rit id
        // to an empty string. Every report in this listener uses the same fallback.
        MiniGameAdReporter.reportShow(
            activity.getGameId(),
            AdServiceFacade.getAdnName(
                activity.mTTFullVideoAd?.adNetworkPlatformId ?: Int.MIN_VALUE
            ),
            activity.mTTFullVideoAd?.adNetworkRitId ?: "",
            "interstitial_ad"
        )

        VLog.d(activity.TAG, "onFullVideoAdShow: ")
    }

    override fun onFullVideoAdClick() {
        MiniGameAdReporter.reportClick(
            activity.getGameId(),
            AdServiceFacade.getAdnName(
                activity.mTTFullVideoAd?.adNetworkPlatformId ?: Int.MIN_VALUE
            ),
            activity.mTTFullVideoAd?.adNetworkRitId ?: "",
            "interstitial_ad"
        )
        VLog.d(activity.TAG, "onFullVideoAdClick: ")
    }

    override fun onVideoComplete() {
        activity.notifyMiniGameAdStateChanged(activity.getGameId(), 2)
        MiniGameAdReporter.reportShowComplete(
            activity.getGameId(),
            AdServiceFacade.getAdnName(
                activity.mTTFullVideoAd?.adNetworkPlatformId ?: Int.MIN_VALUE
            ),
            activity.mTTFullVideoAd?.adNetworkRitId ?: "",
            "interstitial_ad"
        )
        VLog.d(activity.TAG, "onVideoComplete: ")
    }

    override fun onFullVideoAdClosed() {
        VLog.i(activity.TAG, "onFullVideoAdClosed: ")
        activity.hasAdShowed = false
        // State 5 is sent before finish(), so the game is notified while the activity is still
        // alive.
        activity.notifyMiniGameAdStateChanged(activity.getGameId(), 5)
        MiniGameAdReporter.reportClose(
            activity.getGameId(),
            AdServiceFacade.getAdnName(
                activity.mTTFullVideoAd?.adNetworkPlatformId ?: Int.MIN_VALUE
            ),
            activity.mTTFullVideoAd?.adNetworkRitId ?: "",
            "interstitial_ad"
        )
        activity.finish()
    }

    override fun onVideoError() {
        VLog.e(activity.TAG, "onVideoError: ")
    }

    override fun onFullVideoAdShowFail(adError: AdError) {
        VLog.e(activity.TAG, "onFullVideoAdShowFail: $adError")
        activity.hasAdShowed = false
        activity.notifyMiniGameAdStateChanged(
            activity.getGameId(),
            4
        )
        // Unlike the other reports, this one also forwards the SDK error code and message.
        MiniGameAdReporter.reportShowFail(
            activity.getGameId(),
            AdServiceFacade.getAdnName(
                activity.mTTFullVideoAd?.adNetworkPlatformId ?: Int.MIN_VALUE
            ),
            activity.mTTFullVideoAd?.adNetworkRitId ?: "",
            adError.code,
            adError.message,
            "interstitial_ad"
        )
        // Show failure ends the activity the same way a normal close does.
        activity.finish()
    }

    /**
     * Reward verification events are ignored.
     */
    override fun onRewardVerify(rewardItem: RewardItem) {

    }
}
