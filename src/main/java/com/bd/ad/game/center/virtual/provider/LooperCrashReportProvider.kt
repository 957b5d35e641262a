/*
 * Receives main-looper crash reports from game processes and uploads them through
 * CrashUploadHelper, then records a failure event if the crash came from the main process. A
 * package name, a method and a hash are all required. The hash comes from game_hash_code or,
 * failing that, from GameHashProvider.getHash. Only reportMainLooperCrash with a stack for a
 * registered game does any work, and every path returns null.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry
import com.bd.ad.v.game.center.utils.CrashUploadHelper

/**
 * 主线程looper崩溃上报相关
 */
object LooperCrashReportProvider : LegacyVirtualProvider {

    override fun call(method: String?, extras: Bundle?): Bundle? {
        val pkgName = extras?.getString("game_package_name")
        // The fallback hash lookup runs before the null checks below, so getHash can receive a
        // null package name.
        val hash = extras?.getString("game_hash_code") ?: GameHashProvider.getHash(pkgName)

        if (hash != null && pkgName != null && method != null && extras != null) {
            val statusMainProcess = extras.getBoolean("status_main_process")
            when (method) {
                "reportMainLooperCrash" -> {
                    val stack = extras.getString("game_looper_crash_stack")
                    if (stack != null) {
                        val crashTime = extras.getLong("game_crash_time")
                        val gameModel = PluginGameRegistry.getInstance().findGameModel(pkgName)
                        if (gameModel != null) {
                            // Version code and name sent in the bundle take precedence, and the
                            // registered model supplies them only when absent. Bit mode falls back
                            // to "Unknown" and vm_phantom to false.
                            val versionCode = extras.getLong("game_version_code", gameModel.versionCode.toLong())
                            val versionName = extras.getString("game_version_name", gameModel.versionName)
                            val osType = extras.getString("game_bit_mode", "Unknown")
                            val customLogData = extras.getBundle("custom_log_data")
                            val isVMPhantom = extras.getBoolean("vm_phantom", false)
                            CrashUploadHelper.reportCrash(
                                crashTime,
                                stack,
                                pkgName,
                                hash,
                                versionCode,
                                versionName,
                                osType!!, customLogData, isVMPhantom
                            )

                            // The failure event gets the fixed message "game_main_looper_crash"
                            // and code 1, and it is sent only when status_main_process was true.
                            reportMainProcessFailure(
                                hash,
                                pkgName,
                                statusMainProcess,
                                "game_main_looper_crash",
                                1,
                                osType
                            )

                            VLog.e(
                                "LooperReportProvider",
                                "Game main looper crash, hash = [$hash], stack = [$stack]"
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 只记录主进程崩溃的失败
     */
    private fun reportMainProcessFailure(
        hashCode: String,
        packageName: String,
        mainProcess: Boolean,
        failMsg: String,
        failCode: Int,
        osType: String?
    ) {
        // A crash outside the main process is still uploaded above but produces no fail event, so
        // status_main_process can be hard-coded to true.
        if (!mainProcess) return
        EventTracker.builder().event("game_main_looper_fail_msg")
            .param("hash", hashCode)
            .param("packageName", packageName)
            .param("fail_msg", failMsg)
            .param("status_main_process", true)
            .param("os_type", osType).appendCommonParams().report();
    }


}
