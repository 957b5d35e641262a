// Stand-in for the older plugin framework's paths.
package com.bytedance.frameworks.plugin.core;

import android.content.Context;
import com.bytedance.frameworks.plugin.PluginApplication;
import java.io.File;

public class PluginContext {
    public static String getDownloadDir() {
        Context c = PluginApplication.getAppContext();
        File dir = c == null ? new File(System.getProperty("java.io.tmpdir"), "plugins") : new File(c.getFilesDir(), "plugins/download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
