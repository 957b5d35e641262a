/*
 * Bridges the launcher base class to the com.vellenor SDK. init prepares the SDK and attaches a
 * crash listener. Install, stage, cancel, start, release and query calls are forwarded to the
 * object returned by com.vellenor.a_2.c(). Both launch entry points run through
 * startPluginActivity, which pushes version data from a content provider to the SDK, records
 * progress with LaunchRecorder and arms a launch timeout before starting the game. Install and
 * launch results become LaunchRecorder status strings: a null result counts as an IPC error, and
 * only an error field equal to "success" counts as success.
 */
package com.bd.ad.mira.engine.phantom.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bd.ad.mira.engine.AbsVMPluginLauncher;
import com.bd.ad.mira.utils.HookTypeUtils;
import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.mira.virtual.monitor.CrashReportMonitor;
import com.bd.ad.mira.virtual.monitor.GameProcessLauncher;
import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.common.provider.ProviderCaller2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.export.bean.PTCrashType;
import com.vellenor.export.bean.PTInstallGameResult;
import com.vellenor.export.bean.PTInstallStrategy;
import com.vellenor.export.bean.PTStartGameResult;

import java.util.HashMap;
import java.util.Map;

/**
 * vs插件引擎
 */
public class PhantomPluginLauncher extends AbsVMPluginLauncher {
    /**
     * Hotfix redirect passed to every PatchProxy.proxy call in this class; each call also passes
     * its own distinct fixed integer, and when the returned result reports isSupported the method
     * returns at once, handing back that result where it has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String tag = "PhantomPluginLauncher";

    public PhantomPluginLauncher(Context context) {
        super(context);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1142).isSupported) {
            return;
        }
        // Keep this order: a_2.a() runs before super.init(), and the crash listener is attached
        // only after both.
        com.vellenor.a_2.a();
        super.init();
        // The method reference is cast to the SDK listener type. From then on onPhantomCrash
        // receives each (crashType, bundle) pair; only the bundle is logged and reported.
        com.vellenor.a_2.d().a((com.vellenor.export.i.d) (PhantomPluginLauncher::onPhantomCrash));
        Log.d(tag, "PhantomPluginLauncher init");
    }

    /**
     * Static because it is registered as a method reference, which is why its hotfix check passes
     * a null instance and true for the static flag.
     */
    private static void onPhantomCrash(PTCrashType crashType, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{crashType, bundle}, null, changeQuickRedirect, true, 1151).isSupported) {
            return;
        }
        VLog.e("CrashReport", "PhantomSdk crash:\n" + bundle);
        CrashReportMonitor.instance.reportVmCrash(bundle);
    }

    @Override
    public boolean isPluginInstalled(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 1154);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return com.vellenor.a_2.c().e(packageName);
    }

    @Override
    public boolean isRunning(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 1140);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Returns exactly what isPluginInstalled returns, including any hotfix override of that
        // method, so any installed package reports true here.
        return isPluginInstalled(packageName);
    }

    @Override
    public void installFromFile(String libPath, String packageName, StatusCallback callback, boolean isFromLB) {
        PTInstallGameResult result;
        if (PatchProxy.proxy(new Object[]{libPath, packageName, callback, new Byte(isFromLB ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1147).isSupported) {
            return;
        }
        // The install-start record is written before the SDK call, so it exists even if that call
        // throws.
        LaunchRecorder.addLaunchRecord(LaunchRecorder.launcherInstallLog, packageName);
        VLog.i("FTransfer-PTLauncher", "installPlugin isFromLB:" + isFromLB);
        // Installs coming from LB use the single-argument SDK call; all others use the overload
        // that passes INSTALL_AND_UPDATE as the strategy.
        if (isFromLB) {
            result = com.vellenor.a_2.c().a(libPath);
        } else {
            result = com.vellenor.a_2.c().a(libPath, PTInstallStrategy.INSTALL_AND_UPDATE);
        }
        // Success needs a non-null result whose error field is exactly "success"; for example, a
        // result with error "timeout" gives false here and installFailedLog below.
        boolean isSuccess = result != null && "success".equals(result.getError());
        VLog.i("FTransfer-PT", " installPlugin result:" + isSuccess);
        LaunchRecorder.addLaunchRecord(toInstallStatus(result), packageName);
        // The callback fires on every path past the hotfix check, so it must be non-null.
        // Afterwards last_vm_type is set to 2 whether or not the install succeeded.
        callback.callback(isSuccess, packageName);

        //记录最后一次运行的类型
        SpUtils.putInt("last_vm_type", 2);
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1155).isSupported) {
            return;
        }
        com.vellenor.a_2.c().C_();
    }

    @Override
    public void stagePlugin(String packageName, String launchRecorderInfo) {
        if (PatchProxy.proxy(new Object[]{packageName, launchRecorderInfo}, this, changeQuickRedirect, false, 1146).isSupported) {
            return;
        }
        com.vellenor.a_2.c().d(packageName);
    }

    @Override
    public void cancelTask(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 1145).isSupported) {
            return;
        }
        com.vellenor.a_2.c().b(packageName);
    }

    @Override
    public void installPlugin(String downloadUrl, String packageName, StatusCallback callback, String launcherRecorderInfo, long startTime) {
        if (PatchProxy.proxy(new Object[]{downloadUrl, packageName, callback, launcherRecorderInfo, new Long(startTime)}, this, changeQuickRedirect, false, 1153).isSupported) {
            return;
        }
        // Takes the same launch path as startActivity but passes no Intent.
        startPluginActivity(packageName, launcherRecorderInfo, startTime, null);
    }

    @Override
    public void startActivity(String packageName, String launcherRecorderInfo, long startTime, Intent intent) {
        if (PatchProxy.proxy(new Object[]{packageName, launcherRecorderInfo, new Long(startTime), intent}, this, changeQuickRedirect, false, 1141).isSupported) {
            return;
        }
        startPluginActivity(packageName, launcherRecorderInfo, startTime, intent);
    }

    public void endStartPlugin(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 1143).isSupported) {
            return;
        }
        // Any exception from the SDK is only logged, so callers never learn that ending the start
        // failed.
        try {
            com.vellenor.a_2.c().c(packageName);
        } catch (Exception ex) {
            VLog.e(tag, "Failed to endStartPlugin", ex);
        }
    }

    @Override
    public boolean isProxyActivity(String className) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{className}, this, changeQuickRedirect, false, 1148);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Substring match, so any class name containing the stub name counts, nested or suffixed
        // names included; a null className throws NullPointerException.
        return className.contains("PTProxyActivityStub");
    }

    public String getPluginInfo(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 1144);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return com.vellenor.a_2.c().b();
    }

    /**
     * Shared launch path. The order is: push versions, get the value handed to the start call,
     * call the SDK with launch type and app flag, record the start, arm the timeout, start the
     * game, record the outcome.
     */
    private void startPluginActivity(String packageName, String launcherRecorderInfo, long startTime, Intent intent) {
        if (PatchProxy.proxy(new Object[]{packageName, launcherRecorderInfo, new Long(startTime), intent}, this, changeQuickRedirect, false, 1149).isSupported) {
            return;
        }
        // Runs first, so the SDK has the provider's version map before anything for this launch is
        // sent to it.
        syncPluginVersions();
        String pluginPid = com.vellenor.c.c_2.b(context, packageName);
        // The launch type is derived from launcherRecorderInfo; the app flag is built from the
        // fixed value 1 and startTime.
        com.vellenor.a_2.c().a(packageName, HookTypeUtils.getLaunchType(context, launcherRecorderInfo), HookTypeUtils.getAppFlag(1, startTime));
        LaunchRecorder.addLaunchRecord(LaunchRecorder.launcherStartLog, packageName);
        // Armed before the start call, so the timeout is already pending while that call runs,
        // even if it blocks or fails.
        GameProcessLauncher.LaunchTimeoutManager.instance.scheduleTimeout(packageName);
        VLog.i(tag, "[openTime] before ptLauncher#startGame");
        PTStartGameResult result = com.vellenor.a_2.c().a(pluginPid, packageName, intent);
        VLog.i(tag, "launchPlugin pluginType:" + launcherRecorderInfo + " result:" + (result == null ? null : result.getError()));
        // A null result is recorded as launchIpcErrorLog, which keeps it apart from an ordinary
        // failure.
        LaunchRecorder.addLaunchRecord(toLaunchStatus(result), packageName);
    }

    private void syncPluginVersions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1150).isSupported) {
            return;
        }
        // A null bundle from the provider still leads to a call on the SDK below, just with an
        // empty map.
        Bundle bundle = ProviderCaller2.INSTANCE.call(context, "PTFileABProvider", null, null);
        Map<String, Integer> versions = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Bundle.getInt returns 0 for a key whose value is not an int, so such an entry is
                // sent as version 0 and is not skipped.
                versions.put(key, bundle.getInt(key));
            }
        }
        com.vellenor.a_2.d().a(versions);
    }

    private String toLaunchStatus(PTStartGameResult result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1152);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null is checked first, so getError is never called on a missing result.
        if (result == null) {
            return LaunchRecorder.launchIpcErrorLog;
        }
        //启动完成
        return "success".equals(result.getError()) ? LaunchRecorder.launchSuccessLog : LaunchRecorder.launchFailedLog;
    }

    private String toInstallStatus(PTInstallGameResult result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1139);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same three-way mapping as toLaunchStatus, using the install status strings: null gives
        // an IPC error, "success" gives success, anything else gives failure.
        if (result == null) {
            return LaunchRecorder.installIpcErrorLog;
        }
        return "success".equals(result.getError()) ? LaunchRecorder.installSuccessLog : LaunchRecorder.installFailedLog;
    }
}
