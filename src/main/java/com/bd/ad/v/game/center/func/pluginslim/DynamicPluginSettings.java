package com.bd.ad.v.game.center.func.pluginslim;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The plugin list from the "plugin_config" setting.
 */
public class DynamicPluginSettings {
    @SerializedName("plugin_list")
    private List<PluginInfo> pluginList;

    public List<PluginInfo> getPluginList() {
        return pluginList;
    }
}
