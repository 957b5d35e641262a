/*
 * Sends analytics events for the 64-bit addon's download, install and popup flows through
 * EventTracker. Each public method first builds a Bundle with game id, package name and game name
 * through buildEventBundle, then adds its own keys and the common params and sends. The download
 * and install methods send nothing when downloadMethod is null or empty, and otherwise send two or
 * three events that share one bundle. The popup methods have no such guard, and each sends exactly
 * one event with a caller-supplied from. The page is derived from downloadMethod, or else from
 * whether the game loading activity is current.
 */
package com.bd.ad.v.game.center.view.dialog.activity.bit64

import android.os.Bundle
import com.bd.ad.v.game.center.addon.AddonHelper
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry
import com.bd.ad.v.game.center.ui.GameLoadingLauncher
import com.bd.ad.v.game.center.utils.PackageUtil

/**
 * 64 位插件统一埋点上报
 *
 * 事件列表：
 * - addon_download: 插件下载
 * - addon_download_success: 插件下载成功
 * - addon_install: 插件安装
 * - addon_download_popup_show: 插件下载弹窗展示
 * - addon_download_popup_click: 插件下载弹窗点击
 * - addon_install_popup_show: 插件安装弹窗展示
 * - addon_install_popup_click: 插件安装弹窗点击
 * - addon_download_process_popup_show: 下载进度弹窗展示
 * - addon_download_process_popup_click: 下载进度弹窗点击
 * - addon_plugin_download: 插件下载
 * - addon_plugin_download_success: 插件下载成功
 * - addon_plugin_installing_update: 插件安装
 * - addon_plugin_installing_update_success: 插件安装成功
 */
object Bit64AddonEventReporter {

    /** 推断当前页面 */
    private fun getDefaultPage(): String {
        // Only two pages are reported: "game_loading" when AddonHelper says the game loading
        // activity is current, and "home" for every other state.
        return if (AddonHelper.isInGameLoadingActivity()) "game_loading" else "home"
    }

    /**
     * 根据 download_method 推断页面
     *
     * asynchronous_download 对应游戏加载页，其余按当前页面推断
     */
    private fun resolvePage(downloadMethod: String?): String {
        // The constant is on the left, so a null downloadMethod compares false instead of
        // throwing. For example, "asynchronous_download" gives "game_loading", while any other
        // value or null falls through to getDefaultPage.
        if ("asynchronous_download" == downloadMethod) {
            return "game_loading"
        } else {
            return getDefaultPage()
        }
    }

    /**
     * 上报插件下载
     *
     * @param packageName 游戏包名，用于查找游戏信息
     * @param downloadMethod 下载方式，为空时不上报
     */
    fun trackAddonDownload(packageName: String?, downloadMethod: String?) {
        // Both events are skipped together, so the addon_ and addon_plugin_ download counts stay
        // paired.
        if (downloadMethod == null || downloadMethod.isEmpty()) {
            return
        }
        // The game lookup runs once, and the same bundle is passed to both events below.
        val bundle = buildEventBundle(packageName)
        // download_type is "normal" when PackageUtil finds no package info for
        // AppUtils.getAddonPackageName(), otherwise "update". The version sent is the server version
        // code read at send time.
        EventTracker.getInstance()
            .event("addon_download")
            .params(bundle)
            .put("download_method", downloadMethod)
            .put("from", resolvePage(downloadMethod))
            .put("addon_version", Bit64ApkManager.getInstance().serverVersionCode)
            .put(
                "download_type",
                if (PackageUtil.getPackageInfo(AppUtils.getAddonPackageName()) == null) "normal" else "update"
            )
            .addCommonParams()
            .send()
        // This event mirrors addon_download under the addon_plugin_ name. It keys the version as
        // addon_plugin_version and has no download_type. resolvePage and serverVersionCode are
        // evaluated again here rather than reused.
        EventTracker.getInstance()
            .event("addon_plugin_download")
            .params(bundle)
            .put("download_method", downloadMethod)
            .put("from", resolvePage(downloadMethod))
            .put("addon_plugin_version", Bit64ApkManager.getInstance().serverVersionCode)
            .addCommonParams()
            .send()
    }

    /**
     * 上报插件下载成功
     *
     * @param packageName 游戏包名，用于查找游戏信息
     * @param downloadMethod 下载方式，为空时不上报
     */
    fun trackAddonDownloadSuccess(packageName: String?, downloadMethod: String?) {
        if (downloadMethod == null || downloadMethod.isEmpty()) {
            return
        }
        // The same guard and shared bundle apply as in trackAddonDownload. download_type is
        // decided by PackageUtil at send time, not by the state before the download.
        val bundle = buildEventBundle(packageName)
        EventTracker.getInstance()
            .event("addon_download_success")
            .params(bundle)
            .put("download_method", downloadMethod)
            .put("from", resolvePage(downloadMethod))
            .put("addon_version", Bit64ApkManager.getInstance().serverVersionCode)
            .put(
                "download_type",
                if (PackageUtil.getPackageInfo(AppUtils.getAddonPackageName()) == null) "normal" else "update"
            )
            .addCommonParams()
            .send()
        // This paired addon_plugin_ event is sent only after addon_download_success has been sent.
        EventTracker.getInstance()
            .event("addon_plugin_download_success")
            .params(bundle)
            .put("download_method", downloadMethod)
            .put("from", resolvePage(downloadMethod))
            .put("addon_plugin_version", Bit64ApkManager.getInstance().serverVersionCode)
            .addCommonParams()
            .send()
    }

