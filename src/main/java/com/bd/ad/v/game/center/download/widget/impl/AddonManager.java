/*
 * Chooses between two addon back ends and passes addon control to the chosen one, making the
 * choice again on every call. resolveAddonType reads a type from settings and uses a local A/B
 * result when the setting is neither 0 nor 1. It may then flip that type by comparing version
 * codes from AddonHelper's apk info, depending on whether the addon is installed and its service
 * is available. currentAddon maps type 1 to ShellPluginManager and any other value to
 * Bit64ApkManager. The AddonController methods forward straight to that manager, while most extra
 * methods call members of one back end and do nothing or return false for the other. Each method
 * except the private constructor first offers the call to PatchProxy and returns its result when
 * supported.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.content.pm.PackageInfo;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.addon.AddonCallback;
import com.bd.ad.v.game.center.addon.AddonConfig;
import com.bd.ad.v.game.center.addon.AddonController;
import com.bd.ad.v.game.center.addon.AddonHelper;
import com.bd.ad.v.game.center.addon.AddonLocalABTest;
import com.bd.ad.v.game.center.addon.AddonSettings;
import com.bd.ad.v.game.center.addon.ShellPluginManager;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.download.bean.Bit64ApkInfo;
import com.bd.ad.v.game.center.download.listener.DownloadListener;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Holds no addon state of its own, so every answer comes from whichever back end currentAddon
 * picks at the moment of the call.
 */
