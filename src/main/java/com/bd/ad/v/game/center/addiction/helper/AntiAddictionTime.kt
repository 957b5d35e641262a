/*
 * Reads the anti-addiction prohibited-hours bounds from app settings and splits timestamps into
 * day and hour in a fixed GMT+08:00 zone, whatever the device zone.
 */
package com.bd.ad.v.game.center.addiction.helper

import com.bd.ad.v.game.center.AppContext

import java.util.Calendar
import java.util.TimeZone

object AntiAddictionTime {

    fun getDayOfMonth(time: Long): Int {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        instance.timeInMillis = time
        return instance.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns -1 when settings or config is missing, the feature is disabled, or start is empty,
     * "-1" or not an integer: "22" gives 22, "abc" gives -1.
     */
    fun getProhibitStart(): Int {
        val settings = AppContext.getInstance().settingModel ?: return -1
        val bean = settings.data?.antiAddictionBean ?: return -1
        if (!bean.isAntiAddictionEnable) return -1
        val antiAddictionInfo = bean.antiAddictionConfig
        return antiAddictionInfo?.identifyNonAdult?.prohibitTime?.start?.takeIf { !it.isNullOrEmpty() && it != "-1" }?.toIntOrNull() ?: -1
    }

    /**
     * Applies the same -1 rules as getProhibitStart to the end value.
     */
    fun getProhibitEnd(): Int {
        val settings = AppContext.getInstance().settingModel ?: return -1
        val bean = settings.data?.antiAddictionBean ?: return -1
        if (!bean.isAntiAddictionEnable) return -1
        val antiAddictionInfo = bean.antiAddictionConfig
        return antiAddictionInfo?.identifyNonAdult?.prohibitTime?.end?.takeIf { !it.isNullOrEmpty() && it != "-1" }?.toIntOrNull() ?: -1
    }

    fun getHourOfDay(time: Long): Int {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        instance.timeInMillis = time
        return instance.get(Calendar.HOUR_OF_DAY)
    }
}
