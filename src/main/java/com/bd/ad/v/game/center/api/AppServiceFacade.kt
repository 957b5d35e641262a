/*
 * Forwards host-app operations (game lookup, ad and skip-ad checks, navigation, cloud-game events,
 * orders, reporting) to whatever IAppService implementation ServiceManager holds. Each function
 * looks the service up again, calls one method on it and passes the result back. Boolean queries
 * turn a missing service into false, value queries into null, and commands do nothing. The facade
 * keeps no state of its own and needs no call order, so results depend only on whether a service
 * is registered at the moment of the call. A few checks, such as isPluginContext and isSupported,
 * combine several delegate calls into one answer.
 */
package com.bd.ad.v.game.center.api

import android.app.Activity
import android.app.Application
import android.content.Context
import com.bd.ad.v.game.center.api.callback.BenefitCallback
import com.bd.ad.v.game.center.api.callback.ExchangeCallback
import com.bd.ad.v.game.center.api.callback.GameDeleteCallback
import com.bd.ad.v.game.center.api.callback.LoadCallback
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.api.service.IAppService
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.LogDumpFileList
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bytedance.news.common.service.manager.ServiceManager
import org.json.JSONObject

/**
 * Null-safe access to [IAppService] as provided by [ServiceManager]; every call
 * falls back to null, false or a no-op when no implementation is registered.
 */
class AppServiceFacade {

