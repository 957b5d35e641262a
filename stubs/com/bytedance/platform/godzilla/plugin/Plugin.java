// Stand-in for the crash-protection SDK's plugin base: a named plugin that is set up with the app and started once.
package com.bytedance.platform.godzilla.plugin;

import android.app.Application;

public abstract class Plugin {
    protected Application application;
    protected StartType startType;

    /** The plugin's name. */
    public String a() {
        return getClass().getSimpleName();
    }

    public void init(Application application) {
        this.application = application;
    }

    /** Starts the plugin for type; false when it was already started. */
    public boolean start(StartType type) {
        if (startType != null) {
            return false;
        }
        startType = type;
        return true;
    }
}
