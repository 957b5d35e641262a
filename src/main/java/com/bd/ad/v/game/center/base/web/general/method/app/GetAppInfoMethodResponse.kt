/*
 * Gson writes each field under its @SerializedName key. The strings stay null and the two Int
 * fields stay 0 until they are set.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * The app, device and user facts a page gets from app.getAppInfo.
 */
class GetAppInfoMethodResponse : IGsonBean {
    @SerializedName("aid")
    var aid: String? = null
    @SerializedName("user_id")
    var userId: String? = null
    @SerializedName("device_id")
    var deviceId: String? = null
    /**
     * An Int defaulting to 0, so a page cannot tell a height that was never set from a real 0.
     */
    @SerializedName("status_bar_height")
    var statusBarHeight: Int = 0
    @SerializedName("net_type")
    var netType: String? = null
    @SerializedName("app_version")
    var appVersion: String? = null
    @SerializedName("os_version")
    var osVersion: String? = null
    @SerializedName("device_model")
    var deviceModel: String? = null
    @SerializedName("install_id")
    var installId: String? = null
    @SerializedName("openudid")
    var openUdid: String? = null
    @SerializedName("inner_app_name")
    var innerAppName: String? = null
    @SerializedName("carrier")
    var carrier: String? = null
    @SerializedName("channel")
    var channel: String? = null
    @SerializedName("app_name")
    var appName: String? = null
    /**
     * Unlike the String appVersion, this is an Int and reads 0 when unset.
     */
    @SerializedName("version_code")
    var versionCode: Int = 0
}
