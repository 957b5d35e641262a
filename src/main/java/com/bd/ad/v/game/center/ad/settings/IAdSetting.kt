/*
 * Declares the ad configuration that settings code exposes: parsed beans, raw JSON values, flags
 * and one integer, all read-only. The a_2 annotation tags the interface with "is_story_setting".
 * IAdSetting declares no update method itself, so the updateSettings that implementations override
 * comes from IVSettings.
 */
package com.bd.ad.v.game.center.ad.settings

import com.bd.ad.v.game.center.ad.bean.AdnControlBean
import com.bd.ad.v.game.center.ad.bean.IaaDouyinAdBean
import com.bd.ad.v.game.center.ad.bean.SettingsAdnActivityNameBean
import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2
import org.json.JSONArray
import org.json.JSONObject

@a_2(a = "is_story_setting")
interface IAdSetting :IVSettings{

    val settingsAdnNames: SettingsAdnActivityNameBean?

    fun antiRequestFilter(): JSONObject?

    fun enableOpenNetworkDialog(): JSONObject?

    val isTimeAdForeSkipAllShow: Boolean

    val mmyIaaGameSplashAbResult: Boolean



    val iaaTimeAdSkipErrorCode: JSONObject?

    val mmyIaaGameSplashAbGameList: JSONArray?

    // 获取adn控制配置
    val adnControlSettings: AdnControlBean?

    // 获取antiLoadThreshold
    val antiLoadThreshold: Int

    val isUseKeepBottomFun: Boolean

    val isBannerUseKeepBottomFun: Boolean

    val iaaDouyinAd: IaaDouyinAdBean?

}
