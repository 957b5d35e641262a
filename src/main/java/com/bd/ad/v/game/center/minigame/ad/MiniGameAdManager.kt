/*
 * Shows a rewarded video ad for a mini game inside a MiniGameAdActivity, then reports how it went.
 * showAd first tries an ad already preloaded by MiniGamePreloadAdManager. If none is waiting, it
 * loads a new one, waiting for ad SDK initialization when needed and moving the load onto the main
 * thread. realShowAd displays the ad under the scene id ttId. Each lifecycle event is sent to
 * MiniGameAdReporter, to the provider as a state code, and to the caller's AdShowListener. Init
 * callbacks collected while waiting are kept in a shared list until destroy unregisters them.
 */
package com.bd.ad.v.game.center.minigame.ad

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitCallback
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.provider.ProviderCaller2
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTAdConstant
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.reward.TTRewardAd
import com.bytedance.msdk.api.reward.TTRewardedAdListener
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList

object MiniGameAdManager {

    private val TAG = MiniGameAdManager::class.java.simpleName

    const val BRAND_CHUAN_SHAN_JIA = "穿山甲"

    var application: Application? = null
    /**
     * Holds the init callbacks that showAd registered while the SDK was not ready. The list is
     * created lazily and is only emptied by destroy, so it lasts across showAd calls.
     */
    private var callbacks: CopyOnWriteArrayList<AdInitCallback>? = null

    /**
     * These codes go out as "adState" through notifyMiniGameAdStateChanged. SHOW is sent on
     * display, COMPLETE or SKIP on reward verification, FAIL on a load or show failure, and CLOSE
     * on close.
     */
    const val AD_SHOW_STATE_SHOW = 1
    const val AD_SHOW_STATE_COMPLETE = 2
    const val AD_SHOW_STATE_SKIP = 3
    const val AD_SHOW_STATE_FAIL = 4
    const val AD_SHOW_STATE_CLOSE = 5

    fun showAd(miniGameAdActivity: MiniGameAdActivity, gameId: String, ttId: String, adShowListener: AdShowListener) {
        VLog.d(TAG, "showAd, gameId:$gameId")
        // Removing the entry hands this ad to the current call only, so a later showAd cannot
        // receive the same preloaded ad.
        val ttRewardAdBean = MiniGamePreloadAdManager.removePreloadTTRewardAd(gameId)
        val ttRewardAd = ttRewardAdBean?.ttRewardAd
        if (ttRewardAd != null) {
            VLog.d(TAG, "has preloaded ad, gameId:$gameId")
            realShowAd(gameId, ttId, ttRewardAd, miniGameAdActivity, adShowListener)
            return
        }
        if (AdServiceFacade.isAdSdkInitialized()) {
            doOnShowAd(miniGameAdActivity, gameId, ttId, adShowListener);//广告服务已初始化完毕，直接加载广告并展示
        } else {//广告服务未初始化
            val adInitCallback = object : AdInitCallback {
                override fun onInitialized() {
                    doOnShowAdOnUIThread(miniGameAdActivity, gameId, ttId, adShowListener);//初始化完毕，跳转到主线程去加载并展示
                }
            }
            if (callbacks == null) {
                callbacks = CopyOnWriteArrayList()
            }
            // The callback is kept here only so destroy can unregister it. Nothing removes it once
            // onInitialized has fired.
            callbacks!!.add(adInitCallback);//加入监听队列
            AdServiceFacade.registerAdInitializedCallback(adInitCallback)
            AdServiceFacade.startAdSdkInit();//开始初始化
        }
    }

    fun doOnShowAdOnUIThread(miniGameAdActivity: MiniGameAdActivity, gameId: String,
                             ttId: String, adShowListener: AdShowListener) {
        // Runs doOnShowAd directly when already on the main thread and otherwise posts it to the
        // main handler, so the load always starts on the main thread.
        if (MainThreadHandler.isMainThread()) {//主线程中
            doOnShowAd(miniGameAdActivity, gameId, ttId, adShowListener)
        } else MainThreadHandler.getMainHandler().post { doOnShowAd(miniGameAdActivity, gameId, ttId, adShowListener) }
    }

