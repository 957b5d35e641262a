/*
 * Startup task that runs the ad platform initializer and then logs, under the MmySdkAd tag, the
 * isUseKeepBottomFun value read from IAdSetting. The PatchProxy check comes first: when it reports
 * the call as supported, the task returns before doing anything.
 */
package com.ss.android.init.tasks.business

import com.bd.ad.game.center.ad.AdPlatformInitializer
import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.InitTask
import com.bytedance.news.common.settings.SettingsManager

class HomeAdSdkInitTask : InitTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 35260).isSupported) return
        AdPlatformInitializer().init()
        VLog.d(
            "MmySdkAd",
            "兜底广告ab实验————是否走兜底逻辑：" + SettingsManager.obtain(IAdSetting::class.java)
                .isUseKeepBottomFun
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
