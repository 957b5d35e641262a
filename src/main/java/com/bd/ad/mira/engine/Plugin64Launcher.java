/*
 * Drives plugins that run in a separate host app in two ways: trampoline activity intents and
 * content-provider calls to the host's pluginProvider authority, each tagged with the vmType from
 * getType. Launch and start go through createLaunchIntent and startActivity. Install, check, stop,
 * uninstall, size and liveness requests go through createVmBundle and ProviderCaller.call, whose
 * reply Bundle carries a "result" key. Versions of installed plugins are kept locally in
 * Plugin64InfoHelper, one record per package with two version slots, and getType picks the slot.
 * isActive and getVersion read only that local record, while checkAlive, getSize and getDataSize
 * ask the host and turn a null reply into DeadMiraException.
 */
package com.bd.ad.mira.engine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bd.ad.mira.filetransfer.helper.TransferPermissionHelper;
import com.bd.ad.mira.utils.HookTypeUtils;
import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.pvp.ApkInfo;
import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.pvp.exception.DeadMiraException;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.vellenor.file.FileLocator;

import java.io.File;
import java.util.List;

import lombok.SneakyThrows;

/**
 * 启动64位插件的类
 */
public abstract class Plugin64Launcher extends BaseLauncher {
    private final String tag = "LBPlugin64Launcher";

    /**
     * Built once per instance from the host package name, and every provider call below targets
     * this authority.
     */
    private final Uri providerUri = Uri.parse("content://" + AppUtils.getHostPackageName() + ".pluginProvider");

    public Plugin64Launcher(Context context) {
        super(context);
    }

    @Override
    public void init() {

    }

    @Override
    public void release() {

    }

