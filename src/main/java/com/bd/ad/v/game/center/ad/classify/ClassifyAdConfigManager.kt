/*
 * Holds the category ad configuration passed to setConfig and answers whether the category ad slot
 * may be shown and with which slot id. It also provides a new-user check and a request gap read
 * from the platform ad settings. The settings lookup and the device check each run once, on first
 * access, and their results are kept for the life of the process.
 */
package com.bd.ad.v.game.center.ad.classify

import android.text.TextUtils
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bd.ad.v.game.center.ad.model.ClassifyAdConfig
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.settings.ad.PlatformAdConfigBean
import com.bytedance.news.common.settings.SettingsManager

object ClassifyAdConfigManager {
    private const val KEY_NEW_CLASSIFY_USER = "ad_key_new_classify_user"
    /**
     * Read from preferences once, when the object is first used. markNewClassifyUser writes only
     * the preference, so this field keeps its loaded value until the process restarts.
     */
    private var isNewClassifyUser = SpUtils.getBoolean(KEY_NEW_CLASSIFY_USER, false)
    private var config: ClassifyAdConfig? = null
    val requestGapTime: Int?
        get() {
            val platformAdConfig = platformAdConfig
            return platformAdConfig?.categoryAdRequestGapTime
        }

    fun setConfig(config: ClassifyAdConfig?) {
        ClassifyAdConfigManager.config = config
    }

    fun canShowAd(): Boolean {
        // False whenever no config has been set. All three conditions must hold, so an adSlotStyle
        // other than 1 or an empty slot id disables the slot.
        return config?.showAd == true
                && config?.adSlotStyle == 1
                && !TextUtils.isEmpty(config?.adSlotId)
    }

    fun getAdSlotId(): String = config?.adSlotId ?: ""

    fun markNewClassifyUser() {
        SpUtils.putBoolean(KEY_NEW_CLASSIFY_USER, true)
    }

    /**
     * 是否需要显示新用户广告
     */
    fun shouldShowNewUserAd(): Boolean {
        var needShowGDT = false
        // True only when the flag was false at load time and HomeAdManager reports a new device.
        if (!isNewClassifyUser && isGlobalAdEnabled) {
            needShowGDT = true
        }
        return needShowGDT
    }

    private val isGlobalAdEnabled: Boolean by lazy {
        HomeAdManager.getInstance().isNewDevice()
    }

    private val platformAdConfig: PlatformAdConfigBean? by lazy {
        val adPlatformSetting: IAdPlatformSetting = SettingsManager.obtain(IAdPlatformSetting::class.java)
        adPlatformSetting.getPlatformAdSettings()
    }
}
