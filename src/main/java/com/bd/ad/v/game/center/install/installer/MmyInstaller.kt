/*
 * Decides whether app installs go through the app's own package-installer flow, and intercepts
 * install requests from AppDownloader. registerInstallHandler plugs handleAppInstall into the
 * downloader. That method checks the package, the lazily computed switch and the game's own flag,
 * then stores the intent and opens PackageInstallerLauncher. The switch requires a server config
 * type of "session" and passing local and server device rules. The config and the switch are each
 * computed once per process.
 */
package com.bd.ad.v.game.center.install.installer

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.util.DeviceUtils
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.install.installer.activity.PackageInstallerLauncher
import com.bd.ad.v.game.center.install.installer.device.DeviceCondition
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.settings.NativeInstallConfig
import com.bytedance.news.common.settings.SettingsManager
import com.ss.android.socialbase.appdownloader.AppDownloader
import com.ss.android.socialbase.downloader.depend.IInstallAppHandlerExt

public object MmyInstaller {
    /**
     * Evaluated on the first isMmyInstallerEnabled call. checkDeviceCanUse, and the event it
     * reports, run only when the config type is "session", and the cached result does not change
     * afterward.
     */
    private val cloudSwitchLazy: Lazy<Boolean> = lazy {
        val equals = TextUtils.equals(getNativeInstallConfig().type, "session")
        VLog.d("installer_mmy_installer", "云端下发开启：" + equals)
        if (equals) checkDeviceCanUse() else false
    }
    private val nativeInstallConfigLazy: Lazy<NativeInstallConfig> = lazy {
        // Falls back to a default NativeInstallConfig when settings return null.
        SettingsManager.obtain(ISetting::class.java).getNativeInstallConfig() ?: NativeInstallConfig()
    }
    private var pendingIntent: Intent? = null

    public fun getNativeInstallConfig(): NativeInstallConfig {
        return nativeInstallConfigLazy.value
    }

    public fun isMmyInstallerEnabled(): Boolean {
        return cloudSwitchLazy.value
    }

    /* Returns true when neither the local nor the cloud strategy blocks this device. */
    public fun checkDeviceCanUse(): Boolean {
        var matchResult: String? = matchLocalStrategy()
        VLog.d("installer_mmy_installer", "本地策略匹配结果:" + matchResult)
        val nIDeviceCondition: DeviceCondition? = SettingsManager.obtain(ISetting::class.java).getNIDeviceCondition()
        // The server condition is consulted when it exists and either asks to ignore the local
        // result or the local check passed; its match() then replaces the local result. Example:
        // the local check blocks the device, but the server ignores it and returns empty, so the
        // device can use the installer. When there is no server condition, the local result is
        // final.
        if (nIDeviceCondition != null && (nIDeviceCondition.isIgnoreLocalResult || TextUtils.isEmpty(matchResult))) {
            matchResult = nIDeviceCondition.match()
            VLog.d("installer_mmy_installer", "云端策略匹配结果:" + matchResult)
        }
        val canUse: Boolean
        // A null or empty reason means no rule blocked the device; both outcomes are reported as a
        // session_install_device_result event.
        if (matchResult.isNullOrEmpty()) {
            reportDeviceResult(false, "")
            canUse = true
        } else {
            reportDeviceResult(true, matchResult)
            canUse = false
        }
        VLog.d("installer_mmy_installer", "checkDeviceCanUse: " + canUse)
        return canUse
    }

    /**
     * Returns a non-empty reason when the device is blocked locally, either for API levels below M
     * or for the brand checked by DeviceUtils. An empty string means allowed, and any throwable
     * also yields empty.
     */
    public fun matchLocalStrategy(): String {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return "安卓5.0不支持"
            }
            if (!DeviceUtils.isXiaomiPhone()) {
                return ""
            }
            return "小米手机不支持"
        } catch (e: Throwable) {
            return ""
        }
    }

    public fun registerInstallHandler() {
        AppDownloader.getInstance().setInstallAppHandlerExt(object : IInstallAppHandlerExt {
            override fun onAntiHijack() {
            }

            override fun onForbidInstallWhenPkgNameError() {
            }

            override fun onOther() {
            }

            override fun handleInstall(intent: Intent?): Boolean {
                return handleAppInstall(intent)
            }
        })
    }

    /**
     * Returns false to decline the install when any check fails: null intent, missing
     * install_ext_pkgName extra, package unknown to GameModelManager, switch off, or no game info
     * or a false isUseMmyInstaller flag.
     */
    private fun handleAppInstall(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        val stringExtra = intent.getStringExtra("install_ext_pkgName") ?: return false
        VLog.d("installer_mmy_installer", "handleAppInstall： " + stringExtra + "，start")
        if (!GameModelManager.getInstance().containsPackage(stringExtra)) {
            return false
        }
        if (!isMmyInstallerEnabled()) {
            return false
        }
        val gameByPackage = GameModelManager.getInstance().getGameByPackage(stringExtra)
        val gameInfo: DownloadedGameInfo? = gameByPackage?.gameInfo
        var useMmyInstaller = false
        if (gameInfo != null) {
            useMmyInstaller = gameInfo.isUseMmyInstaller
            VLog.d("installer_mmy_installer", "handleAppInstall： " + stringExtra + ",isUseMmyInstaller=" + useMmyInstaller)
        }
        if (!useMmyInstaller) {
            return false
        }
        pendingIntent = intent
        VLog.d("installer_mmy_installer", "handleAppInstall： " + stringExtra + ",startLoadingForInstall")
        PackageInstallerLauncher.start(VActivityManager.getTopActivity(), stringExtra)
        return true
    }

    private fun reportDeviceResult(block: Boolean, failMsg: String) {
        val put = EventTracker.build().event("session_install_device_result").put("block", block)
        if (block) {
            put.put("fail_msg", failMsg)
        }
        put.commit().send()
    }
}
