package com.solvevia.sdk;

import android.util.Pair;

/**
 * Switches of the SDK from the debug.solvevia.* system properties; reload reads them again and applies them.
 */
public class Properties {

    Properties() {
        reload();
    }

    public void reload() {
        Pair<Boolean, String> values = DelegateClassLoader.loadProperty();
        // Class loads are recorded only while the hook switch is on.
        DelegateClassLoader.setStopCollect(!values.first);
        CommandBroadcastReceiver.log("properties reloaded, hookClassLoader: " + values.first);
    }
}
