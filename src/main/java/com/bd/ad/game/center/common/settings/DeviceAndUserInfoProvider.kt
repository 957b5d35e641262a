/*
 * Returns a new default DeviceAndUserInfoBean, with zero install time, on each call.
 */
package com.bd.ad.game.center.common.settings

class DeviceAndUserInfoProvider {
    fun getDeviceAndUserInfo(): DeviceAndUserInfoBean {
        return DeviceAndUserInfoBean()
    }
}