public class AddonManager implements AddonController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int addonVersionCode = 13300;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    private static volatile AddonManager instance;

    public static AddonManager getInstance() {
        // A static method passes no receiver and the true flag; when PatchProxy reports
        // isSupported, its result is returned and the body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17385);
        if (proxy.isSupported) {
            return (AddonManager) proxy.result;
        }

        // The unlocked check avoids locking once the manager exists, and the second check inside
        // the lock stops two threads that both saw null from building two managers and running the
        // constructor's registration twice.
        if (instance == null) {
            synchronized (AddonManager.class) {
                if (instance == null) {
                    instance = new AddonManager();
                }
            }
        }

        return instance;
    }

    private static int resolveAddonType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17373);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        // The settings framework supplies the AddonSettings object, and the type read from it
        // drives every later branch.
        AddonSettings addonSettings = com.bytedance.news.common.settings.f.a(AddonSettings.class);
        int addonType = addonSettings.getAddonType();

        // fallback to experiment result if settings not configured.
        if (addonType != 0 && addonType != 1) {
            // The A/B result is used as is; a value outside 0 and 1 passes through every check
            // below unchanged, and isShellMode then treats it like 0.
            AddonLocalABTest localABTest = com.bytedance.news.common.settings.f.a(AddonLocalABTest.class);
            addonType = localABTest.getResult();
        }

        // This local version is compared with the apk info's versionCode on one branch and with
        // its shellVersionCode on the other.
        int pluginVersion = AddonHelper.INSTANCE.getVersionCode();
        Bit64ApkInfo apkInfo = AddonHelper.INSTANCE.getApkInfo();

        // Without apk info there is nothing to compare against, so the configured or A/B type
        // stands.
        if (apkInfo == null) {
            return addonType;
        }

        // No override applies unless AddonHelper reports the addon installed. For example, with
        // type 0, service available, apk versionCode 100 and local version 100, 100 <= 100 holds
        // and 1 is returned; with an apk versionCode of 101 the type stays 0.
        if (AddonHelper.INSTANCE.isInstalled()) {
            if (AddonHelper.INSTANCE.isServiceAvailable()) {
                // switch to type 1 unless the apk version code is higher than the local one.
                if (addonType == 0 && apkInfo.getVersionCode() <= pluginVersion) {
                    return 1;
                }
            } else {
                // switch to type 0 unless the shell version code is higher than the local one.
                if (addonType == 1 && apkInfo.getShellVersionCode() <= pluginVersion) {
                    // For example, with type 1, service unavailable, shellVersionCode 90 and local
                    // version 100, 90 <= 100 holds, so 0 is returned and Bit64ApkManager becomes
                    // the delegate.
                    return 0;
                }
            }
        }

        return addonType;
    }

    /**
     * Recomputed on every call with no caching, so a change in settings, A/B result or install
     * state takes effect on the next delegated call.
     */
    public static boolean isShellMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17403);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Only an exact 1 selects shell mode.
        return resolveAddonType() == 1;
    }

    /**
     * Private, so it runs only from getInstance. It hands AddonHelper.INSTANCE to VActivityManager
     * as the addon task provider, then initialises AddonHelper with the application instance.
     */
    private AddonManager() {
        VActivityManager.setAddonTaskProvider(AddonHelper.INSTANCE);
        AddonHelper.init3(VApplication.getInstance());
    }

    @Override
    public void clearAddonState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17364);
        if (proxy.isSupported) {
            return;
        }

        // Reaches only the back end selected now; any state held by the other back end is left as
        // it was.
        currentAddon().clearAddonState();
      }

    /**
     * Chooses the delegate afresh on each call; both candidates come from their own getInstance,
     * so repeated calls in one mode reach the same object.
     */
    private AddonController currentAddon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17380);
        if (proxy.isSupported) {
            return (AddonController) proxy.result;
        }

        return isShellMode() ? ShellPluginManager.getInstance() : Bit64ApkManager.getInstance();
    }

    @Override
    public void resetAddonState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17388);
        if (proxy.isSupported) {
            return;
        }

        currentAddon().resetAddonState();
    }

    /**
     * Only Bit64ApkManager accepts download registrations. In shell mode the call is ignored, and
     * the listener receives nothing from it.
     */
    public void registerDownloadTask(String gamePkgName, String gameName, DownloadListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gamePkgName, gameName, listener}, this, changeQuickRedirect, false, 17378);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof Bit64ApkManager) {
            ((Bit64ApkManager)addonController).download(gamePkgName, gameName, listener);
        }
    }

    /**
     * The shell-mode counterpart of registerDownloadTask: it starts
     * ShellPluginManager.downloadAsync and does nothing while Bit64ApkManager is selected.
     */
    public void registerAddonCallback(String tag, String extra, AddonCallback addonCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, extra, addonCallback}, this, changeQuickRedirect, false, 17402);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof ShellPluginManager) {
            ((ShellPluginManager)addonController).downloadAsync(tag, extra, addonCallback);
        }
    }

    @Override
    public void setAddonTag(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 17372);
        if (proxy.isSupported) {
            return;
        }

        currentAddon().setAddonTag(tag);
    }

    @Override
    public void prepareAddon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17391);
        if (proxy.isSupported) {
            return;
        }

        currentAddon().prepareAddon();
    }

    @Override
    public boolean isAddonReady() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17396);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonReady();
    }

    @Override
    public boolean isAddonActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17386);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonActive();
    }

    @Override
    public boolean isAddonEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17375);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonEnabled();
    }

    /**
     * Reads the host app's own package info and returns -1 when PackageUtil gives null, so -1
     * marks an unavailable version.
     */
    public int getHostVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17374);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        PackageInfo packageInfo = PackageUtil.getPackageInfo(AppUtils.getPackageName());
        return packageInfo != null ?  packageInfo.versionCode : -1;
    }

    @Override
    public boolean isAddonBound() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17384);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonBound();
    }

    @Override
    public boolean isAddonRunning() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17381);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonRunning();
    }

    @Override
    public boolean isAddonInstalled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17401);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonInstalled();
    }

    public boolean isPluginReady() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17394);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // In shell mode readiness means isShellDone; otherwise an installed Bit64ApkManager addon
        // counts as ready.
        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isShellDone()
            : addonController.isAddonInstalled();
    }

    @Override
    public boolean isAddonConnected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17390);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonConnected();
    }

    @Override
    public boolean isAddonAlive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17370);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonAlive();
    }

    @Override
    public boolean isAddonPaused() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17400);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonPaused();
    }

    @Override
    public boolean isAddonVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17395);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        return currentAddon().isAddonVisible();
    }

    @Override
    public void setAddonFlag(boolean flag) {
        // The boolean reaches PatchProxy as a Byte of 1 or 0 in the argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17397);
        if (proxy.isSupported) {
            return;
        }

        currentAddon().setAddonFlag(flag);
    }

    @Override
    public void refreshAddon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17369);
        if (proxy.isSupported) {
            return;
        }

        currentAddon().refreshAddon();
    }

    /**
     * The value is stored through setLatestOpenGamePkg on Bit64ApkManager, and getAddonName later
     * reads it back; in shell mode nothing is stored.
     */
    public void removeTask(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 17367);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof Bit64ApkManager) {
            ((Bit64ApkManager)addonController).setLatestOpenGamePkg(path);
        }
    }

    public String getAddonName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17404);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // currentAddon only ever returns Bit64ApkManager or ShellPluginManager, so when this test
        // fails the cast below targets the shell manager and its trigger package is returned.
        AddonController addonController = currentAddon();
        if (addonController instanceof Bit64ApkManager) {
            return ((Bit64ApkManager)addonController).getLatestOpenGamePkg();
        }

        return ((ShellPluginManager)addonController).getTriggerPackage();
    }

    /**
     * The listener goes to the manager selected at call time. removeListener can only take it off
     * again while Bit64ApkManager is still selected.
     */
    public void addListener(DownloadListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 17376);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof Bit64ApkManager) {
            ((Bit64ApkManager)addonController).addListener(listener);
        }
    }

    /**
     * In shell mode this is a no-op, so a listener added earlier under Bit64ApkManager stays
     * registered there.
     */
    public void removeListener(DownloadListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 17377);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof Bit64ApkManager) {
            ((Bit64ApkManager)addonController).removeListener(listener);
        }
    }

    /**
     * The shell-mode counterpart of addListener: the AddonCallback is registered on
     * ShellPluginManager and is dropped while the other back end is selected.
     */
    public void addCallback(AddonCallback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 17379);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof ShellPluginManager) {
            ((ShellPluginManager)addonController).addListener(callback);
        }
    }

    /**
     * Reaches ShellPluginManager only while shell mode is still selected, mirroring the condition
     * used in addCallback.
     */
    public void removeCallback(AddonCallback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 17363);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof ShellPluginManager) {
            ((ShellPluginManager)addonController).removeListener(callback);
        }
    }

    /**
     * In shell mode, hasPlugin and isInstallReady both return isShellUpdateAvailable. They differ
     * only in the other mode, where hasPlugin returns false and isInstallReady asks
     * isAddonEnabled.
     */
    public boolean hasPlugin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17365);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isShellUpdateAvailable()
            : false;
    }

    public boolean isInstallReady() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17387);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isShellUpdateAvailable()
            : addonController.isAddonEnabled();
    }

    /**
     * This method and the status queries below each return one ShellPluginManager check directly,
     * and each is false whenever Bit64ApkManager is selected.
     */
    public boolean isUpdating() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17399);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isPluginUpdateAvailable()
            : false;
    }

    /**
     * Returns isShellFileMissing unchanged, with no negation.
     */
    public boolean isCompleted() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17371);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isShellFileMissing()
            : false;
    }

    /**
     * Returns isPluginFileMissing unchanged.
     */
    public boolean isFailed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17382);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isPluginFileMissing()
            : false;
    }

    /**
     * In shell mode this starts plugin installation for the tag with the given config; it is
     * ignored while Bit64ApkManager is selected.
     */
    public void registerConfig(String tag, AddonConfig config) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, config}, this, changeQuickRedirect, false, 17393);
        if (proxy.isSupported) {
            return;
        }

        AddonController addonController = currentAddon();
        if (addonController instanceof ShellPluginManager) {
            ((ShellPluginManager)addonController).startPluginInstall(tag, config);
        }
    }

    /**
     * True only while shell mode is selected and isShellBusy reports true.
     */
    public boolean isDisabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17368);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isShellBusy()
            : false;
    }

    /**
     * Mirrors isPluginBusy in shell mode.
     */
    public boolean isCrashed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17366);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isPluginBusy()
            : false;
    }

    /**
     * Mirrors isPluginInstalled in shell mode.
     */
    public boolean isDownloadSkipped() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17383);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        AddonController addonController = currentAddon();
        return addonController instanceof ShellPluginManager
            ? ((ShellPluginManager)addonController).isPluginInstalled()
            : false;
    }
}
