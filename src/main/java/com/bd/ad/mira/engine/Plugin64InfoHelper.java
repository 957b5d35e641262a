package com.bd.ad.mira.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.VApplication;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps installed plugin info keyed by package name and mirrors the whole map as one JSON string
 * in shared preferences.
 */
public class Plugin64InfoHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile Plugin64InfoHelper instance;
    private final Gson gson = new Gson();
    private Map<String, PluginInfo> pluginInfos;
    private SharedPreferences preferences;
    private boolean initialized = false;

    private Plugin64InfoHelper() {
    }

    public static Plugin64InfoHelper getInstance() {
        // When the hotfix proxy reports it handled the call, its result is returned instead of
        // running the body; every method here follows this pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 309);
        if (proxy.isSupported) {
            return (Plugin64InfoHelper) proxy.result;
        }
        // The outer check avoids taking the lock once the instance exists; the inner one stops two
        // racing threads from both creating it.
        if (instance == null) {
            synchronized (Plugin64InfoHelper.class) {
                if (instance == null) {
                    Plugin64InfoHelper helper = new Plugin64InfoHelper();
                    // Loads the stored map on first use.
                    helper.initialize(VApplication.getContext());
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public void initialize(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 310).isSupported) {
            return;
        }
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        preferences = context.getSharedPreferences("installed_plugin_info_sp", Context.MODE_PRIVATE);
        // With nothing stored, the empty default makes Gson return null, which is replaced by an
        // empty map below.
        String pluginsJson = preferences.getString("installed_plugin_info", "");
        try {
            pluginInfos = gson.fromJson(pluginsJson, new TypeToken<HashMap<String, PluginInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pluginInfos == null) {
            pluginInfos = new HashMap<>();
        }
    }


    public void removePluginInfo(String pluginPkgName) {
        if (PatchProxy.proxy(new Object[]{pluginPkgName}, this, changeQuickRedirect, false, 311).isSupported) {
            return;
        }
        pluginInfos.remove(pluginPkgName);
        save();
    }

    public PluginInfo getPluginInfo(String pluginPkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pluginPkgName}, this, changeQuickRedirect, false, 313);
        if (proxy.isSupported) {
            return (PluginInfo) proxy.result;
        }
        return pluginInfos.get(pluginPkgName);
    }

    public void savePluginInfo(PluginInfo pluginInfo) {
        if (PatchProxy.proxy(new Object[]{pluginInfo}, this, changeQuickRedirect, false, 308).isSupported) {
            return;
        }
        // Entries are keyed by packageName, so adding the same package again replaces the earlier
        // entry.
        pluginInfos.put(pluginInfo.packageName, pluginInfo);
        save();
    }

    public void clearPluginInfos() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 312).isSupported) {
            return;
        }
        pluginInfos.clear();
        save();
    }

    /**
     * Rewrites the full map every time, and commit() writes synchronously, so the caller waits on
     * disk I/O.
     */
    private void save() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 315).isSupported) {
            return;
        }
        String json = gson.toJson(pluginInfos);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("installed_plugin_info", json);
        editor.commit();
    }

    public List<String> getInstalledPackages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 314);
        // Returns a copy of the keys, so callers can change the list without touching the stored
        // map.
        return proxy.isSupported ? (List) proxy.result : new ArrayList<>(pluginInfos.keySet());
    }

    /**
     * Stored by Gson under its field names, so renaming packageName or pluginVersion stops earlier
     * saved entries from loading into them.
     */
    public static class PluginInfo implements Serializable {
        String packageName;
        public int pluginVersion;
        public int phantomPluginVersion;

        public PluginInfo(String packageName, int pluginVersion, int phantomPluginVersion) {
            this.packageName = packageName;
            this.pluginVersion = pluginVersion;
            this.phantomPluginVersion = phantomPluginVersion;
        }
    }
}
