package com.bd.ad.mira.virtual.delegate

import android.os.Build
import android.os.Bundle
import com.bd.ad.mira.process.HashManager
import com.bd.ad.mira.process.MainProcessChecker
import com.bd.ad.mira.virtual.monitor.MainLooperReporter
import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.PhantomSdk
import com.vellenor.runtime.PhantomRuntime

/**
 * 游戏崩溃上报委托器。
 *
 * 将崩溃堆栈与当前游戏信息打包为 Bundle，通过 [MainLooperReporter.reportMainLooperCrash] 上报。
 *
 * ## 崩溃数据组装逻辑
 *
 * | 字段名                   | 类型       | 说明                                          |
 * |--------------------------|------------|-----------------------------------------------|
 * | game_hash_code           | String     | 游戏 hash 值                                   |
 * | game_package_name        | String     | 游戏包名                                       |
 * | game_version_name        | String     | 游戏版本名                                     |
 * | game_version_code        | Long       | 游戏版本号                                      |
 * | game_bit_mode            | String     | 位宽模式（"32"、"64"）                          |
 * | status_main_process      | Boolean    | 是否为主进程                                    |
 * | game_looper_crash_stack  | String     | 崩溃堆栈信息                                    |
 * | game_crash_time          | Long       | 崩溃发生时间（Unix 毫秒时间戳）                   |
 * | custom_log_data          | Bundle     | 自定义 log data（WebView 信息）                  |
 * | vm_phantom               | Boolean    | 运行时类型是否为 1                               |
 *
 * `custom_log_data` bundle 的构建：
 * ```
 * customLogData.putBundle("webview_info", webInfoHelper.getWebViewInfo());
 * ```
 */
object CrashReporter {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null


    /**
     * 将崩溃信息打包为 Bundle 并上报。
     *
     * @param stackTrace 崩溃堆栈字符串
     *
     * `game_version_code` 在 API 28+ 使用 [android.content.pm.PackageInfo.getLongVersionCode]，
     * 低版本用 [android.content.pm.PackageInfo.versionCode]。
     * `game_version_name` / `game_version_code` 仅在能取到游戏包信息时写入。
     */
    fun reportCrash(stackTrace: String) {
        // If the proxy reports the call as supported, the method returns without building or
        // reporting any crash data.
        if (PatchProxy.proxy(arrayOf<Any?>(stackTrace), this, quickRedirect, false, 2426)
                .isSupported
        ) return
        val parameters = Bundle()

        // 业务信息
        val mGameInfoMapper = HashManager.getInstance()
        parameters.putString("game_hash_code", mGameInfoMapper.hash)
        // game_package_name / game_version_name / game_version_code / game_bit_mode
        parameters.putString("game_package_name", PhantomRuntime.getInstance().packageName)
        // Both version keys are left out when package info is null, so consumers must handle their
        // absence.
        PhantomRuntime.getInstance().packageInfo?.let {
            parameters.putString("game_version_name", it.versionName)
            // longVersionCode exists only from API 28 (P); on older devices the int versionCode is
            // widened to Long.
            parameters.putLong("game_version_code", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong())
        }

        // Every ABI that AppUtils.is32Bit does not accept, including an unrecognised one, is
        // reported as "64".
        parameters.putString("game_bit_mode", if (AppUtils.is32Bit(PhantomRuntime.getInstance().abi)) "32" else "64")

        parameters.putBoolean("status_main_process", MainProcessChecker.isMainProcess())
        // 其它信息
        parameters.putString("game_looper_crash_stack", stackTrace)
        // The time is taken when this method runs, in epoch milliseconds.
        parameters.putLong("game_crash_time", System.currentTimeMillis())

        // custom_log_data is always attached. It is empty unless the stack is judged a WebView
        // crash.
        val customLogData = Bundle()
        // 堆栈被判定为 WebView 崩溃时才附带 WebView 信息
        val webInfoHelper = PhantomSdk.getExportProvider().webViewInfoHelper
        if (webInfoHelper.isWebViewCrash(stackTrace)) {
            customLogData.putBundle("webview_info", webInfoHelper.webViewInfo)
        }
        parameters.putBundle("custom_log_data", customLogData)
        // vm_phantom is true only when the runtime type equals 1, and false for every other type.
        parameters.putBoolean("vm_phantom", PhantomRuntime.getInstance().type == 1)

        MainLooperReporter.reportMainLooperCrash(parameters)
    }
}
