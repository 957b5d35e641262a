// Stand-in for the virtual engine's lifecycle listener: application points plus activity callbacks.
package com.vellenor.export.lifecycle;

import android.app.Application;

public interface LifecycleListener extends LifecycleAware, Application.ActivityLifecycleCallbacks {
}
