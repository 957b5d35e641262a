/*
 * Runs the install, delete, reservation and follow operations for a GameDownloadModel. Each
 * operation moves the model to a numeric status code through DownloadActionFactory.changeStatus
 * and reports the change through a CallbackDispatcher fetched from ServiceLocator when the object
 * is built. install picks one of three paths: a direct APK install, a plugin install, or a
 * trampoline activity for plugin-to-native games that are not 32-bit. A pending plugin install is
 * tracked by package name from pluginInstall until the plugin callback fires; isInstalling reads
 * that map and pluginInstall uses it to refuse repeats. The callback posts its result to the main
 * thread, and on success afterInstalled finishes the install. Every method first asks PatchProxy
 * whether a redirect handles the call and returns early if it does.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bd.ad.mira.engine.Plugin64Launcher;
import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.base.utils.FilePathUtils;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.download.action.DownloadActionFactory;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher;
import com.bd.ad.v.game.center.download.widget.GameDownloadWidget;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.helper.GameReserveHelper;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.utils.PluginIdResolver;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 游戏下载器操作
 */
public class GameOperatorImpl implements GameDownloadWidget {

    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, the method body is skipped and the proxy result, if any, is returned instead.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Receives every state change this class reports. It is resolved once in the constructor, so
     * every method notifies the same dispatcher.
     */
    private final CallbackDispatcher downloadStore;


    /**
     * Maps package name to the pending plugin install callback. An entry exists only between
     * pluginInstall and onPluginInstallCallback. The concurrent map lets isInstalling read it and
     * the install callback remove from it without extra locking.
     */
    private final ConcurrentHashMap<String, StatusCallback> pluginCallbacks = new ConcurrentHashMap<>();

