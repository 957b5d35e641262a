/*
 * Carries an app's name, developer, version, permission URL and policy URL strings, mapped from
 * JSON keys by Gson.
 */
package com.v.raltavan.model

import com.google.gson.annotations.SerializedName

data class MYAppPkgInfo (
    @SerializedName("app_name")
    var app_name: String = "",
    @SerializedName("developer_name")
    var developer_name: String = "",
    @SerializedName("permission_url")
    var permission_url: String = "",
    @SerializedName("policy_url")
    var policy_url: String = "",
    @SerializedName("version_name")
    var version_name: String = ""
)
