// Stand-in for the settings SDK's cache of local settings: one generated $$Impl per local settings interface.
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.c_2;

import java.util.concurrent.ConcurrentHashMap;

public class h {
    private final ConcurrentHashMap<Class<?>, Object> cache = new ConcurrentHashMap<>();

    public <T extends ILocalSettings> T a(Class<T> clazz, c_2 config, String key) {
        Object settings = cache.get(clazz);
        if (settings == null) {
            settings = j.create(clazz, config, key);
            Object previous = cache.putIfAbsent(clazz, settings);
            if (previous != null) {
                settings = previous;
            }
        }
        return clazz.cast(settings);
    }
}
