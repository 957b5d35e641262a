/*
 * Drives plugin apps through the GadaSdkts singleton, which caches, starts, stops or uninstalls
 * each app at a path derived from its package name by AccountInfo.getLbApkPath. installPlugin and
 * startActivity both go through checkAndLaunch. It caches the app first when isActive does not
 * know it, then continues in a callback that runs initHook and starts the app or activity.
 * cachedPackages mirrors the SDK's cached-app list: isActive builds it lazily, installFromFile
 * adds successful installs, and stagePlugin and isEnabled drop entries. Outcomes are recorded
 * through LaunchRecorder.
 */
package com.bd.ad.mira.engine.lb.factory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bd.ad.mira.engine.AbsVMPluginLauncher;
import com.bd.ad.mira.engine.lb.monitor.LbCoreMonitor;
import com.bd.ad.mira.utils.HookTypeUtils;
import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.mira.virtual.monitor.CrashReportMonitor;
import com.bd.ad.mira.virtual.monitor.GameProcessLauncher;
import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.pvp.exception.DeadMiraException;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.account.AccountInfo;
import com.skps.tny.CrashReportService;
import com.skps.tny.GadaSdkts;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class LBPluginLauncher extends AbsVMPluginLauncher {
    public static ChangeQuickRedirect patchRedirect;
    private final String tag = "LBPluginLauncher";
    private static final List<String> reservedNames = Arrays.asList("base.apk", "lib", "oat", "PluginInfo");
    /**
     * Stays null until isActive first gets a non-null list from the SDK. While it is null,
     * installFromFile adds nothing and removals are skipped.
     */
    private CopyOnWriteArraySet<String> cachedPackages = null;

    @Override
    public boolean isEnabled(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1033);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Dropping the entry makes the next isActive answer false for this package, so a following
        // launch caches the app again through installFromFile. The returned value still comes from
        // the base class.
        CopyOnWriteArraySet<String> copyOnWriteArraySet = this.cachedPackages;
        if (copyOnWriteArraySet != null) {
            copyOnWriteArraySet.remove(packageName);
        }
        return super.isEnabled(packageName);
    }

    public LBPluginLauncher(Context context) {
        super(context);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1021).isSupported) {
            return;
        }
        // The SDK is initialised before the base init runs. The monitor is notified only after
        // both of those and the crash-reporter redirect are done.
        GadaSdkts.getInstance().sdkInit(this.context, "");
        super.init();
        CrashReportService.setReporter(CrashReportMonitor.instance::redirect);
        LbCoreMonitor.INSTANCE.notifyInitComplete();
        Log.d("LBPluginLauncher", "LBPluginLauncher init");
    }

    /**
     * This does nothing. Cached entries are dropped by stagePlugin and isEnabled instead.
     */
    @Override
    public void remove(String packageName) {
    }

    @Override
    public boolean isActive(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1032);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // If the SDK returns null, the set stays null and false is returned, so the SDK is asked
        // again next time. An empty list creates an empty set, which is kept and never queried
        // again.
        if (this.cachedPackages == null) {
            List<String> cachedAppList = GadaSdkts.getInstance().getCachedAppList();
            if (cachedAppList == null) {
                return false;
            }
            CopyOnWriteArraySet<String> copyOnWriteArraySet = new CopyOnWriteArraySet<>();
            this.cachedPackages = copyOnWriteArraySet;
            copyOnWriteArraySet.addAll(cachedAppList);
        }
        return this.cachedPackages.contains(packageName);
    }

    @Override
    public boolean isPackageReady(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1019);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Readiness here means only that the package is in the cached set. No file check is made.
        return isActive(packageName);
    }

    @Override
    public void installFromFile(String path, String packageName, StatusCallback callback, boolean isPreinstall) {
        if (PatchProxy.proxy(new Object[]{path, packageName, callback, new Byte(isPreinstall ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1027).isSupported) {
            return;
        }
        // Writes the install-start record. After makeAppCache, getCacheDir picks one more record:
        // the install-success entry for true, the install-failed entry for false.
        LaunchRecorder.addLaunchRecord(LaunchRecorder.launcherInstallLog, packageName);
        boolean makeAppCache = GadaSdkts.getInstance().makeAppCache(path);
        LaunchRecorder.addLaunchRecord(getCacheDir(makeAppCache), packageName);
        Log.d("FTransfer-LBLauncher", "LBPluginLauncher installPlugin lbApkPath: " + path + " result: " + makeAppCache);
        CopyOnWriteArraySet<String> copyOnWriteArraySet = this.cachedPackages;
        // The set is updated only on success and only if it already exists. A null set is left for
        // isActive to build from the SDK.
        if (copyOnWriteArraySet != null && makeAppCache) {
            copyOnWriteArraySet.add(packageName);
        }
        // The callback must be non-null. Its second argument is the package name, not a path, so
        // in checkAndLaunch's callers the cachePath parameter holds the package name.
        callback.callback(makeAppCache, packageName);
        // Stores 1 under last_vm_type after every install attempt, whether or not it succeeded.
        SpUtils.put("last_vm_type", 1);
    }

    @Override
    public void stagePlugin(String packageName, String archivePath) {
        if (PatchProxy.proxy(new Object[]{packageName, archivePath}, this, patchRedirect, false, 1025).isSupported) {
            return;
        }
        // Uninstalls by archive path but drops the cache entry by package name. Both must refer to
        // the same app for the set to stay in step with the SDK.
        GadaSdkts.getInstance().uninstallApp(archivePath);
        CopyOnWriteArraySet<String> copyOnWriteArraySet = this.cachedPackages;
        if (copyOnWriteArraySet != null) {
            copyOnWriteArraySet.remove(packageName);
        }
    }

    @Override
    public void cancelTask(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1024).isSupported) {
            return;
        }
        // Stops the app at the path derived from the package name. The cached set is not changed.
        String appPath = AccountInfo.getLbApkPath(this.context, packageName);
        GadaSdkts.getInstance().stopApp(appPath);
    }

    @Override
    public void installPlugin(String userId, String packageName, StatusCallback callback, String lbApkPath, long hookType) {
        if (PatchProxy.proxy(new Object[]{userId, packageName, callback, lbApkPath, new Long(hookType)}, this, patchRedirect, false, 1030).isSupported) {
            return;
        }
        // The wrapper runs startAppIfReady before the caller's callback. A null caller callback is
        // skipped.
        checkAndLaunch(packageName, new StatusCallback() {
            @Override // com.bd.ad.pvp.callback.StatusCallback
            public final void callback(boolean success, String cachePath) {
                LBPluginLauncher.this.startAppIfReady(packageName, lbApkPath, hookType, success, cachePath);
                if (callback != null) {
                    callback.callback(success, cachePath);
                }
            }
        });
    }

    private void startAppIfReady(String packageName, String lbApkPath, long hookType, boolean success, String cachePath) {
        if (PatchProxy.proxy(new Object[]{packageName, lbApkPath, new Long(hookType), new Byte(success ? (byte) 1 : (byte) 0), cachePath}, this, patchRedirect, false, 1026).isSupported) {
            return;
        }
        // On failure nothing is started, but installPlugin still passes the result to the caller's
        // callback.
        if (success) {
            String appPath = AccountInfo.getLbApkPath(this.context, packageName);
            initHook(cachePath, lbApkPath, appPath, hookType);
            GadaSdkts.getInstance().startApp(appPath);
        }
    }

    private void checkAndLaunch(String packageName, StatusCallback callback) {
        if (PatchProxy.proxy(new Object[]{packageName, callback}, this, patchRedirect, false, 1022).isSupported) {
            return;
        }
        try {
            // Example: for a package already in cachedPackages, the callback gets (true,
            // packageName) at once. Otherwise installFromFile caches the app at
            // AccountInfo.getLbApkPath(context, packageName) and reports makeAppCache's result.
            if (!isActive(packageName)) {
                installFromFile(AccountInfo.getLbApkPath(this.context, packageName), packageName, callback, false);
            } else {
                callback.callback(true, packageName);
            }
        } catch (DeadMiraException e) {
            callback.callback(true, packageName);
        }
    }

    @Override
    public void startActivity(String packageName, String launcherActivityName, long params, Intent intent) {
        if (PatchProxy.proxy(new Object[]{packageName, launcherActivityName, new Long(params), intent}, this, patchRedirect, false, 1020).isSupported) {
            return;
        }
        // Unlike installPlugin, there is no outer callback to report to. The launch happens only
        // inside startActivityIfReady.
        checkAndLaunch(packageName, new StatusCallback() {
            @Override // com.bd.ad.pvp.callback.StatusCallback
            public final void callback(boolean success, String cachePath) {
                LBPluginLauncher.this.startActivityIfReady(packageName, launcherActivityName, params, intent, success, cachePath);
            }
        });
    }

    private void startActivityIfReady(String packageName, String launcherActivityName, long params, Intent intent, boolean success, String cachePath) {
        if (PatchProxy.proxy(new Object[]{packageName, launcherActivityName, new Long(params), intent, new Byte(success ? (byte) 1 : (byte) 0), cachePath}, this, patchRedirect, false, 1029).isSupported) {
            return;
        }
        if (success) {
            String appPath = AccountInfo.getLbApkPath(this.context, packageName);
            // Here initHook receives the package name and the activity name as its first two
            // arguments. startAppIfReady passes cachePath and lbApkPath in those places instead.
            initHook(packageName, launcherActivityName, appPath, params);
            LaunchRecorder.addLaunchRecord(LaunchRecorder.launcherStartLog, packageName);
            // After the start-log record, the boolean from the SDK's startActivity chooses the
            // launch-success or launch-failed entry through getStorageDir.
            LaunchRecorder.addLaunchRecord(getStorageDir(GadaSdkts.getInstance().startActivity(appPath, intent)), packageName);
        }
    }

    @Override
    public boolean isProxyActivity(String componentName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{componentName}, this, patchRedirect, false, 1028);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return componentName.contains("SdkPBPAProxyActivity");
    }

    private void initHook(String cachePath, String lbApkPath, String appFlag, long pkgName) {
        if (PatchProxy.proxy(new Object[]{cachePath, lbApkPath, appFlag, new Long(pkgName)}, this, patchRedirect, false, 1034).isSupported) {
            return;
        }
        // The first and third arguments must both be non-empty. Otherwise an error is logged and
        // no cleanup, timeout or launch type is set.
        if (TextUtils.isEmpty(cachePath) || TextUtils.isEmpty(appFlag)) {
            VLog.e("LBPluginLauncher", "initLBHook params is error pkgName:" + cachePath + " lbApkPath:" + appFlag);
            return;
        }
        // The steps run in order. First the directory named by cachePath is moved, then a timeout
        // is scheduled under that same name. Last, the launch type read from lbApkPath is stored
        // against appFlag with pkgName and cachePath.
        cleanOldPlugin(this.context, cachePath);
        GameProcessLauncher.LaunchTimeoutManager.instance.scheduleTimeout(cachePath);
        int launchType = HookTypeUtils.getLaunchType(this.context, lbApkPath);
        VLog.i("LBPluginLauncher", "initLBHook launchPlugin hookType:" + HookTypeUtils.launchTypeLabel(launchType) + " appFlag:" + pkgName);
        HookTypeUtils.setGameLaunchType(appFlag, launchType, pkgName, cachePath);
    }

    private void cleanOldPlugin(Context context, String pkgName) {
        if (PatchProxy.proxy(new Object[]{context, pkgName}, this, patchRedirect, false, 1023).isSupported) {
            return;
        }
        // Returns without doing anything when there is no external files directory or it has no
        // parent.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null || externalFilesDir.getParent() == null) {
            return;
        }
        // The candidate is a sibling of the external files directory. For a parent /x/y and
        // pkgName p, it checks /x/y/p.
        File file = new File(context.getExternalFilesDir(null).getParent() + "/" + pkgName);
        if (file.exists()) {
            moveFiles(file);
        }
    }

    private void moveFiles(File source) {
        if (PatchProxy.proxy(new Object[]{source}, this, patchRedirect, false, 1031).isSupported) {
            return;
        }
        String absolutePath = source.getAbsolutePath();
        // The target is the same absolute path with a gameplugins directory inserted after the
        // first matching package-directory segment. replaceFirst treats the pattern as a regex, so
        // the escaped dots match only literal dots.
        File target = new File(absolutePath.replaceFirst("/com\\.beltaren\\.havefun/", "/com\\.beltaren\\.havefun/gameplugins/"));
        if (source.isFile()) {
            // Each file is moved with a single rename.
            source.renameTo(target);
        } else if (source.isDirectory()) {
            // A directory is recreated at the target and its children are moved recursively. The
            // source directory is then deleted, which removes it only if it ended up empty.
            target.mkdirs();
            File[] children = source.listFiles();
            if (children != null && children.length > 0) {
                for (File child : children) {
                    moveFiles(child);
                }
            }
            new File(absolutePath).delete();
        }
    }

    private String getStorageDir(boolean isSuccess) {
        return isSuccess ? LaunchRecorder.launchSuccessLog : LaunchRecorder.launchFailedLog;
    }

    private String getCacheDir(boolean isSuccess) {
        return isSuccess ? LaunchRecorder.installSuccessLog : LaunchRecorder.installFailedLog;
    }
}
