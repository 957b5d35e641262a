// Stand-in for the crash-protection SDK's proxy utility: wraps an object in a proxy of all its interfaces.
package com.bytedance.platform.godzilla.a;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

public final class h {
    private h() {
    }

    /** A proxy for every interface target's class and superclasses implement, calling handler. */
    public static Object a(Object target, InvocationHandler handler) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                interfaces.add(i);
            }
        }
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]), handler);
    }
}
