/*
 * Decides whether the launcher ad may be shown, using an in-memory flag plus a skip count kept in
 * shared preferences. Calling setIsShowLauncherAd(false) clears the flag and copies the count from
 * platform ad settings into preferences. isShowLauncherAd returns false while the flag is false.
 * Otherwise, a stored count above zero is decremented, the flag is cleared and false is returned.
 * Later calls then return false until setIsShowLauncherAd(true) is called.
 */
package com.bd.ad.v.game.center.ad.homead.v2

import com.bd.ad.core.log.AdLogger
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bd.ad.v.game.center.base.utils.SpHelper
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager

object AdLauncherConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private const val TAG = "AdLauncherConfig "
    val AD_LAUNCHER_SP_NAME = "launcher_ad_sp"
    val LOCAL_AD_LAUNCHER_DISPLAY_COUNT = "local_ad_launcher_display_count"
    var showAd = true

    fun isShowLauncherAd(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 4546)
        // When the proxy reports the call as supported, its result is returned instead of running
        // the body below.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (!showAd) {
            return false
        }
        // A missing key reads as -1, so an unset count lets the ad show.
        val localDisplayCount = SpHelper.getSp(AD_LAUNCHER_SP_NAME)
            .getInt(LOCAL_AD_LAUNCHER_DISPLAY_COUNT, -1)
        AdLogger.debug("launch", TAG + " isShowLauncherAd  localDisplayCount = " + localDisplayCount)
        // 如果次数大于0，本地递减次数，本次不展示广告
        return if (localDisplayCount > 0) {
            // 本地次数递减一
            SpHelper.getSp(AD_LAUNCHER_SP_NAME).putInt(LOCAL_AD_LAUNCHER_DISPLAY_COUNT, localDisplayCount - 1)
            // 本次不展示广告
            showAd = false
            false
        } else {
            true
        }
    }

    private fun updateSettings() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 4547).isSupported) {
            return
        }
        val settingsManager = SettingsManager.obtain(IAdPlatformSetting::class.java) as IAdPlatformSetting
        val platformAdSettings = settingsManager.platformAdSettings
        // 将setting下发的次数，记录到本地
        val settingsDisplayCount = platformAdSettings?.adDisplayCount ?:-1
        SpHelper.getSp(AD_LAUNCHER_SP_NAME).putInt(LOCAL_AD_LAUNCHER_DISPLAY_COUNT,settingsDisplayCount)
        AdLogger.debug("launch", TAG + " setting 下发的  settingsDisplayCount = " + settingsDisplayCount)
    }

    fun setIsShowLauncherAd(isShow: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isShow) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                4545
            ).isSupported
        ) {
            return
        }
        AdLogger.debug("launch", "$TAG setIsShowLauncherAd isShow $isShow ")
        // Passing true leaves the stored count untouched, so skipping resumes from its current
        // value.
        showAd = isShow
        if (!isShow){
            updateSettings()
        }
    }
}
