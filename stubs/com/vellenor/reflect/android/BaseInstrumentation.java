// Stand-in for the virtual engine's wrapping Instrumentation: passes the main calls to the wrapped one.
package com.vellenor.reflect.android;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseInstrumentation extends Instrumentation {
    protected final Instrumentation mBase;

    public BaseInstrumentation(Instrumentation base) { mBase = base; }

    public Instrumentation getBase() { return mBase; }

    @Override
    public Application newApplication(ClassLoader cl, String className, Context context)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return mBase.newApplication(cl, className, context);
    }

    @Override
    public void callApplicationOnCreate(Application app) { mBase.callApplicationOnCreate(app); }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return mBase.newActivity(cl, className, intent);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) { mBase.callActivityOnCreate(activity, icicle); }

    @Override
    public boolean onException(Object obj, Throwable e) { return mBase.onException(obj, e); }
}
