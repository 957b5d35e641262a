/*
 * Limits how many times a string key may be allowed per calendar day, keeping one Int per key in
 * AppSettingsStore. allowShow both answers and, when it answers true, writes the new count back.
 * Each true result therefore uses up one of the day's allowed shows.
 */
package com.bd.ad.v.game.center.excitation

import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.text.SimpleDateFormat
import java.util.Date

object FrequencyControl {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun allowShow(key: String, maxCount: Int): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(key, Integer.valueOf(maxCount)), this, changeQuickRedirect, false, 18729)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        val realTime = System.currentTimeMillis()
        // The date becomes a yyyyMMdd number; an eight-digit date times ten still fits in an Int.
        // A formatting failure refuses the show.
        val today: Int = try {
            val spf = SimpleDateFormat("yyyyMMdd")
            spf.format(Date(realTime)).toInt()
        } catch (th: Throwable) {
            return false
        }
        // 存储格式：日期 * 10 + 当天已展示次数
        val lastShowInfo: Int =
            AppSettingsStore.getDefault().getInt(key, 0)
        VLog.d("FrequencyControlUtil", "lastShowInfo: ${lastShowInfo}")
        val lastShowDay: Int = lastShowInfo / 10
        // A stored 0 or a value from another day starts a fresh count. For example, with today D,
        // a stored D*10+2 and maxCount 3, the call writes D*10+3 and returns true; a later call at
        // D*10+3 returns false.
        return if (lastShowInfo > 0 && today == lastShowDay) {
            val lastShowNum: Int = lastShowInfo % 10
            if (lastShowNum < maxCount) {

                VLog.d("FrequencyControlUtil", "last")
                AppSettingsStore.getDefault().putInt(key, today * 10 + (lastShowNum + 1))
                true
            } else {
                false
            }
        } else {
            // A maxCount of 0 or less refuses the show and writes nothing.
            if (maxCount > 0) {
                AppSettingsStore.getDefault().putInt(key, today * 10 + 1)
                true
            } else {
                false
            }
        }
    }
}
