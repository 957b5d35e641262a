// Stand-in for the virtual engine's call handler: with no engine, calls answer the return type's default.
package com.vellenor.proxy;

import java.lang.reflect.InvocationHandler;

public class InvocationHandlerProvider {
    public static InvocationHandler provide() {
        return (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    default: return proxy.getClass().getName();
                }
            }
            Class<?> t = method.getReturnType();
            if (t == boolean.class) return false;
            if (t == void.class || !t.isPrimitive()) return null;
            if (t == char.class) return (char) 0;
            if (t == long.class) return 0L;
            if (t == float.class) return 0f;
            if (t == double.class) return 0d;
            if (t == byte.class) return (byte) 0;
            if (t == short.class) return (short) 0;
            return 0;
        };
    }
}
