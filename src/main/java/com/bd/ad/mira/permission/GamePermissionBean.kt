/*
 * One permission row for display; granted is 0 when allowed and -1 when denied.
 */
package com.bd.ad.mira.permission

data class GamePermissionBean(
    val permission: String,
    val title: String,
    val desc: String,
    var granted: Int
)
