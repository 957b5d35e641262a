/*
 * Flips the boolean stored under sp_key_ad_app_id_test_toggle through SpUtils each time its
 * debug-menu item is clicked, then asks DebugToolsManager to refresh and logs the new value. The
 * one instance is created in the companion object, and DebugMenuManager attaches it to the item
 * whose label shows the current value.
 */
package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bytedance.debugtools.listener.OnItemClickListener
import com.bytedance.debugtools.manager.DebugToolsManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description  广告测试环境开关
 */
class AdAppIdTestToggleAction private constructor() : OnItemClickListener {
    override fun onItemClick(context: Context?, categoryTitle: String?, tabTitle: String?) {
        if(!PatchProxy.proxy(arrayOf<Any?>(context,categoryTitle,tabTitle),this,patchRedirect,false,16153).isSupported){
            // A missing key reads as false, so the first click stores true.
            val old = SpUtils.getBoolean("sp_key_ad_app_id_test_toggle", false)
            SpUtils.putBoolean("sp_key_ad_app_id_test_toggle", !old)
            DebugToolsManager.getInstance().refresh()
            VLog.i("DEBUG", "开启广告测试环境：" + !old)

        }
    }

    companion object {
        @JvmField
        var patchRedirect:ChangeQuickRedirect?=null
        @JvmField
        val instance = AdAppIdTestToggleAction()
    }
}
