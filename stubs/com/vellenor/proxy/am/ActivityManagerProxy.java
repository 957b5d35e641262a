// Stand-in for the virtual engine's activity manager proxy.
package com.vellenor.proxy.am;

import android.app.Application;
import com.vellenor.proxy.BaseProxy;

public class ActivityManagerProxy extends BaseProxy {
    private final Application application;

    public ActivityManagerProxy(Application app) { application = app; }

    public Application getApplication() { return application; }
}
