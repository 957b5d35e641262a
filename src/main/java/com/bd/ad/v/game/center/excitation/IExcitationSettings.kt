package com.bd.ad.v.game.center.excitation

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2
import org.json.JSONObject

/**
 * Settings of the newcomer excitation activity.
 */
@a_2(a = "excitation_settings")
interface IExcitationSettings : IVSettings {

    /**
     * 新人提醒弹窗配置
     */
    fun getRemindDialogConfig(): JSONObject?
}
