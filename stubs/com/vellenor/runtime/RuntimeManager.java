// Stand-in for the virtual engine's runtime accessor; answers from the current PhantomRuntime.
package com.vellenor.runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class RuntimeManager {
    private static final RuntimeManager INSTANCE = new RuntimeManager();

    public static RuntimeManager getInstance() { return INSTANCE; }

    public String getPackageName() { return PhantomRuntime.getInstance().getPackageName(); }

    public Context getContext() { return PhantomRuntime.getInstance().getContext(); }

    public ApplicationInfo getApplicationInfo() {
        Context c = getContext();
        return c == null ? null : c.getApplicationInfo();
    }

    /** The game context. */
    public Context a() { return getContext(); }

    /** The game class loader. */
    public ClassLoader e() {
        Context c = getContext();
        return c != null ? c.getClassLoader() : RuntimeManager.class.getClassLoader();
    }
}
