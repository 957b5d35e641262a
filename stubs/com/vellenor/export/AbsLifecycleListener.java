// Stand-in for the virtual engine's base lifecycle listener.
package com.vellenor.export;

import android.app.Activity;
import android.os.Bundle;
import com.vellenor.export.lifecycle.LifecycleListener;

public abstract class AbsLifecycleListener implements LifecycleListener {
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Saving state needs nothing from the engine.
    }
}
