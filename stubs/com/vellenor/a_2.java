// Stand-in for the virtual engine's launcher: records installed games and answers starts; no game really runs.
package com.vellenor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import com.vellenor.export.AbsPhantomLifecycle;
import com.vellenor.export.AbsPluginLifecycle;
import com.vellenor.export.bean.PTCrashType;
import com.vellenor.export.bean.PTInstallGameResult;
import com.vellenor.export.bean.PTInstallStrategy;
import com.vellenor.export.bean.PTStartGameResult;
import com.vellenor.export.i.d;
import com.vellenor.runtime.PhantomRuntime;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    private static final Launcher LAUNCHER = new Launcher();
    private static final Config CONFIG = new Config();
    private static boolean initialized;

    /** Starts the engine once. */
    public static synchronized void a() { initialized = true; }

    public static boolean isInitialized() { return initialized; }

    public static Launcher c() { return LAUNCHER; }

    public static Config d() { return CONFIG; }

    /** Installs, starts and stops games. */
    public static class Launcher {
        private final Map<String, String> installed = new LinkedHashMap<>();
        private final Map<String, String> state = new LinkedHashMap<>();
        private final Map<String, long[]> launchInfo = new LinkedHashMap<>();

        public PTInstallGameResult a(String libPath) { return a(libPath, PTInstallStrategy.INSTALL_ONLY); }

        public synchronized PTInstallGameResult a(String libPath, PTInstallStrategy strategy) {
            File file = libPath == null ? null : new File(libPath);
            if (file == null || !file.isFile()) return new PTInstallGameResult(null, "file not found: " + libPath);
            String pkg = null;
            Context host = PhantomRuntime.getInstance().getHostContext();
            if (host != null) {
                PackageInfo info = host.getPackageManager().getPackageArchiveInfo(libPath, 0);
                if (info != null) pkg = info.packageName;
            }
            if (pkg == null) return new PTInstallGameResult(null, "not a package: " + libPath);
            if (installed.containsKey(pkg) && strategy == PTInstallStrategy.INSTALL_ONLY) {
                return new PTInstallGameResult(pkg, "already installed");
            }
            installed.put(pkg, libPath);
            return new PTInstallGameResult(pkg, "success");
        }

        public synchronized boolean e(String packageName) { return installed.containsKey(packageName); }

        public synchronized void d(String packageName) { state.put(packageName, "staged"); }

        /** Notes the launch type and flags for the next start of the package. */
        public synchronized void a(String packageName, int launchType, long appFlag) {
            launchInfo.put(packageName, new long[]{launchType, appFlag});
        }

        /**
         * Starts an installed game: calls the registered lifecycle callbacks for its process, then
         * reports the open to the host's game callback receiver, as a game's process does.
         */
        public PTStartGameResult a(String pid, String packageName, Intent intent) {
            synchronized (this) {
                if (!installed.containsKey(packageName)) return new PTStartGameResult(packageName, "not installed");
                state.put(packageName, "started");
            }
            Application app = PhantomRuntime.getInstance().getApplication();
            for (Object cb : Phantom.getLifecycleManager().getCallbacks()) {
                if (cb instanceof AbsPhantomLifecycle) {
                    ((AbsPhantomLifecycle) cb).onProcessStart(packageName, packageName);
                    if (app != null) ((AbsPhantomLifecycle) cb).onGameReady(app);
                }
                if (cb instanceof AbsPluginLifecycle) {
                    ((AbsPluginLifecycle) cb).initProcess(packageName, packageName);
                    if (app != null) ((AbsPluginLifecycle) cb).onGameCreate(app);
                }
            }
            if (app != null) {
                app.sendBroadcast(new Intent("GAME_OPEN")
                        .setComponent(new ComponentName(app.getPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"))
                        .putExtra("packageName", packageName)
                        .putExtra("processId", android.os.Process.myPid())
                        .putExtra("hash", pid));
            }
            return new PTStartGameResult(packageName, "success");
        }

        public synchronized void b(String packageName) { state.put(packageName, "stopped"); }

        public synchronized void c(String packageName) { state.put(packageName, "running"); }

        /** The installed packages and their state. */
        public synchronized String b() {
            StringBuilder sb = new StringBuilder();
            for (String pkg : installed.keySet()) {
                if (sb.length() > 0) sb.append(',');
                sb.append(pkg).append('=').append(state.containsKey(pkg) ? state.get(pkg) : "installed");
            }
            return sb.toString();
        }

        public synchronized String getState(String packageName) { return state.get(packageName); }

        /** Releases the engine: every game counts as stopped. */
        public synchronized void C_() {
            for (String pkg : installed.keySet()) state.put(pkg, "stopped");
            launchInfo.clear();
        }
    }

    /** Holds the crash listener and the file versions from the host. */
    public static class Config {
        private d crashListener;
        private final Map<String, Integer> versions = new LinkedHashMap<>();

        public void a(d listener) { crashListener = listener; }

        public synchronized void a(Map<String, Integer> v) {
            versions.clear();
            versions.putAll(v);
        }

        public synchronized Integer getVersion(String key) { return versions.get(key); }

        /** Reports a game crash to the host's listener. */
        public void reportCrash(PTCrashType type, Bundle bundle) {
            if (crashListener != null) crashListener.a(type, bundle);
        }
    }
}
