package com.solvevia.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads plugin dex files into the app's files and opens each that is signed with the app's own certificate
 * with a SolveViaLoader.
 */
public class PluginLoader {

    private static final Map<String, SolveViaLoader> sLoaders = new ConcurrentHashMap<>();

    /** plugs: the plugin urls, separated by commas; downloaded and loaded off the calling thread. */
    public static void downloadPlugins(Context context, String plugs) {
        if (TextUtils.isEmpty(plugs)) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new PthreadThread(() -> {
            File dir = appContext.getDir("solvevia_plugins", Context.MODE_PRIVATE);
            File optDir = appContext.getDir("solvevia_odex", Context.MODE_PRIVATE);
            for (String url : plugs.split(",")) {
                url = url.trim();
                if (url.isEmpty()) {
                    continue;
                }
                File file = new File(dir, Integer.toHexString(url.hashCode()) + ".apk");
                if (!HttpUtils.downloadFile(url, file.getAbsolutePath(), null)) {
                    CommandBroadcastReceiver.log("plugin download failed: " + url);
                    continue;
                }
                if (!isSignedLikeApp(appContext, file)) {
                    continue;
                }
                // A plugin loaded again replaces its former loader.
                sLoaders.put(url, new SolveViaLoader(appContext, file.getAbsolutePath(), optDir.getAbsolutePath(), null));
                CommandBroadcastReceiver.log("plugin loaded: " + url);
            }
        }, "solvevia_load_plugin").start();
    }

    private static boolean isSignedLikeApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo plugin = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        try {
            PackageInfo app = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return plugin != null && plugin.signatures != null && Arrays.equals(plugin.signatures, app.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
