// Stand-in for the virtual engine's binder hook: records the game class loader it was installed for.
package com.vellenor.hook.binder;

public class BinderHook {
    public static final BinderHook instance = new BinderHook();
    private ClassLoader classLoader;

    public void install(ClassLoader cl) { classLoader = cl; }

    public ClassLoader getClassLoader() { return classLoader; }
}
