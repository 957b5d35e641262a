/*
 * Calls a static method chosen by name and by the runtime types of the arguments.
 * invokeStaticByName loads the class by name and delegates to invokeStatic. invokeStatic derives
 * parameter types from the arguments, or from VEJavaCalls.JavaParam wrappers that carry an
 * explicit class and a value, and finds a method through findMethod and paramTypesMatch. It then
 * invokes that method with the unwrapped values. primitiveTypes lets boxed and primitive types of
 * the same kind match each other.
 */
package com.bd.ad.v.game.center.videoeditor.reflect;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.VEJavaCalls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps each wrapper class and each primitive type to the primitive type. Integer.class and
     * int.class both map to int, and paramTypesMatch compares these mapped values.
     */
    private static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap();

    static {
        primitiveTypes.put(Boolean.class, Boolean.TYPE);
        primitiveTypes.put(Byte.class, Byte.TYPE);
        primitiveTypes.put(Character.class, Character.TYPE);
        primitiveTypes.put(Short.class, Short.TYPE);
        primitiveTypes.put(Integer.class, Integer.TYPE);
        primitiveTypes.put(Float.class, Float.TYPE);
        primitiveTypes.put(Long.class, Long.TYPE);
        primitiveTypes.put(Double.class, Double.TYPE);
        primitiveTypes.put(Boolean.TYPE, Boolean.TYPE);
        primitiveTypes.put(Byte.TYPE, Byte.TYPE);
        primitiveTypes.put(Character.TYPE, Character.TYPE);
        primitiveTypes.put(Short.TYPE, Short.TYPE);
        primitiveTypes.put(Integer.TYPE, Integer.TYPE);
        primitiveTypes.put(Float.TYPE, Float.TYPE);
        primitiveTypes.put(Long.TYPE, Long.TYPE);
        primitiveTypes.put(Double.TYPE, Double.TYPE);
    }

    /**
     * Any throwable, whether a missing class, no matching method or an exception thrown by the
     * target, is logged and turned into null. A null result therefore cannot be told apart from a
     * method that returns null or is void. The cast to T is unchecked, so a wrong T fails at the
     * caller's assignment.
     */
    public static <T> T invokeStaticByName(String className, String methodName, Object... args) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{className, methodName, args}, null, patchRedirect, true, 32699);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        try {
            return (T) invokeStatic(Class.forName(className), methodName, args);
        } catch (Throwable throwable) {
            Log.w("EasyJavaCalls", "Meet exception when call Method '" + methodName + "' in " + className, throwable);
            return null;
        }
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>... paramTypes) throws NoSuchMethodException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, name, paramTypes}, null, patchRedirect, true, 32706);
        if (proxy.isSupported) {
            return (Method) proxy.result;
        }
        // getDeclaredMethods returns methods in no particular order. When two overloads both
        // match, for example for a null argument, which one is chosen is unspecified.
        Method method = findMatchingMethod(cls.getDeclaredMethods(), name, paramTypes);
        if (method != null) {
            method.setAccessible(true);
            return method;
        } else if (cls.getSuperclass() != null) {
            // The search recurses toward Object and throws a NoSuchMethodException with no message
            // once no superclass is left.
            return findMethod(cls.getSuperclass(), name, paramTypes);
        } else {
            throw new NoSuchMethodException();
        }
    }

    private static Method findMatchingMethod(Method[] methods, String name, Class<?>[] paramTypes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{methods, name, paramTypes}, null, patchRedirect, true, 32692);
        if (proxy.isSupported) {
            return (Method) proxy.result;
        }
        if (name != null) {
            for (Method method : methods) {
                if (method.getName().equals(name) && paramTypesMatch(method.getParameterTypes(), paramTypes)) {
                    return method;
                }
            }
            return null;
        }
        // A null method name is rejected here with NullPointerException rather than returning no
        // match.
        throw new NullPointerException("Method name must not be null.");
    }

    // Boxed and primitive types of the same kind are treated as matching.
    private static boolean paramTypesMatch(Class<?>[] declaredTypes, Class<?>[] argTypes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{declaredTypes, argTypes}, null, patchRedirect, true, 32705);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (declaredTypes == null) {
            if (argTypes == null || argTypes.length == 0) {
                return true;
            }
            return false;
        } else if (argTypes == null) {
            if (declaredTypes.length == 0) {
                return true;
            }
            return false;
        } else if (declaredTypes.length != argTypes.length) {
            return false;
        } else {
            int i = 0;
            while (i < declaredTypes.length) {
                // A null argument type, coming from a null argument, matches any non-primitive
                // parameter. Otherwise the parameter type must be assignable from the argument
                // type, or both must map to the same primitive. For example, an Integer argument
                // for an int parameter passes only through the mapping. A null argument for an int
                // parameter fails, because int is compared with get(null), which is null. There is
                // no widening: an Integer argument does not match a long parameter.
                if ((argTypes[i] == null ? !declaredTypes[i].isPrimitive() : declaredTypes[i].isAssignableFrom(argTypes[i])) || (primitiveTypes.containsKey(declaredTypes[i]) && primitiveTypes.get(declaredTypes[i]).equals(primitiveTypes.get(argTypes[i])))) {
                    i++;
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    public static <T> T invokeStatic(Class<?> cls, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, methodName, args}, null, patchRedirect, true, 32696);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // The method is invoked with a null receiver, so it must be static, or Method.invoke
        // throws NullPointerException. Exceptions thrown by the target arrive wrapped in
        // InvocationTargetException.
        return (T) findMethod(cls, methodName, toParamTypes(args)).invoke(null, unwrapArgs(args));
    }

    private static Class<?>[] toParamTypes(Object... args) {
        int i;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{args}, null, patchRedirect, true, 32691);
        if (proxy.isSupported) {
            return (Class[]) proxy.result;
        }
        Class<?>[] paramTypes = null;
        if (args != null && args.length > 0) {
            paramTypes = new Class[args.length];
            for (i = 0; i < args.length; i++) {
                Object arg = args[i];
                // A JavaParam states the parameter type explicitly, for example to give a null
                // value a definite type for overload matching. Its clazz field takes the place of
                // the runtime class.
                if (arg == null || !(arg instanceof VEJavaCalls.JavaParam)) {
                    Object value = args[i];
                    // A null argument records a null type, which paramTypesMatch accepts for any
                    // reference parameter.
                    Class<?> cls = value == null ? null : value.getClass();
                    paramTypes[i] = cls;
                } else {
                    paramTypes[i] = ((VEJavaCalls.JavaParam) arg).clazz;
                }
            }
        }
        return paramTypes;
    }

    private static Object[] unwrapArgs(Object... args) {
        int i;
        // Zero arguments yield null, which Method.invoke accepts for a zero-parameter method.
        Object[] values = null;
        if (args != null && args.length > 0) {
            values = new Object[args.length];
            for (i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null || !(arg instanceof VEJavaCalls.JavaParam)) {
                    values[i] = args[i];
                } else {
                    // The wrapped value goes in the same position as its type from toParamTypes,
                    // so types and values stay aligned.
                    values[i] = ((VEJavaCalls.JavaParam) arg).obj;
                }
            }
        }
        return values;
    }
}
