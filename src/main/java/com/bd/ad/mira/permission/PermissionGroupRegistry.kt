package com.bd.ad.mira.permission

import android.Manifest

/**
 * The runtime permissions the app decides for its games, by permission group. Granting or
 * revoking one permission applies to its whole group.
 */
object PermissionGroupRegistry {
    private val groups: List<List<String>> = listOf(
        listOf(Manifest.permission.CAMERA),
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        listOf(Manifest.permission.RECORD_AUDIO),
        listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE),
        listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS),
        listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )

    /** Storage stays as the system decided: games need it to run. */
    private val fixed: Set<String> =
        setOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val managed: Set<String> = groups.flatten().toSet()

    @JvmStatic
    fun getManagedPermissions(): Set<String> = managed

    @JvmStatic
    fun getFixedPermissions(): Set<String> = fixed

    /** The group holding the permission; a permission outside every group is a group of its own. */
    @JvmStatic
    fun getPermissionGroup(permission: String): List<String> =
        groups.firstOrNull { it.contains(permission) } ?: listOf(permission)
}
