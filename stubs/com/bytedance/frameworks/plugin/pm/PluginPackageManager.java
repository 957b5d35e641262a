// Stand-in for the older plugin framework's package manager: records installed plugin APKs.
package com.bytedance.frameworks.plugin.pm;

import android.content.Context;
import android.content.pm.PackageInfo;
import com.bytedance.frameworks.plugin.PluginApplication;
import com.bytedance.frameworks.plugin.dependency.BaseAttribute;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginPackageManager {
    public static final int INSTALL_SUCCEEDED = 1;
    public static final int INSTALL_FAILED_INVALID_APK = -2;
    private static final Map<String, BaseAttribute> INSTALLED = new LinkedHashMap<>();

    public static boolean isReady() { return true; }

    public static void waitForReady() {
        // Ready at once: there is nothing to load.
    }

    public static synchronized int installPackage(String apkPath, boolean replace, int flags) {
        Context c = PluginApplication.getAppContext();
        if (apkPath == null || c == null || !new File(apkPath).isFile()) return INSTALL_FAILED_INVALID_APK;
        PackageInfo info = c.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null) return INSTALL_FAILED_INVALID_APK;
        if (!replace && INSTALLED.containsKey(info.packageName)) return INSTALL_SUCCEEDED;
        INSTALLED.put(info.packageName, new BaseAttribute(info.packageName, info.versionCode));
        return INSTALL_SUCCEEDED;
    }

    public static synchronized void deletePackage(String packageName, int flags) { INSTALLED.remove(packageName); }

    public static synchronized List<BaseAttribute> getAllPluginBaseAttribute() { return new ArrayList<>(INSTALLED.values()); }
}
