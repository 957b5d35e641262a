/*
 * Installs, checks and removes games that run as plugins; PluginIdResolver picks each plugin from
 * the package name. install first has installOrRun bring the plugin to the model's version through
 * updatePlugin when needed. It then registers an open listener and calls beginInstall, which
 * records the game in GameCacheManager and posts installGame to MainThreadHandler. The listener
 * later turns the plugin's open events for that package into onSuccess or onFailure. uninstall
 * removes the plugin and its cache entry.
 */
package com.bd.ad.v.game.center.assist;

import com.bd.ad.pvp.exception.DeadMiraException;
import com.bd.ad.v.game.center.assist.model.CTDownloadModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.utils.PluginIdResolver;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.base.event.EventTracker;

public class GameInstallManager {
    /**
     * Created eagerly at class load; getInstance always returns this same object.
     */
    private static GameInstallManager instance = new GameInstallManager();

    public interface InstallCallback {
        void onSuccess();

        void onFailure();

        void onPrepare();
    }

    public static GameInstallManager getInstance() {
        return instance;
    }

    /**
     * Returns DOWNLOAD when the package is not installed or isInstalled throws, and UPDATE when
     * the model's version code is higher (12 against an installed 11). It returns INSTALLED
     * otherwise, which covers equal or lower versions and a getVersion that throws.
     */
    public VerifyGameStatus verifyLocalGame(CTDownloadModel ctDownloadModel) {
        int pluginId = PluginIdResolver.resolve(ctDownloadModel.getPackageName2());

        boolean isTargetAppPluginInstalled = false;
        try {
            isTargetAppPluginInstalled = PluginUtils.getPlugin(pluginId).isInstalled(ctDownloadModel.getPackageName2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VLog.d("CpAssistGameManager", "verifyLocalGame==》isAppInstalled:" + isTargetAppPluginInstalled);
        if (!isTargetAppPluginInstalled) {
            return VerifyGameStatus.DOWNLOAD;
        } else {
            try {
                int targetAppPluginVersion = PluginUtils.getPlugin(pluginId).getVersion(ctDownloadModel.getPackageName2());
                VLog.d("CpAssistGameManager", "verifyLocalGame===》getPluginVersion:" + targetAppPluginVersion);
                if (ctDownloadModel.getVersionCode2() > targetAppPluginVersion) {
                    return VerifyGameStatus.UPDATE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return VerifyGameStatus.INSTALLED;
    }

    private void installOrRun(CTDownloadModel download, Runnable action) {
        int pluginId = PluginIdResolver.resolve(download.getPackageName2());

        // The update step is skipped only when the file is not downloaded and the installed plugin
        // already has the model's version. For example, installed 12 against model 12 runs the
        // action at once, while 11 against 12, or any downloaded file, goes through updatePlugin.
        if (!DownloadFileHelper.INSTANCE.isDownloaded(download)) {
            int pluginVersion = 0;
            try {
                // If getVersion throws DeadMiraException, pluginVersion stays 0, so it matches
                // only a model version code of 0.
                pluginVersion = PluginUtils.getPlugin(pluginId).getVersion(download.getPackageName2());
            } catch (DeadMiraException e) {
                e.printStackTrace();
            }

            if (pluginVersion == download.getVersionCode2()) {
                action.run();
                return;
            }
        }

        // The version code is narrowed to int here. The action runs only when the update callback
        // reports success; otherwise install's callback is never called.
        PluginUtils.getPlugin(pluginId).updatePlugin(download.getApkPath(), download.getFileName(), download.getPackageName2(), (int) download.getVersionCode2(), download.is32Bit(), (code, msg) -> runIfSuccess(action, code, msg));
    }

    /**
     * 如果成功则运行指定的代码
     */
    private static void runIfSuccess(Runnable action, boolean code, String msg) {
        if (code) {
            action.run();
        }
    }

    /**
     * callback must be non-null whenever the action runs, because beginInstall calls it without a
     * check. The open listener is added only when the action runs.
     */
    public void install(CTDownloadModel download, InstallCallback callback) {
        EventTracker.PluginOpenListener listener = new EventTracker.PluginOpenListener() {
            @Override
            public void onPluginOpened(String pkg, int event, String message) {
                // The listener removes itself on the first open event of this package, so success
                // is reported at most once. onOpenFailed also removes it.
                if (!download.getPackageName2().equals(pkg)) {
                    return;
                }
                EventTracker.getInstance().removePluginOpenListener(this);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onPluginOpenFailed(String pkg, String message) {
                if (!download.getPackageName2().equals(pkg)) {
                    return;
                }
                EventTracker.getInstance().removePluginOpenListener(this);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };

        installOrRun(download, () -> {
            EventTracker.getInstance().addPluginOpenListener(listener);
            beginInstall(callback, download);
        });
    }

    private void beginInstall(InstallCallback callback, CTDownloadModel download) {
        // The cache update stamps the current time, which moves this game to the front of
        // GameCacheManager.getGames.
        callback.onPrepare();
        GameCacheManager.getInstance().update(download);

        // The install itself is handed to MainThreadHandler instead of running inline.
        MainThreadHandler.getInstance().post(() -> installGameNow(download, callback));
    }

    private void installGameNow(CTDownloadModel download, InstallCallback callback) {
        installGame(download, callback);
    }

    private void installGame(CTDownloadModel download, InstallCallback callback) {
        try {
            // Resets HiddenIconState so that it holds only this package; any error here is
            // swallowed so it cannot stop the install.
            HiddenIconState.reset();
            HiddenIconState.add(download.getPackageName2());
        } catch (Throwable e) {
        }

        // Registration must come before installPlugin: the app-flag argument is read from
        // GameModelManager.getGameById(download.getId()), and the model put here carries that same
        // id as its game id.
        registerDownload(download);

        int pluginId = PluginIdResolver.resolve(download.getPackageName2());
        // The install result only reaches the log through logInstallResult; success reaches the
        // caller only through the open listener set up in install.
        PluginUtils.getPlugin(pluginId).installPlugin(download.getApkPath(), download.getPackageName2(),
                (code, msg) -> logInstallResult(code, msg), download.getPluginType(),
                GameModelManager.getInstance().getGameById(download.getId()).getGameInfo().getAppFlag());
    }

    private static void logInstallResult(boolean code, String msg) {
        VLog.w("CpAssistGameManager", code ? "安装成功! " : "安装失败");
    }

    private void registerDownload(CTDownloadModel download) {
        GameDownloadModel model = GameAssistUtils.toDownloadModel(download);
        GameModelManager.getInstance().putModel(model);
    }

    /**
     * Plugin errors are printed and swallowed. The cache entry is deleted whether or not the
     * plugin was installed or its removal succeeded.
     */
    public void uninstall(CTDownloadModel model) {
        String packageName = model.getPackageName2();
        int pluginId = PluginIdResolver.resolve(packageName);
        try {
            if (PluginUtils.getPlugin(pluginId).isInstalled(packageName)) {
                PluginUtils.getPlugin(pluginId).remove(packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GameCacheManager.getInstance().delete(model);
    }
}
