/*
 * Supplies the splash ad SDK with the app's common request parameters, all as strings, taken from
 * VCommonParams.
 */
package com.bd.ad.v.game.center.splashad.sdk

import com.bd.ad.v.game.center.common.util.VCommonParams
import com.ss.android.ad.splashapi.SplashAdListeners

/**
 * The app's common request parameters for the splash ad SDK.
 */
object SplashCommonParams {
    val commonParamsCallBack = object : SplashAdListeners.CommonParamsCallBack {
        // A new map is built on each call, so values that change between requests are picked up; a
        // null device id becomes an empty string so that every key is present.
        override fun getCommonParams(): Map<String, String> = mapOf(
            "aid" to VCommonParams.getStringAppId(),
            "app_name" to VCommonParams.getAppName(),
            "version_code" to VCommonParams.getVersionCode().toString(),
            "update_version_code" to VCommonParams.getUpdateVersionCode().toString(),
            "channel" to VCommonParams.getChannel(),
            "device_id" to (VCommonParams.getDeviceId() ?: ""),
            "os_api" to VCommonParams.getOsApi().toString(),
            "device_brand" to VCommonParams.getDeviceBrand(),
            "device_type" to VCommonParams.getDeviceType(),
            "language" to VCommonParams.getLanguage()
        )
    }
}
