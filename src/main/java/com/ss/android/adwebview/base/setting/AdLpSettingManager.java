/*
 * Keeps the current settings JSON and caches one setting object per class. obtain creates and
 * fills an object on first request, and updateSetting swaps the JSON and refills every cached
 * object in place, so existing holders see the new values. Both methods are synchronized, so a
 * refill and a first fill cannot interleave.
 */
package com.ss.android.adwebview.base.setting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Holds the SDK settings JSON and one instance per setting class, refilled when the JSON changes.
 */
public class AdLpSettingManager {
    private volatile JSONObject mSettings;
    private final Map<Class<?>, IAdLpSetting> mInstances = new ConcurrentHashMap<>();

    public AdLpSettingManager(JSONObject settings) {
        mSettings = settings != null ? settings : new JSONObject();
    }

    public synchronized void updateSetting(JSONObject settings) {
        mSettings = settings != null ? settings : new JSONObject();
        for (IAdLpSetting setting : mInstances.values()) {
            fill(setting);
        }
    }

    public synchronized <T extends IAdLpSetting> T obtain(Class<T> clazz) {
        IAdLpSetting setting = mInstances.get(clazz);
        if (setting == null) {
            try {
                setting = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Setting classes are built by reflection, so a missing or inaccessible
                // no-argument constructor shows up here as an IllegalArgumentException.
                throw new IllegalArgumentException(clazz + " needs a no-argument constructor", e);
            }
            fill(setting);
            mInstances.put(clazz, setting);
        }
        return clazz.cast(setting);
    }

    private void fill(IAdLpSetting setting) {
        IAdLpSetting.SettingPath path = setting.getClass().getAnnotation(IAdLpSetting.SettingPath.class);
        // A missing sub-object is replaced by an empty JSON, so the getters return their defaults.
        JSONObject json = path == null ? mSettings : mSettings.optJSONObject(path.value());
        setting.parseJson(json != null ? json : new JSONObject());
    }
}
