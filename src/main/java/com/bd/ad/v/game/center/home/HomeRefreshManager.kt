/*
 * Decides whether the home page is due for a refresh, based on an interval held in refreshConfig.
 * The new-device interval is used once setNewDevice(true) has been called. The config is read when
 * the object initializes and read again in onSettingsUpdate, and a null config falls back to a
 * default HomeRefreshConfig.
 */
package com.bd.ad.v.game.center.home

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.settings.HomeRefreshConfig
import com.bd.ad.v.game.center.settings.HomeTabConfigSettings
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.f
import com.bytedance.news.common.settings.g
import kotlin.math.abs

object HomeRefreshManager {
    private var refreshConfig =
        f.a(HomeTabConfigSettings::class.java).getHomeRefreshConfig() ?: HomeRefreshConfig()
    private var isNewDevice = false

    init {
        VLog.i("jdoe", "$refreshConfig")
        f.a(object : g {
            override fun onSettingsUpdate(settingsData: e?) {
                refreshConfig =
                    f.a(HomeTabConfigSettings::class.java).getHomeRefreshConfig() ?: HomeRefreshConfig()
                f.a(this)
                VLog.i("jdoe", "onSettingsUpdate: $refreshConfig")
            }
        },false)
    }

    fun setNewDevice(newDevice: Boolean) {
        isNewDevice = newDevice
        VLog.i("jdoe", "isNewDevice: $newDevice")
    }

    fun isRefreshDue(pageRefreshTime: Long): Boolean {
        val refreshEffectiveTime =
            if (isNewDevice) refreshConfig.newDeviceRefreshInterval else refreshConfig.refreshInterval

        // Intervals are in minutes: with 30 the limit is 1,800,000 ms, so a page refreshed 40
        // minutes (2,400,000 ms) ago is due. A non-positive time is never due, and abs treats a
        // timestamp in the future the same as one equally far in the past.
        return !(pageRefreshTime <= 0 || (abs(System.currentTimeMillis() - pageRefreshTime) <= refreshEffectiveTime * 60 * 1000))
    }
}
