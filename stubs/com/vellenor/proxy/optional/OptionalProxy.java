// Stand-in for the virtual engine's optional proxy, installed only when enabled.
package com.vellenor.proxy.optional;

import android.app.Application;
import com.vellenor.proxy.BaseProxy;

public class OptionalProxy extends BaseProxy {
    public static boolean enabled;
    private static final OptionalProxy INSTANCE = new OptionalProxy();

    public static OptionalProxy getInstance() { return INSTANCE; }

    public void install(Application app) {
        if (enabled && app != null) install();
    }
}
