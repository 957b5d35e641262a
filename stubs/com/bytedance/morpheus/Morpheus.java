// Stand-in for the plugin updater: a plugin's state comes from the plugin list.
package com.bytedance.morpheus;

import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.morpheus.state.MorpheusState;

public class Morpheus {
    public static boolean isReady() { return true; }

    public static MorpheusState getState(String packageName) {
        Plugin p = PluginManager.getInstance().getPlugin(packageName);
        return p == null ? new MorpheusState(packageName, MorpheusState.STATUS_NONE, 0)
                : new MorpheusState(packageName, MorpheusState.STATUS_INSTALLED, p.mVersionCode);
    }
}