    fun doOnShowAd(miniGameAdActivity: MiniGameAdActivity, gameId: String, ttId: String, adShowListener: AdShowListener) {
        // A fresh ad object is created on every call, using the code id from settings.
        val ttRewardAd = TTRewardAd(miniGameAdActivity, MiniGamePreloadAdManager.getAdCodeIdFromSettings())
        ToastUtils2.show("广告加载中")
        // A successful load goes straight to realShowAd. A failure closes the activity and sends
        // FAIL to both the provider and the listener.
        ttRewardAd.loadRewardAd(MiniGamePreloadAdManager.getAdSlot(gameId), object : TTRewardedAdLoadCallback {
            override fun onRewardVideoLoadFail(adError: AdError) {
                VLog.d(TAG, " onRewardVideoLoadFail adError:$adError")
                miniGameAdActivity.finish()
                notifyMiniGameAdStateChanged(gameId, AD_SHOW_STATE_FAIL, miniGameAdActivity)
                adShowListener.onRewardVideoLoadFail(adError)
            }

            override fun onRewardVideoAdLoad() {
                VLog.d(TAG, " onRewardVideoAdLoad")
                MiniGameAdReporter.reportLoaded(gameId, AdServiceFacade.getAdnName(ttRewardAd.getAdNetworkPlatformId()), getRit(ttRewardAd))
                realShowAd(gameId, ttId, ttRewardAd, miniGameAdActivity, adShowListener)
            }

            override fun onRewardVideoCached() {
                VLog.d(TAG, " onRewardVideoCached")
            }
        })
        // The load is reported as soon as the request is issued, whether or not it later succeeds.
        MiniGameAdReporter.reportLoad(gameId)
    }

