/*
 * Loads a full-screen video ad through the mediation SDK and reports each stage to the loader's
 * listeners. realLoadAd builds a muted video option and an AdSlot whose custom data carries the
 * game id and slot id, then starts the load. Once the ad loads, it builds the show listener and,
 * if the ad is ready, records the AdInfoModel and acquires an AdCallback2. showAd only works after
 * that load callback, because it needs the listener. Show, click, close, skip, error and
 * completion events become numeric states sent to notifyAdStateChanged and/or
 * mOnAdStateChangeListener.
 */
package com.bd.ad.v.game.center.ad.adimpl

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.provider2.AdCallback2
import com.bd.ad.v.game.center.ad.provider2.AdProviderHolder
import com.bd.ad.v.game.center.ad.tools.AdInfoBuilder
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.TTVideoOption
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback
import com.bytedance.msdk.api.reward.RewardItem

/**
 * pkgName is used only to look up the game whose id goes into the request's custom data.
 */
class FullVideoAdImpl(private val pkgName: String) : AbstractAdLoader() {
    private var fullVideoAd: TTFullVideoAd? = null
    private var fullVideoListener: TTFullVideoAdListener? = null
    private var adCallback: AdCallback2? = null
    private var adSlot: AdSlot? = null
    private var adInfoModel: AdInfoModel? = null

    override fun realLoadAd(codeId: String, extraJson: String?) {
        // A fresh SDK ad object replaces any earlier one on each load, bound to the loader's
        // current activity.
        fullVideoAd = TTFullVideoAd(activity, codeId)
        val videoOption = TTVideoOption.Builder()
            .setMuted(true)
            .setAdmobAppVolume(0f)
            .build()

        val customData: MutableMap<String, String> = HashMap()
        val gameId = AppServiceFacade.getGameShortInfo(pkgName)?.gameId
        // If no game info is found, gameId is null and Kotlin's toString stores the literal text
        // "null" under "gameId".
        customData["gameId"] = gameId.toString()
        customData["mSlotId"] = codeId

        // The user id is null when there is no current user.
        val adSlot = AdSlot.Builder()
            .setUserID(UserInfoUtil.getCurUser()?.openId)
            .setOrientation(1)
            .setTTVideoOption(videoOption)
            .setBidNotify(true)
            .setCustomData(customData)
            .build()
        // The slot is kept so getCustomAdnId can read its custom data after loading.
        this.adSlot = adSlot

        fullVideoAd?.loadFullAd(adSlot, object : TTFullVideoAdLoadCallback {
            override fun onFullVideoLoadFail(adError: AdError) {
                VLog.e(TAG, "onFullVideoLoadFail adError=${adError}")
                // Errors the facade classes as skippable report state 7 and all others report 6;
                // the load listener gets the code and message in both cases.
                if (AdServiceFacade.isMSDKSkipError(adError.code)) {
                    notifyAdStateChanged(7)
                } else {
                    notifyAdStateChanged(6)
                }
                mOnAdLoadListener?.onAdLoadFailed(adError.code, adError.message)
            }

            override fun onFullVideoCached() {
                VLog.d(TAG, "onFullVideoCached: ")
                // The cached callback sets the loaded flag and then notifies the load listener
                // through onAdLoadTimeout.
                mIsLoaded = true
                mOnAdLoadListener?.onAdLoadTimeout()
            }

            override fun onFullVideoAdLoad() {
                VLog.d(TAG, "onFullVideoAdLoad: ${fullVideoAd?.adLoadInfoList}")
                mIsLoaded = false
                // The listener is built before the readiness check, so showAd has a listener even
                // when the ad is not ready.
                initListener()
                // Only a ready ad gets ad info and a provider callback; otherwise adInfoModel and
                // adCallback keep their earlier values.
                if (fullVideoAd != null && fullVideoAd!!.isReady) {
                    val adRequestInfo: AdRequestInfo = AdRequestInfo()
                        .setRitId(codeId)
                        .setBrand("m")
                        .setAdType("interstitial_ad")
                        .setSource("game")
                        .setRequestNum(1)
                    val adInfoBuilder = AdInfoBuilder
                        .buildTTFullVideoInfo(adRequestInfo, fullVideoAd!!, adSlot)
                    adInfoModel = adInfoBuilder.second
                    adCallback = AdProviderHolder.acquire(adInfoBuilder.second)
                }

                // onAdLoaded fires whether or not the ad was ready.
                mOnAdLoadListener?.onAdLoaded()
            }
        })
    }

    /**
     * 展示已加载的全屏视频广告
     */
    override fun showAd() {
        // Without an activity the call returns and nothing is shown.
        val activity: AppCompatActivity = activity ?: return
        // Nothing is shown if onFullVideoAdLoad has not yet created the listener.
        fullVideoListener?.let { fullVideoAd?.showFullAd(activity, it) }
    }

