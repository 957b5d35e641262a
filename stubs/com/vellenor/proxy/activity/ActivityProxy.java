// Stand-in for the virtual engine's activity proxy.
package com.vellenor.proxy.activity;

import android.app.Application;
import com.vellenor.proxy.BaseProxy;

public class ActivityProxy extends BaseProxy {
    private static final ActivityProxy INSTANCE = new ActivityProxy();
    private Application application;

    public static ActivityProxy getInstance() { return INSTANCE; }

    public void install(Application app) {
        application = app;
        install();
    }

    public Application getApplication() { return application; }
}
