/*
 * Loads and shows a rewarded video through the msdk TTRewardAd API for the game with the given
 * package name, and turns the SDK's callbacks into numeric state codes. realLoadAd builds and
 * reports the request, then starts the load. A successful load runs createListener and caches the
 * ad info model and a provider callback. showAd needs both an activity and that listener, so it
 * does nothing until a load has succeeded. Most show-time events go both to notifyAdStateChanged
 * and to mOnAdStateChangeListener, with error -1 and an empty message unless the SDK supplies an
 * error.
 */
package com.bd.ad.v.game.center.ad.adimpl

import android.os.Bundle
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.provider2.AdCallback2
import com.bd.ad.v.game.center.ad.provider2.AdProviderHolder
import com.bd.ad.v.game.center.ad.tools.AdInfoBuilder
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.TTVideoOption
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.reward.TTRewardAd
import com.bytedance.msdk.api.reward.TTRewardedAdListener
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback

/**
 * 穿山甲激励视频
 * */
class RewardVideoAd(val packageName: String) : AbstractAdLoader() {

    var adType: Int = -1
    private val tag = "RewardVideoAdImpl"

    /**
     * Created anew on each realLoadAd and set to null in onDestroy; while it is null, showAd does
     * nothing and getAdnId and getRitId return -1 and an empty string.
     */
    private var rewardAd: TTRewardAd? = null
    /**
     * Set only by createListener, which runs in onRewardVideoAdLoad, so showAd is a no-op before
     * the first successful load.
     */
    private var rewardedAdListener: TTRewardedAdListener? = null
    /**
     * Acquired only when the loaded ad reports isReady; otherwise it keeps whatever value it had
     * before.
     */
    private var adCallback: AdCallback2? = null
    /** 请求广告配置   */
    private var adSlot: AdSlot? = null
    /**
     * Returned by getAdInfoModel and released from AdProviderHolder when the ad is clicked.
     */
    private var adInfoModel: AdInfoModel? = null

    override fun realLoadAd(codeId: String, extraJson: String?) {

        // activity comes from AbstractAdLoader; each load replaces the previous ad object.
        rewardAd = TTRewardAd(activity, codeId)

        val option = TTVideoOption.Builder()
            .setMuted(true)
            .setAdmobAppVolume(0f)
            .build()
        // Reported before the load starts, so failed loads are counted too, and reused by
        // AdInfoBuilder so the cached model matches what was reported.
        val requestInfo = AdRequestInfo()
            .setRitId(codeId)
            .setBrand("m")
            .setAdType("rewarded_video_ad")
            .setSource("game")
            .setRequestNum(1)

        val customData: MutableMap<String, String> = HashMap()
        // If no game info exists for the package, the safe-call chain yields null and toString()
        // stores the text "null".
        customData["gameId"] = AppServiceFacade.getGameShortInfo(packageName)?.gameId.toString()
        customData["mSlotId"] = codeId
        AdRequestReporter.reportRequest(requestInfo)
        val slot = AdSlot.Builder()
            .setBidNotify(true)
            .setUserID(UserInfoUtil.getCurUser()?.openId)
            .setOrientation(1)
            .setTTVideoOption(option)
            .setCustomData(customData)
            .build()
        // Kept so getCustomAdnId can read the slot's custom data after loading.
        adSlot = slot
        rewardAd?.loadRewardAd(
            slot,
            object : TTRewardedAdLoadCallback {
                override fun onRewardVideoCached() {
                    VLog.d(tag, "onRewardVideoCached: ")
                    mIsLoaded = true
                    mOnAdLoadListener?.onAdLoadTimeout()
                }

                override fun onRewardVideoAdLoad() {
                    VLog.d(tag, "onRewardVideoAdLoad: ${rewardAd?.adLoadInfoList}")
                    mIsLoaded = false
                    createListener()

                    // This check guards the non-null assertions below; if the ad is not ready,
                    // adInfoModel and adCallback are not refreshed, but onAdLoaded still fires.
                    if (rewardAd != null && rewardAd!!.isReady) {
                        // 加载成功时，把当前广告需要的信息缓存下来
                        adInfoModel =
                            AdInfoBuilder.buildTTRewardInfo(
                                requestInfo,
                                rewardAd!!,
                                slot
                            ).second
                        // The second element of the pair is the model; the callback acquired with
                        // it receives onShown.
                        adCallback = AdProviderHolder.acquire(adInfoModel!!)
                    }
                    mOnAdLoadListener?.onAdLoaded()
                }

                override fun onRewardVideoLoadFail(error: AdError) {
                    VLog.d(
                        tag,
                        "onError code:" + error.code + ",msg:" + error.message + "," + Thread.currentThread()
                    )
                    // Errors that the facade treats as skip errors become state 7 and all others
                    // become 6; the load listener then gets the raw code and message.
                    if(AdServiceFacade.isMSDKSkipError(error.code)) {
                        notifyAdStateChanged(7)
                    } else {
                        notifyAdStateChanged(6)
                    }
                    mOnAdLoadListener?.onAdLoadFailed(
                        error.code,
                        error.message
                    )
                }
            }
        )
    }

