// Stand-in for the plugin framework's plugin list, keyed by package name.
package com.bytedance.mira.plugin;

import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private ConcurrentHashMap<String, Plugin> mPlugins;

    public static PluginManager getInstance() { return INSTANCE; }

    public synchronized void init() {
        if (mPlugins == null) mPlugins = new ConcurrentHashMap<>();
    }

    public Plugin getPlugin(String packageName) {
        init();
        return packageName == null ? null : mPlugins.get(packageName);
    }

    public void putPlugin(Plugin plugin) {
        init();
        mPlugins.put(plugin.mPackageName, plugin);
    }
}
