/*
 * Inverts the debug_home_ad_m_first_toggle setting in the default AppSettingsStore when its menu
 * item is clicked, refreshes the debug tools and logs the result. The companion's single instance
 * is the listener DebugMenuManager attaches to its IP-check item.
 */
package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.debugtools.listener.OnItemClickListener
import com.bytedance.debugtools.manager.DebugToolsManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description 广告IP检测开关
 */
class AdIpToggleAction private constructor() : OnItemClickListener {
    override fun onItemClick(context: Context?, categoryTitle: String?, tabTitle: String?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(context, categoryTitle, tabTitle), this, patchRedirect, false, 16146).isSupported) {
            // Unlike the other toggles this one defaults to true, so the first click turns it off,
            // and DebugMenuManager must read it with the same default.
            val old = AppSettingsStore.getDefault().getBoolean("debug_home_ad_m_first_toggle", true)
            AppSettingsStore.getDefault().putBoolean("debug_home_ad_m_first_toggle", !old)
            DebugToolsManager.getInstance().refresh()
            // The value is read back from the store rather than taken from !old.
            VLog.i("DEBUG", "广告IP检测开关：" + AppSettingsStore.getDefault().getBoolean("debug_home_ad_m_first_toggle", true))
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        @JvmField
        val instance = AdIpToggleAction()
    }
}
