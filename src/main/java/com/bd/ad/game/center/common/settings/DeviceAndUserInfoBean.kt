/*
 * Holds an install's first install time, which Gson reads from the "first_install_time" key and
 * which defaults to zero.
 */
package com.bd.ad.game.center.common.settings

import com.google.gson.annotations.SerializedName

data class DeviceAndUserInfoBean(
    @SerializedName("first_install_time")
    private val firstInstallTime: Long = 0L
) {
    override fun toString(): String {
        return "DeviceAndUserInfoBean(firstInstallTime=$firstInstallTime)"
    }
}
