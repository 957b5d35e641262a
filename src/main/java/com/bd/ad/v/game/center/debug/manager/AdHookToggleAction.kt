/*
 * Toggles the ad_debug_hook_enable flag in the mmy_ad_debug_sp SpHelper store on each menu click,
 * then refreshes the debug tools and logs the new state. DebugMenuManager reads the same store and
 * key to label this item, and attaches the companion's single instance as the item's listener.
 */
package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.SpHelper
import com.bytedance.debugtools.listener.OnItemClickListener
import com.bytedance.debugtools.manager.DebugToolsManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description 广告即玩开关
 */
class AdHookToggleAction private constructor() : OnItemClickListener {
    override fun onItemClick(context: Context?, categoryTitle: String?, tabTitle: String?) {
        if(!PatchProxy.proxy(arrayOf<Any?>(context,categoryTitle,tabTitle),this,patchRedirect,false,16152).isSupported){
            // An absent flag counts as false, which is the same default DebugMenuManager uses for
            // the label.
            val old = SpHelper.getInstance("mmy_ad_debug_sp").getBoolean("ad_debug_hook_enable", false)
            SpHelper.getInstance("mmy_ad_debug_sp").putBoolean("ad_debug_hook_enable", !old)
            DebugToolsManager.getInstance().refresh()
            VLog.i("DEBUG", "广告即玩测试：" + !old)

        }
    }

    companion object {
        @JvmField
        var patchRedirect:ChangeQuickRedirect?=null
        @JvmField
        val instance = AdHookToggleAction()
    }
}