    override fun showAd() {
        // Both the activity and the listener must be non-null, or the call returns without showing
        // anything.
        activity?.let { activity ->
            rewardedAdListener?.let {
                rewardAd?.showRewardAd(activity, it)
            }
        }
    }

    private fun createListener() {
        rewardedAdListener = object : TTRewardedAdListener {
            override fun onRewardedAdShow() {
                // Read in onRewardedAdClosed to compute how long the ad was on screen.
                showStart = System.currentTimeMillis()
                VLog.d(tag, "onAdShow: showStart=$showStart")
                notifyAdStateChanged(0)
                mOnAdStateChangeListener?.onStateChanged(
                    0,
                    -1,
                    "",
                    extraData
                )
                // When the current ad type is 1, state 2 is also sent at show time, without
                // waiting for onRewardVerify.
                if (getCurrentAdType() == 1) {
                    notifyAdStateChanged(2)
                    mOnAdStateChangeListener?.onStateChanged(
                        2,
                        -1,
                        "",
                        null
                    )
                }
                adCallback?.onShown()
            }

            override fun onRewardedAdClosed() {
                val now = System.currentTimeMillis()
                // Example: shown at 1,000 ms and closed at 31,000 ms gives a duration of 30,000,
                // passed in the Bundle under "duration".
                val duration = now - showStart
                VLog.d(tag, "onRewardedAdClosed:now = $now, duration=$duration ")
                notifyAdStateChanged(5)
                mOnAdStateChangeListener?.onStateChanged(
                    5,
                    -1,
                    "",
                    Bundle().apply {
                        putLong("duration", duration)
                    })
            }

            override fun onRewardClick() {
                AdProviderHolder.release(adInfoModel)
                VLog.d(tag, "onRewardClick: ")
                notifyAdStateChanged(8)
                mOnAdStateChangeListener?.onStateChanged(
                    8,
                    -1,
                    "",
                    null
                )
            }

            override fun onRewardedAdShowFail(error: AdError) {
                VLog.d(tag, "onRewardedAdShowFail: $error")
                // Uses the same skip-error split as a load failure; the SDK's code and message go
                // to the state listener.
                if(AdServiceFacade.isMSDKSkipError(error.code)) {
                    notifyAdStateChanged(7)
                } else {
                    notifyAdStateChanged(6)
                }
                mOnAdStateChangeListener?.onStateChanged(
                    6,
                    error.code,
                    error.message,
                    null
                )
            }

            override fun onVideoComplete() {
                VLog.d(tag, "onVideoComplete: ")
                notifyAdStateChanged(4)
                mOnAdStateChangeListener?.onStateChanged(
                    4,
                    -1,
                    "",
                    null
                )
            }

            override fun onVideoError() {
                VLog.d(tag, "onVideoError: ")
                // State 9 goes only to the state listener; notifyAdStateChanged is not called
                // here.
                mOnAdStateChangeListener?.onStateChanged(
                    9,
                    -1,
                    "",
                    null
                )
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                VLog.d(
                    tag,
                    "onRewardVerify rewardVerify:" + rewardItem.rewardVerify() + ",rewardAmount:" + rewardItem.amount + ",rewardName:" + rewardItem.rewardName
                )
                // A verified reward maps to 2 and an unverified one to 3, and the same value goes
                // to both notifiers.
                val state = if (rewardItem.rewardVerify()) {
                    2
                } else {
                    3
                }
                notifyAdStateChanged(state)
                mOnAdStateChangeListener?.onStateChanged(
                    state,
                    -1,
                    "",
                    null
                )
                // Passes the verification result, the amount and the reward name on for this
                // game's package.
                AdServiceFacade.onRewardVerify(
                    packageName,
                    rewardItem.rewardVerify(),
                    rewardItem.amount.toInt(),
                    rewardItem.rewardName,
                    0,
                    ""
                )
            }

            override fun onSkippedVideo() {
                VLog.d(tag, "onSkippedVideo: ")
                notifyAdStateChanged(1)
                mOnAdStateChangeListener?.onStateChanged(
                    1,
                    -1,
                    "",
                    null
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardAd = null
        adCallback?.onClicked()
    }

    override fun getAdnId(): Int {
        // Prefers a custom_adn_id parsed from the slot's custom data, then the ad's network
        // platform id, then -1 when neither is available.
        return getCustomAdnId() ?: rewardAd?.adNetworkPlatformId ?: -1
    }

    private fun getCustomAdnId(): Int? {
        // Returns null when there is no slot or no such key; a non-numeric value makes toInt()
        // throw NumberFormatException.
        return adSlot?.customData?.get("custom_adn_id")?.toInt()
    }

    override fun getRitId(): String {
        return rewardAd?.adNetworkRitId ?: ""
    }

    override fun getAdInfoModel(): AdInfoModel? {
        // Null until a load finishes with a ready ad.
        return adInfoModel
    }
}
