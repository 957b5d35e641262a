// Stand-in for the virtual engine's lifecycle listener: application points plus activity callbacks.
package com.vellenor.export.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface LifecycleListener extends LifecycleAware {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);
    void onActivityStarted(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
    void onActivitySaveInstanceState(Activity activity, Bundle outState);
    void onActivityDestroyed(Activity activity);
}
