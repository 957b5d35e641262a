package com.bd.ad.v.game.center.func.pluginslim.settings;

import com.bd.ad.v.game.center.func.pluginslim.DynamicPluginSettings;

/**
 * Default "plugin_config" value: no plugin list, so the built-in plugins are used.
 */
public class PluginSettingsBeanProvider {
    public DynamicPluginSettings a() {
        return new DynamicPluginSettings();
    }
}
