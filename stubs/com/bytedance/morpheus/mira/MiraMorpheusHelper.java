// Stand-in for the plugin updater: installs a downloaded plugin APK into the plugin list; no update server exists.
package com.bytedance.morpheus.mira;

import android.content.Context;
import android.content.pm.PackageInfo;
import com.bytedance.frameworks.plugin.PluginApplication;
import com.bytedance.frameworks.plugin.core.PluginContext;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.morpheus.mira.download.MiraDownloadListener;
import com.bytedance.morpheus.mira.plugin.MiraPluginManager;
import com.bytedance.morpheus.mira.plugin.PluginInfo;
import java.io.File;
import org.json.JSONObject;

public class MiraMorpheusHelper {
    /** Download event: the download failed. */
    public static final int EVENT_DOWNLOAD_FAILED = 2;
    private static volatile boolean inited;

    public static void init() {
        PluginManager.getInstance().init();
        inited = true;
    }

    public static boolean isInited() { return inited; }

    /** True when an offered version is newer than the installed one. */
    public static boolean needsUpdate(String packageName) {
        Plugin p = PluginManager.getInstance().getPlugin(packageName);
        for (PluginInfo info : MiraPluginManager.getInstance().getPluginInfos()) {
            if (info.name.equals(packageName) && !info.disabled && (p == null || info.version > p.mVersionCode)) return true;
        }
        return false;
    }

    /** With no update server, a download fails at once. */
    public static void download(String packageName, MiraDownloadListener listener) {
        if (listener != null) listener.onDownloadEvent(EVENT_DOWNLOAD_FAILED, null);
    }

    /** Installs the package's APK from the download directory. */
    public static boolean install(String packageName) {
        File apk = new File(PluginContext.getDownloadDir(), packageName + ".apk");
        Context c = PluginApplication.getAppContext();
        if (c == null || !apk.isFile()) return false;
        PackageInfo info = c.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        if (info == null || !packageName.equals(info.packageName)) return false;
        try {
            JSONObject json = new JSONObject();
            json.put("packageName", info.packageName);
            json.put("versionCode", info.versionCode);
            PluginManager.getInstance().putPlugin(new Plugin(json));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
