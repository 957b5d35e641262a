// Stand-in for the virtual engine's component manager: remembers the game application it serves.
package com.vellenor.export.component;

import android.app.Application;

public class ExportComponentManager {
    public static final ExportComponentManager instance = new ExportComponentManager();
    private Application application;

    public void init(Application app) { application = app; }

    public Application getApplication() { return application; }
}
