// Stand-in for the service registry: maps a service interface to the implementation registered for it.
package com.bytedance.news.common.service.manager;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    /** Registers impl as the implementation of type; the app's start calls this. */
    public static <T> void registerService(Class<T> type, T impl) {
        SERVICES.put(type, impl);
    }

    /** The registered implementation, or null when none is registered. */
    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
