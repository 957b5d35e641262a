// Stand-in for the plugin framework: a plugin loads when the plugin list holds it.
package com.bytedance.mira;

import android.os.Build;
import com.bytedance.mira.plugin.PluginManager;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Mira {
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    public static boolean isPluginLoaded(String packageName) { return LOADED.contains(packageName); }

    /**
     * Records the name only; unlike Mira, loads no plugin code.
     */
    public static boolean loadPlugin(String packageName) {
        if (PluginManager.getInstance().getPlugin(packageName) == null) return false;
        LOADED.add(packageName);
        return true;
    }

    public static String getHostAbi() { return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : ""; }
}
