/*
 * Decides whether the host app was first installed on the current local calendar day, reading the
 * install time from PackageManager through PhantomRuntime's context; a hotfix proxy may supply the
 * answer instead.
 */
package com.bd.ad.mira.ad.feed.loader

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.runtime.PhantomRuntime

import java.util.Calendar

/**
 * @Description: 是否是今天安装
 */
object InstallDateChecker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isInstalledToday(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 706)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        var returnInstallDate: Boolean
        try {
            val packageInfo: PackageInfo? = PhantomRuntime.getInstance().getContext().packageManager?.getPackageInfo(PhantomRuntime.getInstance().getContext().packageName, 0)
            // A missing package manager or package info falls back to 0, whose day ended long ago,
            // so the result is then false.
            val installedTime: Long = packageInfo?.firstInstallTime ?: 0
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = installedTime
            // Moves the install time to 23:59:59 of its own day: installed today at 10:00 gives
            // tonight's 23:59:59, later than now, so true; installed yesterday gives a past time,
            // so false.
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            returnInstallDate = calendar.timeInMillis > System.currentTimeMillis()  // 今天安装
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            returnInstallDate = false
        }
        return returnInstallDate
    }
}
