/*
 * Sends crash and exit reports from games to DebugCrashUtils and to a game_fail_msg tracking
 * event. call first resolves the package name and a game id, then picks a branch by method name.
 * reportFailEvent sends the event and passes a numeric fail type to CrashCheckProvider. Unknown
 * methods do nothing, a missing package or method stops early, and every path returns null.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.utils.DebugCrashUtils
import com.vellenor.runtime.PhantomRuntime
import java.util.HashMap
import java.util.UUID

object CrashReportProvider : LegacyVirtualProvider {


    override fun call(method: String?, extras: Bundle?): Bundle? {
        val packageName = extras?.getString("extra.crashreport.arg.pkgname")
        var gameId = extras?.getString("GameHashCode")
        // The id comes from the GameHashCode extra first, then from GameHashProvider, and last
        // from a random UUID.
        if (gameId == null) gameId = GameHashProvider.getHash(packageName)
        // The UUID is used only when the package is the one PhantomRuntime reports as current.
        // Each such call gets a fresh UUID, so two reports from one run share an id only if the
        // extras carry GameHashCode.
        if (gameId == null && PhantomRuntime.getInstance().getCurrentPackageName() == packageName) {
            gameId = UUID.randomUUID().toString()
        }
        if (packageName == null || method == null) {
            VLog.e("CrashReportProvider", "params error return ")
            return null
        }
        // The !! cannot fail here, because a non-null packageName was read from extras. An absent
        // flag reads as false, and reportFailEvent then skips the event.
        val isGamgePro = extras!!.getBoolean("status__main_process")
        val gameBitMode = extras.getString("gameBitMode")
        when (method) {
            "reportGameCrash" -> {
                val map = HashMap<String, String>()
                // error_test holds the Bundle's toString dump, so it contains every extra the game
                // sent.
                map["error_test"] = extras.toString()
                val customParams = extras.getBundle("pt_custom_log_data")
                val filter = extras.getString("custom_filter")
                DebugCrashUtils.getInstance()
                    .reportCrash(VApplication.getInstance(), extras, map, packageName, gameId, gameBitMode, filter, customParams)
                reportFailEvent(gameId, packageName, isGamgePro, "game_crash", 2, gameBitMode, null)
                VLog.e("CrashReportProvider", "LBCrashReport = " + extras)
            }
            "reportSysExit" -> {
                val exitInfo = extras.getString("CRASH_EXIT_STACK")
                // The extras Bundle is rewritten in place before it is dumped. The error_test
                // string therefore includes the added keys, and the filter read back below is
                // always "gameKill".
                extras.putString("extra.crashreport.arg.pkgname", packageName)
                extras.putString("custom_filter", "gameKill")
                extras.putString("extra.crashreport.arg.report", exitInfo)

                extras.putBoolean("vm_phantom", true)
                val map = HashMap<String,String>()
                map["error_test"] = extras.toString()
                val filter = extras.getString("custom_filter")
                DebugCrashUtils.getInstance()
                    .reportCrash(VApplication.getInstance(), extras, map, packageName, gameId, gameBitMode, filter, null)
                reportFailEvent(gameId, packageName, isGamgePro, "game_system_exit", 1, gameBitMode, exitInfo)
                VLog.e("CrashReportProvider", "reportSysExit, $gameId")
            }
            "reportNpthCrash" -> {
                val map = HashMap<String, String>()
                map["error_test"] = extras.toString()
                DebugCrashUtils.getInstance()
                    .reportCrash(VApplication.getInstance(), extras, map, packageName, gameId, gameBitMode, "reportNpthCrash", null)
            }
            "reportLbNotInit" -> {
                reportFailEvent(gameId, packageName, isGamgePro, "lb_crash", 4, gameBitMode, null)
                VLog.e("CrashReportProvider", "report LB died: $gameId")
            }
            "UncatchCrash" -> reportFailEvent(gameId, packageName, isGamgePro, "uncaught_crash", 8, gameBitMode, null)

        }
        return null
    }

    /**
     * Sends nothing unless the report came from the game's main process. That is why
     * status__main_process is always sent as true. Null osType and stack are sent as "Unknown",
     * and failType is passed unchanged to CrashCheckProvider.onGameFail.
     */
    private fun reportFailEvent(hash: String?, packageName: String?, isMainProcess: Boolean, type: String, failType: Int, osType: String?, stack: String?) {
        if (!isMainProcess) {
            // 只上报主进程
            return
        }
        EventTracker.getInstance()
            .event("game_fail_msg")
            .param("hash", hash)
            .param("packageName", packageName)
            .param("fail_msg", type)
            .param("status__main_process", true)
            .param("os_type", osType ?: "Unknown")
            .param("stack", stack ?: "Unknown")
            .build().send()
        CrashCheckProvider.onGameFail(hash, packageName, failType)
    }
}
