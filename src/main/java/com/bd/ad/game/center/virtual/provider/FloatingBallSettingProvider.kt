/*
 * Answers cross-process calls about a game's floating ball: whether the new ball is enabled for a
 * package, an exit-kill-process value read from settings, and the storing and delivery of
 * per-package ball settings. The two queries return a Bundle at once, while SET_SETTING and
 * GET_SETTING run on the main thread, return null and deliver the model through a
 * GameFloatingBallInterface binder. A GET that arrives before any SET parks its binder in
 * binderCache; the next SET for that package stores the model in modelCache and pushes it to that
 * binder.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import android.os.IBinder
import android.util.Log
import com.bd.ad.mira.game.GameFloatingBallInterface
import com.bd.ad.mira.virtual.floating.FloatBallSettingsAB
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.mira.virtual.record.RecordPageTypes
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper
import com.bytedance.news.common.settings.SettingsManager
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class FloatingBallSettingProvider private constructor() : LegacyVirtualProvider {
    companion object {
        val instance = FloatingBallSettingProvider()
        /**
         * modelCache and binderCache are plain maps keyed by package name, and in this file they
         * are only read and written inside AppUtils.runOnMainThread blocks.
         */
        private val modelCache = HashMap<String, FloatingBallSettingModel>()
        private val binderCache = HashMap<String, IBinder>()
        /**
         * Holds the first computed visibility answer per package, used straight from the calling
         * thread; entries are never refreshed or removed here.
         */
        private val enabledCache = ConcurrentHashMap<String, Boolean>()
        private const val TAG = "FloatingBallSettingProv"
    }

    override fun call(method: String?, extras: Bundle?): Bundle? {
        if ("ENABLE_NEW_FLOATING_BALL" == method) {
            val packageName = extras?.getString("PACKAGE_NAME")
            var enable = false
            if (!packageName.isNullOrEmpty()) {
                // Debug mode forces true and bypasses both the helper and the cache, so nothing is
                // stored for the package in that case.
                enable = DeviceUtils.isDebugMode()
                if (enable.not()) {
                    enable = enabledCache[packageName] ?: run {
                        val value = FloatingBallInfoHelper.shouldShowFloatingBall(packageName)
                        enabledCache[packageName] = value
                        value
                    }
                }
            }
            val bundle = Bundle()
            bundle.putBoolean("enableNewFloatingBall", enable)
            return bundle
        }

        if ("EXIT_GAME_KILL_PROCESS_AB" == method) {
            val ab = SettingsManager.obtain(FloatBallSettingsAB::class.java)
            val exitKillProcess = ab.exitKillProcess

            val bundle = Bundle()
            bundle.putInt("exitKillProcess", ab.exitKillProcess)

            return bundle
        }

        AppUtils.runOnMainThread {
            if ("SET_SETTING" == method) {
                val settingModel: FloatingBallSettingModel =
                    extras?.getParcelable<FloatingBallSettingModel>("SETTING_MODEL")!!
                val sharingWay =
                    AppContext.getInstance().cachedSettings?.data?.ugc_sharing_way
                settingModel.ugcSharingWay = sharingWay ?: RecordPageTypes.pagePreviewAlias
                val packageName: String =
                    extras.getString("PACKAGE_NAME")!!
                modelCache[packageName] = settingModel
                // The binder stays cached after this push, so every later SET_SETTING for the
                // package is pushed to it too; a failed remote call is only logged.
                binderCache[packageName]?.let {
                    try {
                        settingModel.pkgName = packageName
                        GameFloatingBallInterface.Stub.asInterface(it)
                            .updateFloatingBall(settingModel)
                    } catch (e: Exception) {
                        Log.e(TAG, "call: $e")
                    }
                }
            } else if ("GET_SETTING" == method) {
                val packageName = extras?.getString("PACKAGE_NAME")!!
                val settingModel = modelCache[packageName]
                val iBinder = extras.getBinder("CALL_BACK_BINDER")!!
                if (settingModel == null) {
                    // 还没有设置时先保存回调，收到 SET_SETTING 后再推送
                    binderCache[packageName] = iBinder
                    iBinder.linkToDeath(object : IBinder.DeathRecipient {
                        override fun binderDied() {
                            iBinder.unlinkToDeath(this, 0)
                            AppUtils.runOnMainThread {
                                // Identity check: the entry is removed only if it is still this
                                // dead binder, so a newer callback registered for the same package
                                // survives.
                                if (binderCache[packageName] === iBinder) binderCache.remove(packageName)
                            }
                        }
                    }, 0)
                } else {
                    // With a model already stored, the callback gets it right away and is not
                    // cached.
                    try {
                        settingModel.pkgName = packageName
                        GameFloatingBallInterface.Stub.asInterface(iBinder)
                            .updateFloatingBall(settingModel)
                    } catch (e: Exception) {
                        Log.e(TAG, "call: $e")
                    }
                }
            }
        }
        return null;
    }
}
