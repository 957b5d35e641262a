/*
 * Sends the addon progress events through the app's event builder. Shell and plugin download start
 * and finish share report; plugin install start, success and fail share reportInstall; shell
 * install has its own event. Each event carries the package that needed the addon as pkg_name.
 */
package com.bd.ad.v.game.center.addon

import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Reports the steps of getting the 64-bit addon: the shell and plugin downloads, the shell
 * install and the plugin install. triggerPackage is the game that needed the addon.
 */
object AddonReporter {

    fun reportShellDownloadStart(triggerPackage: String?, downloadType: String?) =
        report("addon_shell_download_start", triggerPackage, downloadType)

    fun reportShellDownloadFinish(triggerPackage: String?, downloadType: String?) =
        report("addon_shell_download_finish", triggerPackage, downloadType)

    fun reportPluginDownloadStart(triggerPackage: String?, downloadType: String?) =
        report("addon_plugin_download_start", triggerPackage, downloadType)

    fun reportPluginDownloadFinish(triggerPackage: String?, downloadType: String?) =
        report("addon_plugin_download_finish", triggerPackage, downloadType)

    /**
     * bind_service is reported as given; ShellPluginManager passes the negation of its
     * releaseBindService flag.
     */
    fun reportShellInstalled(triggerPackage: String?, downloadType: String?, shellVersion: Int, bound: Boolean) {
        EventTracker.getInstance().event("addon_shell_installed")
            .put("pkg_name", triggerPackage)
            .put("download_type", downloadType)
            .put("shell_version", shellVersion)
            .put("bind_service", bound)
            .build()
            .report()
    }

    /** status: "first" for a first install, "update" otherwise. */
    fun reportPluginInstallStart(triggerPackage: String?, status: String?) =
        reportInstall("addon_plugin_install_start", triggerPackage, status, null)

    fun reportPluginInstallSuccess(triggerPackage: String?, status: String?) =
        reportInstall("addon_plugin_install_success", triggerPackage, status, null)

    /**
     * The message comes before status here, but after it in reportInstall.
     */
    fun reportPluginInstallFail(triggerPackage: String?, errorMsg: String?, status: String?) =
        reportInstall("addon_plugin_install_fail", triggerPackage, status, errorMsg)

    /**
     * Download events carry only pkg_name and download_type.
     */
    private fun report(event: String, triggerPackage: String?, downloadType: String?) {
        EventTracker.getInstance().event(event)
            .put("pkg_name", triggerPackage)
            .put("download_type", downloadType)
            .build()
            .report()
    }

    /**
     * error_msg is added only when a message is passed, which only the fail event does; the other
     * install events carry just the package and install_status.
     */
    private fun reportInstall(event: String, triggerPackage: String?, status: String?, errorMsg: String?) {
        val builder = EventTracker.getInstance().event(event)
            .put("pkg_name", triggerPackage)
            .put("install_status", status)
        if (errorMsg != null) {
            builder.put("error_msg", errorMsg)
        }
        builder.build().report()
    }
}
