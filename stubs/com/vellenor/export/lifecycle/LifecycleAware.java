// Stand-in for the virtual engine's application lifecycle points.
package com.vellenor.export.lifecycle;

import android.app.Application;

public interface LifecycleAware {
    void beforeHostApplicationCreate(Application hostApplication);
    void afterHostApplicationCreate(Application hostApplication);
    void beforeNewApplication(String packageName, String processName);
    void afterNewApplication(Application gameApplication);
    void beforeApplicationOnCreate(Application gameApplication);
    void afterApplicationOnCreate(Application gameApplication);
}
