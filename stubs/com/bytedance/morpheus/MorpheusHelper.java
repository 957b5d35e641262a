// Stand-in for the plugin updater's host adapter: the host's update version code.
package com.bytedance.morpheus;

import android.content.Context;
import android.content.pm.PackageInfo;
import com.bytedance.frameworks.plugin.PluginApplication;

public class MorpheusHelper {
    private static final Adapter ADAPTER = new Adapter();

    public static Adapter getAdapter() { return ADAPTER; }

    public static class Adapter {
        public long getUpdateVersionCode() {
            Context c = PluginApplication.getAppContext();
            if (c == null) return 0;
            try {
                PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                return info.versionCode;
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