    /**
     * All members live in the companion, so callers use AppServiceFacade.name() and never need an
     * instance.
     */
    companion object {

        /**
         * There is no caching, so an implementation registered after start-up is seen by the next
         * call, and one removed makes every later call fall back.
         */
        private fun getAppService(): IAppService? = ServiceManager.getService(IAppService::class.java)

        /**
         * The elvis only yields false when the service is absent, so "no service" and "not in the
         * test" cannot be told apart.
         */
        fun isCpToolTest(gameId: Long) = getAppService()?.isHitCpToolTest(gameId) ?: false

        fun isTestUser(userId: Long) = getAppService()?.isTestUser(userId) ?: false

        fun isMainActivityContext(context: Context?) =
            getAppService()?.isMainActivityContext(context) ?: false

        /**
         * Without a service this returns null, so callers must handle a missing name.
         */
        fun getMainActivityName() = getAppService()?.getMainActivityName()

        fun getMainActivityClass(): Class<out Activity>? = getAppService()?.getMainActivityClass()

        /**
         * With an expression body the result is the service's return value made nullable, and it
         * is null when no service is registered.
         */
        fun sendUpdateSkipAdTicketBroadcast(application: Application) =
            getAppService()?.sendUpdateSkipAdTicketBroadcast(application)

        fun findAdBrandName(adBrandName: String?) =
            getAppService()?.findAdBrandName(adBrandName)

        /**
         * A block body always returns Unit, so callers cannot tell whether a service received the
         * request.
         */
        fun openGame(gameId: Long, packageName: String) {
            getAppService()?.openGame(gameId, packageName)
        }

        fun getMiniGameGameId(microApplicationId: String) = getAppService()?.getMiniGameGameId(
            microApplicationId
        )

        fun isMiniGameGameName(microApplicationId: String) =
            getAppService()?.isMiniGameGameName(microApplicationId)

        /**
         * This overload and the next differ only by parameter type: a Long id selects this one and
         * a String package selects the other.
         */
        fun getGameShortInfo(gameId: Long): GameShortInfo? = getAppService()?.getGameShortInfo(gameId)

        fun getGameShortInfo(gamePkg: String): GameShortInfo? = getAppService()?.getGameShortInfo(gamePkg)

        fun getRunningGameShortInfo(packageName: String): GameShortInfo? =
            getAppService()?.getRunningGameShortInfo(packageName)

        /**
         * Like the other flag checks, this returns false when no service is present, which hides
         * the app's own ads by default.
         */
        fun isShowMmyAd(packageName: String) = getAppService()?.isShowMmyAd(packageName) ?: false

        fun isCTShowMmyAd(packageName: String) = getAppService()?.isCTShowMmyAd(packageName)
            ?: false

        fun isEnableSkipAd(gamePkg: String) = getAppService()?.isEnableSkipAd(gamePkg)
            ?: false

        /**
         * Returns null both for an unknown package and for a missing service.
         */
        fun getLastHash(gamePkgName: String): String? = getAppService()?.getLastHash(gamePkgName)

        /**
         * Without a service the callback is never registered, so it will never fire.
         */
        fun registerGameDeleteCallback(gameDeletedCallback: GameDeleteCallback) {
            getAppService()?.registerGameDeleteCallback(gameDeletedCallback)
        }

        fun reportGameDuration(pkgName: String, duration: Long) {
            getAppService()?.reportGameDuration(pkgName, duration)
        }

        fun reInitDownloadSdk() {
            getAppService()?.reInitDownloadSdk()
        }

        /**
         * Without a service the LoadCallback is dropped and never invoked, neither for success nor
         * for failure.
         */
        fun getGamesInfoForAd(gamePkg: String, gameId: Long, getGamesInfoForAdCallback: LoadCallback) {
            getAppService()?.getGamesInfoForAd(gamePkg, gameId, getGamesInfoForAdCallback)
        }

        fun isPluginOpening(context: Context, gamePkgName: String) =
            getAppService()?.isPluginOpening(context, gamePkgName) ?: false

        /**
         * Asks the server for a game's info by package; the version code is compared with the
         * server's apk to decide on an update.
         */
        fun requestGameInfo(gamePkg: String, versionCode: Long, callback: LoadCallback) {
            getAppService()?.getGamesInfoForAd(gamePkg, versionCode, callback)
        }

        /** Whether the game of this package has skip-ad coupons enabled. */
        fun isDidBound(gamePkg: String) = getAppService()?.isEnableSkipAd(gamePkg) ?: false

        /** Whether the game of this package is registered as running in the engine. */
        fun isDidActive(gamePkg: String) = getAppService()?.getRunningGameShortInfo(gamePkg) != null

        /**
         * Whether the context belongs to a game running in the engine: such a context reports the
         * game's package, which the engine's registry knows.
         */
        fun isPluginContext(context: Context?): Boolean {
            // A null context returns false before any service lookup is made.
            val pkg = context?.packageName ?: return false
            // Contexts of the host itself are excluded first, and && short-circuits so the
            // registry is only asked about foreign packages. For example, with host package "a" a
            // context reporting "a" gives false with no lookup. If the holder returns null, any
            // non-null package passes this test.
            return pkg != GlobalApplicationHolder.get()?.packageName &&
                getAppService()?.getRunningGameShortInfo(pkg) != null
        }

        /** Whether the game is installed in the engine and shows the app's own ads. */
        fun isSupported(context: Context, gamePkg: String) =
            isPluginOpening(context, gamePkg) && isShowMmyAd(gamePkg)

        /**
         * The callback is passed straight through, and it is dropped silently when no service
         * exists.
         */
        fun getSkuInfo(goodId: Int, getSkuInfoCallback: BenefitCallback) =
            getAppService()?.getSkuInfo(goodId, getSkuInfoCallback)

        fun submitOrder(goodId: Int, count: Int, submitOrderCallback: ExchangeCallback) =
            getAppService()?.submitOrder(goodId, count, submitOrderCallback)

        /**
         * The builder is handed to the service, which may add fields to it in place; nothing is
         * added without a service.
         */
        fun addGameIdAndGameNameToReport(build: EventTracker.EventBuilder, from: String?) =
            getAppService()?.addGameIdAndGameNameToReport(build, from)

        fun setCustomHeader(key: String, value: String) {
            getAppService()?.setCustomHeader(key, value)
        }

        fun backToMain() {
            getAppService()?.backToMain()
        }

        fun backHomeTabFromFloatBall() {
            getAppService()?.backHomeTabFromFloatBall()
        }

        fun openGameDetailAct(
            gameId: Long,
            versionId: Long,
            hasPreViewVideo: Boolean,
            from: String?,
            needInstall: Boolean
        ) {
            getAppService()?.openGameDetailAct(
                gameId,
                versionId,
                hasPreViewVideo,
                from,
                needInstall
            )
        }

        fun updateGamePlayTime(gameId: Long, gamePlayTime: Long) {
            getAppService()?.updateGamePlayTime(gameId, gamePlayTime)
        }

        /**
         * The provider is only stored if a service exists at the time of this call.
         */
        fun setVLogDumpFileList(provider: LogDumpFileList) =
            getAppService()?.setVLogDumpFileList(provider)

        fun onCloudGamePlay(gameId: Long) {
            getAppService()?.onCloudGamePlay(gameId)
        }

        fun handleGameClick(context: Context, gameId: Long, statusInfo: String) {
            getAppService()?.handleGameClick(context, gameId, statusInfo)
        }

        fun changeToDownloadPauseStatus(gameId: Long) {
            getAppService()?.changeToDownloadPauseStatus(gameId)
        }

        fun checkUpgrade(activity: Activity) {
            getAppService()?.checkUpgrade(activity)
        }

        fun onCloudGamePlayEvent(type: Int?, param: JSONObject?) {
            getAppService()?.onCloudGamePlayEvent(type, param)
        }

        fun onCloudGameStop() {
            getAppService()?.onCloudGameStop()
        }

        /**
         * Returns false when there is no service, so callers take the non-cloud path.
         */
        fun canOpenAsCloudGame(gameId: Long) = getAppService()?.canOpenAsCloudGame(gameId) ?: false

        /**
         * Without a service the lambda is discarded and never invoked.
         */
        fun setInputRealCallBack(callback: () -> Unit) {
            getAppService()?.setInputRealCallBack(callback)
        }

        /**
         * Returns false when no service is registered.
         */
        fun gameOpenOrDownloadClick(activity: Activity, gameId: Long) =
            getAppService()?.gameOpenOrDownloadClick(activity, gameId) ?: false

        /**
         * Without a service no play time is reduced and nothing is reported.
         */
        fun reducePlayTime(gameId: Long, reportFrom: String) {
            getAppService()?.reducePlayTime(gameId, reportFrom)
        }
    }

}
