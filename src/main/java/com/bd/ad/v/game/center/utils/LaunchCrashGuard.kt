/*
 * Keeps a crash count and the time a crash page was last opened in a private preferences file, and
 * on startup decides whether to open that page. recordCrash increments the count and
 * clearCrashCount resets it to 0. checkCrash only reads the count, so the count keeps growing
 * across launches until clearCrashCount runs.
 */
package com.bd.ad.v.game.center.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.common.util.VChannel
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import kotlin.math.abs

object LaunchCrashGuard {

    fun checkCrash(context: Context) {
        val count = getCrashCount(context)
        // The page is considered only after three or more recorded crashes, and at most once per
        // 10 seconds; for example, count 3, stored time 0 and a current time of 50,000 ms give a
        // gap of 50,000, so the page opens.
        if (count >= 3) {
            val lastCrashTime = getCrashTime(context)
            val curTime = SystemClock.elapsedRealtime()
            // abs keeps the gap positive when elapsedRealtime, which restarts at boot, is now
            // below the stored value.
            if (abs(lastCrashTime - curTime) >= 10000) {
                val url =
                    buildCrashUrl("https://landing.example/fe/crash", count)
                // The time is stored before the page is launched, so a second call within 10
                // seconds does nothing.
                LaunchCrashGuard.setCrashTime(context, curTime)
                val uri: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The flag lets a context that is not an Activity start the viewer.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
        // A nonzero count is reported whether or not the page was opened.
        if (count > 0) {
            EventTracker.getInstance().event("app_crash").build().setTag().addCommonParams().send()
        }
    }

    fun recordCrash(context: Context) {
        setCrashCount(context, getCrashCount(context) + 1)
    }

    fun clearCrashCount(context: Context) {
        setCrashCount(context, 0)
    }

    private fun getCrashCount(context: Context): Int {
        return KevaSpAopHook.getSharedPreferences(context, "sp_launchCrash", Context.MODE_PRIVATE)
            .getInt("crashCount", 0)
    }

    private fun setCrashCount(context: Context, count: Int) {
        KevaSpAopHook.getSharedPreferences(context, "sp_launchCrash", Context.MODE_PRIVATE)
            .edit()
            .putInt("crashCount", count)
            .apply()
    }

    private fun getCrashTime(context: Context): Long {
        return KevaSpAopHook.getSharedPreferences(context, "sp_launchCrash", Context.MODE_PRIVATE)
            .getLong("crashTime", 0)
    }

    private fun setCrashTime(context: Context, time: Long) {
        KevaSpAopHook.getSharedPreferences(context, "sp_launchCrash", Context.MODE_PRIVATE)
            .edit()
            .putLong("crashTime", time)
            .apply()
    }

    private fun buildCrashUrl(url: String, count: Int): String {
        val deviceUtil = VAppUtil.getDeviceUtil()

        // An empty device id is sent as "0".
        var deviceId = if (TextUtils.isEmpty(deviceUtil.deviceId)) {
            "0"
        } else
            VAppUtil.getDeviceUtil().deviceId

        var url_1 = url
        url_1 += "?device_id=$deviceId"
        url_1 += "&version_code=" + 13503
        url_1 += "&crash_num=$count"
        url_1 += "&channel=" + VChannel.getChannel()
        return url_1
    }
}
