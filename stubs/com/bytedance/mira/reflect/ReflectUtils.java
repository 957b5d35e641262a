// Stand-in for the plugin framework's reflection helper.
package com.bytedance.mira.reflect;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static void setField(Object target, String name, Object value) throws IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            }
        }
        throw new IllegalAccessException("no field " + name + " in " + target.getClass());
    }
}
