/*
 * Keeps a per-game cache of preloaded reward ads and native express ads in a singleton, keyed by
 * game id. preLoadTTRewardAd skips games that already have a cached ad. Otherwise it loads at once
 * if the ad SDK is initialized, or registers an init callback, starts init, and then loads on the
 * main thread. A successful load is stamped with its load time and stored, and callers take ads
 * out through remove-based getters, so each cached ad is handed out once. checkAdConstantly polls
 * every 10 seconds, evicting and reloading entries older than 20 minutes.
 */
package com.bd.ad.v.game.center.minigame.ad

import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitCallback
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.TTVideoOption
import com.bytedance.msdk.api.reward.TTRewardAd
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback
import com.bytedance.news.common.settings.SettingsManager

object MiniGamePreloadAdManager {

    private val TAG = javaClass.simpleName

    /**
     * 缓存的广告。用于预加载。
     */
    private var mPreloadedAdMap = mutableMapOf<String, MiniGameTTRewardAd>()

    /**
     * 原生模板广告预加载缓存池。
     */
    private val mPreLoadedNativeExpressAdMap = mutableMapOf<String, MiniGameTTNativeExpressAd>()

    /**
     * 最大有效时间。20分钟
     */
    private const val MAX_TIME = 20 * 60 * 1000
    /**
     * 每一次间隔时间。10s
     */
    private const val ONE_CHECK_TIME = 10 * 1000

    /**
     * 定时检测广告的有效性，过期的广告则重新拉取。
     */
    fun checkAdConstantly(gameId: String) {
        // Each run ends by calling checkAdConstantly again, so once started the check repeats
        // every 10 s for this gameId and never stops. Example: an ad loaded at t=0 is kept at a
        // check at exactly 1,200,000 ms (the difference is not greater) and evicted at the first
        // check after that.
        MainThreadHandler.getHandler().postDelayed(object : Runnable {
            override fun run() {
                mPreloadedAdMap?.let {
                    it[gameId]?.takeIf {
                        System.currentTimeMillis() - it.loadTime > MAX_TIME
                    }?.let { invalidAd ->
                        VLog.w(TAG, "ad invalid，retry preload, gameId:${gameId}")
                        // The entry must be removed first, because preLoadTTRewardAd returns early
                        // while an entry for this game exists.
                        mPreloadedAdMap.remove(gameId)
                        preLoadTTRewardAd(gameId)
                    }
                }
                mPreLoadedNativeExpressAdMap[gameId]?.takeIf {
                    System.currentTimeMillis() - it.loadTime > MAX_TIME
                }?.let { invalidAd ->
                    VLog.w(TAG, "ad invalid，retry preload native express ad, gameId:${gameId}")
                    mPreLoadedNativeExpressAdMap.remove(gameId)
                    preloadNativeExpressAd(gameId)
                }
                checkAdConstantly(gameId)
            }
        }, ONE_CHECK_TIME.toLong())
    }

    /**
     * 预加载所有广告
     */
    fun preLoadAllAd(gameId: String) {
        preLoadTTRewardAd(gameId)
        preloadNativeExpressAd(gameId)
    }

    /**
     * 预加载激励广告。
     */
    fun preLoadTTRewardAd(gameId: String) {
        VLog.d(TAG, " preLoadAd，gameId：${gameId}")
        // Only a finished load creates an entry. A request still in flight leaves none, so calls
        // made before onRewardVideoAdLoad issue further requests.
        val cachedAd = mPreloadedAdMap[gameId]
        if (cachedAd != null) {
            VLog.d(TAG, " preLoadAd，but already loaded.")
            return
        }
        if (AdServiceFacade.isAdSdkInitialized()) {
            doOnPreLoadTTRewardAd(gameId)
        } else {
            // The load waits for the init callback, which goes through the UI-thread helper
            // because it may arrive on any thread.
            AdServiceFacade.registerAdInitializedCallback(object : AdInitCallback {
                override fun onInitialized() {
                    doOnPreLoadTTRewardAdOnUIThread(gameId)
                }
            })
            AdServiceFacade.startAdSdkInit()
        }
    }

    /**
     * 在UI线程中预加载激励广告。
     */
    private fun doOnPreLoadTTRewardAdOnUIThread(gameId: String) {
        // Runs inline on the main thread, otherwise posts to the main handler.
        if (MainThreadHandler.isMainThread()) {
            doOnPreLoadTTRewardAd(gameId)
        } else {
            MainThreadHandler.getHandler().post(object : Runnable {
                override fun run() {
                    doOnPreLoadTTRewardAd(gameId)
                }
            })
        }
    }

