/*
 * Settings interface whose only member returns the FPS monitor setting.
 */
package com.bd.ad.v.game.center.common.performance;

import com.bd.ad.game.center.common.settings.IVSettings;
import com.bd.ad.v.game.center.settings.FpsSetting;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "is_story_setting")
public interface IApmSettings extends IVSettings {

    FpsSetting getFpsEnabled();
}
