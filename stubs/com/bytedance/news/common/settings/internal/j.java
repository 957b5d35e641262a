// Stand-in for the settings SDK's cache of server settings: one generated $$Impl per settings interface.
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.c_2;

import java.util.concurrent.ConcurrentHashMap;

public class j {
    private final ConcurrentHashMap<Class<?>, Object> cache = new ConcurrentHashMap<>();

    /** The settings of clazz, stored under key; made on first use and then brought up to date from the local copy. */
    public <T extends ISettings> T a(Class<T> clazz, c_2 config, String key) {
        Object settings = cache.get(clazz);
        if (settings == null) {
            synchronized (cache) {
                settings = cache.get(clazz);
                if (settings == null) {
                    T created = create(clazz, config, key);
                    created.updateSettings(null);
                    cache.put(clazz, created);
                    settings = created;
                }
            }
        }
        return clazz.cast(settings);
    }

    /** Makes clazz's generated class (name + "$$Impl") on the storage that config gives for key. */
    static <T> T create(Class<T> clazz, c_2 config, String key) {
        com.bytedance.news.common.settings.a.c_2 factory = config != null && config.storageFactory != null
                ? config.storageFactory : new com.bytedance.news.common.settings.a.c_2();
        try {
            Class<?> impl = Class.forName(clazz.getName() + "$$Impl", true, clazz.getClassLoader());
            return clazz.cast(impl.getConstructor(i.class).newInstance(factory.a(key)));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("no settings implementation for " + clazz.getName(), ex);
        }
    }
}
