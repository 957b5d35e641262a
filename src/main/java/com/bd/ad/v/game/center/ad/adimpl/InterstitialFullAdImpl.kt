/*
 * Loads and shows a full-screen interstitial ad through the msdk interstitial-full API for the
 * game named by packageName. realLoadAd builds the ad object, its slot and two callbacks, then
 * starts the load; the load callback attaches the show listener and builds the ad info and
 * reporter once the ad is ready. The show listener turns SDK events into numeric states, sent both
 * to notifyAdStateChanged and to mOnAdStateChangeListener. showAd only works after realLoadAd has
 * run, and onDestroy drops the ad and callbacks so later calls do nothing.
 */
package com.bd.ad.v.game.center.ad.adimpl

import android.os.Bundle
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.provider2.AdCallback2
import com.bd.ad.v.game.center.ad.provider2.AdProviderHolder
import com.bd.ad.v.game.center.ad.tools.AdInfoBuilder
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

class InterstitialFullAdImpl(private val packageName: String) : AbstractAdLoader() {
    private val logTag = "InterstitialFullImpl"
    private var interstitialAd: GMInterstitialFullAd? = null
    private var adListener: GMInterstitialFullAdListener? = null
    private var loadCallback: GMInterstitialFullAdLoadCallback? = null
    private var adSlot: GMAdSlotInterstitialFull? = null
    /**
     * Set only on a load where the ad is ready, and read back through getAdInfoModel and on click.
     */
    private var adInfoModel: AdInfoModel? = null
    private var reporter: AdCallback2? = null

    override fun realLoadAd(codeId: String, extraJson: String?) {
        interstitialAd = GMInterstitialFullAd(activity, codeId)
        val map: MutableMap<String, String> = HashMap()
        // If no game info is found, the safe call yields null and toString turns it into the text
        // "null", so the key is always present.
        map["gameId"] = AppServiceFacade.getGameShortInfo(packageName)?.gameId.toString()
        map["mSlotId"] = codeId
        adSlot = GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setUserID(UserInfoUtil.getCurUser()?.openId)
            .setOrientation(1)
            .setBidNotify(true)
            .setCustomData(map)
            .build()

        // Both callbacks are assigned before loadAd at the end of this method, so any SDK callback
        // finds adListener already set.
        loadCallback = object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullLoadFail(adError: AdError) {
                VLog.d(logTag, "onError code:" + adError.code + ",msg:" + adError.message + "," + Thread.currentThread())
                // Some error codes are reported as state 7 instead of the plain error state 6
                if (AdServiceFacade.isMSDKSkipError(adError.code)) {
                    notifyAdStateChanged(7)
                } else {
                    notifyAdStateChanged(6)
                }
                mOnAdLoadListener?.onAdLoadFailed(adError.code, adError.message)
            }

            override fun onInterstitialFullAdLoad() {
                VLog.d(logTag, "onInterstitialFullAdLoad")
                // The show listener is attached only after a successful load, so show events
                // cannot arrive for an ad that never loaded.
                interstitialAd?.setAdInterstitialFullListener(adListener)
                mIsLoaded = false

                // When the ad is not ready, adInfoModel and reporter keep their earlier values
                // (null on a first load), and onAdLoaded is still called below.
                if (interstitialAd?.isReady == true) {
                    val requestInfo = AdRequestInfo()
                        .setRitId(codeId)
                        .setBrand("m")
                        .setAdType("new_inter_ad")
                        .setSource("game")
                        .setRequestNum(1)
                    AdInfoBuilder.buildGMInterstitialInfo(requestInfo, interstitialAd!!).apply {
                        adInfoModel = second
                        reporter = AdProviderHolder.acquire(second)
                    }
                }

                mOnAdLoadListener?.onAdLoaded()
            }

            // Caching is the point where mIsLoaded becomes true; the load callback above leaves it
            // false.
            override fun onInterstitialFullCached() {
                VLog.d(logTag, "onInterstitialFullCached")
                mIsLoaded = true
                mOnAdLoadListener?.onAdLoadTimeout()
            }
        }

        adListener = object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
                showStart = System.currentTimeMillis()
                VLog.d(logTag, "onAdShow: showStart=$showStart")
                reporter?.onShown()

