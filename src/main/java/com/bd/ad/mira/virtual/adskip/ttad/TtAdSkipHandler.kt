package com.bd.ad.mira.virtual.adskip.ttad

import android.app.Activity
import com.bd.ad.mira.virtual.adskip.AdSkipDispatcher

/**
 * Recognises the activities of the Pangle ad network.
 */
object TtAdSkipHandler {

    /** Whether the activity is one the ad settings list for Pangle. */
    @JvmStatic
    fun isAdActivity(activity: Activity?): Boolean {
        activity ?: return false
        return AdSkipDispatcher.adnActivityNames()?.pangle?.contains(activity.javaClass.name) == true
    }
}
