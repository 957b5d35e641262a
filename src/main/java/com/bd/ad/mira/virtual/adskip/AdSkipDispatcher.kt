package com.bd.ad.mira.virtual.adskip

import android.app.Activity
import com.bd.ad.v.game.center.ad.bean.SettingsAdnActivityNameBean
import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bd.ad.v.game.center.ad.util.AdUtils
import com.bytedance.news.common.settings.SettingsManager

/**
 * Tells which ad network an activity on screen belongs to, from the activity name lists in the ad
 * settings.
 */
object AdSkipDispatcher {

    /** The ad network name of the activity, or "" when no list names it. */
    @JvmStatic
    fun getAdLabel(activity: Activity): String {
        val names = adnActivityNames() ?: return ""
        val name = activity.javaClass.name
        val adn = when {
            names.pangle?.contains(name) == true -> 1
            names.gdt?.contains(name) == true -> 3
            names.mtg?.contains(name) == true -> 4
            names.ks?.contains(name) == true -> 7
            names.sigmob?.contains(name) == true -> 8
            names.klevin?.contains(name) == true -> 9
            else -> return ""
        }
        return AdUtils.getAdnName(adn)
    }

    internal fun adnActivityNames(): SettingsAdnActivityNameBean? =
        SettingsManager.obtain(IAdSetting::class.java)?.settingsAdnNames
}