                // Every show event reports state 0 both internally and to the state listener, with
                // the base class's extraData.
                notifyAdStateChanged(0)
                mOnAdStateChangeListener?.onStateChanged(0, -1, "", extraData)
            }

            override fun onAdOpened() {
                VLog.d(logTag, "onAdOpened: ")
            }

            override fun onAdLeftApplication() {
                VLog.d(logTag, "onAdLeftApplication: ")
            }

            override fun onInterstitialFullClosed() {
                val now = System.currentTimeMillis()
                // Example: shown at 1000 ms and closed at 6000 ms gives a duration of 5000, passed
                // under "duration" in the Bundle. If no show event came first, showStart keeps its
                // earlier value.
                val duration = now - showStart
                VLog.d(logTag, "onRewardedAdClosed: now = $now, duration=$duration ")

                notifyAdStateChanged(5)
                mOnAdStateChangeListener?.onStateChanged(5, -1, "", Bundle().also {
                    it.putLong("duration", duration)
                })
            }

            override fun onInterstitialFullClick() {
                VLog.d(logTag, "onRewardClick: ")
                // The ad info is released on click before the click state 8 is sent.
                AdProviderHolder.release(adInfoModel)
                notifyAdStateChanged(8)
                mOnAdStateChangeListener?.onStateChanged(8, -1, "", null)
            }

            override fun onInterstitialFullShowFail(error: AdError) {
                VLog.d(logTag, "onRewardedAdShowFail: $error")

                if (AdServiceFacade.isMSDKSkipError(error.code)) {
                    notifyAdStateChanged(7)
                } else {
                    notifyAdStateChanged(6)
                }
                // The state listener always receives 6 with the SDK error code and message, even
                // when the internal state above was 7.
                mOnAdStateChangeListener?.onStateChanged(6, error.code, error.message, null)
            }

            override fun onVideoError() {
                VLog.d(logTag, "onVideoError: ")

                // A video error only informs the state listener; the internal state is left
                // unchanged.
                mOnAdStateChangeListener?.onStateChanged(9, -1, "", null)
            }

            override fun onVideoComplete() {
                VLog.d(logTag, "onVideoComplete: ")

                notifyAdStateChanged(4)
                mOnAdStateChangeListener?.onStateChanged(4, -1, "", null)
            }

            // Reward verification is only logged, and no state is sent for it.
            override fun onRewardVerify(rewardItem: RewardItem) {
                VLog.d(logTag, "onRewardVerify: ")

            }

            override fun onSkippedVideo() {
                VLog.d(logTag, "onSkippedVideo: ")

                notifyAdStateChanged(1)
                mOnAdStateChangeListener?.onStateChanged(1, -1, "", null)
            }

        }
        // The load starts last, once the slot and both callbacks exist.
        interstitialAd?.loadAd((adSlot ?: null), loadCallback ?: null)
    }

    override fun showAd() {
        val activity = activity
        // If there is no activity or no ad, for example before realLoadAd or after onDestroy, the
        // call does nothing.
        if (activity != null && interstitialAd != null) {
            interstitialAd?.showAd(activity)
        }
    }

    /**
     * The lookup tries the slot's custom id first, then the SDK's platform id, then -1.
     */
    override fun getAdnId(): Int {
        return customAdnId ?: interstitialAd?.adNetworkPlatformId ?: -1
    }

    // Ad network id passed through the slot's custom data, if present
    private val customAdnId: Int?
        get() {
            // A missing key returns null so getAdnId falls through. A value such as "12" yields
            // 12, but text that is not a number makes toInt throw NumberFormatException.
            val id = adSlot?.customData?.get("custom_adn_id") ?: return null
            return id.toInt()
        }

    override fun getRitId(): String {
        return interstitialAd?.adNetworkRitId ?: ""
    }

    /**
     * After the ad and callbacks are cleared, the reporter gets onClicked once before it is
     * dropped, and adInfoModel is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        interstitialAd = null
        adListener = null
        loadCallback = null
        reporter?.onClicked()
        reporter = null
    }

    override fun getAdInfoModel(): AdInfoModel? {
        return adInfoModel
    }
}
