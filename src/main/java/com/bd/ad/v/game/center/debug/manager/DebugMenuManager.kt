/*
 * Builds the entries of the ad debugging menu. These are click items that display and flip stored
 * toggles, a counter of ad requests that resets on a double click, and text inputs whose values
 * the saver classes persist in the mmy_ad_debug_sp store. Labels are computed from stored values
 * once per build call. The toggle listeners are shared instances, while each saver is created with
 * the caller's Context. The only per-instance state is a two-slot buffer of click times used to
 * detect rapid clicks.
 */
package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import android.os.SystemClock
import com.bd.ad.game.center.ad.AntiAdHelper
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.SpHelper
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bytedance.debugtools.listener.OnItemClickListener
import com.bytedance.debugtools.model.DebugItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description debug目录统一调试菜单管理
 */
class DebugMenuManager {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        /**
         * Static entry used by the counter item's listener. When PatchProxy reports a supported
         * result, that Boolean is returned and the click history is neither checked nor updated.
         */
        @JvmStatic fun isRapidClick(manager: DebugMenuManager): Boolean {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(manager), null, patchRedirect, true, 16155)
            return if (patchProxy.isSupported) {
                patchProxy.result as Boolean

            } else {
                manager.checkRapidClick()
            }
        }
    }
    /**
     * Holds the two most recent click times from SystemClock.uptimeMillis, oldest first. Both
     * slots start at zero, so the very first click counts as rapid only if the device has been up
     * for under a second.
     */
    private val clickTimestamps = LongArray(2)
    /**
     * Builds a new list on every call, adding entries in a fixed order: thread dump, IP check,
     * test environment, request count, hook toggle, then the four inputs.
     */
    fun buildDebugItems(context: Context): ArrayList<DebugItem> {
        val patchProxy = PatchProxy.proxy(arrayOf<Any>(context), this, patchRedirect, false, 16156)
        if (patchProxy.isSupported) {
            return patchProxy.result as ArrayList<DebugItem>
        }
        val threadInfoM = com.bytedance.debugtools.format.DebugItemFactory.createClickItem("启动期间线程运行情况", true, 1, "需要手动打开文件存储权限", ThreadRunningInfoAction.instance)
        // Each label reads its stored value with the same default its toggle action uses, so the
        // label agrees with what the first click will write.
        val adIpItem =
            com.bytedance.debugtools.format.DebugItemFactory.createClickItem("广告IP检测开关(重启生效)", true, 1, if (AppSettingsStore.getDefault().getBoolean("debug_home_ad_m_first_toggle", true)) "全局IP检测" else "不检测", AdIpToggleAction.instance)
        val adAppIdTestToggleM =
            com.bytedance.debugtools.format.DebugItemFactory.createClickItem("开启广告测试环境(重启生效)", true, 1, if (SpUtils.getBoolean("sp_key_ad_app_id_test_toggle", false)) "测试" else "线上", AdAppIdTestToggleAction.instance)
        // The count is captured once here, so the log line in the listener reports the count as of
        // this build, even after a reset.
        val requestAdCount = AntiAdHelper.getRequestAdCount()
        val adInfoCountM = com.bytedance.debugtools.format.DebugItemFactory.createClickItem("广告请求次数(二连击清零)", true, 1, requestAdCount.toString(), object : OnItemClickListener {
            override fun onItemClick(context: Context?, categoryTitle: String?, tabTitle: String?) {
                if (!PatchProxy.proxy(arrayOf<Any?>(context, categoryTitle, tabTitle), this, patchRedirect, false, 16145).isSupported) {
                    // A single click only logs. Two clicks within 1000 ms reset the counter and
                    // toast the new value.
                    if (isRapidClick(this@DebugMenuManager)) {
                        AntiAdHelper.resetRequestAdCount()
                        ToastUtils2.show("广告次数重置成功，" + AntiAdHelper.getRequestAdCount())
                    }
                    VLog.i("DEBUG", "当前已经请求广告次数：$requestAdCount")
                }
            }
        })
        val debugItems = ArrayList<DebugItem>()
        debugItems.add(threadInfoM)
        debugItems.add(adIpItem)
        debugItems.add(adAppIdTestToggleM)
        debugItems.add(adInfoCountM)
        val adHookToggleM =
            com.bytedance.debugtools.format.DebugItemFactory.createClickItem(
                "广告即玩测试(重启生效)",
                true, 1,
                if (!SpHelper.getInstance("mmy_ad_debug_sp").getBoolean("ad_debug_hook_enable", false))
                    "线上"
                else
                    "测试",
                AdHookToggleAction.instance
            )
        debugItems.add(adHookToggleM)
        // Each input is prefilled from mmy_ad_debug_sp, with an empty string when nothing has been
        // saved, and gets its own saver bound to the given Context.
        val adTestUrlSaver = com.bytedance.debugtools.format.DebugItemFactory.createInputItem("download_url", SpHelper.getInstance("mmy_ad_debug_sp").getString("ad_debug_hook_test_url", ""), "保存", "download_url", null, null, AdTestUrlSaver(context))
        val adTestNameSaver = com.bytedance.debugtools.format.DebugItemFactory.createInputItem("app_name", SpHelper.getInstance("mmy_ad_debug_sp").getString("ad_debug_hook_test_name", ""), "保存", "app_name", null, null, AdTestNameSaver(context))
        val adTestPackageSaver = com.bytedance.debugtools.format.DebugItemFactory.createInputItem("pkg_name", SpHelper.getInstance("mmy_ad_debug_sp").getString("ad_debug_hook_test_package_name", ""), "保存", "pkg_name", null, null, AdTestPackageSaver(context))
        val adTestVersionSaver = com.bytedance.debugtools.format.DebugItemFactory.createInputItem("app_version", SpHelper.getInstance("mmy_ad_debug_sp").getString("ad_debug_hook_test_version", ""), "保存", "app_version", null, null, AdTestVersionSaver(context))
        debugItems.add(adTestUrlSaver)
        debugItems.add(adTestNameSaver)
        debugItems.add(adTestPackageSaver)
        debugItems.add(adTestVersionSaver)
        return debugItems
    }

    // Records this click and reports whether the previous one happened within the last second
    private fun checkRapidClick(): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16154)
        return if (patchProxy.isSupported) {
            patchProxy.result as Boolean
        } else {
            // Example: with times [3000, 5000], the shift gives [5000, 5000]. Writing the current
            // time 5600 then gives [5000, 5600], and since 5000 >= 4600, the click is reported as
            // rapid.
            System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.size - 1)
            clickTimestamps[clickTimestamps.size - 1] = SystemClock.uptimeMillis()
            clickTimestamps[0] >= SystemClock.uptimeMillis() - 1000
        }
    }
}