    private fun initListener() {
        fullVideoListener = object : TTFullVideoAdListener {
            override fun onFullVideoAdShow() {
                // Recorded so onFullVideoAdClosed can compute how long the ad was on screen.
                showStart = System.currentTimeMillis()
                VLog.d(
                    TAG,
                    "onAdShow:showStart=$showStart,  topActivity=${VActivityManager.getTopActivity()}"
                )
                notifyAdStateChanged(0)
                mOnAdStateChangeListener?.onStateChanged(
                    0,
                    -1,
                    "",
                    extraData
                )
                // When the current ad type is 1, state 2 is also reported right after the show.
                if (getCurrentAdType() == 1) {
                    notifyAdStateChanged(2)
                    mOnAdStateChangeListener?.onStateChanged(2, -1, "", null)
                }
                adCallback?.onShown()
            }

            override fun onFullVideoAdClick() {
                // The model acquired in onFullVideoAdLoad is released on click.
                AdProviderHolder.release(adInfoModel)
                VLog.d(TAG, "onFullVideoAdClick: ")
                notifyAdStateChanged(8)
                mOnAdStateChangeListener?.onStateChanged(8, -1, "", null)
            }

            override fun onFullVideoAdClosed() {
                val now = System.currentTimeMillis()
                // For example, shown at 1000 ms and closed at 31000 ms gives a duration of 30000,
                // passed in the Bundle under "duration".
                val duration = now - showStart
                VLog.i(TAG, "onFullVideoAdClosed: now = $now, duration=$duration ")
                notifyAdStateChanged(5)
                mOnAdStateChangeListener?.onStateChanged(5, -1, "", Bundle().apply {
                    putLong(
                        "duration",
                        duration
                    )
                })
            }

            override fun onFullVideoAdShowFail(adError: AdError) {
                VLog.e(TAG, "onFullVideoAdShowFail: $adError")
                // A show failure reaches only the state listener with the SDK's code;
                // notifyAdStateChanged is not called.
                mOnAdStateChangeListener?.onStateChanged(
                    6,
                    adError.code,
                    adError.message,
                    null
                )
            }

            override fun onSkippedVideo() {
                VLog.d(TAG, "onSkippedVideo: ")
                notifyAdStateChanged(1)
                mOnAdStateChangeListener?.onStateChanged(
                    1,
                    -1,
                    "",
                    null
                )
            }

            override fun onVideoError() {
                VLog.e(TAG, "onVideoError: ")
                mOnAdStateChangeListener?.onStateChanged(
                    9,
                    -1,
                    "",
                    null
                )
            }

            override fun onVideoComplete() {
                VLog.d(TAG, "onVideoComplete: ")
                // Completion is first reported to the facade with the top activity, then states 2
                // and 4 reach the listener in that order, and only then is notifyAdStateChanged(2)
                // called.
                AdServiceFacade.onAdPlaybackComplete(mPkgName, VActivityManager.getTopActivity())
                mOnAdStateChangeListener?.onStateChanged(
                    2,
                    -1,
                    "",
                    null
                )

                mOnAdStateChangeListener?.onStateChanged(
                    4,
                    -1,
                    "",
                    null
                )

                notifyAdStateChanged(2)
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                // 全屏视频不处理奖励回调
            }
        }
    }

    /**
     * After this, fullVideoAd is null, so getRitId returns an empty string and getAdnId falls back
     * to any custom id or -1.
     */
    override fun onDestroy() {
        super.onDestroy()
        fullVideoAd?.destroy()
        fullVideoAd = null
        adCallback?.onClicked()
        adCallback = null
    }

    override fun getAdnId(): Int {
        // A custom id from the request wins over the SDK's value; for example, custom_adn_id "12"
        // returns 12.
        val adnId = getCustomAdnId()
        if (adnId != null) {
            return adnId
        }
        // With no custom id and no ad object, -1 is returned.
        return fullVideoAd?.adNetworkPlatformId ?: -1
    }

    // 从请求的自定义参数中读取 adn id
    private fun getCustomAdnId(): Int? {
        // A missing slot, missing custom data or missing key all give null.
        val adnId = adSlot?.customData?.get("custom_adn_id")
            ?: return null
        // A value that is not a whole number makes toInt throw NumberFormatException.
        return adnId.toInt()
    }


    override fun getRitId(): String {
        // An empty string is returned when no ad object exists.
        return fullVideoAd?.adNetworkRitId ?: ""
    }

    override fun getAdInfoModel(): AdInfoModel? {
        return adInfoModel
    }

    companion object {
        private const val TAG = "InteractionExpressAdImpl"
    }
}
