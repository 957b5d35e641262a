/*
 * Keeps one queue of preloaded rewarded ads for landscape and one for portrait, for the floating
 * ball slot and the current game package. prepare() stores the slot and package, then calls
 * showAd() at once if the ad SDK has finished init; otherwise it registers ShowAdOnInitCallback
 * and starts init. showAd() loads only the orientations whose queue is empty. loadAd() first
 * checks the per-orientation show count against the slot limit, then requests one ad.
 * RewardAdLoadCallback appends the first returned ad to its queue and bumps the count. Each method
 * first passes its arguments to PatchProxy.proxy with quickRedirect, and if the result is
 * supported it returns that result instead of running its body.
 */
package com.bd.ad.game.center.ad.floating.cache

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdPackageInfo
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.loading.reward2.RewardAdLoader
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.game.center.virtual.provider.AdReportProvider
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.ug.sdk.share.impl.j.b_2
import java.util.LinkedList
import java.util.Queue
import kotlin.Pair

object FloatingAdCache {
    private val logTag = "msdk_ad_log-Float"
    var quickRedirect: ChangeQuickRedirect? = null
    private const val sourceGameMenu = "game_menu_outside"

    var slot: FloatingBallAdSlot? = null
        private set

    /**
     * Each count starts at the queue size when the package changes and grows by one per successful
     * load, so it caps how many ads are loaded per package.
     */
    private var landscapeShowCount = 0
    private var portraitShowCount = 0

