/*
 * Gives the app one static entry point into the ad layer by forwarding each call to whatever
 * IAdService implementation ServiceManager returns. The service is looked up again on every call.
 * When none is found, each method does nothing and each Boolean query answers false. Several
 * lifecycle-named methods are aliases that end in the same service call, so app start, plugin
 * readiness and account events share one init hook and one account hook.
 */
package com.bd.ad.v.game.center.ad.api

import android.app.Activity
import android.app.Application
import com.bd.ad.v.game.center.ad.api.service.AdInitCallback
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.api.service.CsjInitSuccessCallback
import com.bd.ad.v.game.center.ad.api.service.IAdService
import com.bd.ad.v.game.center.ad.api.service.RealSuccessInitCallback
import com.bytedance.news.common.service.manager.ServiceManager

class AdServiceFacade {

    /**
     * 广告服务 Helper，统一处理广告服务的调用
     */
    companion object AdServiceHelper {
        
        /**
         * 获取广告服务
         */
        private val service get() = ServiceManager.getService(IAdService::class.java)

        /** The helper itself, for Java callers that reach it as a static field. */
        @JvmField
        val helper: AdServiceHelper = this

        /** App start: the skip-ad manager watches the app's activities. */
        fun init(app: Application) {
            // Only the skip-ad manager is set up here; starting the ad SDK is a separate call
            // through init() or start().
            initSkipAdManager(app)
        }

        /** App start and plugin open: the ad SDK init is tried. */
        @JvmStatic
        fun init() {
            // Same call as start() and onPluginInitFinished(); the facade keeps no flag of its
            // own, so every repeated call reaches tryStartAdSdkInit.
            startAdSdkInit()
        }

        fun start() {
            startAdSdkInit()
        }

        /** The ad plugin is ready, so the ad SDK init is tried. */
        fun onPluginInitFinished() {
            startAdSdkInit()
        }

        /** Privacy mode turns personalised ads off and back on. */
        fun setAdEnabled(enabled: Boolean) {
            updatePersonalData(enabled)
        }

        /** A login refresh: the ad layer rereads the account. */
        fun syncLoginState() {
            onAccountChanged()
        }

        /** Another user logged in: the ad layer rereads the account. */
        fun onUserChanged() {
            // Shares its path with syncLoginState, and both call onAccountChanged with no
            // argument, so the service has to read the new account itself.
            onAccountChanged()
        }

        /** A resumed page becomes the preload manager's current activity. */
        fun notifyActivityResumed(activity: Activity) {
            // Runs on every resume, so the preload init is attempted again each time; the facade
            // keeps no reference to the activity.
            initPreloadAdManager(activity)
        }
        
        /**
         * 是否支持章节广告
         */
        fun isSupportChapterAd(pkgName: String?): Boolean {
            // Comparing with true maps both a missing service and a false answer to false; with no
            // registered IAdService, every package name gives false.
            return service?.isSupportChapterAd(pkgName) == true
        }
        
        /**
         * 尝试启动广告 sdk 初始化
         */
        fun startAdSdkInit(): Unit? {
            // Returns null when no service is registered and Unit when the call was forwarded, so
            // a caller can tell the two apart.
            return service?.tryStartAdSdkInit()
        }
        
        /**
         * 系统是否初始化成功
         */
        fun isAdSdkInitialized(): Boolean {
            return service?.adSdkInitialized() == true
        }
        
        /**
         * 注册广告sdk初始化完成回调
         */
        fun registerAdInitializedCallback(callback: AdInitCallback?) {
            service?.registerAdInitializedCallback(callback)
        }
        
        /**
         * 注销广告sdk初始化完成回调
         */
        fun unregisterAdInitializedCallback(callback: AdInitCallback?) {
            service?.unregisterAdInitializedCallback(callback)
        }
        
        /**
         * 根据广告网络 Id 返回广告网络名字
         */
        fun getAdnName(adnId: Int): String {
            // The safe call yields null when the service is missing, and Kotlin's toString on a
            // null receiver gives the text "null". With no service, getAdnName(3) returns "null"
            // instead of throwing, and a null name from the service comes back the same way.
            return service?.getAdnNameByAdnId(adnId).toString()
        }
        
        /**
         * 是否应该推荐广告给用户
         */
        fun shouldRecommendAdToUser(): Boolean {
            return service?.recommendAdToUser() == true
        }
        
        /**
         * 是否是 mmy 广告页面
         */
        fun isMmyAdActivity(activity: Activity): Boolean {
            return service?.isMmyAdActivity(activity) == true
        }
        
        /**
         * 当账号改变的时候调用
         */
        fun onAccountChanged() {
            service?.onAccountChanged()
        }
        
        /**
         * 当跳广券数量改变时调用
         */
        fun onSkipAdCouponChanged() {
            service?.onSkipAdCouponChanged()
        }
        
        /**
         * 初始化广告预加载服务
         */
        @JvmStatic
        fun initPreloadAdManager(activity: Activity) {
            // Reached on every resume through notifyActivityResumed, and directly from Java
            // through @JvmStatic.
            service?.tyrInitPreloadAdManager(activity)
        }
        
        /**
         * mmy 广告 Hook
         */
        @JvmStatic
        fun hookMmyAd() {
            service?.mmyAdHook()
        }
        
        /**
         * 初始化跳广管理器
         */
        @JvmStatic
        fun initSkipAdManager(app: Application) {
            service?.initSkipAdManager(app)
        }
        
        /**
         * 注册游戏删除监听器
         */
        fun registerGameDeleteListener() {
            service?.registerGameDeleteListener()
        }
        
        /**
         * 更新广告个性化推荐配置
         */
        fun updatePersonalData(enabled: Boolean) {
            service?.updatePersonalData(enabled)
        }
        
        /**
         * 真正初始化是否成功
         */
        fun isRealInitSuccess(): Boolean {
            return service?.isRealInitSuccess() == true
        }
        
        /**
         * 注册一个成功初始化回调
         */
        fun registerRealSuccessInitCallback(callback: RealSuccessInitCallback?) {
            service?.registerRealSuccessInitCallback(callback)
        }
        
        /**
         * 注册广告真正初始化成功回调
         */
        fun addInitCallback(callback: AdInitSuccessCallback?) {
            // Forwards to the same method name as registerRealSuccessInitCallback; the overload
            // declared on IAdService for AdInitSuccessCallback decides what runs.
            service?.registerRealSuccessInitCallback(callback)
        }

        /**
         * 取消注册广告真正初始化成功回调
         */
        fun removeInitCallback(callback: AdInitSuccessCallback?) {
            service?.unregisterRealSuccessInitCallback(callback)
        }

        /**
         * 取消注册一个成功初始化回调
         */
        fun unregisterRealSuccessInitCallback(callback: RealSuccessInitCallback?) {
            service?.unregisterRealSuccessInitCallback(callback)
        }
        
        /**
         * 注册穿山甲是否初始化成功回调
         */
        fun registerCsjInitSuccessCallback(callback: CsjInitSuccessCallback?) {
            service?.registerCsjInitSuccessCallback(callback)
        }
        
        /**
         * 该游戏是否在运行中
         */
        fun isGameRunning(pkgName: String): Boolean {
            return service?.isGameRunning(pkgName) == true
        }
        
        /**
         * 是否开启闪屏广告 AB 实验
         */
        fun isNeedSplashAb(pkgName: String): Boolean {
            return service?.isNeedSplashAb(pkgName) == true
        }
        
        /**
         * 闪屏广告 AB 实验结果
         */
        fun getSplashAbResult(): Boolean {
            return service?.splashAbResult == true
        }
        
        /**
         * 请求 iaa 配置并预加载闪屏广告
         */
        fun preloadSplashAdAsync(pkgName: String) {
            // Returns nothing, so the caller cannot learn whether the config was fetched or a
            // splash ad was preloaded.
            service?.requestIaaConfigAndPreloadSplashAdAsync(pkgName)
        }
        
        /**
         * 是否是测试 AppId
         */
        fun isTestAppId(): Boolean {
            return service?.isTestAppId == true
        }
        
        /**
         * 获取当前广告品牌
         */
        fun getAdBrand(activity: Activity): String? {
            // A null result means either there is no service or the service answered null; the
            // caller cannot tell which.
            return service?.adBrand(activity)
        }
        
        /**
         * 是否是 MSDK 跳过错误
         */
        fun isMSDKSkipError(adnId: Int): Boolean {
            return service?.isMSDKSkipError(adnId) == true
        }
        
        /**
         * 激励视频验证服务器端奖励是否发放成功
         */
        fun onRewardVerify(
            pkgName: String?,
            rewarded: Boolean,
            value: Int,
            name: String?,
            code: Int,
            message: String?
        ) {
            // All six values pass through unchanged, nulls included, so any check of rewarded or
            // code is left to the service.
            service?.onRewardVerify(pkgName, rewarded, value, name, code, message)
        }
        
        /**
         * 广告播放完成
         */
        fun onAdPlaybackComplete(pkgName: String, activity: Activity?) {
            service?.adPlaybackComplete(pkgName, activity)
        }
        
        /**
         * 请求 mmy 适配广告
         */
        fun reqMmyAdapterAd(gameId: Long, mediationId: Int) {
            // Returns nothing, so anything this request fetches is handled inside the service.
            service?.reqMmyAdapterAd(gameId, mediationId)
        }
        
        @JvmStatic
        fun initKsIfNeeded() {
            service?.initKsIfNeeded()
        }
        
    }
}
