/*
 * Declares the account settings contract: one nullable JSON object, sdkOneKeyAccountSettings,
 * under the is_story_setting annotation.
 */
package com.bd.ad.v.game.center.func.login.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import org.json.JSONObject

@com.bytedance.news.common.settings.api.annotation.a_2(a = "is_story_setting")
interface IAccountSettings : ISettings {

    val sdkOneKeyAccountSettings: JSONObject?
}
