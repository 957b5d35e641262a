package com.bd.ad.mira.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.pvp.callback.StatusCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the launchers that install games into one virtual engine. Subclasses do the engine's
 * work (installFromFile, stagePlugin, installPlugin, startActivity, cancelTask); this class keeps
 * a record of every package it installed (path, version, install time) and answers from it.
 */
public abstract class AbsVMPluginLauncher extends BaseLauncher {
    private static final String SP_PREFIX = "vm_plugins_";
    private static final String KEY_PATH = "path_";
    private static final String KEY_VERSION = "version_";
    private static final String KEY_TIME = "time_";

    protected volatile boolean initialized = false;

    public AbsVMPluginLauncher(Context context) {
        super(context);
    }

    /** Installs the archive at path into the engine and reports the result to callback. */
    public abstract void installFromFile(String path, String packageName, StatusCallback callback, boolean isPreinstall);

    /** Drops the engine's staged copy of the archive. */
    public abstract void stagePlugin(String packageName, String archivePath);

    public boolean isPluginInstalled(String packageName) {
        return records().contains(KEY_PATH + packageName);
    }

    public boolean isPackageReady(String packageName) {
        return isPluginInstalled(packageName);
    }

    private SharedPreferences records() {
        return context.getSharedPreferences(SP_PREFIX + getClass().getSimpleName(), Context.MODE_PRIVATE);
    }

    /** Installs, and on success records path and version for the later queries. */
    private void installAndRecord(String path, String packageName, int version, boolean isPreinstall, StatusCallback callback) {
        installFromFile(path, packageName, (success, pkg) -> {
            if (success) {
                records().edit()
                        .putString(KEY_PATH + packageName, path)
                        .putInt(KEY_VERSION + packageName, version)
                        .putLong(KEY_TIME + packageName, System.currentTimeMillis())
                        .apply();
            }
            if (callback != null) {
                callback.callback(success, pkg);
            }
        }, isPreinstall);
    }

    @Override
    public void init() {
        initialized = true;
    }

    @Override
    public void release() {
        initialized = false;
    }

    @Override
    public void updatePlugin(String filePath, String fileName, String packageName, int version, boolean is64Abi, StatusCallback callback) {
        installAndRecord(new File(filePath, fileName).getPath(), packageName, version, false, callback);
    }

    @Override
    public void downloadPlugin(String filePath, String packageName, int version, boolean isPreinstall, StatusCallback callback) {
        installAndRecord(filePath, packageName, version, isPreinstall, callback);
    }

    /** Reinstalls from the recorded archive unless the engine already holds the package. */
    @Override
    public void checkPlugin(String packageName, boolean isPreinstall, StatusCallback callback) {
        if (isPackageReady(packageName)) {
            callback.callback(true, packageName);
            return;
        }
        String path = getPluginPath(packageName);
        if (path == null || !new File(path).exists()) {
            callback.callback(false, packageName);
            return;
        }
        installAndRecord(path, packageName, getVersion(packageName), isPreinstall, callback);
    }

    @Override
    public boolean isInstalled(String packageName) {
        return isPluginInstalled(packageName);
    }

    /** Uninstalls: the engine's copy and the record go; true when a record existed. */
    @Override
    public boolean isEnabled(String packageName) {
        String path = getPluginPath(packageName);
        if (path == null) {
            return false;
        }
        stagePlugin(packageName, path);
        remove(packageName);
        return true;
    }

    @Override
    public void remove(String packageName) {
        records().edit()
                .remove(KEY_PATH + packageName)
                .remove(KEY_VERSION + packageName)
                .remove(KEY_TIME + packageName)
                .apply();
    }

    @Override
    public boolean isRunning(String packageName) {
        return isPackageReady(packageName);
    }

    @Override
    public boolean isActive(String packageName) {
        return isPluginInstalled(packageName);
    }

    @Override
    public boolean isLoaded(String packageName) {
        String path = getPluginPath(packageName);
        return path != null && new File(path).exists();
    }

    @Override
    public boolean isUpdatable(String packageName, int versionCode) {
        return versionCode > getVersion(packageName);
    }

    @Override
    public int getVersion(String packageName) {
        return records().getInt(KEY_VERSION + packageName, -1);
    }

    /** Size of the installed archive. */
    @Override
    public long getSize(String packageName) {
        String path = getPluginPath(packageName);
        return path == null ? 0 : new File(path).length();
    }

    /** Size of the game's data folder beside the host's external files. */
    @Override
    public long getDataSize(String packageName) {
        File external = context.getExternalFilesDir(null);
        if (external == null) {
            return 0;
        }
        return sizeOf(new File(external.getParent(), packageName));
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    @Override
    public long getDownloadedBytes(String packageName) {
        return getSize(packageName);
    }

    @Override
    public List<String> getInstalledPackages() {
        List<String> packages = new ArrayList<>();
        for (String key : records().getAll().keySet()) {
            if (key.startsWith(KEY_PATH)) {
                packages.add(key.substring(KEY_PATH.length()));
            }
        }
        return packages;
    }

    /** The engine runs in this process, so a package is alive while it is installed. */
    @Override
    public boolean checkAlive(String packageName) {
        return isPluginInstalled(packageName);
    }

    @Override
    public String getPluginPath(String packageName) {
        return records().getString(KEY_PATH + packageName, null);
    }
}
