/*
 * Recognizes one crash: a RemoteServiceException about a bad startForeground notification caused
 * by ConcurrentModificationException. b() restricts it to Android O on HUAWEI or HONOR devices,
 * and the no-arg a() returns its name.
 */
package com.bd.ad.v.game.center.crash.a

import android.os.Build
import com.bytedance.platform.godzilla.plugin.c_2

class BadNotificationPlugin : c_2() {

    private val huaweiBrand = "HUAWEI"

    private val honorBrand = "HONOR"

    override fun a(
        t: Thread,
        e: Throwable
    ): Boolean {
        // Matches by simple class name and message text rather than exception type, so both
        // conditions must hold.
        return e.javaClass.simpleName == "RemoteServiceException"
                && e.toString().contains("Bad notification for startForeground: java.util.ConcurrentModificationException")
    }

    override fun b(): Boolean {
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            huaweiBrand.equals(Build.BRAND, true)  || honorBrand.equals(Build.BRAND, true)
        } else {
            false
        }
    }

    override fun a(): String {
        return "BadNotificationPlugin"
    }

}
