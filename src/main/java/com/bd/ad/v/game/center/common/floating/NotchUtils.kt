package com.bd.ad.v.game.center.common.floating

import android.app.Activity
import android.os.Build

/** Whether the screen has a camera cutout (notch). */
object NotchUtils {

    /** True when the activity's window reports a display cutout (Android 9 and later). */
    @JvmStatic
    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }
        val insets = activity.window?.decorView?.rootWindowInsets ?: return false
        return insets.displayCutout != null
    }
}