    /**
     * 上报插件安装
     *
     * @param packageName 游戏包名，用于查找游戏信息
     * @param downloadMethod 下载方式，为空时不上报
     * @param addonVersion 插件版本
     * @param isNormal true=normal（首次安装），false=update（更新安装）
     */
    fun trackAddonInstall(packageName: String?, downloadMethod: String?, addonVersion: Int, isNormal: Boolean) {
        // An empty method suppresses all three install events.
        if (downloadMethod == null || downloadMethod.isEmpty()) {
            return
        }
        val bundle = buildEventBundle(packageName)
        // Unlike the download events, the version and download_type come from the caller. For
        // example, isNormal=false with addonVersion 5 sends "update" and 5.
        EventTracker.getInstance()
            .event("addon_install")
            .params(bundle)
            .put("download_method", downloadMethod)
            .put("from", resolvePage(downloadMethod))
            .put("addon_version", addonVersion)
            .put("download_type", if (isNormal) "normal" else "update")
            .addCommonParams()
            .send()
        // The installing_update and installing_update_success events are sent back to back in the
        // same call. Neither carries download_method.
        EventTracker.getInstance()
            .event("addon_plugin_installing_update")
            .params(bundle)
            .put("from", resolvePage(downloadMethod))
            .put("addon_plugin_version", addonVersion)
            .addCommonParams()
            .send()
        EventTracker.getInstance()
            .event("addon_plugin_installing_update_success")
            .params(bundle)
            .put("from", resolvePage(downloadMethod))
            .put("addon_plugin_version", addonVersion)
            .addCommonParams()
            .send()
    }

    /**
     * 上报插件下载弹窗展示
     *
     * @param packageName 游戏包名
     * @param downloadReason 下载原因
     * @param from 来源
     */
    fun trackDownloadPopupShow(packageName: String?, downloadReason: String, from: String) {
        // There is no guard here. A null or empty packageName still sends the event, with null
        // game fields.
        EventTracker.getInstance()
            .event("addon_download_popup_show")
            .params(buildEventBundle(packageName))
            .put("download_reason", downloadReason)
            .put("from", from)
            .addCommonParams()
            .send()
    }

    /**
     * 上报插件下载弹窗点击
     *
     * @param packageName 游戏包名
     * @param downloadReason 下载原因
     * @param action 点击事件
     * @param from 来源
     */
    fun trackDownloadPopupClick(packageName: String?, downloadReason: String, action: String, from: String) {
        // The action string is passed through unchanged. No value is checked.
        EventTracker.getInstance()
            .event("addon_download_popup_click")
            .params(buildEventBundle(packageName))
            .put("download_reason", downloadReason)
            .put("action", action)
            .put("from", from)
            .addCommonParams()
            .send()
    }

    /**
     * 上报下载进度弹窗展示
     *
     * @param packageName 游戏包名
     * @param downloadReason 下载原因
     * @param from 来源
     */
    fun trackDownloadProcessPopupShow(packageName: String?, downloadReason: String, from: String) {
        EventTracker.getInstance()
            .event("addon_download_process_popup_show")
            .params(buildEventBundle(packageName))
            .put("download_reason", downloadReason)
            .put("from", from)
            .addCommonParams()
            .send()
    }

    /**
     * 上报下载进度弹窗点击
     *
     * @param packageName 游戏包名
     * @param downloadReason 下载原因
     * @param from 来源
     */
    fun trackDownloadProcessPopupClick(packageName: String?, downloadReason: String, from: String) {
        EventTracker.getInstance()
            .event("addon_download_process_popup_click")
            .params(buildEventBundle(packageName))
            .put("download_reason", downloadReason)
            .put("from", from)
            .addCommonParams()
            .send()
    }

    /**
     * 上报插件安装弹窗展示
     *
     * @param packageName 游戏包名
     * @param installReason 安装原因
     * @param from 来源
     */
    fun trackInstallPopupShow(packageName: String?, installReason: String, from: String) {
        EventTracker.getInstance()
            .event("addon_install_popup_show")
            .params(buildEventBundle(packageName))
            .put("install_reason", installReason)
            .put("from", from)
            .addCommonParams()
            .send()
    }

    /**
     * 上报插件安装弹窗点击
     *
     * @param packageName 游戏包名
     * @param installReason 安装原因
     * @param action 点击事件
     * @param from 来源
     */
    fun trackInstallPopupClick(packageName: String?, installReason: String, action: String, from: String) {
        EventTracker.getInstance()
            .event("addon_install_popup_click")
            .params(buildEventBundle(packageName))
            .put("install_reason", installReason)
            .put("action", action)
            .put("from", from)
            .addCommonParams()
            .send()
    }

    /**
     * The game is looked up in three places in order: the model currently being launched when its
     * package matches, then PluginGameRegistry, then GameModelManager.
     */
    private fun buildEventBundle(packageName: String?): Bundle {
        var gameInfo: GameShortInfo? = null
        // For a null or empty package, gameInfo stays null and all three keys are put with null
        // values.
        if (packageName != null && packageName.isNotEmpty()) {
            val currentModel = GameLoadingLauncher.getCurrentModel()
            // If there is no current model, currentModel?.gamePackageName is null and never equals
            // a non-empty name, so the else branch runs.
            gameInfo = if (packageName == currentModel?.gamePackageName) {
                ApiBeanConverter.toShortInfo(currentModel)
            } else {
                // The GameModelManager lookup runs only when the registry returns null. If both
                // return null, the keys are null.
                PluginGameRegistry.getInstance().findGameInfo(packageName)
                    ?: GameModelManager.getInstance().getApiBeanByPackage(packageName)
            }
        }
        return Bundle().apply {
            // The safe calls keep every key present. A missing gameId becomes a null string, not
            // an absent key.
            putString("game_id", gameInfo?.gameId?.toString())
            putString("pkg_name", gameInfo?.packageName)
            putString("game_name", gameInfo?.name)
        }
    }
}
