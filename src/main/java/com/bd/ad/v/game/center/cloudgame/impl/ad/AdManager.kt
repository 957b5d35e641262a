/*
 * AdManager connects a cloud game's custom messages to the local ad SDK and reports results back
 * through the cached Xplay view's open platform. An action "10001" message marks an init request,
 * starts SDK init and records the package. When both the SDK and the server ad config are ready,
 * `loadAdIfReady` replies with the config as JSON. Setting `gameId` fetches that config, so the
 * config and the init may finish in either order. `showAd` routes each ad request by its AdType to
 * a banner handler or to one of two ad activities, and `release` clears all shared state for the
 * next game.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ad

import android.app.Activity
import android.content.Intent
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.game.center.ad.AdEventDispatcher
import com.bd.ad.game.center.ad.UuidCache
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.callback.GameAdInfoConverter
import com.bd.ad.v.game.center.ad.util.AdPrefs
import com.bd.ad.v.game.center.ad.util.AdUtils
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ThreadUtils
import com.bd.ad.v.game.center.cloudgame.impl.XplayViewHolder
import com.bd.ad.v.game.center.cloudgame.impl.helper.AdInfoHelper
import com.bd.ad.v.game.center.cloudgame.impl.helper.AdIntentHelper
import com.bd.ad.v.game.center.cloudgame.impl.ui.PlayGameActivity
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bytedance.xplay.common.a.OpenPlatformCallbacks
import com.bytedance.xplay.openplatform.AdInfo
import com.bytedance.xplay.openplatform.OpenResult
import com.google.gson.Gson
import org.json.JSONObject

object AdManager {
    /**
     * Assigning a non-null id immediately requests the ad config; assigning null, as `release`
     * does, requests nothing.
     */
    var gameId: Long? = null
        set(value) {
            field = value
            if (value != null) {
                requestAdConfig()
            }
        }
    private var pkgName: String? = null
    private var gameAdInfo: GameAdInfo? = null
    private var gameAdInfoJson: String? = null
    /**
     * This is true from a "10001" message until its single reply is sent. Both `sendInitSuccess`
     * and `sendInitError` clear it, so each request gets at most one answer.
     */
    private var initRequested: Boolean = false
    /**
     * The listener is kept here so that `release` can remove it from AdServiceFacade.
     */
    private var adInitService: AdInitSuccessCallback? = null
    private val gsonLazy = lazy { Gson() }

    /**
     * Handles a custom message from the cloud game: "10001" initializes ads, "10002" preloads an ad.
     */
    fun handleMessage(message: String?) {
        // A null message is ignored, and so is any action other than the two below. A message that
        // is not valid JSON makes the JSONObject constructor throw.
        if (message != null) {
            val json = JSONObject(message)
            when (json.optString("action")) {
                "10001" -> {
                    // The flag is set before `initAdSdk` so that the already-initialised path in
                    // `loadAdIfReady` sees a pending request.
                    initRequested = true
                    initAdSdk()
                    handlePkgName(json)
                }

                "10002" -> {
                    handlePkgName(json)
                    val activity = VActivityManager.getTargetActivity(PlayGameActivity::class.java)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        preloadAd(json, activity)
                    } else {
                        // If there is no live PlayGameActivity, the preload is answered as failed
                        // with code 1001, along with whatever config JSON is cached.
                        sendActionMessage(
                            "10002",
                            1001,
                            "Activity不存在或者已关闭",
                            buildGameInfoParams(),
                            PreloadAdResultLogger
                        )
                    }
                }
            }
        }
    }

    private fun initAdSdk() {
        if (AdServiceFacade.isRealInitSuccess()) {
            loadAdIfReady()
        } else {
            // If the ad plugin has not loaded yet, the request is failed with -4 and no init
            // callback is registered.
            if (!InjectUtil.isPluginInited("ad_plugin")) {
                sendInitError(-4, "资源加载中，请稍后重试")
                return
            }
            if (adInitService == null) {
                adInitService = InitSuccessListener
            }
            AdServiceFacade.addInitCallback(adInitService)
            AdServiceFacade.init()
        }
    }

    private fun preloadAd(json: JSONObject, activity: Activity) {
        // The local `pkgName` shadows the field, so the preload uses this message's package.
        // AdType is parsed through its string form, so both 4 and "4" give 4.
        val adType = json.get("AdType")?.toString()?.toInt() ?: 0
        val pkgName = json.get("PkgName")?.toString()
        AdPreloadManager.getInstance().preloadAd(
            pkgName,
            gameAdInfo,
            2,
            adType,
            activity,
            null
        )
    }

    private fun loadAdIfReady() {
        // The method needs both a ready SDK and a pending request. With no config yet, it fetches
        // one, and that fetch's success path calls this method again to send the reply.
        if (AdServiceFacade.isRealInitSuccess() && initRequested) {
            if (gameAdInfo != null) {
                // The flag is cleared before replying so that a later callback cannot send a
                // second success.
                initRequested = false
                sendInitSuccess()
            } else {
                requestAdConfig()
            }
        }
    }

    private fun requestAdConfig() {
        // The first lambda receives the config, possibly null. The second receives a failure code
        // and message, which are forwarded as an init error.
        AdInfoHelper.loadAdConfig(gameId, {
            if (it != null) {
                val adType = GameAdInfoConverter.resolveAdType(it)
                // Only configs whose resolved type is 2 or 3 are stored; any other type fails the
                // request with 1002.
                if (adType == 2 || adType == 3) {
                    storeGameAdInfo(GameAdInfoConverter.buildAmbientAdInfo(it))
                    // Opening-ad preparation needs both the package and the config, so it is also
                    // called from `handlePkgName`. Whichever of the two arrives second does the
                    // work.
                    preloadOpeningAd()
                    loadAdIfReady()
                } else {
                    sendInitError(1002, "该游戏未配置场景广告")
                }
            } else {
                sendInitError(1002, "服务端数据下发异常！")
            }
        }, { code, msg ->
            sendInitError(
                code,
                "请求广告信息失败:$msg"
            )
        })
    }

    private fun storeGameAdInfo(gameAdInfo1: GameAdInfo?) {
        this.gameAdInfo = gameAdInfo1
        // The JSON copy is kept in step with `gameAdInfo` so that replies reuse it without
        // serialising again.
        gameAdInfoJson = getGson().toJson(gameAdInfo1)
    }

    private fun buildGameInfoParams(): Map<String, Any?> {
        // A null value makes JSONObject.put drop the key, so replies sent before a config is
        // loaded carry no game_ad_info.
        return mutableMapOf("game_ad_info" to gameAdInfoJson)
    }

    private fun handlePkgName(json: JSONObject) {
        // Only the first package name is recorded; later messages cannot change it until `release`
        // resets the field.
        if (pkgName == null) {
            pkgName = json.optString("PkgName")
            if (gameId != null && pkgName != null) {
                // The game is reported as opened only if `gameId` was already set when the package
                // first arrived.
                AppServiceFacade.openGame(gameId!!, pkgName!!)
            }
            preloadOpeningAd()
        }
    }

    private fun sendInitSuccess() {
        sendActionMessage(
            "10001", 0, "初始化广告成功", buildGameInfoParams(),
            InitAdResultReporter
        )
    }

    private fun sendInitError(code: Int, msg: String) {
        // Errors are sent only for a pending request. Failures of config fetches started by the
        // `gameId` setter alone are dropped.
        if (initRequested) {
            sendActionMessage("10001", code, msg, callback = InitAdResultLogger)
            initRequested = false
        }
    }

    private fun sendActionMessage(
        action: String,
        errorCode: Int,
        errorMsg: String?,
        params: Map<String, Any?>? = null,
        callback: OpenPlatformCallbacks.SendCallback
    ) {
        // A success reply looks like
        // {"action":"10001","error_code":0,"error_msg":"…","game_ad_info":"{…}"}. Entries from
        // `params` are added after the three fixed fields.
        val message = JSONObject().apply {
            put("action", action)
            put("error_code", errorCode)
            put("error_msg", errorMsg)
            params?.let {
                it.forEach { (k, v) ->
                    this.put(k, v)
                }
            }
        }
        dispatchMessage(message, callback)
    }

    private fun preloadOpeningAd() {
        pkgName?.let { pkgName ->
            gameAdInfo?.let { gameAdInfo ->
                AdPrefs.getInstance().setSkipAdEnabled(pkgName, !gameAdInfo.abandonSkipAd)
                AdPrefs.getInstance().setBannerAdInit(pkgName, gameAdInfo.isInitBannerAd)
                AdPrefs.getInstance().saveAdType(pkgName, gameAdInfo.adType)

                // The splash ad is preloaded only when the config contains an open-screen slot.
                AdUtils.findOpenScreenSlot(gameAdInfo)?.let { info ->
                    VLog.d("MMY_CLOUD_GAME-AdManager", "准备预加载开屏广告")
                    AdPreloadManager.getInstance().preloadSplashAd(pkgName, gameAdInfo, info, null)
                }
            }
        }
    }

    fun release() {
        // Registrations are removed by package name before the name is cleared below.
        AdEventDispatcher.getInstance().unregister(pkgName)
        AdListenerRegistry.unregisterListener(pkgName)
        UuidCache.removeId(pkgName)
        BannerAdManager.clearAll()

        // This goes through the setter, but a null value triggers no config request.
        gameId = null
        storeGameAdInfo(null)
        pkgName = null
        // This follows `storeGameAdInfo(null)`, so the cached JSON ends up null rather than Gson's
        // text for null.
        gameAdInfoJson = null
        initRequested = false
        // Removing the callback stops a late SDK init from calling `loadAdIfReady` after the game
        // is gone.
        adInitService?.let {
            AdServiceFacade.removeInitCallback(it)
            adInitService = null
        }
    }

    private fun getGson(): Gson = gsonLazy.value

    private fun dispatchMessage(
        message: JSONObject,
        callback: OpenPlatformCallbacks.SendCallback
    ) {
        VLog.d(
            "MMY_CLOUD_GAME-AdManager",
            "sendCustomMessage: $message"
        )
        // If there is no cached view or no open platform, the message is dropped and `callback` is
        // never invoked.
        XplayViewHolder.getCachedView()?.run {
            this.openPlatform?.sendMessage(message.toString(), callback)
        }
    }

    fun showAd(info: AdInfo?, activity: Activity?) {
        val map = info?.extra
        // Without an activity or an extra map, nothing is shown and nothing is reported back.
        if (activity == null || map == null) return
        val isReady = InjectUtil.isPluginInited("ad_plugin")
        if (!isReady) {
            // The error fields are written into the request's own extra map, which goes back to
            // the cloud with OpenResult.FAIL.
            map.put("error_code", -4)
            map.put("error_msg", "资源加载中，请稍后重试")
            VLog.d("MMY_CLOUD_GAME-AdManager", "sendCustomMessage $info")
            XplayViewHolder.getCachedView()?.run {
                this.openPlatform?.sendCustomMessage(info, OpenResult.FAIL, 0, "")
            }
            return
        }

        // `when` compares the stored value by equality, so only Int 6 or 5 match. Other values,
        // including strings, take the else branch, where `toString().toInt()` parses them.
        when (map.get("AdType")) {
            6 -> {
                BannerAdManager.handleBannerEvent(pkgName, gameAdInfo, map, info, activity)
            }

            5 -> {
                // The `!!` requires that an earlier "10001" or "10002" message has already set
                // `pkgName`.
                AdListenerRegistry.registerListener(pkgName!!, AdStatusReporter(info))
                val intent =
                    Intent(activity, CloudGameSplashAdActivity::class.java).apply {
                        AdIntentHelper.putAdParams(this, map)
                        putExtra("GameId", gameId)
                        // The AdInfo travels to the activity as its string form.
                        putExtra("AdInfo", info.toString())
                    }
                activity.startActivity(intent)
            }

            else -> {
                // A status object is registered under the package name, with -1 as the ad type
                // when AdType is missing.
                AdEventDispatcher.getInstance().register(
                    pkgName!!,
                    CloudGameAdStatus(
                        pkgName!!,
                        map.get("AdType")?.toString()?.toInt() ?: -1,
                        gameAdInfo,
                        info
                    )
                )
                val intent =
                    Intent(activity, CloudGameAdActivity::class.java).apply {
                        AdIntentHelper.putAdParams(this, map)
                        putExtra("GameId", gameId)
                        putExtra("AdInfo", info.toString())
                    }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * This callback only logs the send result of an init error reply.
     */
    object InitAdResultLogger : OpenPlatformCallbacks.SendCallback {
        override fun onResult(result: Boolean, msg: String?) {
            VLog.d(
                "MMY_CLOUD_GAME-AdManager",
                "onInitAdSuccess result:$result,msg:$msg "
            )
        }
    }

    /**
     * This callback only logs the send result of the init success reply.
     */
    object InitAdResultReporter : OpenPlatformCallbacks.SendCallback {
        override fun onResult(result: Boolean, msg: String?) {
            VLog.d(
                "MMY_CLOUD_GAME-AdManager",
                "onInitAdSuccess result:$result,msg:$msg "
            )
        }
    }

    object InitSuccessListener : AdInitSuccessCallback {
        override fun initSuccess() {
            // Posting to the main thread runs `loadAdIfReady`, and any reply it sends, there.
            ThreadUtils.runOnMainThread {
                loadAdIfReady()
            }
        }
    }

    /**
     * This callback logs the send result of the "10002" failure reply.
     */
    object PreloadAdResultLogger : OpenPlatformCallbacks.SendCallback {
        override fun onResult(result: Boolean, msg: String?) {
            VLog.d(
                "MMY_CLOUD_GAME-AdManager",
                "send preloadAd result: $result,msg:$msg"
            )
        }
    }
}
