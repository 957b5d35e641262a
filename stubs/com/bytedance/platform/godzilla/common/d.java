// Stand-in for the crash-protection SDK's reflection utility: finds fields and methods up the class hierarchy.
package com.bytedance.platform.godzilla.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class d {
    private d() {
    }

    /** The accessible field name of cls or a superclass, null when none. */
    public static Field a(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            }
        }
        return null;
    }

    /** The accessible method name(parameterTypes) of cls or a superclass, null when none. */
    public static Method a(Class<?> cls, String name, Class... parameterTypes) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // Look in the superclass.
            }
        }
        return null;
    }
}
