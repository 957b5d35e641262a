package com.bd.ad.v.game.center.mine.helper

import com.bd.ad.v.game.center.common.dialog.AppDialogManager
import com.bd.ad.v.game.center.localgame.manager.LocalGameAccessChecker
import com.bd.ad.v.game.center.mine.data.MineDataManager
import com.bd.ad.v.game.center.privacy.PrivacyManager
import com.bd.ad.v.game.center.view.dialog.GetPackagesPermissionDialog
import java.util.concurrent.CopyOnWriteArrayList

/** Mine tab state used by other screens: the installed-app list permission and data refreshes. */
object MineHelper {
    /** Wait after the settings arrive before the permission dialog is queued. */
    private const val PERMISSION_REQUEST_DELAY_MS = 3000L

    private val permissionListeners = CopyOnWriteArrayList<PermissionListener>()

    /** Set when the game list must be read again the next time the mine page resumes. */
    @JvmStatic
    var forceUpdateGamePage = false

    val instance: MineHelper
        get() = this

    @JvmStatic
    fun addPermissionListener(listener: PermissionListener) {
        permissionListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removePermissionListener(listener: PermissionListener) {
        permissionListeners.remove(listener)
    }

    /** True when the user agreed to the privacy terms and is not in basic mode. */
    fun isAuthorized(): Boolean = PrivacyManager.isAgreed() && !PrivacyManager.isBasicMode()

    /** Tells the listeners the user's answer. */
    fun setAuthorized(authorized: Boolean) {
        for (listener in permissionListeners) {
            listener.onChanged(authorized)
        }
    }

    /** Negative when no request is due: the permission is held or the popup is suppressed. */
    @JvmStatic
    fun getPermissionRequestDelay(): Long {
        if (LocalGameAccessChecker.hasPermission() || LocalGameAccessChecker.isPopupSuppressed()) {
            return -1L
        }
        return PERMISSION_REQUEST_DELAY_MS
    }

    /** Queues the permission dialog for the given scene unless the permission is already held. */
    @JvmStatic
    fun requestPermission(from: String) {
        if (LocalGameAccessChecker.hasPermission()) {
            return
        }
        AppDialogManager.instance.enqueue(GetPackagesPermissionDialog(from))
    }

    /** Reloads the mine tab data, e.g. after the account changed. */
    @JvmStatic
    fun refresh() {
        MineDataManager.getInstance().refreshData()
    }

    fun onPageResume() {
        if (forceUpdateGamePage) {
            forceUpdateGamePage = false
            LocalGameAccessChecker.refresh()
            refresh()
        }
    }
}
