/*
 * Serves provider calls about ad activity names, ad skipping and ad callbacks. The two
 * activity-name queries answer synchronously with a Bundle. Every other method is handed to a
 * background thread, and call returns null at once. Callback binders come from the extras or,
 * failing that, from binderMap, a per-package cache that GetAdSkipBean fills and binder death
 * clears. StartActivity, OnSkipGameAdResult and ReportAdPlay use that binder to call back into the
 * caller through AdSkipCallback, and invokeSafely absorbs any failures.
 */
package com.bd.ad.game.center.ad

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.bd.ad.mira.d.AdSkipCallback
import com.bd.ad.v.game.center.ad.log.GameEventLogger
import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bd.ad.v.game.center.ad.skip.AdReportManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ThreadUtils
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.f

/**
 * 管理广告的跳过和回调等
 */
class GameAdProvider : IVirtualProviderV2 {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

    }
    /**
     * Maps a package name to its callback binder. It is touched from background tasks, so every
     * read and write happens inside synchronized(binderMap).
     */
    private val binderMap = HashMap<String, IBinder>();
    override fun call(method: String?, extras: Bundle?): Bundle? {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(method, extras), this, changeQuickRedirect, false, 3157)
        if (proxy.isSupported) {
            return proxy.result as Bundle?
        }
        VLog.d("GameAdProvider", "call method:$method,bundle:$extras")
        // When the settings or the pangle list are missing, this returns an empty Bundle rather
        // than null; the ylh branch below works the same way.
        if ("pangle_activity_names" == method) {
            val adnActivityNameBean = f.a(IAdSetting::class.java).settingsAdnNames
            val resultBundle = Bundle()
            if (adnActivityNameBean != null) {
                if (adnActivityNameBean.pangle != null) {
                    resultBundle.putStringArrayList(
                        "PangleAdNameList",
                        adnActivityNameBean.pangle as ArrayList<String?>?
                    )
                }
            }
            return resultBundle
        }
        if ("ylh_activity_names" == method) {
            val adnActivityNameBean = f.a(IAdSetting::class.java).settingsAdnNames
            val resultBundle = Bundle()
            if (adnActivityNameBean != null) {
                if (adnActivityNameBean.gdt != null) {
                    resultBundle.putStringArrayList(
                        "YLHAdNameList",
                        adnActivityNameBean.gdt as ArrayList<String?>?
                    )
                }
            }
            return resultBundle
        }
        // This work runs after call has returned, so results reach the caller only through binder
        // callbacks, never through the returned Bundle.
        ThreadUtils.runOnBackground {
            if (extras == null) {
                return@runOnBackground
            }
            // Without PkgName nothing runs, not even SkipGameAd or event_log, which do not use the
            // binder.
            val pkgName = extras.getString("PkgName") ?: return@runOnBackground
            // 优先使用调用方传入的回调，否则使用已缓存的回调
            val binder = extras.getBinder("CALL_BACK_BINDER") ?: synchronized(binderMap) { binderMap[pkgName] }
            // Method names not listed here are ignored without any log.
            when (method) {
                "SkipGameAd" -> {
                    AdSkipManager.skipAd(extras)
                }
                "StartActivity" -> {
                    invokeSafely(binder) {
                        val activityAction = extras.getString("ActivityAction")
                        val intent = Intent(activityAction)
                        intent.putExtras(extras)
                        AdSkipCallback.AdSkipCallbackStub.asInterface(it).startActivity(intent)
                    }
                }
                "OnSkipGameAdResult" -> {
                    invokeSafely(binder) {
                        val skipResult = extras.getBoolean("AdSkipResult", false)
                        AdSkipCallback.AdSkipCallbackStub.asInterface(it)
                            .onAdStateChanged(skipResult, extras)
                    }
                }
                "GetAdSkipBean" -> {
                    invokeSafely(binder) {
                        // Caching the binder lets later calls for this package reach the caller
                        // even when they omit CALL_BACK_BINDER. A repeated GetAdSkipBean
                        // overwrites the entry.
                        synchronized(binderMap) { binderMap[pkgName] = it }
                        it.linkToDeath(object : IBinder.DeathRecipient {
                            override fun binderDied() {
                                // When the remote process dies, its entry is removed so the dead
                                // binder is not looked up again.
                                it.unlinkToDeath(this, 0)
                                synchronized(binderMap) { binderMap.remove(pkgName) }
                            }
                        }, 0)
                        AdSkipManager.requestAdSkipBean(pkgName) { bean ->
                            try {
                                // This callback may run after invokeSafely has returned, outside
                                // its try block, so it catches its own exceptions.
                                AdSkipCallback.AdSkipCallbackStub.asInterface(it)
                                    .onAdSkip(bean)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                "event_log" -> {
                    GameEventLogger.logReqAdResponse(extras)
                }
                "ReportAdPlay" -> {
                    // A missing scene is reported as "finish".
                    val scene = extras.getString("scene") ?: "finish"
                    AdReportManager.reportAdPlay(pkgName, scene) { coupon ->
                        invokeSafely(binder) {
                            AdSkipCallback.AdSkipCallbackStub.asInterface(it)
                                .onAwardCoupon(coupon)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * A null binder means there is no callback target, so the action is skipped. Exceptions thrown
     * by the action are logged instead of reaching the background task.
     */
    private fun invokeSafely(binder: IBinder?, function: (IBinder) -> Unit) {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(binder, function), this, changeQuickRedirect, false, 3155)
        if (proxy.isSupported) {
            return
        }
        binder ?: return
        try {
            function(binder)
        } catch (e: Exception) {
            VLog.e("GameAdProvider", "doWithTryCatch: $e")
        }
    }
}
