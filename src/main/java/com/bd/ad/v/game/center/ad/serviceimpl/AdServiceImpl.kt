/*
 * Implements IAdService as a thin facade: most methods forward to one manager, preference store or
 * utility (AdSdkManager, GameAdManager2, GameSplashAdManager, SkipAdManager and others) and return
 * its answer unchanged. First, each method hands its arguments to PatchProxy, and when the result
 * reports isSupported it returns that result instead; Boolean arguments are passed as bytes, 1 or
 * 0. The only state is a plugin listener built on first use. tryStartAdSdkInit either initializes
 * AdSdkManager at once, when ad_plugin is already inited, or registers that listener so
 * initialization runs when the plugin reports success.
 */
package com.bd.ad.v.game.center.ad.serviceimpl

import android.app.Activity
import android.app.Application
import com.bd.ad.game.center.ad.MmyGameAdProvider
import com.bd.ad.game.center.ad.AdEventDispatcher
import com.bd.ad.game.center.ad.GameAdManager2
import com.bd.ad.game.center.ad.GameSplashAdManager
import com.bd.ad.game.center.ad.AdPreloadManager
import com.bd.ad.game.center.ad.SkipAdManager
import com.bd.ad.v.game.center.ad.activity.MmyAdActivity
import com.bd.ad.v.game.center.ad.api.service.AdInitCallback
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.api.service.CsjInitSuccessCallback
import com.bd.ad.v.game.center.ad.api.service.IAdService
import com.bd.ad.v.game.center.ad.api.service.IaaSplashConfigCallback
import com.bd.ad.v.game.center.ad.custom.mmy.mediation.MmyConfigManager
import com.bd.ad.v.game.center.ad.config.AdConfigRepository
import com.bd.ad.v.game.center.ad.hook.MmyAdHookUtil
import com.bd.ad.v.game.center.ad.init.AdSdkManager
import com.bd.ad.v.game.center.ad.util.AdPrefs
import com.bd.ad.v.game.center.ad.config.AdPrivacyPrefs
import com.bd.ad.v.game.center.ad.util.AdUtils
import com.bd.ad.mira.virtual.adskip.AdSkipDispatcher
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.provider.VCommonContentProviderV2
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bd.ad.v.game.center.func.pluginslim.callback.ResultCallback
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.atomic.AtomicBoolean

class AdServiceImpl : IAdService {

