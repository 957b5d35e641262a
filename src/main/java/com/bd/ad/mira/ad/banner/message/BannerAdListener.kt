/*
 * Callback contract for banner ad lifecycle events: request, load, result, failure, timing,
 * exposure and close. Every callback carries the owner UID, and all but onAdRequest also carry the
 * BannerAdRequest, which may be null.
 */
package com.bd.ad.mira.ad.banner.message

interface BannerAdListener {
    fun onAdRequest(ownerUID: String)
    fun onAdLoaded(ownerUID: String, request: BannerAdRequest?)
    fun onAdResult(ownerUID: String, request: BannerAdRequest?, success: Boolean)
    fun onAdFailed(ownerUID: String, request: BannerAdRequest?, errorCode: Int, errorMsg: String)
    fun onAdFailedTimed(
        ownerUID: String, request: BannerAdRequest?, errorCode: Int,
        errorMsg: String, currentTime: Long
    )

    fun onAdTimed(ownerUID: String, request: BannerAdRequest?, currentTime: Long)
    fun onAdClosed(ownerUID: String, request: BannerAdRequest?)
    fun onAdExposed(ownerUID: String, request: BannerAdRequest?)
}
