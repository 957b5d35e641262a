package com.bd.ad.v.game.center.ad.adimpl

import android.content.Intent
import android.os.Bundle
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.douyin_game.DouYinGameActivity
import com.bd.ad.v.game.center.utils.PackageUtil
import com.bytedance.msdk.api.AdError

/**
 * Reward ad that plays a game video in [DouYinGameActivity] in place of a network ad: the
 * Douyin version when Douyin is not installed, the game version otherwise. The screen reports
 * through the shared listener, which forwards to this ad's state listener.
 */
class DouYinRewardAd(val packageName: String) : AbstractAdLoader() {

    /** Events of the video screen for the ad being shown. */
    interface RewardListener {
        fun onExtraData(params: Bundle)

        fun onRewardedAdShowFail(error: AdError)
    }

    private val rewardListener = object : RewardListener {
        override fun onExtraData(params: Bundle) {
            showStart = System.currentTimeMillis()
            notifyAdStateChanged(0)
            mOnAdStateChangeListener?.onStateChanged(0, -1, "", params)
        }

        override fun onRewardedAdShowFail(error: AdError) {
            notifyAdStateChanged(6)
            mOnAdStateChangeListener?.onStateChanged(6, error.code, error.message, null)
        }
    }

    /** The video is fetched by the screen when shown, so the ad counts as loaded at once. */
    override fun realLoadAd(codeId: String, extraJson: String?) {
        mIsLoaded = true
        mOnAdLoadListener?.onAdLoaded()
    }

    override fun showAd() {
        val activity = activity ?: return
        sharedRewardListener = rewardListener
        val gameType = if (PackageUtil.isAppInstalled(DOUYIN_PACKAGE)) {
            DouYinGameActivity.gameSourceName
        } else {
            DouYinGameActivity.douyinSourceName
        }
        activity.startActivity(
            Intent(activity, DouYinGameActivity::class.java).putExtra("current_game_type", gameType)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (sharedRewardListener === rewardListener) {
            sharedRewardListener = null
        }
    }

    override fun getAdInfoModel(): AdInfoModel? = null

    companion object {
        private const val DOUYIN_PACKAGE = "com.ss.android.ugc.aweme"

        private var sharedRewardListener: RewardListener? = null

        /** The listener of the ad whose video screen is showing, if any. */
        @JvmStatic
        fun getSharedRewardListener(): RewardListener? = sharedRewardListener
    }
}
