package com.bd.ad.v.game.center.settings

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2

/**
 * des: 实名认证相关配置
 */
@a_2(a = "cer_agreement_link_setting")
interface ICerAgreementLinkSetting : IVSettings {
    /**
     * 认证协议设置
     */
    fun getCerAmLinkSettingBean(): CerAgreementLinkBean?

    /**
     * 实名认证界面样式
     */
    fun getRealNameUiStyle(): Int
}
