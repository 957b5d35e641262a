// Stand-in for the virtual engine's plugin-side lifecycle callback.
package com.vellenor.export;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class AbsPluginLifecycle {
    public abstract void initProcess(String packageName, String processName);
    public abstract void initPlugins(Application gameApplication);
    public abstract void onHostCreate(Application hostApplication);
    public abstract void onHostInit(Application hostApplication);
    public abstract void onGameCreate(Application gameApplication);
    public abstract void onGameInit(Application gameApplication);
    public abstract void onActivityCreated(Activity activity, Bundle savedInstanceState);
    public abstract void onActivityStarted(Activity activity);
    public abstract void onActivityResumed(Activity activity);
    public abstract void onActivityPaused(Activity activity);
    public abstract void onActivityStopped(Activity activity);
    public abstract void onActivityDestroyed(Activity activity);
}