    /**
     * Built once per instance on first access through mInjectListener. Repeated tryStartAdSdkInit
     * calls therefore hand addListener the same callback and share one AtomicBoolean, unless
     * PatchProxy redirects the getter. When PatchProxy supports this initializer, its result
     * becomes the cached listener instead.
     */
    private val injectListener: ResultCallback by lazy {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5159)
        if(proxyResult.isSupported){
            return@lazy proxyResult.result as ResultCallback;
        }
        // Starts false, and only the first compareAndSet(false, true) succeeds. Example:
        // onResult(true, "ad_plugin") twice runs init once, because the second call stops at the
        // guard. onResult(false, "ad_plugin"), or a success for another plugin name, leaves the
        // flag false, so a later success still initializes.
        val ab = AtomicBoolean(false)
        object : ResultCallback {
            override fun onResult(result: Boolean, pluginName: String?) {
                if(PatchProxy.proxy(arrayOf((if (result) 1 else 0).toByte(), pluginName), this, changeQuickRedirect, false, 5158).isSupported){
                    return;
                }
                //初始化SDK相关成功回调
                if (result && "ad_plugin" == pluginName) {
                    //防重入保护
                    if (!ab.compareAndSet(false, true)) return
                    VLog.i(TAG, "plugin installed in callback")
                    // Uses the application context from GlobalApplicationHolder, the same call as
                    // the direct path in tryStartAdSdkInit. The flag above does not cover that
                    // direct path.
                    AdSdkManager.getInstance().init(GlobalApplicationHolder.getContext())
                }
            }
        }
    }

    /**
     * There are three outcomes. Nothing happens when AdSdkManager already reports isInitialized.
     * Init runs at once when InjectUtil says ad_plugin is inited. Otherwise the shared listener is
     * registered to wait for the plugin. The early returns keep the direct path from also
     * registering the listener.
     */
    override fun tryStartAdSdkInit() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5176).isSupported){
            return;
        }
        // 任何情况都不需要重复初始化
        if (adSdkInitialized()) return
        if (InjectUtil.isPluginInited("ad_plugin")) {
            VLog.i(TAG, "plugin installed")
            AdSdkManager.getInstance().init(GlobalApplicationHolder.getContext())
            return
        }
        //初始化SDK相关插件监听
        InjectUtil.addListener(mInjectListener)
    }

    /**
     * Reads AdSdkManager.isInitialized, a different property from isConfigLoaded, which
     * isRealInitSuccess returns.
     */
    override fun adSdkInitialized(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5180)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return AdSdkManager.getInstance().isInitialized
    }

    /**
     * Pairs with unregisterAdInitializedCallback. Both pass the nullable callback straight to
     * AdSdkManager's addAdInitListener and removeAdInitListener, with no null check here.
     */
    override fun registerAdInitializedCallback(callback: AdInitCallback?) {
        if(PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 5192).isSupported){
            return;
        }
        AdSdkManager.getInstance().addAdInitListener(callback)
    }

    override fun unregisterAdInitializedCallback(callback: AdInitCallback?) {
        if(PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 5161).isSupported){
            return;
        }
        AdSdkManager.getInstance().removeAdInitListener(callback)
    }

    override fun isRealInitSuccess(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5169)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return AdSdkManager.getInstance().isConfigLoaded
    }

    /**
     * Uses addInitListener, a different AdSdkManager method from registerAdInitializedCallback. A
     * callback registered here must be removed through unregisterRealSuccessInitCallback.
     */
    override fun registerRealSuccessInitCallback(callback: AdInitSuccessCallback?) {
        if(PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 5170).isSupported){
            return;
        }
        AdSdkManager.getInstance().addInitListener(callback);
    }

    override fun unregisterRealSuccessInitCallback(callback: AdInitSuccessCallback?) {
        if(PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 5177).isSupported){
            return;
        }
        AdSdkManager.getInstance().removeInitListener(callback)
    }

    /**
     * GameAdManager2.isSupportAd decides, and a null package name is passed through as is.
     */
    override fun isSupportChapterAd(packageName: String?): Boolean {
        val result = PatchProxy.proxy(arrayOf(packageName), this, changeQuickRedirect, false, 5182)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return GameAdManager2.getInstance().isSupportAd(packageName)
    }

    override fun getAdnNameByAdnId(adnId: Int): String {
        val result = PatchProxy.proxy(arrayOf(adnId), this, changeQuickRedirect, false, 5168)
        if(result.isSupported){
            return result.result as String;
        }
        return AdUtils.getAdnName(adnId)
    }

    /**
     * Reads the flag that updatePersonalData stores through
     * AdPrivacyPrefs.setPersonalizedAdEnabled.
     */
    override fun recommendAdToUser(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5188)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return AdPrivacyPrefs.isPersonalizedAdEnabled()
    }

    /**
     * This is a type check, so subclasses of MmyAdActivity also count.
     */
    override fun isMmyAdActivity(activity: Activity): Boolean {
        val result = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 5190)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return activity is MmyAdActivity
    }

    /**
     * Looks up the provider registered under the name MmyGameAdProvider; when getProvider returns
     * null, the refresh call is skipped.
     */
    override fun onAccountChanged() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5171).isSupported){
            return;
        }
        (VCommonContentProviderV2.getProvider("MmyGameAdProvider") as MmyGameAdProvider?)?.refreshAdStates()
    }

    /**
     * Same provider lookup as onAccountChanged, but it asks the provider to notify that the coupon
     * count changed.
     */
    override fun onSkipAdCouponChanged() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5160).isSupported){
            return;
        }
        (VCommonContentProviderV2.getProvider("MmyGameAdProvider") as MmyGameAdProvider?)?.notifyCouponCountChanged()
    }

    /**
     * Only hands the activity to AdPreloadManager.updateActivityReference; no ad request is made
     * in this method.
     */
    override fun tyrInitPreloadAdManager(activity: Activity) {
        if(PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 5191).isSupported){
            return;
        }
        AdPreloadManager.getInstance().updateActivityReference(activity)
    }

    override fun mmyAdHook() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5187).isSupported){
            return;
        }
        MmyAdHookUtil.mmyAdHook()
    }

    override fun initSkipAdManager(app: Application) {
        if(PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 5189).isSupported){
            return;
        }
        SkipAdManager.register(app)
    }

    override fun registerGameDeleteListener() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5172).isSupported){
            return;
        }
        AdPrefs.getInstance().registerGameDeleteListener()
    }

    override fun updatePersonalData(recommendAdToUser: Boolean) {
        if(PatchProxy.proxy(arrayOf((if (recommendAdToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 5186).isSupported){
            return;
        }
        AdPrivacyPrefs.setPersonalizedAdEnabled(recommendAdToUser)
    }

    /**
     * A register/unregister pair over AdSdkManager's addSdkCallback and removeSdkCallback.
     */
    override fun registerCsjInitSuccessCallback(callback: CsjInitSuccessCallback?) {
        if(PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 5175).isSupported){
            return;
        }
        AdSdkManager.getInstance().addSdkCallback(callback)
    }

    override fun unregisterCsjInitSuccessCallback(callback: CsjInitSuccessCallback?) {
        if(PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 5174).isSupported){
            return;
        }
        AdSdkManager.getInstance().removeSdkCallback(callback)
    }

    /**
     * Returns nothing itself; the answer reaches the callback through AdConfigRepository.
     */
    override fun getIaaSplashConfig(pkgName: String, callback: IaaSplashConfigCallback) {
        if(PatchProxy.proxy(arrayOf(pkgName, callback), this, changeQuickRedirect, false, 5173).isSupported){
            return;
        }
        AdConfigRepository.getInstance().getIaaSplashConfig(pkgName, callback)
    }

    /**
     * The answer comes from whether the game's process is running.
     */
    override fun isGameRunning(pkgName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf(pkgName), this, changeQuickRedirect, false, 5165)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return PluginUtils.isGameRunning(GlobalApplicationHolder.getContext(), pkgName)
    }

    /**
     * Answers per package. getSplashAbResult below reads a single isSplashAbResult flag and takes
     * no package argument.
     */
    override fun isNeedSplashAb(pkgName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf(pkgName), this, changeQuickRedirect, false, 5167)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return GameSplashAdManager.getInstance().needsAbExperiment(pkgName)
    }

    override fun getSplashAbResult(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5178)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return GameSplashAdManager.getInstance().isSplashAbResult
    }

    /**
     * The request and the preload are both left to GameSplashAdManager.onSplashRequested, and this
     * method returns as soon as that call does.
     */
    override fun requestIaaConfigAndPreloadSplashAdAsync(pkgName: String) {
        if(PatchProxy.proxy(arrayOf(pkgName), this, changeQuickRedirect, false, 5184).isSupported){
            return;
        }
        GameSplashAdManager.getInstance().onSplashRequested(pkgName)
    }

    override fun isTestAppId(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5166)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return AdSdkManager.getInstance().isTestMode
    }

    override fun adBrand(activity: Activity): String {
        val result = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 5163)
        if(result.isSupported){
            return result.result as String;
        }
        return AdSkipDispatcher.getAdLabel(activity)
    }

    /**
     * AdUtils.isSkipErrorCode decides which error codes count as skip errors.
     */
    override fun isMSDKSkipError(errorCode: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(errorCode), this, changeQuickRedirect, false, 5179)
        if(result.isSupported){
            return result.result as Boolean;
        }
        return AdUtils.isSkipErrorCode(errorCode)
    }

    /**
     * Forwards all six reward fields to AdEventDispatcher.notifyAdEvent in the same order. Only
     * suc is turned into a byte, and only for PatchProxy.
     */
    override fun onRewardVerify(
        packageName: String?,
        suc: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        code: Int,
        msg: String?
    ) {
        if(PatchProxy.proxy(arrayOf(packageName, (if (suc) 1 else 0).toByte(), rewardAmount, rewardName, code, msg), this, changeQuickRedirect, false, 5164).isSupported){
            return;
        }
        AdEventDispatcher.getInstance().notifyAdEvent(packageName, suc, rewardAmount, rewardName, code, msg)
    }

    override fun adPlaybackComplete(pkgName: String, activity: Activity?) {
        if(PatchProxy.proxy(arrayOf(pkgName, activity), this, changeQuickRedirect, false, 5183).isSupported){
            return;
        }
        SkipAdManager.onAdPlaybackComplete(pkgName, activity)
    }

    /**
     * Always prepares with MmyConfigManager.TYPE_GAME and passes gameId and rit through.
     */
    override fun reqMmyAdapterAd(gameId: Long, rit: Int) {
        if(PatchProxy.proxy(arrayOf(gameId, rit), this, changeQuickRedirect, false, 5185).isSupported){
            return;
        }
        MmyConfigManager.getInstance().prepareWhenLoading(MmyConfigManager.TYPE_GAME, gameId, rit)
    }

    /**
     * Calls AdSdkManager.initWhenReady with the application context. Unlike tryStartAdSdkInit, it
     * does not check adSdkInitialized or the plugin state first.
     */
    override fun initKsIfNeeded() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5181).isSupported){
            return;
        }
        AdSdkManager.getInstance().initWhenReady(GlobalApplicationHolder.getContext())
    }

    /**
     * A custom getter with no backing field, so every read calls PatchProxy again. Without a
     * redirect it returns the lazy injectListener, so the instance stays the same across calls.
     */
    private val mInjectListener: ResultCallback
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5162)
            return if (result.isSupported) result.result as ResultCallback else injectListener
        }

    /**
     * changeQuickRedirect is a mutable JvmField that starts as null. Every PatchProxy call in this
     * class passes it, including the call inside the anonymous listener, which passes the listener
     * itself as this.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Log tag for the VLog.i calls on both plugin initialization paths.
         */
        private const val TAG = "AdServiceImpl"
    }
}
