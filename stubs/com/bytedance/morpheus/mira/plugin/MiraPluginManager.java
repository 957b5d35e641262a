// Stand-in for the plugin updater's list of offered plugins; empty until the update server answers (none here).
package com.bytedance.morpheus.mira.plugin;

import java.util.ArrayList;
import java.util.List;

public class MiraPluginManager {
    private static final MiraPluginManager INSTANCE = new MiraPluginManager();
    private final List<PluginInfo> infos = new ArrayList<>();

    public static MiraPluginManager getInstance() { return INSTANCE; }

    public synchronized List<PluginInfo> getPluginInfos() { return new ArrayList<>(infos); }

    public synchronized void setPluginInfos(List<PluginInfo> list) {
        infos.clear();
        infos.addAll(list);
    }
}
