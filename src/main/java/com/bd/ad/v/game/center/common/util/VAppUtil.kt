/*
 * Static display helpers for Java callers, grouped in DisplayUtil, plus a companion exposing the
 * device helper and dp conversion. Every size and density here is read from Resources.getSystem(),
 * so no context is needed. Only isLandscape can use an activity's own configuration.
 */
package com.bd.ad.v.game.center.common.util

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import com.bd.ad.v.game.center.common.device.VDeviceHelper

/**
 * App-wide helpers: the device id holder and display measures.
 */
class VAppUtil {

    /**
     * Sizes come from the system resources, so they need no context.
     */
    object DisplayUtil {

        /**
         * The added 0.5 rounds non-negative values to nearest: 1.5dp at density 3 gives 4.5 + 0.5
         * = 5.
         */
        @JvmStatic
        fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        /**
         * Alias of dpToPx with identical rounding.
         */
        @JvmStatic
        fun dp2px(dp: Float): Int = dpToPx(dp)

        @JvmStatic
        fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

        @JvmStatic
        fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

        @JvmStatic
        fun isLandscape(activity: Activity?): Boolean {
            // A null activity, or one whose resources are null, falls back to the system
            // configuration.
            val configuration = activity?.resources?.configuration ?: Resources.getSystem().configuration
            return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }

    companion object {

        @JvmStatic
        fun getDeviceUtil(): VDeviceHelper = VDeviceHelper.getInstance()

        /**
         * Forwards to DisplayUtil so both entry points convert the same way.
         */
        @JvmStatic
        fun dpToPx(dp: Float): Int = DisplayUtil.dpToPx(dp)
    }
}