    // The getter of the lazy delegate would clash with getRewardAdLoader() below.
    @get:JvmName("lazyRewardAdLoader")
    private val rewardAdLoader: RewardAdLoader by lazy {
        // Runs once, on first access; a supported proxy result replaces the new loader.
        val result = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 4477)
        if (result.isSupported) {
            result.result as RewardAdLoader
        } else RewardAdLoader()
    }

    /**
     * This code only appends here; prepare, resetShowCounts and showAd read the sizes.
     */
    val landscapeCache: Queue<Pair<GMRewardAd, AdInfoModel>> = LinkedList()
    val portraitCache: Queue<Pair<GMRewardAd, AdInfoModel>> = LinkedList()
    private var currentPkgName: String = ""

    fun prepare(slot: FloatingBallAdSlot, pkgName: String) {
        if (PatchProxy.proxy(arrayOf(slot, pkgName), this, quickRedirect, false, 4482).isSupported) {
            return
        }

        this.slot = slot
        // Counts are reseeded only when the package differs, so repeated prepare calls for the
        // same game keep counting toward the limit.
        if (currentPkgName != pkgName) {
            currentPkgName = pkgName
            landscapeShowCount = landscapeCache.size
            portraitShowCount = portraitCache.size
        }

        if (AdServiceFacade.isRealInitSuccess()) {
            showAd(slot, pkgName)
        } else {
            // The callback is registered before init starts so a quick init cannot finish before
            // the listener exists.
            AdServiceFacade.addInitCallback(ShowAdOnInitCallback(slot, pkgName))
            AdServiceFacade.startAdSdkInit()
        }
    }

    fun resetShowCounts() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 4485).isSupported) {
            return
        }

        // Reseeding from queue sizes means ads still queued count as already used: with two
        // landscape ads queued, landscapeShowCount becomes 2.
        landscapeShowCount = landscapeCache.size
        portraitShowCount = portraitCache.size
    }

    private fun showAd(slot: FloatingBallAdSlot, pkgName: String) {
        if (PatchProxy.proxy(arrayOf(slot, pkgName), this, quickRedirect, false, 4484).isSupported) {
            return
        }

        // Nothing is loaded unless b_2.a() returns a non-null activity.
        b_2.a()?.let { activity ->
            // Use fixed slot ids when the switch is on
            if (AdServiceFacade.isTestAppId()) {
                // These writes change the shared slot object, so later loads and reloadAd use the
                // same ids.
                slot.adSlotId = "YOUR_AD_SLOT_ID"
                slot.verticalAdSlotId = "YOUR_VERTICAL_AD_SLOT_ID"
            }

            // A non-empty queue is only logged; orientations are checked separately, so one can
            // load while the other is skipped.
            if (landscapeCache.size > 0) {
                AdLogger.debug(sourceGameMenu, "激励广告-横版 cache: ${landscapeCache.size}")
            } else {
                loadAd(activity, true, slot.adSlotId, pkgName)
                AdLogger.debug(sourceGameMenu, "激励：showCntLand=${landscapeShowCount}")
            }
            if (portraitCache.size > 0) {
                AdLogger.debug(sourceGameMenu, "激励广告-竖版 cache: ${portraitCache.size}")
            } else {
                loadAd(activity, false, slot.verticalAdSlotId, pkgName)
                AdLogger.debug(sourceGameMenu, "激励：showCntPortrait=${portraitShowCount}")
            }
        }
    }

    private fun showAdOnInit(slot: FloatingBallAdSlot, pkgName: String) {
        // Forwards to the private showAd so the nested callback can reach it.
        if (PatchProxy.proxy(arrayOf(this, slot, pkgName), null, quickRedirect, true, 4487).isSupported) {
            return
        }

        showAd(slot, pkgName)
    }

    fun reloadAd() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 4480).isSupported) {
            return
        }

        // Skips until prepare has stored a slot and a non-empty package name, then repeats prepare
        // with them.
        if (slot != null && !TextUtils.isEmpty(currentPkgName)) {
            prepare(slot!!, currentPkgName)
        }
    }

    private class ShowAdOnInitCallback(private val slot: FloatingBallAdSlot, private val pkgName: String) : AdInitSuccessCallback {
        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun initSuccess() {
            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 4479).isSupported) {
                return
            }

            showAdOnInit(slot, pkgName)
        }
    }

    private fun loadAd(activity: Activity, isLandscape: Boolean, adSlotId: String, pkgName: String) {
        // The Boolean is passed to the proxy as a byte, 1 for landscape and 0 for portrait.
        if (PatchProxy.proxy(arrayOf(activity, (if (isLandscape) 1 else 0).toByte(), adSlotId, pkgName), this, quickRedirect, false, 4486).isSupported) {
            return
        }

        // At the limit, a show-control event with reason "max showed" is reported and no request
        // is made.
        if (!canShowMore(isLandscape)) {
            val bundle = Bundle().apply {
                putString("pkg_name", pkgName)
                putString("ad_type", "rewarded_video_ad")
                putString("reason", "max showed")
                putString("source", sourceGameMenu)
            }
            AdReportProvider.call("msdk_ad_show_control", bundle)

            AdLogger.debug(sourceGameMenu, "激励：超过频控最多展示广告的次数")
            return
        }

        val packageInfo = AdPackageInfo().setPackageName(pkgName)
        // Game name and id are added only when short info exists for the package; otherwise only
        // the package name is sent.
        AppServiceFacade.getGameShortInfo(pkgName)?.apply {
            packageInfo.setGameName(name)
            packageInfo.setGameId(gameId)
        }

        val adRequestInfo = AdRequestInfo()
            .setRitId(adSlotId)
            .setBrand("m")
            .setAdType("rewarded_video_ad")
            .setSource(sourceGameMenu)
            .setRequestNum(1)
            .setPackageInfo(packageInfo)

        // The callback records which orientation was asked for, so the result goes to the matching
        // queue and count.
        getRewardAdLoader().loadRewardAdWithOrientation(activity, adRequestInfo, isLandscape,
            RewardAdLoadCallback(isLandscape))
    }

    // Loading is allowed while the show count is non-negative and below the slot's limit (4 without a slot)
    private fun canShowMore(isLandscape: Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf((if (isLandscape) 1 else 0).toByte()), this, quickRedirect, false, 4481)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Example: maxShowCnt 3 with landscapeShowCount 2 allows a load; after one more success
        // the count is 3 and loading stops.
        val limit = slot?.maxShowCnt ?: 4

        return if (isLandscape) {
            (landscapeShowCount >= 0 && limit > landscapeShowCount)
        } else {
            (portraitShowCount >= 0 && limit > portraitShowCount)
        }
    }

    private class RewardAdLoadCallback(private val landscape: Boolean) : AdLoadCallback<GMRewardAd> {
        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * A failed or empty load changes neither count nor queue, so a later reloadAd can try
         * again.
         */
        override fun onError(code: Int, msg: String?) {
        }

        override fun onEmpty() {
        }

        override fun onSuccess(adData: List<Pair<GMRewardAd, AdInfoModel>>) {
            if (PatchProxy.proxy(arrayOf(adData), this, quickRedirect, false, 4478).isSupported) {
                return
            }

            // Only the first pair is queued; any further pairs in adData are dropped.
            if (landscape) {
                landscapeShowCount++
                landscapeCache.add(adData[0])
            } else {
                portraitShowCount++
                portraitCache.add(adData[0])
            }
        }
    }

    /**
     * Unless the proxy supplies one, this returns the single lazy loader, so every load goes
     * through one instance.
     */
    private fun getRewardAdLoader(): RewardAdLoader {
        val result = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 4483)
        return if (result.isSupported) {
            result.result as RewardAdLoader
        } else rewardAdLoader
    }

}
