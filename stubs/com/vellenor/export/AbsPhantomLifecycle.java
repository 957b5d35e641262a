// Stand-in for the virtual engine's host-side lifecycle callback.
package com.vellenor.export;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class AbsPhantomLifecycle {
    public abstract void onProcessStart(String packageName, String processName);
    public abstract void initPhantomProxies(Application gameApplication);
    public abstract void registerHooks(Application gameApplication);
    public abstract void onHostAttached(Application hostApplication);
    public abstract void onHostReady(Application hostApplication);
    public abstract void onGameReady(Application gameApplication);
    public abstract void onActivityCreated(Activity activity, Bundle savedInstanceState);
    public abstract void onActivityStarted(Activity activity);
    public abstract void onActivityResumed(Activity activity);
    public abstract void onActivityPaused(Activity activity);
    public abstract void onActivityStopped(Activity activity);
    public abstract void onActivityDestroyed(Activity activity);
}
