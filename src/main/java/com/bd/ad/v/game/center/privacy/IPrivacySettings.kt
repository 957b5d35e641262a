/*
 * Declares the privacy_settings values: the privacy protocol version, whether passport guest login
 * is enabled, and the personalized content prompts config as JSON.
 */
package com.bd.ad.v.game.center.privacy

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2
import org.json.JSONObject

@a_2(a = "privacy_settings")
interface IPrivacySettings : IVSettings {

    /**
     * 隐私政策版本
     */
    fun getPrivacyProtocolVersion(): Int

    /**
     * 是否开启免登体验，默认false
     */
    fun enablePassportGuestLogin(): Boolean

    /**
     * 个性化内容提示配置
     */
    fun getPersonalizedContentPrompts(): JSONObject?
}
