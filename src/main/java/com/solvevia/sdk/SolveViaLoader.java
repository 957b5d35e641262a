package com.solvevia.sdk;

import android.content.Context;

import dalvik.system.DexClassLoader;

public class SolveViaLoader extends DexClassLoader {

    public SolveViaLoader(Context context, String dexPath, String multiDexPaths, String librarySearchPath) {
        super(dexPath, multiDexPaths, librarySearchPath, SolveViaLoader.class.getClassLoader());
    }

    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> clazz = findLoadedClass(name);
        if (clazz == null) {
            boolean fromParent = false;
            if (name.startsWith("java") || name.startsWith("android")) {
                fromParent = true;
                clazz = loadFromParent(name);
                if (clazz != null) {
                    return clazz;
                }
            }
            try {
                clazz = findClass(name);
            } catch (Throwable ignored) {
            }
            if (clazz == null && !fromParent) {
                clazz = loadFromParent(name);
            }
        }
        if (clazz == null) {
            throw new ClassNotFoundException(name);
        }
        return clazz;
    }

    public Class<?> loadFromParent(String name) {
        ClassLoader parent = getParent();
        if (parent != null) {
            try {
                return parent.loadClass(name);
            } catch (ClassNotFoundException ignore) {
            }
        }
        return null;
    }
}
