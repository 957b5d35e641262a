/*
 * Describes the host an adapter runs in: its application, process, package and build details, plus
 * checks on its type and whether it is alive.
 */
package com.bd.ad.pvp

import android.app.Application
import android.content.pm.PackageInfo

interface HostContext {
    companion object

    val application: Application
    val processName: String
    val packageName: String

    val packageInfo: PackageInfo
    val hostApplication: Application

    val channel: String
    val isDebug: Boolean
    fun getType(): Int
    fun isLocal(): Boolean

    fun isHostAlive(): Boolean
}
