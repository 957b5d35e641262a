// Stand-in for the plugin updater's offered-plugin record.
package com.bytedance.morpheus.mira.plugin;

public class PluginInfo {
    public String name;
    public int version;
    public boolean disabled;
    public int state;
    public String url;

    public PluginInfo(String name, int version, String url) {
        this.name = name;
        this.version = version;
        this.url = url;
    }
}
