/*
 * Read-only holder of the request id, package name and activity name that close uses.
 */
package com.bd.ad.mira.ad.banner.message

class BannerCloseRequest(private val requestId: String, private val pkgName: String, private val activityName: String) {

    fun getRequestId() = requestId

    fun getPkgName() =  pkgName

    fun getActivityName() = activityName
}
