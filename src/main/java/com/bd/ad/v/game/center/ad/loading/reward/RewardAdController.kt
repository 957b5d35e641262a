/*
 * Shows GMRewardAd instances and turns their listener callbacks into show, click, skip, completion
 * and close reports. Each report takes extra parameters from the callback's click-action bundle,
 * so setCallback should come before showRewardAd. A close report with the watch duration is sent
 * at most once per shown ad, either when the ad closes or in release, guarded by the shared
 * durationReported flag. Every ad shown is kept in rewardAds until release destroys the whole
 * list.
 */
package com.bd.ad.v.game.center.ad.loading.reward

import android.os.Bundle
import android.os.SystemClock
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdVideoTracker
import com.bd.ad.v.game.center.ad.hook.event.ReportAsGameShowV2
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback
import com.bd.ad.v.game.center.download.ad.AdDownloadManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener

class RewardAdController {
    private var callback: AdInvokeMmyCallback? = null
    private var reportAsGameShow: ReportAsGameShowV2? = null
    /**
     * Collects every ad shown since the last release so that release can destroy them all.
     */
    private val rewardAds = ArrayList<GMRewardAd>()
    /**
     * Uses elapsedRealtime, so durations do not move when the wall clock is changed.
     */
    private var showStartTime: Long = 0
    /**
     * 避免重复上报时长
     */
    private var durationReported = false
    /**
     * Only the most recent ad's info is kept, so release reports the close against the last shown
     * ad.
     */
    private var adInfo: AdInfoModel? = null

    fun setCallback(callback: AdInvokeMmyCallback) {
        this.callback = callback
    }

    fun showRewardAd(pair: Pair<GMRewardAd, AdInfoModel>, source: String) {
        val rewardAd = pair.first
        adInfo = pair.second
        rewardAds.add(rewardAd)
        // Stops reporting for the previous ad before a new reporter replaces it.
        reportAsGameShow?.stopReport()
        reportAsGameShow = ReportAsGameShowV2(pair.second)
        showStartTime = SystemClock.elapsedRealtime()
        // Resets for each new ad, so a close report from an earlier ad does not block this one.
        durationReported = false
        AdDownloadManager.cachePackage(adInfo?.adAppDownloadInfo)
        rewardAd.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {
                // Restarts the timer at the real show event, so the duration excludes the time
                // between the call and the ad appearing.
                showStartTime = SystemClock.elapsedRealtime()
                AdLogger.debug(source, "onRewardedAdShow")
                AdEventReporter.reportShow(pair.second, callback?.callClickAction())
                reportAsGameShow?.tryReport()
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                AdLogger.error(source, "onRewardedAdShowFail=>  code=${adError.code}  message=${adError.message}")
                AdEventReporter.reportShowFail(
                    "rewarded_video_ad",
                    source,
                    adError.message,
                    null,
                    callback?.callClickAction()
                )
            }

            override fun onRewardClick() {
                AdDownloadManager.cacheAdInfo(pair.second)
                AdLogger.debug(source, "onRewardClick")
                AdEventReporter.reportClick(pair.second, "none", callback?.callClickAction())
            }

            override fun onRewardedAdClosed() {
                AdLogger.warn(source, "onRewardedAdClosed")
                rewardAd.destroy()
                // Shares the flag with release, so the close is reported only once for this ad.
                if (!durationReported) {
                    durationReported = true
                    val data = Bundle()
                    // Example: shown at 10000 ms and closed at 25000 ms gives a duration of 15000.
                    data.putLong("duration", SystemClock.elapsedRealtime() - showStartTime)
                    // Merges the callback's bundle into the close data, so its keys go out with
                    // the duration.
                    callback?.callClickAction()?.apply { data.putAll(this) }
                    AdEventReporter.reportClose(pair.second, data)
                }
                reportAsGameShow?.stopReport()
            }

            override fun onVideoComplete() {
                AdLogger.debug(source, "onVideoComplete")
                callback?.callVideoFinish()
                AdVideoTracker.reportShowComplete(pair.second, callback?.callClickAction())
            }

            override fun onVideoError() {
                AdLogger.debug(source, "onVideoError")
                AdVideoTracker.reportVideoError(pair.second, callback?.callClickAction())
            }

            override fun onSkippedVideo() {
                callback?.callVideoSkipped()
                AdLogger.debug(source, "onSkippedVideo")
                AdEventReporter.reportClick(pair.second, "skip", callback?.callClickAction())
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                AdLogger.debug(source, "onRewardVerify-> " + rewardItem.rewardName)
            }
        })
    }

    /**
     * Reports a close for the last ad if none was sent yet, for example when the page goes away
     * before the ad closes. Nothing is reported when no ad was ever shown.
     */
    fun release() {
        if (!durationReported) {
            durationReported = true
            adInfo?.apply {
                val data = Bundle()
                data.putLong("duration", SystemClock.elapsedRealtime() - showStartTime)
                callback?.callClickAction()?.apply { data.putAll(this) }
                AdEventReporter.reportClose(this, data)
            }
        }
        rewardAds.forEach {
            it.destroy()
        }
        rewardAds.clear()
        reportAsGameShow?.stopReport()
    }
}
