package com.bd.ad.mira.permission

import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder

/**
 * Answers a game's permission checks from the per-game permission store, and asks the user for a
 * permission the app itself does not hold yet.
 */
class PermissionChecker {

    private val permissionStore = PermissionManager()

    /** Whether the game [pkg] was granted [permission] in the app. */
    fun checkPermission(pkg: String, permission: String): Boolean {
        return permissionStore.hasPermission(pkg, permission)
    }

    /**
     * Opens the permission prompt for [permission] on behalf of [pkg]. With [needResult] false
     * nobody waits for the answer; it only lands in the permission store.
     */
    fun requestPermission(pkg: String, permission: String, needResult: Boolean) {
        val context: Context = GlobalApplicationHolder.getContext() ?: return
        val realIntent = Intent("android.content.pm.action.REQUEST_PERMISSIONS")
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(permission))
        val intent = Intent(context, PermissionProxyActivity::class.java)
            .putExtra("request_game_pkg", pkg)
            .putExtra("real_intent", realIntent)
            .putExtra("request_target", if (needResult) "checker_result" else "checker")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
