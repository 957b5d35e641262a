/*
 * A static facade over the plugin game manager, through which callers query, download, open,
 * update and remove games that run inside the plugin engines. getPluginManager and getPluginRouter
 * both fetch the same PluginManagerImpl logic from VApplication, with the router cast to
 * PluginGameManager. Per-engine work goes through getPlugin, with the engine id coming from
 * PluginIdResolver, or fixed as 1 and 2 when both engines are asked. Size, version and update
 * queries catch every exception and return a fallback, while the routing methods let failures
 * propagate. The helpers from getInstance onward, apart from getPluginRouter and getPluginManager,
 * skip the PatchProxy step that the other methods take first.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;

import com.bd.ad.pvp.PluginHost;
import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.pvp.exception.DeadMiraException;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.game.interceptor.GameInterceptor;
import com.bd.ad.v.game.center.logic.state.PluginGameManager;
import com.bd.ad.v.game.center.logic.plugin2.PluginManagerImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArrayList;

public class PluginUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * engineId is obtained from PluginIdResolver.resolve or passed directly as 1 or 2.
     */
    public static PluginHost getPlugin(int engineId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(engineId)}, null, changeQuickRedirect, true, 31183);
        if (proxy.isSupported) {
            return (PluginHost) proxy.result;
        }
        return getPluginManager().getEngine(engineId);
    }

    /**
     * Answers through isProcessRunning(packageName). context is not used.
     */
    public static boolean isPluginInstalled(Context context, String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true, 31166);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return getPluginManager().isProcessRunning(packageName);
    }

    public static boolean isPluginReady(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31178);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Readiness comes from the plugin game manager's isInstalled, unlike isPluginInstalled,
        // which asks about a running process.
        return getPluginRouter(packageName).isInstalled(packageName);
    }

    public static void addPluginListener(String packageName, PluginGameManager.ResultCallback resultCallback) {
        if (!PatchProxy.proxy(new Object[]{packageName, resultCallback}, null, changeQuickRedirect, true, 31175).isSupported) {
            // The callback is handed to checkInstalled; when and on which thread it fires is up to
            // the manager.
            getPluginRouter(packageName).checkInstalled(packageName, resultCallback);
        }
    }

    public static CopyOnWriteArrayList<String> getAllPluginPackages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31181);
        if (proxy.isSupported) {
            return (CopyOnWriteArrayList) proxy.result;
        }
        // The list is a CopyOnWriteArrayList, so a caller can iterate it while it changes without
        // a ConcurrentModificationException.
        return getPluginManager().getInstalledPkgNames();
    }

    public static long getDownloadedBytes(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, null, changeQuickRedirect, true, 31179);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // gameDownloadModel must not be null, since its package name is read before routing.
        return getPluginRouter(gameDownloadModel.getGamePackageName()).getDownloadBytes(gameDownloadModel);
    }

    public static long getPluginSize(String packageName) {
        // -1 is the result whenever the engine lookup or the size call throws, including when the
        // engine is null.
        long size = -1;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31169);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        try {
            size = getPlugin(PluginIdResolver.resolve(packageName)).getSize(packageName);
            return size;
        } catch (Exception e) {
            VLog.e("PluginUtils", "getPluginSize: ", e);
            return size;
        }
    }

    public static long getPluginSizeExcludeData(String packageName) {
        long size = -1;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31172);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        try {
            // The engine is resolved twice, and the result is total size minus data size, so 500
            // and 120 give 380; any exception leaves -1.
            size = getPlugin(PluginIdResolver.resolve(packageName)).getSize(packageName) - getPlugin(PluginIdResolver.resolve(packageName)).getDataSize(packageName);
            return size;
        } catch (Exception e) {
            VLog.e("PluginUtils", "getPluginSizeExcludeData: ", e);
            return size;
        }
    }

    public static boolean isCanUpdate(String packageName, int versionCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName, new Integer(versionCode)}, null, changeQuickRedirect, true, 31168);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // Any exception, including an unresolved engine, answers false, so no update is
            // offered.
            return getPlugin(PluginIdResolver.resolve(packageName)).isUpdatable(packageName, versionCode);
        } catch (Exception e) {
            VLog.e("VGame_PluginUtils", "isCanUpdate:", e);
            return false;
        }
    }

    public static boolean isAnyPluginInstalled(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31177);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Engine 1 is asked first, and engine 2 only when engine 1 says no.
        return getPlugin(1).isInstalled(packageName) || getPlugin(2).isInstalled(packageName);
    }

    public static boolean removePlugin(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31184);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        GameType.getGameType(packageName);
        // Uninstall goes through the manager rather than a specific engine, and true is returned
        // unless uninstallPlugin throws.
        getPluginManager().uninstallPlugin(packageName);
        return true;
    }

    public static int getPluginVersion(GameDownloadModel gameDownloadModel) {
        // Integer.MAX_VALUE is returned on any failure, such as a model without game info; here
        // the engine comes from the game info's VM type, not from the package name.
        int fallbackVersion = Integer.MAX_VALUE;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, null, changeQuickRedirect, true, 31170);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return getPlugin(PluginIdResolver.resolve(gameDownloadModel.getGameInfo().getModelVmType())).getVersion(gameDownloadModel.getGamePackageName());
        } catch (Exception e) {
            VLog.e("VGame_PluginUtils", "getPluginVersion error: ", e);
            return fallbackVersion;
        }
    }

    public static void downloadPlugin(GameDownloadModel gameDownloadModel, StatusCallback statusCallback) {
        if (!PatchProxy.proxy(new Object[]{gameDownloadModel, statusCallback}, null, changeQuickRedirect, true, 31182).isSupported) {
            // Routes to startDownload; installPlugin below routes to requestDownload instead.
            getPluginManager().startDownload(gameDownloadModel, statusCallback);
        }
    }

    public static void installPlugin(GameDownloadModel gameDownloadModel, StatusCallback statusCallback) {
        if (!PatchProxy.proxy(new Object[]{gameDownloadModel, statusCallback}, null, changeQuickRedirect, true, 31173).isSupported) {
            getPluginManager().requestDownload(gameDownloadModel, statusCallback);
        }
    }

    public static void startGameDownload(Context context, GameDownloadModel gameDownloadModel, StatusCallback statusCallback) {
        if (!PatchProxy.proxy(new Object[]{context, gameDownloadModel, statusCallback}, null, changeQuickRedirect, true, 31176).isSupported) {
            // When FpsOptimizer is enabled, the ad service is initialised before the game opens;
            // GameInterceptor.onGameOpen runs only after openPlugin has returned.
            if (FpsOptimizer.isEnabled()) {
                AdServiceFacade.init();
            }
            getPluginManager().openPlugin(context, gameDownloadModel, statusCallback);
            GameInterceptor.onGameOpen(gameDownloadModel);
        }
    }

    public static void cancelPluginTask(String packageName) {
        if (!PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31171).isSupported) {
            // Routes to the router's installPlugin(packageName).
            getPluginRouter(packageName).installPlugin(packageName);
        }
    }

    public static void deletePlugin(String packageName) {
        if (!PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31167).isSupported) {
            // Removes directly through the resolved engine, whereas removePlugin goes through the
            // manager.
            getPlugin(PluginIdResolver.resolve(packageName)).remove(packageName);
        }
    }

    /**
     * All members are static, so this instance carries no state.
     */
    private static final PluginUtils INSTANCE = new PluginUtils();

    /** Shared instance for callers that reach these helpers through an object. */
    public static PluginUtils getInstance() {
        return INSTANCE;
    }

    /** Whether the class is a proxy activity of either engine, i.e. part of a running game. */
    public static boolean isPluginClass(String className) {
        // Engine 2 is consulted only when engine 1 does not claim the class name.
        return getPlugin(1).isProxyActivity(className) || getPlugin(2).isProxyActivity(className);
    }

    /** Whether the game's process is running, as the process monitor reports it. */
    public static boolean isGameRunning(Context context, String packageName) {
        // context is not used; this gives the same answer as isPluginInstalled but without the
        // PatchProxy step.
        return getPluginManager().isProcessRunning(packageName);
    }

    /** Whether the game is installed in its engine and known to the game store. */
    public static boolean isGameInstalled(String packageName) {
        // Delegates to isPluginReady, which means the manager's isInstalled.
        return isPluginReady(packageName);
    }

    /** Whether the package is one of the engines' installed plugin games. */
    public static boolean isPluginGame(String packageName) {
        // A null name gives false without touching the manager; otherwise this is a linear
        // contains over the installed package list.
        return packageName != null && getAllPluginPackages().contains(packageName);
    }

    /** Opens the game; the callback, if any, hears whether it opened. */
    public static void launchGame(Context context, GameDownloadModel gameDownloadModel, StatusCallback statusCallback) {
        startGameDownload(context, gameDownloadModel, statusCallback);
    }

    public static void launchGame(Context context, GameDownloadModel gameDownloadModel) {
        // Same as the overload above, with no status callback.
        startGameDownload(context, gameDownloadModel, null);
    }

    /**
     * Looks up the same PluginManagerImpl logic as getPluginManager, cast to PluginGameManager.
     * The result does not depend on packageName.
     */
    private static PluginGameManager getPluginRouter(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 31185);
        if (proxy.isSupported) {
            return (PluginGameManager) proxy.result;
        }
        GameType.getGameType(packageName);
        return (PluginGameManager) VApplication.getLogic(PluginManagerImpl.class);
    }

    /** A game opened in processId: its package counts as a running process. */
    public static void recordOpened(String packageName, int processId) {
        // processId appears only in the log; the manager is told just the package name.
        VLog.d("PluginUtils", "recordOpened: " + packageName + ", processId: " + processId);
        getPluginManager().onProcessAdded(packageName);
    }

    private static PluginManagerImpl getPluginManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31174);
        if (proxy.isSupported) {
            return (PluginManagerImpl) proxy.result;
        }
        // Fetched on each call rather than cached, so whatever VApplication.getLogic returns at
        // that moment is used.
        return VApplication.getLogic(PluginManagerImpl.class);
    }
}
