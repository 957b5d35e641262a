// Stand-in for the plugin framework's host accessor.
package com.bytedance.mira;

import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;

public class MiraPluginHost {
    public static Plugin getPlugin(String packageName) { return PluginManager.getInstance().getPlugin(packageName); }
}
