// Stand-in for the settings SDK's instance cache: one converter or default provider per class.
package com.bytedance.news.common.settings.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class d {
    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private d() {
    }

    /** Made by creator on first use (or by the no-argument constructor when it gives null), then shared. */
    public static <T> T a(Class<T> clazz, e creator) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            instance = creator != null ? creator.create(clazz) : null;
            if (instance == null) {
                try {
                    instance = clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("cannot create " + clazz.getName(), ex);
                }
            }
            Object previous = INSTANCES.putIfAbsent(clazz, instance);
            if (previous != null) {
                instance = previous;
            }
        }
        return clazz.cast(instance);
    }
}
