package com.bd.ad.v.game.center.func.pluginslim.settings;

/**
 * The "perf_switch_config" setting; the app reads no field of it yet.
 */
public class PluginInjectConfig {
}
