// Stand-in for the game engine that runs cached game packages: keeps the cache and run state; no game is run here.
package com.skps.tny;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GadaSdkts {
    private static final GadaSdkts INSTANCE = new GadaSdkts();
    /** Cached archive path to its package name. */
    private final Map<String, String> cache = new ConcurrentHashMap<>();
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    private volatile Context context;
    private volatile Configuration configuration;

    private GadaSdkts() {
    }

    public static GadaSdkts getInstance() {
        return INSTANCE;
    }

    public void sdkInit(Context context, String config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void attachBaseContext(Application app, Context base) {
        context = base;
    }

    public void onCreate(Application app) {
        context = app;
    }

    public void onTerminate() {
        running.clear();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        configuration = newConfig;
    }

    /** Package names of the cached games. */
    public List<String> getCachedAppList() {
        return new ArrayList<>(cache.values());
    }

    /** Caches the game archive at path; false when it is not a readable package. */
    public boolean makeAppCache(String path) {
        Context ctx = context;
        if (ctx == null || path == null || !new File(path).isFile()) {
            return false;
        }
        PackageInfo info = ctx.getPackageManager().getPackageArchiveInfo(path, 0);
        if (info == null) {
            return false;
        }
        cache.put(path, info.packageName);
        return true;
    }

    public void uninstallApp(String path) {
        cache.remove(path);
        running.remove(path);
    }

    public void startApp(String path) {
        if (cache.containsKey(path)) {
            running.add(path);
        }
    }

    public void stopApp(String path) {
        running.remove(path);
    }

    /** Starts the cached game at path; false when it is not cached. */
    public boolean startActivity(String path, Intent intent) {
        if (!cache.containsKey(path)) {
            return false;
        }
        running.add(path);
        return true;
    }
}
