/*
 * Parses the JSON string into a PluginInjectConfig with a fresh Gson on each call.
 */
package com.bd.ad.v.game.center.func.pluginslim.settings;

import com.google.gson.Gson;

/**
 * Reads the stored "perf_switch_config" JSON.
 */
public class PluginInjectConfigType {
    public PluginInjectConfig a(String json) {
        return new Gson().fromJson(json, PluginInjectConfig.class);
    }
}
