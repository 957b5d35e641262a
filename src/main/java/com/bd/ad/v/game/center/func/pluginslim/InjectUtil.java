package com.bd.ad.v.game.center.func.pluginslim;

import android.app.Application;
import android.content.Context;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.pluginslim.callback.ResultCallback;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads downloaded plugins into the app's class loader. A plugin is its apk at
 * plugins/NAME.apk in the app's private files; one that is not there yet stays not inited.
 */
public class InjectUtil {
    private static final String TAG = "InjectUtil";
    private static final Set<String> initedPlugins = ConcurrentHashMap.newKeySet();
    private static final List<ResultCallback> listeners = new CopyOnWriteArrayList<>();

    public static boolean isPluginInited(String pluginName) {
        return pluginName != null && initedPlugins.contains(pluginName);
    }

    /** The listener hears of each plugin that gets inited from now on. */
    public static void addListener(ResultCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void initAll(Context context) {
        initAll(context, false);
    }

    /** Injects every enabled plugin whose apk is present. */
    public static void initAll(Context context, boolean fromGameProcess) {
        ClassLoader loader = InjectUtil.class.getClassLoader();
        for (PluginInfo info : PluginInfoUtil.getPluginMap().values()) {
            if (info.getEnabled()) {
                inject(loader, context, info, fromGameProcess);
            }
        }
    }

    /** Injects the ad plugin into the given loader of a game process. */
    public static void initWithGameProcessAD(ClassLoader loader, Context context, PluginInfo info, boolean fromGameProcess) {
        inject(loader, context, info, fromGameProcess);
    }

    static File pluginFile(Context context, String pluginName) {
        return new File(context.getDir("plugins", Context.MODE_PRIVATE), pluginName + ".apk");
    }

    /** Injects one downloaded plugin into the app's loader; true when it is inited afterwards. */
    static boolean injectDownloaded(Context context, PluginInfo info) {
        inject(InjectUtil.class.getClassLoader(), context, info, false);
        return isPluginInited(info.getName());
    }

    private static synchronized void inject(ClassLoader loader, Context context, PluginInfo info, boolean fromGameProcess) {
        String name = info.getName();
        if (isPluginInited(name)) {
            return;
        }
        File apk = pluginFile(context, name);
        if (!apk.isFile()) {
            VLog.i(TAG, "plugin not downloaded: " + name + ", gameProcess=" + fromGameProcess);
            return;
        }
        boolean success;
        String message = name;
        try {
            File optDir = context.getDir("plugin_opt", Context.MODE_PRIVATE);
            DexInjectUtil.injectDexes((Application) context.getApplicationContext(), loader, optDir,
                    Collections.singletonList(apk));
            initedPlugins.add(name);
            success = true;
        } catch (Throwable t) {
            VLog.e(TAG, "inject failed: " + name, t);
            success = false;
        }
        for (ResultCallback listener : listeners) {
            listener.onResult(success, message);
        }
    }
}
