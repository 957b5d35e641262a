// Stand-in for the virtual engine's runtime: holds the host and game state of the current process.
package com.vellenor.runtime;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class PhantomRuntime {
    private static PhantomRuntime instance;
    protected Context hostContext;
    protected Application application;
    protected String packageName;
    protected String processName;
    protected PackageInfo packageInfo;
    protected int type;
    protected boolean debugMode;

    public static synchronized PhantomRuntime getInstance() {
        if (instance == null) instance = new LBRuntime();
        return instance;
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public Context getHostContext() {
        if (hostContext == null) hostContext = currentApplication();
        return hostContext;
    }

    public void setHostContext(Context context) { hostContext = context; }

    public Application getApplication() {
        return application != null ? application : currentApplication();
    }

    public void setApplication(Application app) { application = app; }

    public Context getContext() {
        Application app = getApplication();
        return app != null ? app : getHostContext();
    }

    public String getHostPackageName() {
        Context host = getHostContext();
        return host == null ? null : host.getPackageName();
    }

    public String getPackageName() {
        if (packageName != null) return packageName;
        Context c = getContext();
        return c == null ? null : c.getPackageName();
    }

    public void setPackageName(String name) { packageName = name; }

    public String getGamePackageName() { return getPackageName(); }

    public String getCurrentPackageName() { return getPackageName(); }

    public String getCurrentProcessName() {
        return processName != null ? processName : getPackageName();
    }

    public void setProcessName(String name) { processName = name; }

    public PackageInfo getPackageInfo() { return packageInfo; }

    public void setPackageInfo(PackageInfo info) { packageInfo = info; }

    public String getAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public boolean isDebugMode() { return debugMode; }

    public boolean isHostInstalled() { return getHostContext() != null; }

    public boolean isPluginInstalled() { return packageInfo != null; }
}
