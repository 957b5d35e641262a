package com.bd.ad.v.game.center.view.dialog.activity.bit64

import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Reports what happens to the 64-bit helper prompts: shows, clicks and background loading. Every
 * event carries the game package, the reason the prompt came up and the page it came from.
 */
object Bit64Reporter {

    private fun send(event: String, pkgName: String?, reason: String?, from: String?, action: String? = null) {
        val tracker = EventTracker.getInstance()
            .event(event)
            .put("pkg_name", pkgName)
            .put("reason", reason)
            .put("from", from)
        if (action != null) {
            tracker.put("action", action)
        }
        tracker.send()
    }

    /** The download progress dialog was shown. */
    @JvmStatic
    fun reportDialogShow(pkgName: String?, reason: String?, from: String?) =
        send("bit64_downloading_popup_show", pkgName, reason, from)

    /** The download progress dialog was left and loading goes on in the background. */
    @JvmStatic
    fun reportBackgroundLoad(pkgName: String?, reason: String?, from: String?) =
        send("bit64_background_load", pkgName, reason, from)

    @JvmStatic
    fun reportInstallShow(pkgName: String?, reason: String?, from: String?) =
        send("bit64_install_popup_show", pkgName, reason, from)

    @JvmStatic
    fun reportInstallAction(pkgName: String?, reason: String?, action: String, from: String?) =
        send("bit64_install_popup_click", pkgName, reason, from, action)

    @JvmStatic
    fun reportDownloadShow(pkgName: String?, reason: String?, from: String?) =
        send("bit64_download_popup_show", pkgName, reason, from)

    @JvmStatic
    fun reportAction(pkgName: String?, reason: String?, action: String, from: String?) =
        send("bit64_download_popup_click", pkgName, reason, from, action)

    /** The shows and clicks of the second dialog version, told apart by their event names. */
    @JvmStatic
    fun reportInstallDialogShow(pkgName: String?, reason: String?, from: String?) =
        send("bit64_install_dialog_show", pkgName, reason, from)

    @JvmStatic
    fun reportInstallDialogClick(pkgName: String?, reason: String?, action: String, from: String?) =
        send("bit64_install_dialog_click", pkgName, reason, from, action)

    @JvmStatic
    fun reportDownloadDialogShow(pkgName: String?, reason: String?, from: String?) =
        send("bit64_download_dialog_show", pkgName, reason, from)

    @JvmStatic
    fun reportDownloadDialogClick(pkgName: String?, reason: String?, action: String, from: String?) =
        send("bit64_download_dialog_click", pkgName, reason, from, action)
}
