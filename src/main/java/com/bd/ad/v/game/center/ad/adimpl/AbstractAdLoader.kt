/*
 * Gates every ad load behind ad SDK initialization and a chain of request-count and anti-cheat
 * checks, then hands the load to the subclass's realLoadAd. init stores the activity weakly and
 * starts SDK init. loadAd saves codeId and extraJson, then runs antiCheck at once if init has
 * already succeeded, or registers one callback that runs it on the main thread later. antiCheck
 * builds package info from extraJson and then bypasses the checks, rejects the load, or waits on
 * an asynchronous AntiAdHelper.requestAnti before loading. onDestroy drops the listeners, the
 * activity and any pending init callback.
 */
package com.bd.ad.v.game.center.ad.adimpl

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.report.AdRequestTracker
import com.bd.ad.game.center.ad.AntiAdHelper
import com.bd.ad.v.game.center.ad.contract.AdController
import com.bd.ad.v.game.center.ad.contract.AdLoadListener
import com.bd.ad.v.game.center.ad.contract.AdStateListener
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.provider.ProviderCaller2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Most methods first call PatchProxy.proxy. When it reports isSupported, the method skips its own
 * body and returns, using the proxy's result where there is one.
 */
abstract class AbstractAdLoader : AdController {

    companion object {
        /**
         * Passed by this class and its anonymous callbacks to every PatchProxy check;
         * FrequentRequestToast has its own field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val TAG = javaClass.simpleName

    /**
     * Stays -1 until setCurrentAdType is called; notifyAdStateChanged forwards states only when
     * this is 1.
     */
    private var currentAdType = -1

    /**
     * Set only by init; reading it earlier, as notifyAdStateChanged does for ad type 1, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPkgName: String

    var mIsLoaded = false

    /**
     * Overwritten by each loadAd and returned by getMRitId, while getRitId always returns an empty
     * string.
     */
    var codeId = ""

    /**
     * Raw JSON from the latest loadAd; extraData parses it again on every read.
     */
    var extraJson: String? = null

    /**
     * Weak so this loader does not keep the activity alive; cleared and nulled in onDestroy.
     */
    var mActivityRef: WeakReference<AppCompatActivity>? = null

    var mOnAdLoadListener: AdLoadListener? = null

    var mOnAdStateChangeListener: AdStateListener? = null

    /**
     * When true, antiCheck skips the anti-cheat request but still enforces the request-count
     * threshold.
     */
    var isKeepBottomAd = false

    var mTTAdNative: TTUnifiedNativeAd? = null

    var crateAdTime: Long = 0
    var showStart: Long = 0
    var mGameAdInfo: GameAdInfo? = null

    override fun getRitId(): String {
        return ""
    }

    private var mDownloadListener: TTAppDownloadListener? = null

    /**
     * Must run before notifyAdStateChanged can read mPkgName; calls startAdSdkInit on every init.
     */
    override fun init(activity: AppCompatActivity, pkgName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, pkgName),
                this,
                changeQuickRedirect,
                false,
                3479).isSupported
        ) {
            return
        }
        this.mActivityRef = WeakReference(activity)
        this.mPkgName = pkgName
        AdServiceFacade.startAdSdkInit()
    }

    val activity: AppCompatActivity?
        get() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
            changeQuickRedirect, false, 3484)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as AppCompatActivity?
        }
        // Null both before init and after onDestroy, and also once the activity has been garbage
        // collected.
        return if (mActivityRef != null) mActivityRef!!.get() else null
    }

    override fun getAdnId(): Int {
        return -1
    }

    override fun setAdInfo(adInfo: GameAdInfo?) {
        this.mGameAdInfo = adInfo
    }

    override fun setOnAdLoadListener(onAdLoadListener: AdLoadListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(onAdLoadListener), this, changeQuickRedirect, false, 3469).isSupported) {
            return
        }
        mOnAdLoadListener = onAdLoadListener
    }

    override fun setOnAdStateChangedListener(onAdStateChangedListener: AdStateListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(onAdStateChangedListener), this, changeQuickRedirect, false, 3485).isSupported) {
            return
        }
        mOnAdStateChangeListener = onAdStateChangedListener
    }

    /**
     * Replaces any existing listener, so getNotNullDownloadListener returns this one instead of
     * creating its default logger.
     */
    open fun setDownloadListener(downloadListener: TTAppDownloadListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(downloadListener), this, changeQuickRedirect, false, 3474).isSupported) {
            return
        }
        mDownloadListener = downloadListener
    }

    /**
     * Fields are stored first so getMRitId and extraData reflect this request even while it waits
     * for SDK init.
     */
    override fun loadAd(codeId: String, extraJson: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(codeId, extraJson), this, changeQuickRedirect, false, 3476).isSupported) {
            return
        }
        this.codeId = codeId
        this.extraJson = extraJson
        // Already initialized: the checks run synchronously on the calling thread.
        if (AdServiceFacade.isRealInitSuccess()) {
            antiCheck(codeId, extraJson)
            return
        }

        // The callback captures the parameters, not the fields, so it checks the exact request
        // that registered it.
        val callback = object : AdInitSuccessCallback {
            override fun initSuccess() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3468).isSupported) {
                    return
                }
                // Init can report success on any thread; antiCheck is always run on the main
                // thread, posting to it when needed.
                if (MainThreadHandler.isMainThread()) {
                    antiCheck(codeId, extraJson)
                } else {
                    MainThreadHandler.getMainHandler().post(object : Runnable {
                        override fun run() {
                            if (PatchProxy.proxy(arrayOf<Any>(),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    3467).isSupported
                            ) {
                                return
                            }
                            antiCheck(codeId, extraJson)
                        }
                    })
                }
            }
        }
        // The new callback is added before the old one is removed, so only the latest pending
        // request stays registered. Example: loadAd("1") then loadAd("2") before init leaves only
        // the "2" callback.
        AdServiceFacade.addInitCallback(callback)
        mRealSuccessInitCallback?.let { AdServiceFacade.removeInitCallback(it) }
        mRealSuccessInitCallback = callback
    }

    /**
     * The usual route into realLoadAd on paths that pass the checks; a few branches in antiCheck
     * call realLoadAd directly instead.
     */
    private fun antiCheckContinue(codeId: String, extraJson: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(codeId, extraJson), this, changeQuickRedirect, false, 3480).isSupported) {
            return
        }
        realLoadAd(codeId, extraJson)
    }

    abstract fun realLoadAd(codeId: String, extraJson: String?)

    /**
     * One shared Runnable, posted to the main handler when a regular request hits the threshold.
     */
    internal object FrequentRequestToast : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3459).isSupported) {
                return
            }
            ToastUtils2.showToast("广告请求太频繁，请稍后再试")
        }
    }

    /**
     * True only when extraJson parses and has a non-empty "game_type". Examples: {"game_type":"x"}
     * gives true; {} or {"game_type":""} gives false; unparsable text is logged and gives false.
     */
    fun isCloudGame(extraJson: String?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(extraJson), this,
            changeQuickRedirect, false, 3471)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        var isCloudGame = false
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                val data = JSONObject(extraJson)
                val gameType = data.optString("game_type")
                isCloudGame = !TextUtils.isEmpty(gameType)
            } catch (e: Exception) {
                VLog.e("MmySdkAd-AntiAdHelper",
                    "load ad params is not json,desc-" + Log.getStackTraceString(e))
            }
            return isCloudGame
        } else {
            return false
        }
    }

    /**
     * Checks run in this order: the CP self-test bypass, the keep-bottom path, request counting
     * for non-cloud games, the blocked-request switch, and then an optional asynchronous anti
     * request.
     */
    private fun antiCheck(codeId: String, extraJson: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(codeId, extraJson), this, changeQuickRedirect, false, 3486).isSupported) {
            return
        }
        val isCloudGame = isCloudGame(extraJson)
        // A null or unparsable extraJson becomes an empty object, so getAdPackageInfo returns null
        // and the ad_type lookup yields -1.
        val data = try { JSONObject(extraJson) } catch (e: Exception) { JSONObject() }
        val requestInfo =
            AdRequestInfo().setRitId(codeId).setSource("game").setPackageInfo(getAdPackageInfo(data))
        val pkg = requestInfo.packageInfo
        val gameId = pkg?.gameId

        //是否命中cp反作弊自测工具环境
        if (AntiAdHelper.isHitCpToolTest(gameId)) {
            VLog.d("MmySdkAd-AntiAdHelper", "【CP自测工具环境】 不进行反作弊处理")
            antiCheckContinue(codeId, extraJson)
            return
        }

        // This path calls realLoadAd before incrementing the count and does not call checkDayReset
        // first.
        if (isKeepBottomAd) {
            VLog.d("MmySdkAd-AntiAdHelper", "【兜底广告】 不进行反作弊处理，但需要限制请求次数")
            //判断请求广告次数是否超过上限
            if (AntiAdHelper.isThresholdReached()) {
                AntiAdHelper.reportShowControl("兜底广告命中请求管控策略")
                // Failure code -10007 goes to the load listener; no toast is shown on this path.
                mOnAdLoadListener?.onAdLoadFailed(-10007, "-10007-广告请求太频繁，请稍后再试")
                return
            } else {
                antiCheckContinue(codeId, extraJson)
                AntiAdHelper.incrementRequestAdCount()
            }
            return
        }

        VLog.d("MmySdkAd-AntiAdHelper", "【IAA判断】is cloud game ," + isCloudGame)
        // Cloud games are never counted or throttled.
        if (!isCloudGame) {//云游戏不进行请求条数的管控
            // The daily reset has to happen before the threshold check, or a stale count from an
            // earlier day could reject the request.
            AntiAdHelper.checkDayReset() //判断是否需要重置请求次数
            if (AntiAdHelper.isThresholdReached()) {
                // The toast is posted to the main handler, so it shows even though the failure is
                // reported synchronously.
                MainThreadHandler.getMainHandler().post(FrequentRequestToast)
                AntiAdHelper.reportShowControl("命中请求管控策略")
                mOnAdLoadListener?.onAdLoadFailed(-10007, "-10007-广告请求太频繁，请稍后再试")
                return
            } else {
                AntiAdHelper.incrementRequestAdCount()
            }
        }

        VLog.d("MmySdkAd-AntiAdHelper",
            "preloadAd，anti 是否进行反作弊请求= " + AntiAdHelper.isRequestBlocked())
        //是否进行反作弊请求
        if (!AntiAdHelper.isRequestBlocked()) {
            antiCheckContinue(codeId, extraJson)
        } else {
            try {
                VLog.d("MmySdkAd-AntiAdHelper", "preloadAd，anti 反作弊请求start-")
                // Without package info there is nothing to send, so the ad loads directly,
                // skipping antiCheckContinue's proxy check.
                if (requestInfo.packageInfo == null) {
                    realLoadAd(codeId, extraJson)
                    return
                }
                // A non-numeric codeId such as "abc" becomes -1 and takes the load-directly branch
                // below.
                val ritId = try {
                    codeId.toLong()
                } catch (ignore: Exception) {
                    -1L
                }

                val adType = data.optInt("ad_type", -1)
                // A missing ad_type or a non-numeric codeId means no anti request is made, and the
                // ad loads as normal.
                if (adType == -1 || ritId == -1L) {
                    VLog.d("MmySdkAd-AntiAdHelper",
                        "realLoadAd，anti gameId=" + requestInfo.packageInfo!!.gameId + ";adSlotId=" + ritId + ";adType=" + adType)
                    antiCheckContinue(codeId, extraJson)
                    return
                }
                //判断反作弊实验函数
                if (AntiAdHelper.isOverSharkLimit()) {

                    // The start time is taken before the request so the callback can report the
                    // elapsed milliseconds.
                    val requestTime = System.currentTimeMillis()
                    AdRequestTracker.reportRequest(requestInfo, adType, 1)

                    AntiAdHelper.requestAnti(requestInfo.packageInfo, adType, 1, ritId) { map ->
                        VLog.d("MmySdkAd-AntiAdHelper",
                            "requestAnti，anti result " + "success=" + map.isSuccess + " and " + "msg =" + map.message + " ，耗时=" + (System.currentTimeMillis() - requestTime))
                        // The elapsed time is recomputed here for reporting; it differs from the
                        // logged value by only a few milliseconds.
                        val consume = System.currentTimeMillis() - requestTime
                        AdRequestTracker.reportRequestResult(requestInfo,
                            adType,
                            1,
                            consume,
                            map.isSuccess,
                            map.code,
                            map.message)

                        // With the response switch off, a failed check stops the load with 31002
                        // and the server code in the message. With it on, the load always goes
                        // ahead and the message is prefixed before later use.
                        if (!AntiAdHelper.getAntiResponseSwitch() && !map.isSuccess) {
                            VLog.e("MmySdkAd-AntiAdHelper",
                                "code  = " + map.code + " ;error = " + map.message)
                            mOnAdLoadListener?.onAdLoadFailed(31002,
                                "${map.code}-广告请求环境异常，请稍后重试")
                        } else {
                            if (AntiAdHelper.getAntiResponseSwitch()) {
                                map.message = "只请求，不拦截;" + map.message
                            }
                            realLoadAd(codeId, extraJson)
                        }
                    }
                } else {
                    VLog.d("MmySdkAd-AntiAdHelper",
                        "antiCheckContinue，anti " + "gameId=" + requestInfo.packageInfo!!.gameId + ";adSlotId=" + ritId + ",命中实验判断后无需进行shark请求，直接请求广告")
                    antiCheckContinue(codeId, extraJson)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null when "game_package" is missing or empty, when AppServiceFacade knows no such
     * game, or when the game id is still 0. Example: {"game_package":"p"} plus short info with
     * gameId 42 gives gameId 42, because optLong defaults to 0.
     */
    fun getAdPackageInfo(extra: JSONObject): AdPackageInfo? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(extra), this,
            changeQuickRedirect, false, 3475)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as AdPackageInfo?
        }

        val pkg = extra.optString("game_package")
        if (TextUtils.isEmpty(pkg)) {
            VLog.d("MmySdkAd-AntiAdHelper", "realLoadAd，anti check,pkg is null")
            return null
        }
        var gameId = extra.optLong("game_id")
        val gameShortInfo = AppServiceFacade.getGameShortInfo(pkg)
        if (gameShortInfo != null) {
            if (gameId == 0L) {
                gameId = gameShortInfo.gameId
            }
            if (gameId == 0L) {
                VLog.d("MmySdkAd-AntiAdHelper", "realLoadAd，anti check,gameId = 0")
                return null
            }
            return AdPackageInfo().setPackageName(pkg).setGameId(gameId)
                .setGameName(gameShortInfo.name)
                .setGameVersion(gameShortInfo.versionName)
        }
        return null
    }

    /**
     * May be null; use getNotNullDownloadListener when a listener is required.
     */
    fun getDownloadListener() = mDownloadListener

    /**
     * Creates a logging-only listener on first use and stores it, so later calls return the same
     * instance.
     */
    fun getNotNullDownloadListener(): TTAppDownloadListener {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect,
            false, 3473)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as TTAppDownloadListener
        }

        if (mDownloadListener == null) {
            mDownloadListener = object : TTAppDownloadListener {
                override fun onIdle() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3466).isSupported) {
                        return
                    }
                    VLog.d(TAG, "onIdle: ");
                }

                override fun onDownloadActive(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?,
                ) {
                    if (PatchProxy.proxy(arrayOf<Any?>(totalBytes, currBytes, fileName, appName), this, changeQuickRedirect, false, 3464).isSupported) {
                        return
                    }
                    VLog.d(TAG,
                        "onDownloadActive totalBytes:$totalBytes,currentBytes:$currBytes,fileName:$fileName,appName:$appName")
                }

                override fun onDownloadPaused(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?,
                ) {
                    if (PatchProxy.proxy(arrayOf<Any?>(totalBytes, currBytes, fileName, appName), this, changeQuickRedirect, false, 3463).isSupported) {
                        return
                    }
                    VLog.d(TAG,
                        "onDownloadPaused totalBytes:$totalBytes,currentBytes:$currBytes,fileName:$fileName,appName:$appName")
                }

                override fun onDownloadFailed(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?,
                ) {
                    if (PatchProxy.proxy(arrayOf<Any?>(totalBytes, currBytes, fileName, appName), this, changeQuickRedirect, false, 3465).isSupported) {
                        return
                    }
                    // Logged under the fixed "DML" tag rather than TAG.
                    VLog.d("DML",
                        "onDownloadFailed totalBytes:$totalBytes,currBytes:$currBytes,fileName:$fileName,appName:$appName")
                }

                override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(totalBytes, fileName, appName), this, changeQuickRedirect, false, 3461).isSupported) {
                        return
                    }
                    VLog.d(TAG,
                        "onDownloadFinished totalBytes:$totalBytes,fileName:$fileName,appName:$appName")
                }

                override fun onInstalled(fileName: String?, appName: String?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(fileName, appName), this, changeQuickRedirect, false, 3462).isSupported) {
                        return
                    }
                    VLog.d(TAG, "onInstalled fileName:$fileName,appName:$appName")
                }
            }
        }
        return mDownloadListener!!
    }

    /**
     * Holds at most one pending init callback; loadAd swaps it and onDestroy removes it.
     */
    private var mRealSuccessInitCallback: AdInitSuccessCallback? = null

    /**
     * After this runs, load results have no listener to reach and activity returns null.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3481).isSupported) {
            return
        }
        mOnAdLoadListener = null
        mOnAdStateChangeListener = null
        mTTAdNative = null

        mActivityRef?.clear()
        this.mActivityRef = null

        // Removing the callback stops a late SDK init from starting antiCheck on this destroyed
        // loader.
        mRealSuccessInitCallback?.let {
            AdServiceFacade.removeInitCallback(it)
            mRealSuccessInitCallback = null
        }
    }

    /**
     * For ad type 1 only, sends the package name and state code through ProviderCaller2 to
     * "MmyGameAdProvider"; for any other type it does nothing.
     */
    fun notifyAdStateChanged(stateCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(stateCode),
                this,
                changeQuickRedirect,
                false,
                3477).isSupported
        ) {
            return
        }
        if (currentAdType == 1) {
            val bundle = Bundle()
            bundle.putString("PkgName", mPkgName)
            bundle.putInt("KeyAdState", stateCode)
            ProviderCaller2.call(GlobalApplicationHolder.get() as Context,
                "MmyGameAdProvider",
                "AdStateChanged",
                bundle)
        }
    }

    /**
     * Controls whether notifyAdStateChanged forwards states.
     */
    override fun setCurrentAdType(adType: Int) {
        currentAdType = adType
    }

    fun getCurrentAdType(): Int {
        return currentAdType;
    }

    override fun getMRitId(): String {
        return codeId
    }

    /**
     * Null when extraJson is empty or null. Otherwise the bundle always holds both keys, with
     * defaults for missing fields: "{}" or unparsable text gives is_preload=false and
     * preload_source="game".
     */
    val extraData: Bundle?
        get() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect,
            false, 3478)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Bundle?
        }
        var bundle: Bundle? = null
        if (!TextUtils.isEmpty(extraJson)) {
            val data = try { JSONObject(extraJson) } catch (e: Exception) { JSONObject() }
            val isPreload = data.optBoolean("is_preload", false)
            val preloadSource = data.optString("preload_source", "game")
            bundle = Bundle()
            bundle.putBoolean("is_preload", isPreload)
            bundle.putString("preload_source", preloadSource)
        }
        return bundle
    }

}
