/*
 * Each call to a() returns a new PluginInjectConfig with no fields.
 */
package com.bd.ad.v.game.center.func.pluginslim.settings;

/**
 * Default "perf_switch_config" value.
 */
public class PluginInjectConfigProvider {
    public PluginInjectConfig a() {
        return new PluginInjectConfig();
    }
}
