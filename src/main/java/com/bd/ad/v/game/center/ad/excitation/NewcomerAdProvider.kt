/*
 * Keeps a queue of preloaded reward video ads for the newcomer flow in one shared object and shows
 * them on demand. preloadRewardAd asks RewardAdLoader for one ad, but only when the queue is empty
 * and no request is in flight; the success callback queues the first returned pair. renderRewardAd
 * takes the head ad if it is ready, hands it to RewardAdController and shows it. The queue and
 * isPreloading are state shared between these calls and the load callbacks. destroy empties the
 * queue and releases the controller.
 */
package com.bd.ad.v.game.center.ad.excitation

import android.app.Activity
import android.os.Bundle
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.loading.reward.RewardAdController
import com.bd.ad.v.game.center.ad.loading.reward2.RewardAdLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import java.util.LinkedList
import java.util.Queue

/**
 * 新手激励视频广告提供
 */
object NewcomerAdProvider {
    /**
     * The loader and controller are created on first use, so destroy creates a controller if none
     * existed yet and then releases it.
     */
    private val rewardLoaderLazy = lazy { RewardAdLoader() }
    private val rewardQueue: Queue<Pair<GMRewardAd, AdInfoModel>> = LinkedList()

    private var isPreloading = false
    private var adSource: String = "level_home"

    private val rendererLazy = lazy { RewardAdController() }

    fun setPreloading(isPreload: Boolean) {
        isPreloading = isPreload
    }

    /**
     * 预加载激励视频广告
     * 若广告缓存池已有广告，则直接返回
     * 若广告缓存池无广告，则请求一条新广告后再填充缓存池
     */
    fun preloadRewardAd(activity: Activity, codeId: String) {
        if (rewardQueue.size > 0) {
            VLog.d("NewcomerAdProvider", "缓存池有${rewardQueue.size}条广告，直接使用")
            return
        }

        // Blocks a second request while one is in flight; onEmpty, onError and onSuccess clear it.
        if (isPreloading) {
            return
        }

        // In a test app, a fixed rit id replaces codeId.
        val finalRitId = if (AdServiceFacade.isTestAppId()) "102119621" else codeId
        isPreloading = true
        getRewardLoader().loadRewardAd(
            activity,
            AdRequestInfo().setRitId(finalRitId).setBrand("m")
                .setAdType("rewarded_video_ad")
                .setSource(adSource)
                .setRequestNum(1)
                .setExtraInfo(Bundle().apply {
                    putString("preload_source", adSource)
                    putString("is_preload", "true")
                }),
            object : AdLoadCallback<GMRewardAd> {
                override fun onEmpty() {
                    setPreloading(false)
                }

                override fun onError(failCode: Int, failMsg: String?) {
                    VLog.d("NewcomerAdProvider", "requestRewardAd onFailed: failCode=${failCode}, failMsg=${failMsg ?: ""}")
                    setPreloading(false)
                }

                override fun onSuccess(adData: List<Pair<GMRewardAd, AdInfoModel>>) {
                    VLog.d("NewcomerAdProvider", "requestRewardAd onSuccess")
                    setPreloading(false)
                    // Only the first pair is queued, which matches the request for one ad.
                    rewardQueue.add(adData[0])
                }
            })
    }

    /**
     * 展示激励视频广告
     * 如果广告缓存池中有已就绪的广告，立即展示
     * 如果广告池中无就绪广告，展示失败
     */
    fun renderRewardAd(activity: Activity, callback: NoOpAdInvokeCallback?): Boolean {
        val peekPair = rewardQueue.peek()
        val isPairFirstReady = peekPair?.first?.isReady
        // isReady is true only when a head pair exists and its ad reports ready; a null isReady
        // counts as not ready.
        val isReady = peekPair != null && (isPairFirstReady == true)
        if (isReady) {
            val reward = rewardQueue.poll()
            if (reward != null) {
                // The callback is set before showRewardAd so it is in place for this show; when
                // callback is null, setCallback is skipped.
                if (callback != null) getRenderer().setCallback(callback)
                getRenderer().showRewardAd(reward, adSource)
                reward.first.showRewardAd(activity)
            }
        } else {
            VLog.d("NewcomerAdProvider", "renderRewardAd: isReady=False")
            // A head ad that is not ready is dropped, so a later preload can fetch a new one.
            if (peekPair != null) rewardQueue.poll()
            callback?.onRenderFailed()
            // false means no ad was shown and onRenderFailed was sent to the callback.
            return false
        }
        return true
    }

    /**
     * 释放奖励广告
     */
    fun destroy() {
        VLog.d("NewcomerAdProvider", "destroyRewardAd")
        rewardQueue.clear()
        getRenderer().release()
    }

    private fun getRewardLoader(): RewardAdLoader {
        return rewardLoaderLazy.value
    }

    private fun getRenderer(): RewardAdController {
        return rendererLazy.value
    }
}
