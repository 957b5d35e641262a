/*
 * Declares the four mini-game settings (ad unit id, ad info, common settings and login hint time)
 * that IMiniGameSetting$$Impl serves from stored settings.
 */
package com.bd.ad.v.game.center.minigame.setting;

import com.bd.ad.game.center.common.settings.IVSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

import org.json.JSONObject;

@a_2(a = "is_story_setting")
public interface IMiniGameSetting extends IVSettings {
    String getMiniGameAdUnitId();

    JSONObject getMiniGameAdInfo();

    JSONObject getMiniGameCommonSettings();

    String getMiniGameLoginHintTime();
}
