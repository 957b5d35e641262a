/*
 * Reflection helpers that locate a field or method by name, starting at an object's runtime class
 * and walking up through its superclasses, and make the first hit accessible. prependToArrayField
 * builds on findField to replace an array field with a longer array that puts new elements in
 * front of the old ones.
 */
package com.bd.ad.v.game.center.videoeditor.reflect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectLookup {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Searches instance's class, then each superclass, and returns the first field with this name, made
     * accessible. instance must not be null.
     */
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{instance, name}, null, patchRedirect, true, 32727);
        if (proxy.isSupported) {
            return (Field) proxy.result;
        }
        Class<?> cls = instance.getClass();
        while (cls != null) {
            try {
                Field declaredField = cls.getDeclaredField(name);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                return declaredField;
            } catch (NoSuchFieldException ignored) {
                // Only declared members of each class are checked, so a field in a subclass hides
                // a field of the same name in a superclass.
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
    }

    /**
     * Parameter types must match the declared types exactly, because getDeclaredMethod does no
     * boxing or widening. instance must not be null, and lookup walks superclasses like findField.
     */
    public static Method findMethod(Object instance, String name, Class<?>... paramTypes) throws NoSuchMethodException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{instance, name, paramTypes}, null, patchRedirect, true, 32723);
        if (proxy.isSupported) {
            return (Method) proxy.result;
        }
        Class<?> cls = instance.getClass();
        while (cls != null) {
            try {
                Method declaredMethod = cls.getDeclaredMethod(name, paramTypes);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                return declaredMethod;
            } catch (NoSuchMethodException ignored) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchMethodException("Method " + name + " with parameters " + Arrays.asList(paramTypes) + " not found in " + instance.getClass());
    }

    public static void prependToArrayField(Object instance, String name, Object[] extraElements) throws IllegalAccessException, NoSuchFieldException {
        if (!PatchProxy.proxy(new Object[]{instance, name, extraElements}, null, patchRedirect, true, 32721).isSupported) {
            Field field = findField(instance, name);
            // The field must hold a non-null array of a reference type. A primitive array fails
            // this cast with ClassCastException.
            Object[] original = (Object[]) field.get(instance);
            // The new array keeps the original component type so that field.set accepts it. Extra
            // elements of an incompatible type cause ArrayStoreException. For example, original
            // [a, b] plus extra [x] gives [x, a, b].
            Object[] combined = (Object[]) Array.newInstance(original.getClass().getComponentType(), original.length + extraElements.length);
            System.arraycopy(extraElements, 0, combined, 0, extraElements.length);
            System.arraycopy(original, 0, combined, extraElements.length, original.length);
            // The field now points to a new array, and the old array object is left as it was.
            field.set(instance, combined);
        }
    }
}
