package com.bd.ad.v.game.center.func.pluginslim;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers for reaching framework and class loader internals.
 */
public class PluginReflectUtils {

    /** The named field of the class or one of its superclasses, made accessible; null if none. */
    public static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The named method of the instance's class or a superclass, made accessible. */
    public static Method findMethod(Object instance, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name + " not found in " + instance.getClass());
    }

    /**
     * Appends the given elements to the array held by the instance's named field, so the ones
     * already there are still looked up first.
     */
    public static void updateField(Object instance, String name, Object[] elements)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(instance.getClass(), name);
        if (field == null) {
            throw new NoSuchFieldException(name + " not found in " + instance.getClass());
        }
        Object[] original = (Object[]) field.get(instance);
        Object[] combined = (Object[]) Array.newInstance(original.getClass().getComponentType(),
                elements.length + original.length);
        System.arraycopy(original, 0, combined, 0, original.length);
        System.arraycopy(elements, 0, combined, original.length, elements.length);
        field.set(instance, combined);
    }
}
