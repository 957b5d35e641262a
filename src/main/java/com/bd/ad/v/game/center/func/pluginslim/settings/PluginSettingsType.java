/*
 * Parses JSON into DynamicPluginSettings with a new Gson on every call; a null string yields null.
 */
package com.bd.ad.v.game.center.func.pluginslim.settings;

import com.bd.ad.v.game.center.func.pluginslim.DynamicPluginSettings;
import com.google.gson.Gson;

/**
 * Reads the stored "plugin_config" JSON.
 */
public class PluginSettingsType {
    public DynamicPluginSettings a(String json) {
        return new Gson().fromJson(json, DynamicPluginSettings.class);
    }
}
