/*
 * Reaches into Mira's PluginManager singleton by reflection to read, and in onHookInstall to
 * extend, the plugin map held in its field named mPlugins. getPlugins returns that map, or a new
 * empty map if the field is null. onHookInstall first initialises the manager and then builds a
 * Plugin from a small JSON description for each listed package name. It puts each one into the map
 * keyed by its package name and writes the map back into the field.
 */
package com.bytedance.sc_embed.patch;

import com.bytedance.mira.log.MiraLogger;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PMHookProxy {

    private static final String TAG = "PMHookProxy";

    public Map<String, Plugin> getPlugins() {
        Map<String, Plugin> plugins = null;
        Field mPluginsField = null;
        // The field is found by exact name among PluginManager's own declared fields;
        // getDeclaredFields does not search superclasses.
        Field[] fields = PluginManager.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals("mPlugins")) {
                mPluginsField = fields[i];
                break;
            }
        }
        // This lets get and set work even when the field is not public.
        mPluginsField.setAccessible(true);
        try {
            // If access throws IllegalAccessException, plugins stays null and that null is what
            // the method returns.
            plugins = (ConcurrentHashMap<String, Plugin>) mPluginsField.get(PluginManager.getInstance());
            if (plugins == null)
                plugins = new ConcurrentHashMap<>();
            MiraLogger.info(TAG, "onCreate: size" + plugins.size());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return plugins;
    }

    public void onHookInstall() {
        // init runs before the field is read, so the map seen here is the one present after
        // initialisation.
        PluginManager.getInstance().init();
        Map<String, Plugin> plugins = null;
        Field mPluginsField = null;
        Field[] fields = PluginManager.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals("mPlugins")) {
                mPluginsField = fields[i];
                break;
            }
        }

        mPluginsField.setAccessible(true);
        try {
            plugins = (ConcurrentHashMap<String, Plugin>) mPluginsField.get(PluginManager.getInstance());
            if (plugins == null)
                plugins = new ConcurrentHashMap<>();
            MiraLogger.info(TAG, "onCreate: size" + plugins.size());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // Each package name yields one entry. A name already in the map is replaced, since put
        // overwrites the existing value.
        String[] packageNames = new String[]{"com.mira.plugin1"};
        // 具体的插入逻辑
        for (int i = 0; i < packageNames.length; i++) {
            // The Plugin constructor reads this description: packageName, pluginType 2 and an
            // extraPackages array holding one name.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("packageName", packageNames[i]);
                jsonObject.put("pluginType", 2);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("com.extra");
                jsonObject.put("extraPackages", jsonArray);
                Plugin plugin = new Plugin(jsonObject);
                plugins.put(plugin.mPackageName, plugin);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        try {
            // This write-back matters when the field was null, because only then is the new map
            // installed; otherwise the same map instance is set again.
            mPluginsField.set(PluginManager.getInstance(), plugins);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
