/*
 * When the download_url input item is saved, shows a toast and writes the entered text under
 * ad_debug_hook_test_url in the mmy_ad_debug_sp store. The toast uses the constructor's Context.
 * DebugMenuManager reads this key back to prefill the field.
 */
package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import android.widget.Toast
import com.bd.ad.v.game.center.base.utils.SpHelper
import com.bytedance.debugtools.listener.OnSaveListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AdTestUrlSaver(private val context: Context) : OnSaveListener {
    override fun onSave(context: Context?, value: String?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(context, value), this, patchRedirect, false, 16149).isSupported) {
            //保存值
            Toast.makeText(this.context, "保存成功(重启生效)", Toast.LENGTH_SHORT).show()
            SpHelper.getInstance("mmy_ad_debug_sp").putString("ad_debug_hook_test_url", value)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