    /**
     * Package-private, so instances are created from within this package; the dispatcher lookup
     * happens here once.
     */
    GameOperatorImpl() {
        this.downloadStore = ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey);
    }

    /**
     * @param gameModel 解析后的游戏下载管理实体
     */
    @Override
    public void install(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17729).isSupported) {
            return;
        }
        VLog.d("VGame_GameOperator", "installGame: 【触发安装游戏】" + gameModel);
        // Only a model whose status code is 5 is installed. Any other status is logged and
        // ignored, so callers must move the model to that status first.
        if (gameModel.getStatus() != 5) {
            VLog.e("VGame_GameOperator", "installGame: 【游戏状态不正确，无法安装】" + gameModel);
            return;
        }
        LaunchRecorder.addLaunchRecord(LaunchRecorder.gameOperatorInstallLog, gameModel.getGamePackageName());
        // Plugin-to-native games that are 32-bit install their APK directly, and the rest go
        // through the trampoline activity. Other plugin-mode games use the plugin installer, and
        // everything else is a native APK install.
        if (gameModel.isPluginToNative()) {
            if (gameModel.is32Bit()) {
                nativeInstall(gameModel);
            } else {
                // 64位转插件的游戏直接拉起代理应用安装
                startPluginToNative(gameModel);
            }
        } else if (gameModel.isPluginMode()) {
            pluginInstall(gameModel);
        } else {
            nativeInstall(gameModel);
        }
    }

    /**
     * Finishes an install once the game is in place. Plugin games move to status 11, and native
     * games move to status 12. Each branch changes the model, notifies the dispatcher and
     * refreshes the record only when changeStatus accepts the new status.
     */
    @Override
    public void afterInstalled(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17717).isSupported) {
            return;
        }
        // Integer.MIN_VALUE marks "no current version", so it never counts as an update. For
        // example, current 100 and target 120 gives true, and current MIN_VALUE gives false. The
        // value is only used in the log line.
        final boolean isUpdate = gameModel.getGameInfo().getCurVersionCode() != Integer.MIN_VALUE
                && gameModel.getGameInfo().getCurVersionCode() < gameModel.getGameInfo().getVersionCode();
        VLog.d("VGame_GameOperator", "afterInstalled: 【游戏安装完成】" + gameModel + "，update=" + isUpdate);
        if (gameModel.isPluginMode()) {
            if (DownloadActionFactory.changeStatus(gameModel, 11)) {
                // 插件安装成功
                gameModel.getGameInfo().setCurVersionCode(gameModel.getVersionCode());
                // One timestamp is shared, so install date and last play time come out equal.
                final long currentTimeMillis = System.currentTimeMillis();
                gameModel.getGameInfo().setInstallDate(currentTimeMillis);
                gameModel.getGameInfo().setLastPlayTime(currentTimeMillis);
                if (gameModel.getGameInfo().isApp64Uninstalled()) {
                    gameModel.getGameInfo().setApp64Installed();
                }

                // Listeners learn of the install before the status record is refreshed.
                downloadStore.notifyInstallStateChanged(gameModel, true);
                updateGameRecord(gameModel);
            }
        } else {
            if (DownloadActionFactory.changeStatus(gameModel, 12)) {
                // 本地安装成功
                PackageInfo packageInfo = PackageUtil.getPackageInfo(gameModel.getGamePackageName());
                if (packageInfo != null) {
                    gameModel.getGameInfo().setInstallDate(packageInfo.firstInstallTime);
                    gameModel.getGameInfo().setCurVersionCode(packageInfo.versionCode);
                } else {
                    gameModel.getGameInfo().setCurVersionCode(gameModel.getVersionCode());
                }

                // Captured before the flag is cleared so that the background cleanup still knows
                // to remove the leftover plugin copy. That cleanup is submitted to an IO executor
                // after the notifications, so the APK deletion happens off the calling thread.
                boolean hasPluginBackup = gameModel.isPluginToNative();
                // 清理转插件标记
                if (hasPluginBackup) {
                    gameModel.getGameInfo().setPluginToNative(false);
                }

                gameModel.getGameInfo().setPromptInstall(false);

                downloadStore.notifyInstallStateChanged(gameModel, true);
                updateGameRecord(gameModel);


                // Clean cache and others...
                VThreadExecutor.obtainIOExecutor("gameoperatorimpl_after_installed").submit(
                        () -> cleanAfterInstall(gameModel, hasPluginBackup)
                );

            }
        }
    }

    /**
     * Runs on the IO executor. It deletes the downloaded APK file and, for a game that was
     * converted from plugin to native, also removes the plugin. It is static, so PatchProxy
     * receives null as the target.
     */
    private static void cleanAfterInstall(GameDownloadModel gameModel, boolean pluginToNative) {
        if (PatchProxy.proxy(new Object[]{gameModel, new Byte(pluginToNative ? (byte) 1 : 0)}, null, quickRedirect, true, 17716).isSupported) {
            return;
        }//删除安装包
        FileUtils.deleteFile(gameModel.getApkFilePath());

        if (pluginToNative) {
            PluginUtils.removePlugin(gameModel.getGamePackageName());
        }
    }

    /**
     * Only plugin-mode games are removed here, and a native model is neither removed nor logged.
     * The dispatcher hears of the delete only when removePlugin returns true.
     */
    @Override
    public void delete(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17715).isSupported) {
            return;
        }
        VLog.d("VGame_GameOperator", "deleteGame: 【触发删除游戏】" + gameModel);
        //删除游戏
        if (gameModel.isPluginMode()) {
            boolean ret = PluginUtils.removePlugin(gameModel.getGamePackageName());
            if (ret) {
                downloadStore.notifyDelete(gameModel);
            }
            VLog.i("VGame_GameOperator", "deleteGame: 【删除插件游戏】" + (ret ? "成功" : "失败") + gameModel);
        }
    }

    /**
     * Returns true while a plugin install for the package is pending. A null model or package name
     * gives false. Native installs are never put in the map, so they always give false.
     */
    @Override
    public boolean isInstalling(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, this, quickRedirect, false, 17725);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (gameDownloadModel == null || gameDownloadModel.getGamePackageName() == null) {
            return false;
        }
        return pluginCallbacks.containsKey(gameDownloadModel.getGamePackageName());
    }

    /**
     * Calls the plugin's deleteExcludeData and then changes status to the given action. Because &&
     * short-circuits, the status is left alone if the first call fails. On success, the model's
     * APK download URL is set to null, and the record is refreshed. An UpdateBundle with a null
     * apkDownloadUrl is then forwarded, followed by a code-change notification with the new
     * status.
     */
    @Override
    public boolean deletePluginExcludeData(GameDownloadModel gameModel, int action) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameModel, action}, this, quickRedirect, false, 17726);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean result = PluginUtils.getPlugin(PluginIdResolver.resolveId(gameModel.getGamePackageName()))
                .deleteExcludeData(gameModel.getGamePackageName())
                && DownloadActionFactory.changeStatus(gameModel, action);

        if (result) {
            // 存在的意义?
            gameModel.getGameInfo().setApkDownloadUrl(null);
            updateGameRecord(gameModel);
            UpdateBundle updateBundle = UpdateBundle.obtain(gameModel.getGameId());
            updateBundle.put("apkDownloadUrl", null);
            downloadStore.forwardBundle(updateBundle);
            downloadStore.notifyCodeChanged(gameModel, gameModel.getStatus());
        } else {
            VLog.d("VGame_GameOperator", "deletePluginExcludeData: 【删除plugin出错】" + gameModel);
        }
        return result;
    }

    /**
     * Returns the result of the plugin's deleteData only. There is no status change and no
     * notification.
     */
    @Override
    public boolean deletePluginData(GameDownloadModel gameModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17718);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean result = PluginUtils.getPlugin(PluginIdResolver.resolveId(gameModel.getGamePackageName()))
                .deleteData(gameModel.getGamePackageName());
        VLog.d("VGame_GameOperator", "deletePluginData: 【删除plugin数据】" + result + gameModel);
        return result;
    }

    /**
     * Acts only when a reserve helper exists and either the user or the game is reserved. Log info
     * is passed only for a game reservation, and the notification flag is forced true in that
     * case. The callbacks move the model to status 21 or 22.
     */
    @Override
    public void doReserve(final GameDownloadModel gameModel, boolean notification) {
        if (PatchProxy.proxy(new Object[]{gameModel, new Byte(notification ? (byte) 1 : 0)}, this, quickRedirect, false, 17727).isSupported) {
            return;
        }
        GameReserveHelper gameReserveHelper = gameModel.getGameInfo().getGameReserveHelper();
        if (gameReserveHelper != null) {
            if (gameReserveHelper.isUserReserved() || gameReserveHelper.isGameReserved()) {
                gameReserveHelper.doReserve(gameReserveHelper.isGameReserved() ? gameModel.getGameInfo().getGameLogInfo() : null,
                        gameModel.getGameId(),
                        gameReserveHelper.isGameReserved() || notification,
                        new GameReserveHelper.ReserveCallback() {
                            // Separate redirect field for the anonymous callback's own PatchProxy
                            // checks.
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public void onReserveFinished() {
                                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17708).isSupported) {
                                    return;
                                }
                                // 预约成功
                                if (DownloadActionFactory.changeStatus(gameModel, 21)) {
                                    updateGameRecord(gameModel);
                                    VLog.i("VGame_GameOperator", "onReserveFinished: 【游戏预约成功】" + gameModel);
                                    downloadStore.notifyCodeChanged(gameModel, gameModel.getStatus());
                                }
                            }

                            @Override
                            public void onReserveCancel() {
                                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17709).isSupported) {
                                    return;
                                }
                                // 取消预约
                                if (DownloadActionFactory.changeStatus(gameModel, 22)) {
                                    VLog.i("VGame_GameOperator", "onReserveCancel: 【游戏取消预约】" + gameModel);
                                    updateGameRecord(gameModel);
                                    downloadStore.notifyCodeChanged(gameModel, gameModel.getStatus());
                                }
                            }
                        });
            } else {
                VLog.e("VGame_GameOperator", "doReserve: 【非预约游戏】" + gameModel);
            }
        } else {
            VLog.e("VGame_GameOperator", "doReserve: 【GameReserveHelper为空】" + gameModel);
        }
    }

    /**
     * Unlike doReserve, there is no reserved check here, and a null helper is ignored without a
     * log.
     */
    @Override
    public void doFollow(GameDownloadModel gameModel, boolean notification) {
        if (PatchProxy.proxy(new Object[]{gameModel, new Byte(notification ? (byte) 1 : 0)}, this, quickRedirect, false, 17719).isSupported) {
            return;
        }
        GameReserveHelper gameReserveHelper = gameModel.getGameInfo().getGameReserveHelper();
        if (gameReserveHelper != null) {
            gameReserveHelper.doFollow(gameModel.getGameInfo().getGameLogInfo(), gameModel.getGameId(), notification, new GameReserveHelper.FollowCallback() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onFollow() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17710).isSupported) {
                        return;
                    }
                    // 关注成功
                    gameReserveHelper.setUserFollowState(true);
                    if (DownloadActionFactory.changeStatus(gameModel, 23)) {
                        updateGameRecord(gameModel);
                        downloadStore.notifyCodeChanged(gameModel, gameModel.getStatus());
                    }
                }

                @Override
                public void onUnfollow() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17711).isSupported) {
                        return;
                    }
                    // 取消关注
                    gameReserveHelper.setUserFollowState(false);
                    if (DownloadActionFactory.changeStatus(gameModel, 24)) {
                        updateGameRecord(gameModel);
                        downloadStore.notifyCodeChanged(gameModel, gameModel.getStatus());
                    }
                }
            });
        }
    }

    /**
     * Marks the game to boot natively, then moves it to status 14 when continueDownload is set and
     * 12 otherwise. Boot mode is set before changeStatus, so it remains even if the transition is
     * refused. On success, the given versionCode becomes the current version and now becomes the
     * install date.
     */
    @Override
    public void installNativeVersion(GameDownloadModel gameDownloadModel, long versionCode, boolean continueDownload) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel, new Long(versionCode), new Byte(continueDownload ? (byte) 1 : 0)}, this, quickRedirect, false, 17722).isSupported) {
            return;
        }
        gameDownloadModel.getGameInfo().setBootMode("NATIVE");
        if (DownloadActionFactory.changeStatus(gameDownloadModel,
                continueDownload ? 14 : 12)) {
            DownloadedGameInfo downloadedGameInfo = gameDownloadModel.getGameInfo();
            downloadedGameInfo.setCurVersionCode(versionCode);
            downloadedGameInfo.setInstallDate(System.currentTimeMillis());
            // The download start time is filled with the current time only when the download time
            // reads zero.
            if (downloadedGameInfo.getDownloadTime() == 0) {
                downloadedGameInfo.setDownloadStartTime(System.currentTimeMillis());
            }
            downloadStore.notifyStateChanged(gameDownloadModel, continueDownload);
            updateGameRecord(gameDownloadModel);
        }
    }

    @Override
    public void onGameStatusChanged(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, this, quickRedirect, false, 17720).isSupported) {
            return;
        }
        // Sends the same GameStatusInfo snapshot that updateGameRecord sends.
        downloadStore.notifyStatusChanged(GameStatusInfo.from(gameDownloadModel));
    }

    /**
     * Finds the APK in up to three tries: the stored path as given, then that path passed through
     * FilePathUtils.resolvePath, then a search by the model's file path and name. An empty stored
     * path stops before any lookup.
     */
    private void nativeInstall(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17721).isSupported) {
            return;
        }
        VLog.i("VGame_GameOperator", "nativeInstall: 【开始安装本地游戏】" + gameModel);
        String apkFilePath = gameModel.getApkFilePath();
        if (TextUtils.isEmpty(apkFilePath)) {
            VLog.e("VGame_GameOperator", "nativeInstall: 【apk文件路径不存在】");
            return;
        }

        File apkFile = new File(apkFilePath);
        // 1. 首先析出文件路径
        // 2. 判断路径是否存在
        // 3. 不存在则用文件名寻找

        if (!apkFile.exists()) {
            apkFile = new File(FilePathUtils.resolvePath(apkFilePath));
        }

        if (!apkFile.exists()) {
            // findFile may return null, which is why the check below tests for null before
            // exists().
            apkFile = FileUtils.findFile(gameModel.getFilePath(), gameModel.getFileName());
        }

        if (apkFile != null && apkFile.exists()) {
            PackageUtil.installApk(apkFile, true);
        } else {
            VLog.e("VGame_GameOperator", "nativeInstall: 【获取apk文件失败】" + gameModel);
        }
    }

    private void pluginInstall(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17723).isSupported) {
            return;
        }
        VLog.i("VGame_GameOperator", "pluginInstall: 【开始安装插件】" + gameModel);

        // A second install of the same package is refused while the first is still pending.
        if (pluginCallbacks.containsKey(gameModel.getGamePackageName())) {
            VLog.w("VGame_GameOperator", "pluginInstall: 【重复执行安装,return】" + gameModel);
            return;
        }
        // The callback is stored before downloadPlugin starts. isInstalling is then already true,
        // and a callback that fires at once still finds the entry to remove.
        StatusCallback callback = (success, packageName) -> onPluginInstallCallback(gameModel, success, packageName);
        pluginCallbacks.put(gameModel.getGamePackageName(), callback);
        PluginUtils.downloadPlugin(gameModel, callback);
    }

    private void onPluginInstallCallback(GameDownloadModel gameModel, boolean success, String packageName) {
        if (PatchProxy.proxy(new Object[]{gameModel, new Byte(success ? (byte) 1 : 0), packageName}, this, quickRedirect, false, 17724).isSupported) {
            return;
        }
        // Result handling is posted to the main thread, but the map entry is removed right away.
        // The entry removed is the one for the package name the callback reports, so isInstalling
        // can turn false before afterInstalled runs.
        MainThreadHandler.getInstance().post(() -> handlePluginInstallResult(success, gameModel));
        pluginCallbacks.remove(packageName);
    }

    private void handlePluginInstallResult(boolean success, GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : 0), gameModel}, this, quickRedirect, false, 17713).isSupported) {
            return;
        }
        if (!success) {
            VLog.e("VGame_GameOperator", "pluginInstall: 【插件安装失败】" + gameModel);
        } else {
            // afterInstalled runs only on success. On failure the model's status is left as it
            // was.
            afterInstalled(gameModel);
            VLog.i("VGame_GameOperator", "pluginInstall: 【插件安装成功】" + gameModel);
        }
    }

    /**
     * Launches the trampoline activity with the packageName extra and method set to
     * "pluginToNative", started from the application context. No status is changed here.
     */
    private void startPluginToNative(GameDownloadModel gameModel) {
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17730).isSupported) {
            return;
        }
        Intent intent = Plugin64Launcher.createTrampolineIntent();
        intent.putExtra("packageName", gameModel.getGamePackageName());
        intent.putExtra("method", "pluginToNative");
        VApplication.getInstance().startActivity(intent);
    }


    /**
     * 插入或者更新record
     */
    private void updateGameRecord(GameDownloadModel gameModel) {
        // Sends a fresh GameStatusInfo snapshot of the model through the dispatcher's
        // notifyStatusChanged.
        if (PatchProxy.proxy(new Object[]{gameModel}, this, quickRedirect, false, 17728).isSupported) {
            return;
        }
        downloadStore.notifyStatusChanged(GameStatusInfo.from(gameModel));
    }
}
