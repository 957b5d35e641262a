/*
 * Declares the two settings lookups for the plugin module. PluginSlimSettings$$Impl serves them
 * and uses is_story_setting from the annotation as the prefix of the key it passes to sp.
 */
package com.bd.ad.v.game.center.func.pluginslim.settings;

import com.bd.ad.v.game.center.func.pluginslim.DynamicPluginSettings;
import com.bytedance.news.common.settings.api.annotation.ISettings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "is_story_setting")
public interface PluginSlimSettings extends ISettings {
    /**
     * 根据key获取相应的settings配置
     */
    PluginInjectConfig getPerfSwitchConfigBean();

    /**
     * 根据key获取相应的settings配置
     */
    DynamicPluginSettings getDynamicPluginSettings();
}
