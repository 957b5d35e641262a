/*
 * Reads an APK archive's package name and version through the package manager of PhantomRuntime's
 * host context, and exposes the result as ApkInfo and PluginInfo views. loadPlugin builds on
 * parseApkInfo, so both return null when the archive cannot be parsed. Subclasses supply the rest
 * of the PluginHost contract and can use the shared context and enabled flag.
 */
package com.bd.ad.mira.engine;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bd.ad.pvp.ApkInfo;
import com.bd.ad.pvp.PluginHost;
import com.bd.ad.pvp.PluginInfo;
import com.vellenor.runtime.PhantomRuntime;

import java.io.File;

public abstract class BaseLauncher implements PluginHost {
    protected boolean enabled = true;

    protected Context context;

    public BaseLauncher(Context context) {
        this.context = context;
    }

    /**
     * Parses with flags 0, so only the basic package fields are filled. The anonymous ApkInfo
     * reads the captured PackageInfo on each call instead of copying its values at creation.
     */
    public ApkInfo parseApkInfo(File file) {
        PackageInfo packageInfo =
                PhantomRuntime.getInstance().getHostContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (packageInfo == null) {
            return null;
        }

        return new ApkInfo() {
            @Override
            public String getVersionName() {
                return packageInfo.versionName;
            }

            @Override
            public int getVersionCode() {
                return packageInfo.versionCode;
            }

            @Override
            public String getPackageName() {
                return packageInfo.packageName;
            }
        };
    }

    /** The archive's package and version, or null when it cannot be parsed. */
    @Override
    public PluginInfo loadPlugin(File file) {
        ApkInfo apkInfo = parseApkInfo(file);
        if (apkInfo == null) {
            return null;
        }
        return new PluginInfo() {
            @Override
            public String getPackageName() {
                return apkInfo.getPackageName();
            }

            @Override
            public int getVersion() {
                return apkInfo.getVersionCode();
            }

            @Override
            public String getPath() {
                return file.getAbsolutePath();
            }
        };
    }

    @Override
    public String getPluginPath(String packageName) {
        return null;
    }
}