    @Override
    public void installPlugin(String apkPath, String packageName, StatusCallback cb, String hookType, long timeout) {
        Log.d(tag, "launchPlugin apkPath: " + apkPath + " , packageName: " + packageName);
        Intent launchIntent = createLaunchIntent();
        launchIntent.putExtra("packageName", packageName);
        launchIntent.putExtra("pluginType", HookTypeUtils.resolveHookType(hookType));
        launchIntent.putExtra("launchType", "launch");
        launchIntent.putExtra("appFlag", timeout);
        // If the host has no matching trampoline activity, the stack trace is printed and the
        // caller gets no error.
        try {
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(String packageName, String hookType, long timeout, Intent intent) {
        Log.d(tag, "startActivity packageName: " + packageName);
        LaunchRecorder.addLaunchRecord(LaunchRecorder.launcher64StartLog, packageName);

        Intent launchIntent = createLaunchIntent();
        launchIntent.putExtra("packageName", packageName);
        launchIntent.putExtra("pluginType", HookTypeUtils.resolveHookType(hookType));
        launchIntent.putExtra("launchType", "start");
        launchIntent.putExtra("appFlag", timeout);
        launchIntent.putExtra("launchIntent", intent);
        try {
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remove(String packageName) {
        Bundle input = createVmBundle();
        input.putString("packageName", packageName);
        ProviderCaller.call(context, providerUri, "", "stopStartingPlugin", input);
    }

    @Override
    public void updatePlugin(String filePath, String fileName, String packageName, int version,
                              boolean needCheckVpn, StatusCallback cb) {
        // The install record and copy-mode install (isTransfer false) happen only when FileLocator
        // finds an existing file. Otherwise cb receives false at once.
        File srcFile = FileLocator.locate(filePath, fileName);
        if (srcFile != null && srcFile.exists()) {
            LaunchRecorder.addLaunchRecord(LaunchRecorder.launcher64InstallLog, packageName);
            installPlugin(srcFile.getAbsolutePath(), packageName, version, false, cb);
        } else {
            cb.callback(false, packageName);
        }
    }

    @Override
    public void downloadPlugin(String filePath, String packageName, int version, boolean needCheckVpn, StatusCallback cb) {
        boolean isParamError = (filePath == null);
        if (isParamError) {
            VLog.e("FTransfer-" + tag, "reinstallAfterFileTransfer params is  error ");
        }
        VLog.i("FTransfer-" + tag, "reinstallAfterFileTransfer 64 launcher ");
        LaunchRecorder.addLaunchRecord(LaunchRecorder.launcher64InstallLog, packageName);
        // Transfer mode passes the path itself to the host instead of a content Uri.
        installPlugin(filePath, packageName, version, true, cb);
    }

    /**
     * Installs through the host provider and, on success, saves the APK's version code in the
     * local record. In copy mode the APK is shared through this app's TTSSFileProvider, with read
     * permission granted to the host package. In transfer mode fileUri stays null, and the host
     * gets apkPath and isReInstallAfterTransfer instead. Any exception thrown on the way ends in
     * cb.callback(false).
     */
    private void installPlugin(String apkPath, String packageName, int version, boolean isTransfer, StatusCallback cb) {
        try {
            Log.d(tag, "installPlugin apkPath: " + apkPath + " , packageName: " + packageName);
            Uri fileUri = null;
            if (!isTransfer) {
                fileUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".TTSSFileProvider",
                        new File(apkPath));
                // The grant has to come before the provider call so that the host can open the Uri
                // during the install.
                context.grantUriPermission(AppUtils.getHostPackageName(),
                        fileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            Bundle input = createVmBundle();
            input.putParcelable("fileUri", fileUri);
            input.putString("packageName", packageName);
            input.putInt("newVersionCode", version);
            if (isTransfer) {
                input.putBoolean("isReInstallAfterTransfer", isTransfer);
                input.putString("apkPath", apkPath);
            }

            Bundle res = ProviderCaller.call(context, providerUri, "", "installPlugin", input);

            // Builds the plugin's lib directory under its external data path. The result is only
            // logged and does not affect the install outcome.
            String spLibDir = FileUtils.getPackageDataDir(context, packageName) + File.separator + "lib";
            String libDir = TransferPermissionHelper.toExternalPath(context,
                    spLibDir,
                    packageName);
            File extLib = new File(libDir);
            Log.d("FTransfer-64Launcher", "installPlugin result " + extLib.exists());

            if (res != null && res.getBoolean("result")) {
                int mira64CodeVersion = 0;
                // If parseApkInfo returns null, the dereference throws and is caught here. The
                // version then stays 0, yet the install is still saved and reported as successful.
                try {
                    File file = new File(apkPath);
                    ApkInfo apkInfo = parseApkInfo(file);
                    mira64CodeVersion = apkInfo.getVersionCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: getType() returns 2 and the code version is 120, so is64 is false. The
                // record then gets 120 as its first version argument and Integer.MIN_VALUE as the
                // second; any other type swaps the two.
                boolean is64 = getType() != 2;
                // Integer.MIN_VALUE marks the version slot of the other vm type as unset
                Plugin64InfoHelper.PluginInfo pluginInfo = new Plugin64InfoHelper.PluginInfo(packageName,
                        is64 ? Integer.MIN_VALUE : mira64CodeVersion,
                        is64 ? mira64CodeVersion : Integer.MIN_VALUE);
                Plugin64InfoHelper.getInstance().savePluginInfo(pluginInfo);
                cb.callback(true, packageName);
            } else {
                cb.callback(false, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();

            cb.callback(false, packageName);
        }
    }

    @Override
    public void checkPlugin(String packageName, boolean isAfterTransfer, StatusCallback cb) {
        Bundle input = createVmBundle();
        input.putString("packageName", packageName);
        Bundle res = ProviderCaller.call(context, providerUri, "", "reinstallLocalPluginUnchecked", input);
        if (res != null && res.getBoolean("result")) {
            // Needs a stored record for the package, because a null from getPluginInfo would make
            // the field reads below throw.
            Plugin64InfoHelper.PluginInfo pluginInfo = Plugin64InfoHelper.getInstance().getPluginInfo(packageName);
            boolean is64 = getType() != 2;
            int mira32CodeVersion = is64 ? Integer.MIN_VALUE : pluginInfo.pluginVersion;
            int mira64CodeVersion = is64 ? pluginInfo.phantomPluginVersion : Integer.MIN_VALUE;
            pluginInfo.pluginVersion = mira32CodeVersion;
            pluginInfo.phantomPluginVersion = mira64CodeVersion;
            Plugin64InfoHelper.getInstance().savePluginInfo(pluginInfo);

            cb.callback(true, packageName);
        } else {
            cb.callback(false, packageName);
        }
    }

    @Override
    public boolean isEnabled(String packageName) {
        return false;
    }

    @Override
    public boolean isInstalled(String packageName) {
        Log.d(tag, "uninstallPlugin packageName: " + packageName);
        Plugin64InfoHelper.getInstance().removePluginInfo(packageName);
        Bundle input = createVmBundle();
        input.putString("packageName", packageName);
        ProviderCaller.call(context, providerUri, "", "uninstallPlugin", input);
        return true;
    }

    @Override
    public boolean isLoaded(String packageName) {
        return false;
    }

    @Override
    public void cancelTask(String packageName) {
        Log.d(tag, "uninstallPlugin packageName: " + packageName);
        Bundle input = createVmBundle();
        input.putString("packageName", packageName);
        ProviderCaller.call(context, providerUri, "", "stopPlugin", input);
    }

    /** Recorded here and still alive in the 64-bit host. */
    @Override
    public boolean isRunning(String packageName) {
        // The local check runs first, so the host is queried only for recorded packages. A
        // DeadMiraException from the host yields false instead of propagating.
        try {
            return isActive(packageName) && checkAlive(packageName);
        } catch (DeadMiraException e) {
            return false;
        }
    }

    @Override
    public boolean isActive(String packageName) {
        Log.d(tag, "isAppInstalled packageName: " + packageName);
        return Plugin64InfoHelper.getInstance().getPluginInfo(packageName) != null;
    }

    @Override
    public boolean checkAlive(String packageName) throws DeadMiraException {
        Bundle input = createVmBundle();
        input.putString("packageName", packageName);
        Bundle output = ProviderCaller.call(context, providerUri, "", "isPluginActuallyInstalled", input);
        if (output == null) {
            throw new DeadMiraException();
        } else {
            return output.getBoolean("result", false);
        }
    }

    @Override
    public boolean isUpdatable(String packageName, int version) {
        int curVersion = getVersion(packageName);
        boolean updatable = version > curVersion;
        VLog.d(tag, "isAppCanUpdate, curVersion = " + curVersion + ", version = " + version + ", pkgName = " + packageName);
        return updatable;
    }

    @SneakyThrows
    @Override
    public int getVersion(String packageName) {
        Log.d(tag, "getPluginVersion packageName: " + packageName);

        boolean is64 = getType() != 2;
        Plugin64InfoHelper.PluginInfo pluginInfo = Plugin64InfoHelper.getInstance().getPluginInfo(packageName);
        int version = pluginInfo == null ? Integer.MIN_VALUE : (is64 ? pluginInfo.phantomPluginVersion : pluginInfo.pluginVersion);
        if (version == Integer.MIN_VALUE) {
            throw new DeadMiraException("Plugin info not found");
        }
        return version;
    }

    @SneakyThrows
    @Override
    public long getSize(String packageName) {
        Log.d(tag, "getPluginSize packageName: " + packageName);
        Bundle input = createVmBundle();
        input.putString("packageName", packageName);
        Bundle res = ProviderCaller.call(context, providerUri, "", "getPluginSize", input);
        if (res == null) {
            throw new DeadMiraException();
        } else {
            return res.getLong("result", 0);
        }
    }

    @Override
    public long getDownloadedBytes(String packageName) {
        return 0;
    }

    @SneakyThrows
    @Override
    public long getDataSize(String packageName) {
        Log.d(tag, "getPluginStorageSize packageName: " + packageName);
        Bundle input = createVmBundle();
        input.putString("packageName", packageName);
        Bundle res = ProviderCaller.call(context, providerUri, "", "getPluginStorageSize", input);
        if (res == null) {
            throw new DeadMiraException();
        } else {
            return res.getLong("result", 0);
        }
    }

    @Override
    public List<String> getInstalledPackages() {
        Log.d(tag, "getAllInstalledPkgList");
        return Plugin64InfoHelper.getInstance().getInstalledPackages();
    }

    /**
     * Targets the host package explicitly through setPackage and an action built from its name.
     * FLAG_ACTIVITY_NEW_TASK is set because the launch paths start the intent from a plain
     * Context, which need not be an Activity.
     */
    public static Intent createTrampolineIntent() {
        String authority = AppUtils.getHostPackageName();
        Intent intent = new Intent();
        intent.setAction(authority + ".action.TrampolineActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(authority);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private Intent createLaunchIntent() {
        // Every launch intent carries vmType on top of the shared trampoline intent.
        Intent intent = Plugin64Launcher.createTrampolineIntent();
        intent.putExtra("vmType", getType());
        return intent;
    }

    private Bundle createVmBundle() {
        // Starting bundle for every provider call, to which callers add packageName and other
        // keys.
        Bundle bundle = new Bundle();
        bundle.putInt("vmType", getType());
        return bundle;
    }

    /**
     * Chooses the vmType sent to the host and the local version slot: 2 selects pluginVersion, and
     * any other value selects phantomPluginVersion.
     */
    public abstract int getType();

}
