// Stand-in for the virtual engine's wrapping proxies: a proxy over all interfaces of the original that calls it.
package com.vellenor.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class DelegatingProxy {
    private final Object base;

    protected DelegatingProxy(Object base) { this.base = base; }

    public Object createProxy() {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = base.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) interfaces.add(i);
        }
        if (interfaces.isEmpty()) return base;
        return Proxy.newProxyInstance(base.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    try {
                        return method.invoke(base, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
