package com.bd.ad.v.game.center.mine.helper

/** Told when the installed-app list permission changes. */
interface PermissionListener {
    fun onChanged(hasAccessPermission: Boolean)
}
