package com.solvevia.sdk;

import java.lang.reflect.Method;

/**
 * Reflection helper of the SDK.
 */
public class MethodUtils {

    /**
     * Finds the method declared by the class or one of its superclasses, whatever its access, and
     * makes it callable. Null when no class declares it.
     */
    public static Method getAccessibleMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // keep looking in the superclass
            }
        }
        return null;
    }
}
