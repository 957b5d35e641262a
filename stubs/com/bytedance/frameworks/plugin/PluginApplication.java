// Stand-in for the older plugin framework's application holder.
package com.bytedance.frameworks.plugin;

import android.app.Application;
import android.content.Context;

public class PluginApplication {
    public static Context getAppContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