    /**
     * 预加载激励广告
     */
    private fun doOnPreLoadTTRewardAd(gameId: String) {
        // The current top activity is the context handed to the TTRewardAd constructor.
        val topActivity = VActivityManager.getTopActivity()
        VLog.d(TAG, " preLoadAd activity:${topActivity}")

        val ttRewardAd = TTRewardAd(topActivity, getAdCodeIdFromSettings())
        ttRewardAd.loadRewardAd(getAdSlot(gameId), object : TTRewardedAdLoadCallback {
            // A failure is only logged and leaves no map entry. checkAdConstantly acts only on
            // existing entries, so it does not retry this game.
            override fun onRewardVideoLoadFail(adError: AdError) {
                VLog.d(TAG, " onRewardVideoLoadFail adError:${adError}")
            }

            override fun onRewardVideoAdLoad() {
                MiniGameAdReporter.reportLoaded(
                    gameId,
                    AdServiceFacade.getAdnName(ttRewardAd.adNetworkPlatformId),
                    MiniGameAdManager.getRit(ttRewardAd)
                )
                val ttRewardAdEx = MiniGameTTRewardAd(ttRewardAd)
                // checkAdConstantly measures expiry from this timestamp.
                ttRewardAdEx.loadTime = System.currentTimeMillis()
                mPreloadedAdMap[gameId] = ttRewardAdEx
                VLog.d(TAG, " onRewardVideoAdLoad mPreloadedAdMap size:${mPreloadedAdMap.size}")
            }

            override fun onRewardVideoCached() {
                VLog.d(TAG, " onRewardVideoCached")
            }
        })
        // Reported as soon as the request is issued, whatever its outcome.
        MiniGameAdReporter.reportLoad(gameId)
    }

    /**
     * 根据gameId取出预加载的激励广告，并从[mPreloadedAdMap]中移除。
     */
    fun removePreloadTTRewardAd(gameId: String): MiniGameTTRewardAd? {
        // Returns null if nothing is cached. Once taken, the game has no cached ad until it is
        // preloaded again.
        return mPreloadedAdMap?.remove(gameId)
    }

    /**
     * 取出缓存池中的原生模板广告
     */
    fun getPreloadNativeExpressAd(gameId: String?): MiniGameTTNativeExpressAd? {
        // Removes the entry, so each ad is returned at most once.
        return mPreLoadedNativeExpressAdMap.remove(gameId)
    }

    fun preloadNativeExpressAd(gameId: String?){

    }

    fun getAdCodeIdFromSettings(): String {
        val miniGameAdUnitId =
            SettingsManager.obtain(IMiniGameSetting::class.java).miniGameAdUnitId
        VLog.d(TAG, "getAdCodeIdFromSettings:${miniGameAdUnitId}")
        // Uses the fixed id when the setting is empty.
        return if (miniGameAdUnitId.isNotEmpty()) miniGameAdUnitId else "REWARD_AD_CODE_ID_PLACEHOLDER"
    }

    /**
     * Builds a portrait (orientation 1), muted request carrying the gameId as custom data and the
     * current user's openId, which may be null.
     */
    fun getAdSlot(gameId: String): AdSlot {
        val option = TTVideoOption.Builder()
            .setMuted(true) // 静音，影响 admob
            .setAdmobAppVolume(0.0f) // admob 静音
            .build()

        val customData = mutableMapOf<String, String>()
        customData["gameId"] = gameId
        return AdSlot.Builder()
            .setUserID(UserInfoUtil.getCurUser()?.openId)
            .setOrientation(1)
            .setTTVideoOption(option)
            .setCustomData(customData)
            .setBidNotify(true)
            .build();
    }

    /**
     * 获取穿山甲Banner广告的NativeExpressAd的AdSlot，设置广告的code和宽高。
     */
    fun getNativeExpressAdSlot(): com.bytedance.sdk.openadsdk.AdSlot {
        // Reads the banner code id, width and height from the settings JSON. Each missing key
        // falls back to its optDouble/optString default, and a null object keeps the preset
        // values, e.g. width 300.0.
        val miniGameAdInfo = SettingsManager.obtain(IMiniGameSetting::class.java)
            .miniGameAdInfo
        var bannerCodeId = "BANNER_AD_CODE_ID_PLACEHOLDER"
        var width = 300.0
        var height: Number = 150
        if (miniGameAdInfo != null) {
            bannerCodeId =
                miniGameAdInfo.optString("banner_code_id", "BANNER_AD_CODE_ID_PLACEHOLDER")
            width =
                miniGameAdInfo.optDouble("banner_width", 300.0)
            height =
                miniGameAdInfo.optDouble("banner_height", 300.0)
        }
        return com.bytedance.sdk.openadsdk.AdSlot.Builder()
            .setUserID(UserInfoUtil.getCurUser()?.openId)
            .setCodeId(bannerCodeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .build()
    }

}
