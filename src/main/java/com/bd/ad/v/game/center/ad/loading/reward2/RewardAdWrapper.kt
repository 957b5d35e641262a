/*
 * Registers one fixed forwarder with the SDK and keeps the caller's listener in target. Every SDK
 * callback passes through the forwarder to target. target is cleared on close and on destroy, so
 * callbacks arriving after that reach no one.
 */
package com.bd.ad.v.game.center.ad.loading.reward2

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener

/**
 * A reward ad that lets go of its show listener once the ad closes or is destroyed, so a finished
 * ad no longer keeps the page behind the listener alive.
 */
class RewardAdWrapper(activity: Activity, adUnitId: String) : GMRewardAd(activity, adUnitId) {

    private var target: GMRewardedAdListener? = null

    override fun setRewardAdListener(listener: GMRewardedAdListener?) {
        target = listener
        // Passing null also unregisters the forwarder. Otherwise the SDK only ever holds the
        // forwarder, never the caller's listener.
        super.setRewardAdListener(if (listener == null) null else forwarder)
    }

    override fun destroy() {
        // Cleared before the SDK's destroy, so nothing the destroy triggers reaches the old
        // listener.
        target = null
        super.destroy()
    }

    private val forwarder = object : GMRewardedAdListener {
        override fun onRewardedAdShow() {
            target?.onRewardedAdShow()
        }

        override fun onRewardedAdShowFail(adError: AdError) {
            target?.onRewardedAdShowFail(adError)
        }

        override fun onRewardClick() {
            target?.onRewardClick()
        }

        override fun onRewardedAdClosed() {
            val listener = target
            // Cleared before the call, so a new listener set inside onRewardedAdClosed is kept
            // instead of being wiped.
            target = null
            listener?.onRewardedAdClosed()
        }

        override fun onVideoComplete() {
            target?.onVideoComplete()
        }

        override fun onVideoError() {
            target?.onVideoError()
        }

        override fun onRewardVerify(rewardItem: RewardItem) {
            target?.onRewardVerify(rewardItem)
        }

        override fun onSkippedVideo() {
            target?.onSkippedVideo()
        }
    }
}