    private fun realShowAd(gameId: String, ttId: String, ttRewardAd: TTRewardAd, miniGameAdActivity: MiniGameAdActivity,
                           adShowListener: AdShowListener) {
        VLog.d(TAG, " realShowAd.")
        // RIT_SCENES is set to custom scenes so that CUSTOMIZE_RIT_SCENES can carry ttId as the
        // scene name for this showing.
        val map: MutableMap<TTAdConstant.GroMoreExtraKey, Any> = EnumMap(TTAdConstant.GroMoreExtraKey::class.java)
        map[TTAdConstant.GroMoreExtraKey.RIT_SCENES] = TTAdConstant.GroMoreRitScenes.CUSTOMIZE_SCENES
        map[TTAdConstant.GroMoreExtraKey.CUSTOMIZE_RIT_SCENES] = ttId
        ttRewardAd.showRewardAd(miniGameAdActivity, map, object : TTRewardedAdListener {
            override fun onRewardedAdShow() {
                VLog.d(TAG, " onRewardedAdShow")
                MiniGameAdReporter.reportShow(gameId, AdServiceFacade.getAdnName(ttRewardAd.getAdNetworkPlatformId()), getRit(ttRewardAd))
                notifyMiniGameAdStateChanged(gameId, AD_SHOW_STATE_SHOW, miniGameAdActivity)
                adShowListener.onRewardedAdShow()
                // Starts preloading the next ad as soon as this one is visible, so the next showAd
                // for this game can take the preloaded path.
                MiniGamePreloadAdManager.preLoadTTRewardAd(gameId)//尝试加载下一个广告
            }

            // On a show failure the provider gets FAIL, any preloaded entry for the game is
            // dropped, and the activity finishes. The AdShowListener receives no call here.
            override fun onRewardedAdShowFail(adError: AdError) {
                VLog.d(TAG, " onRewardedAdShowFail adError:$adError")
                MiniGameAdReporter.reportShowFail(gameId, AdServiceFacade.getAdnName(ttRewardAd.getAdNetworkPlatformId()), getRit(ttRewardAd),
                        adError.code, adError.message)
                notifyMiniGameAdStateChanged(gameId, AD_SHOW_STATE_FAIL, miniGameAdActivity)
                MiniGamePreloadAdManager.removePreloadTTRewardAd(gameId)
                miniGameAdActivity.finish()
            }

            override fun onRewardClick() {
                MiniGameAdReporter.reportClick(gameId, AdServiceFacade.getAdnName(ttRewardAd.getAdNetworkPlatformId()), getRit(ttRewardAd))
                VLog.d(TAG, " onRewardClick")
            }

            override fun onRewardedAdClosed() {
                VLog.d(TAG, " onRewardedAdClosed")
                MiniGameAdReporter.reportClose(gameId, AdServiceFacade.getAdnName(ttRewardAd.getAdNetworkPlatformId()), getRit(ttRewardAd))
                notifyMiniGameAdStateChanged(gameId, AD_SHOW_STATE_CLOSE, miniGameAdActivity)
                adShowListener.onRewardedAdClosed()
                // The activity is finished last, after the provider and the listener have both
                // heard about the close.
                miniGameAdActivity.finish()
            }

            override fun onVideoComplete() {
                VLog.d(TAG, " onVideoComplete")
            }

            override fun onVideoError() {
                VLog.d(TAG, " onVideoError")
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                // A verified reward reports completion and sends COMPLETE. An unverified one sends
                // SKIP and shows a toast instead.
                val rewardVerify = rewardItem.rewardVerify()
                VLog.d(TAG, " onRewardVerify ,RewardName:" + rewardItem.getRewardName() + ",rewardVerify:" + rewardVerify)
                if (rewardVerify) {
                    MiniGameAdReporter.reportShowComplete(gameId, AdServiceFacade.getAdnName(ttRewardAd.getAdNetworkPlatformId()), getRit(ttRewardAd))
                    notifyMiniGameAdStateChanged(gameId, AD_SHOW_STATE_COMPLETE, miniGameAdActivity)
                } else {
                    notifyMiniGameAdStateChanged(gameId, AD_SHOW_STATE_SKIP, miniGameAdActivity)
                    ToastUtils2.show("看完广告才可以领取奖励哦")
                }
            }

            override fun onSkippedVideo() {
                VLog.d(TAG, " onSkippedVideo")
            }
        })
    }

    /**
     * Unregisters every pending init callback from AdServiceFacade and drops the list, so the next
     * showAd that must wait starts a fresh one.
     */
    fun destroy() {
        if (callbacks != null) {
            for (adInitCallback in callbacks!!) {
                AdServiceFacade.unregisterAdInitializedCallback(adInitCallback)
            }
            callbacks!!.clear()
            callbacks = null
        }
    }

    fun getRit(ttRewardAd: TTRewardAd): String {
        // Falls back to an empty string when the network gives no rit id, so reporter calls never
        // receive null.
        return ttRewardAd.adNetworkRitId ?: ""
    }

    /**
     * Packs gameId and adState into a Bundle and passes it to the "adStateChanged" method of the
     * "MiniGameManagerProvider" provider, using the given context as the caller.
     */
    fun notifyMiniGameAdStateChanged(gameId: String, adState: Int, context: Context) {
        val params = Bundle()
        params.putString("gameId", gameId)
        params.putInt("adState", adState)
        ProviderCaller2.call(context, "MiniGameManagerProvider", "adStateChanged", params)
    }

    fun checkAdConstantly(gameId: String) {
        // Delegates straight to MiniGamePreloadAdManager with the same game id.
        MiniGamePreloadAdManager.checkAdConstantly(gameId);
    }

    /**
     * Only three events reach the caller: display, close and load failure. Show failure, clicks
     * and reward verification are handled inside this object.
     */
    interface AdShowListener {
        fun onRewardedAdShow()
        fun onRewardedAdClosed()
        fun onRewardVideoLoadFail(adError: AdError)
    }
}
