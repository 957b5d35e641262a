/*
 * Checks and corrects the status of game download models against the device, the local download
 * store and the server. Each listener callback takes a model at a different moment. A model in
 * init state is matched against installed packages, reservation or follow state and lock state; a
 * model out of init state is re-checked against files on disk, installed packages and the plugin
 * list. A list update sends one batched server query, whose results pass through
 * handleGameOnOrOffline, handleGameUpdate and updateSkipAdConfig. Status changes go through
 * DownloadActionFactory.changeStatus and are pushed out through the shared CallbackDispatcher, one
 * model at a time via saveDownloadModel or as a batch via notifyStatusListChanged.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.common.util.lib.NetworkUtils;
import com.bd.ad.v.game.center.download.DownloadProgressUtils;
import com.bd.ad.v.game.center.download.action.DownloadActionFactory;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.init.LaunchCostTimer;
import com.bd.ad.v.game.center.download.init.LightDownloadInfo;
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher;
import com.bd.ad.v.game.center.download.widget.GameDownloadListener;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.helper.GameReserveHelper;
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean;
import com.bd.ad.v.game.center.logic.state.VmTypeStore;
import com.bd.ad.v.game.center.model.BootModeConfig;
import com.bd.ad.v.game.center.model.GameFlag;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.FileTransferUtils;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.utils.ParcelableCloner;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 游戏状态检查器
 * <p>
 * 检查游戏的状态(文件是否缺失或是需要更新)
 */
public class StatusCheckerImpl implements GameDownloadListener {
    /**
     * Each method first offers its call to PatchProxy with this field; when the result reports
     * isSupported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The dispatcher is looked up once per instance at construction. Every status notification
     * from this class goes through it.
     */
    private final CallbackDispatcher downloadManager = ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey);

    /**
     * Package-private, so instances are created only from within this package.
     */
    StatusCheckerImpl() {
    }

    @Override
    public void onDownloadAdded(GameDownloadModel model) {
        // Same PatchProxy short-circuit as in every method below; the later checks run only when
        // it is not supported.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17856).isSupported) {
            return;
        }
        // Only models still in init state are examined here; every other model is left untouched.
        if (!model.isInit()) {
            return;
        }
        // An installed package wins over all later checks. The boot mode is forced to NATIVE, and
        // the installed versionCode is compared with the model's. For example, installed 100 and
        // model 101 gives status 14, the same code handleGameUpdate uses when the server has a
        // newer version; installed 101 or more gives 12.
        if (PackageUtil.isAppInstalled(model.getGamePackageName())) {
            model.getGameInfo().setBootMode("NATIVE");
            PackageInfo packageInfo = PackageUtil.getPackageInfo(model.getGamePackageName());
            // If the package counts as installed but no PackageInfo comes back, the method falls
            // through to the reservation and lock checks.
            if (packageInfo != null) {
                model.getGameInfo().setCurVersionCode(packageInfo.versionCode);
                if (packageInfo.versionCode < model.getVersionCode()) {
                    DownloadActionFactory.changeStatus(model, 14);
                    return;
                } else {
                    DownloadActionFactory.changeStatus(model, 12);
                    return;
                }
            }
        }
        // Follow state is checked before reservation state, so a game that is both followed and
        // reserved gets only the follow status. A followed game whose user is neither followed nor
        // unfollowed keeps its status but is still saved.
        if (model.getGameInfo().getGameReserveHelper() != null) {
            GameReserveHelper helper = model.getGameInfo().getGameReserveHelper();
            if (helper.isGameFollow()) {
                if (helper.isUserFollowed()) {
                    DownloadActionFactory.changeStatus(model, 23);
                } else if (helper.isUserUnFollowed()) {
                    DownloadActionFactory.changeStatus(model, 24);
                }
                saveDownloadModel(model);
                return;
            }
            if (helper.isGameReserved()) {
                if (helper.isUserReserved()) {
                    DownloadActionFactory.changeStatus(model, 21);
                } else {
                    DownloadActionFactory.changeStatus(model, 22);
                }
                saveDownloadModel(model);
                return;
            }
        }
        // Lock handling runs only when neither the install branch nor a reserve or follow branch
        // returned. The model is saved only if changeStatus reports that the change was applied.
        if (model.getGameInfo().isLock()) {
            if (DownloadActionFactory.changeStatus(model, -1)) {
                saveDownloadModel(model);
            }
        }

    }

    @Override
    public void onDownloadRemoved(GameDownloadModel model) {
        // Set only for downloading or pending models, not queuing ones. It is read later to decide
        // whether a pause is reported.
        boolean doPause = false;

        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17849).isSupported) {
            return;
        }
        // The mirror of onDownloadAdded: a model still in init state is skipped here.
        if (model.isInit())
            return;

        VLog.d("VGame_StatusChecker", "checkStatusWhenInit: 【初始化状态校验开始】" + model);

        DownloadedGameInfo info = model.getGameInfo();
        //是否暂停需要恢复
        if (model.isDownloading() || model.isPending() || model.isQueuing()) {
            VLog.d("VGame_StatusChecker", "checkStatusWhenInit: " + " Downloading or Pending or Queuing");
            // Captured before changeStatus(2), so it reflects the status the model had before this
            // check.
            doPause = model.isDownloading() || model.isPending();
            DownloadActionFactory.changeStatus(model, 2);//对于downloading、pending、queuing状态的恢复点击操作
            //继续后台下载，需要加标记
            if (info != null) {
                // Both flags mark the interrupted download so it can be resumed; they are set only
                // when the game info exists.
                info.setCodeStartNeedResume(true);
                info.setNeedResumeToDB(true);
            }
        } else {
            if (info != null) {
                VLog.i("VGame_StatusChecker", "model status -> " + info.getStatus());
                // Any model that was not mid-download has its resume flag cleared, so a stale flag
                // does not trigger a resume.
                info.setCodeStartNeedResume(false);
            } else {
                VLog.i("VGame_StatusChecker", "model status -> " + "info is null.");
            }

        }

        if (model.isPause()) {
            //更新已下载字节
            DownloadInfo localDownloadInfo = DownloadManager.getInstance().loadDownloadInfo(model.getDownloadUrl());
            if (localDownloadInfo != null) {
                model.getGameInfo().setCurrentByte(localDownloadInfo.getCurBytes());

                // A total of zero or less is skipped, which avoids a division by zero; the current
                // byte count is still updated.
                if (localDownloadInfo.getTotalBytes() > 0) {
                    float originProgress = localDownloadInfo.getCurBytes() * 100f / localDownloadInfo.getTotalBytes();
                    // When fake progress is enabled, the real percentage p becomes sqrt(p)*10.
                    // This keeps the 0 to 100 range but raises early values: 1 becomes 10, 25
                    // becomes 50, 81 becomes 90. Exactly 0 and 100 are left unchanged.
                    if (DownloadProgressUtils.isFakeProgressEnabled() && (originProgress > 0 && originProgress < 100)) {
                        float fakeP = (float) (Math.sqrt(originProgress) * 10);
                        VLog.i("VGame_StatusChecker", "checkStatusWhenInit:未完成的游戏当前进度：" + originProgress + ", Fake进度：" + fakeP);
                        originProgress = fakeP;
                    }
                    //更新FakeP
                    model.setProgress(originProgress);
                    VLog.i("VGame_StatusChecker", "checkStatusWhenInit: " + "未完成的游戏当前进度：" + originProgress + model);
                }
            }

            // A quit pause is reported only for a download that was running or pending when this
            // check began and is now paused.
            if (doPause) {
                AppLogReporter.reportDownloadPause(model, "quit");
            }
        } else if (model.isNativeInstalled() || model.isNativeUpdate()) {
            // A native-installed or native-update model whose package is gone moves to status 33.
            // Otherwise its current version code is refreshed from the installed package.
            if (!PackageUtil.isAppInstalled(model.getGamePackageName())) {
                DownloadActionFactory.changeStatus(model, 33);
            } else {
                PackageInfo packageInfo = PackageUtil.getPackageInfo(model.getGamePackageName());
                if (packageInfo != null) {
                    model.getGameInfo().setCurVersionCode(packageInfo.versionCode);
                }
            }
        } else if (model.isFinished()) {
            //处理进行到一半的下载有文件缺失的情况
            if (!(model.isPluginToNative() && model.is64Bit())
                    && !FileUtils.isFileExists(model.getFilePath(), model.getFileName(), true, model.isAd())
                    && !(model.isPluginMode() && FileUtils.isFileExists(model.getFilePath(), "base.apk", true, model.isAd()))
            ) {
                //文件缺失时回退状态
                DownloadActionFactory.changeStatus(model, 31);
            }
            //本地已安装相同版本时更新为安装状态
            if (!model.isPluginMode()) {
                // Only for non-plugin models: a package installed at exactly the model's version
                // moves the model to status 12 and reports an install success. A different
                // installed version leaves the status as it is.
                PackageInfo packageInfo = PackageUtil.getPackageInfo(model.getGamePackageName());
                if (packageInfo != null && model.getGameInfo().getVersionCode() == packageInfo.versionCode) {
                    model.getGameInfo().setCurVersionCode(packageInfo.versionCode);
                    DownloadActionFactory.changeStatus(model, 12);
                    AppLogReporter.reportInstallSuccess(model);
                }

            }
        } else if (model.isPluginInstalled() || model.isPluginUpdate()) {
            // A plugin-state model missing from the plugin package list falls back to status 31.
            // Otherwise a boot mode other than PLUGIN is reported as an event and then
            // overwritten.
            if (!PluginUtils.getAllPluginPackages().contains(model.getGamePackageName())) {
                DownloadActionFactory.changeStatus(model, 31);
            } else {
                if (!"PLUGIN".equals(model.getGameInfo().getBootMode())) {
                    EventTracker.builder().eventName("boot_mode_error")
                            .param("game_id", model.getGameId())
                            .param("game_name", model.getGameName())
                            .param("boot_mode", model.getGameInfo().getBootMode())
                            .param("status", model.getStatus())
                            .withCommonParams().submit();
                    //容错修改
                    model.getGameInfo().setBootMode("PLUGIN");
                }
            }
            // A zero last-play time is replaced with the current time. This runs whether or not
            // the plugin package was found.
            if (model.getGameInfo().getLastPlayTime() == 0) {
                model.getGameInfo().setLastPlayTime(System.currentTimeMillis());
            }
        }
        VLog.d("VGame_StatusChecker", "checkStatusWhenInit: 【初始化状态校验done】" + model);
    }

    @Override
    public void onDownloadFailed(GameDownloadModel model, int code, LightDownloadInfo lightDownloadInfo) {
        // Same role as in onDownloadRemoved: true only for downloading or pending models, and read
        // later to report a pause.
        boolean doPause = false;

        if (PatchProxy.proxy(new Object[]{model, code, lightDownloadInfo}, this, changeQuickRedirect, false, 17850).isSupported) {
            return;
        }
        // Unlike onDownloadRemoved, an init-state model here is logged as a warning before being
        // skipped.
        if (model.isInit()) {
            VLog.w("VGame_StatusChecker", code + "_checkStatusWhenInit: 非法的init状态");
            return;
        }

        // The code is used only to prefix the log lines. The passed download info is used rather
        // than loading it by URL.
        VLog.d("VGame_StatusChecker", code + "_checkStatusWhenInit: 【初始化状态校验开始】status -> " + model.getStatus() + "," + model);

        DownloadedGameInfo info = model.getGameInfo();
        //是否暂停需要恢复
        if (model.isDownloading() || model.isPending() || model.isQueuing()) {
            VLog.d("VGame_StatusChecker", code + "_checkStatusWhenInit: " + " Downloading or Pending or Queuing");
            doPause = model.isDownloading() || model.isPending();
            // Status 2 is applied to downloading, pending and queuing models alike; doPause above
            // was already read from the earlier status.
            DownloadActionFactory.changeStatus(model, 2);//对于downloading、pending、queuing状态的恢复点击操作
            //继续后台下载，需要加标记
            if (info != null) {
                info.setCodeStartNeedResume(true);
                info.setNeedResumeToDB(true);
            }
        } else {
            if (info != null) {
                info.setCodeStartNeedResume(false);
            } else {
                VLog.i("VGame_StatusChecker", code + "_model status -> " + "info is null.");
            }

        }

        // The timer is used only to record a warning when the paused model has no download info.
        LaunchCostTimer missionTimer = new LaunchCostTimer();


        // Progress is taken from the passed download info with the same fake-progress rule as
        // onDownloadRemoved; for example, 49 percent real becomes 70. A null download info leaves
        // bytes and progress unchanged.
        if (model.isPause()) {
            //更新已下载字节
            if (lightDownloadInfo != null) {
                model.getGameInfo().setCurrentByte(lightDownloadInfo.getCurBytes());

                if (lightDownloadInfo.getTotalBytes() > 0) {
                    float originProgress = lightDownloadInfo.getCurBytes() * 100f / lightDownloadInfo.getTotalBytes();

                    if (DownloadProgressUtils.isFakeProgressEnabled() && (originProgress > 0 && originProgress < 100)) {
                        float fakeP = (float) (Math.sqrt(originProgress) * 10);
                        VLog.i("VGame_StatusChecker", code + "_checkStatusWhenInit:未完成的游戏当前进度：" + originProgress + ", Fake进度：" + fakeP);
                        originProgress = fakeP;
                    } else {
                        VLog.i("VGame_StatusChecker", code + "_checkStatusWhenInit: " + "未完成的游戏当前进度：" + originProgress);
                    }
                    //更新FakeP
                    model.setProgress(originProgress);
                }
            } else {
                missionTimer.warnStep("非法的lightDownloadInfo=null");
            }

            if (doPause) {
                AppLogReporter.reportDownloadPause(model, "quit");
            }
        } else if (model.isNativeInstalled() || model.isNativeUpdate()) {
            // Uses a null PackageInfo, not an installed-package check, to decide that the package
            // is gone and the model moves to status 33.
            PackageInfo packageInfo = PackageUtil.getPackageInfo(model.getGamePackageName());
            if (packageInfo == null) {
                DownloadActionFactory.changeStatus(model, 33);
            } else {
                if (packageInfo != null) {
                    model.getGameInfo().setCurVersionCode(packageInfo.versionCode);
                }
            }
        } else if (model.isFinished()) {
            //处理进行到一半的下载有文件缺失的情况
            if ((!model.isPluginMode() || !FileUtils.isFileExists(model.getFilePath(), "base.apk", true, model.isAd()))
                    && !(model.isPluginToNative() && model.is64Bit())
                    && !FileUtils.isFileExists(model.getFilePath(), model.getFileName(), true, model.isAd())) {
                //文件缺失时回退状态
                DownloadActionFactory.changeStatus(model, 31);
            }
            //本地已安装相同版本时更新为安装状态
            if (model.isNativeMode()) {
                // Gated on isNativeMode rather than on not being in plugin mode. An installed
                // package at the exact model version moves the model to status 12 and reports an
                // install success.
                PackageInfo packageInfo = PackageUtil.getPackageInfo(model.getGamePackageName());
                if (packageInfo != null && model.getGameInfo().getVersionCode() == packageInfo.versionCode) {
                    model.getGameInfo().setCurVersionCode(packageInfo.versionCode);
                    DownloadActionFactory.changeStatus(model, 12);
                    AppLogReporter.reportInstallSuccess(model);
                }
            }
        } else if (model.isPluginInstalled() || model.isPluginUpdate()) {
            // A plugin-state model missing from the plugin package list is logged and falls back
            // to status 31.
            if (!PluginUtils.getAllPluginPackages().contains(model.getGamePackageName())) {
                VLog.d("VGame_StatusChecker", code + "_checkStatusWhenInit: " + "非法状态，不在安装列表中");
                DownloadActionFactory.changeStatus(model, 31);
            } else {
                if (!"PLUGIN".equals(model.getGameInfo().getBootMode())) {
                    EventTracker.builder().eventName("boot_mode_error")
                            .param("game_id", model.getGameId())
                            .param("game_name", model.getGameName())
                            .param("boot_mode", model.getGameInfo().getBootMode())
                            .param("status", model.getStatus())
                            .withCommonParams().submit();
                    //容错修改
                    model.getGameInfo().setBootMode("PLUGIN");
                }
            }
            if (model.getGameInfo().getLastPlayTime() == 0) {
                model.getGameInfo().setLastPlayTime(System.currentTimeMillis());
            }
        }
        VLog.d("VGame_StatusChecker", code + "_checkStatusWhenInit: 【初始化状态校验done】" + model);
    }


    @Override
    public void onListUpdated(List<GameDownloadModel> modelList, boolean requestInfoFromLocal) {
        if (PatchProxy.proxy(new Object[]{modelList, new Byte(requestInfoFromLocal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17855).isSupported) {
            return;
        }
        // A null or empty list ends the call here, so no server request is sent.
        if (modelList == null || modelList.size() == 0) {
            return;
        }

        checkInfoFromRemote(modelList, requestInfoFromLocal);
    }


    /**
     * 通过更新游戏接口判断游戏状态
     */
    private void checkInfoFromRemote(List<GameDownloadModel> modelList, boolean requestInfoFromLocal) {
        VLog.d("VGame_StatusChecker", "checkUpdate: 【请求个数】" + modelList.size());
        // Ids, package names, version codes and apk ids are built as parallel comma-separated
        // lists, each ending with a trailing comma. An entry at the same position in each list
        // belongs to the same game.
        StringBuilder ids = new StringBuilder();
        StringBuilder versionCodes = new StringBuilder();
        StringBuilder apkIds = new StringBuilder();
        StringBuilder pkgNames = new StringBuilder();
        // The update_check_request event is submitted only from onFail, where it is renamed to
        // update_check_request_result first.
        EventTracker.EventBuilder updateCheckReq = EventTracker.builder()
                .eventName("update_check_request");


        for (GameDownloadModel model : modelList) {
            // 广告游戏不参与线上状态更新
            if (model.isAd()) continue;
            ids.append(model.getGameId()).append(",");
            pkgNames.append(model.getGamePackageName()).append(",");
            versionCodes.append(model.getVersionCode()).append(",");
            // The apk id is read through toGameSummaryBean().getApk(), so each non-ad model needs
            // summary and apk data to build the request.
            apkIds.append(model.getGameInfo().toGameSummaryBean().getApk().getId()).append(",");
        }
        EventTracker.EventBuilder gameRequestResultReq = EventTracker.builder()
                .eventName("request_games_result")
                .param("pkg_name", pkgNames.toString())
                .param("network", NetworkUtils.getNetworkTypeName(VApplication.getInstance()))
                .param("is_init", requestInfoFromLocal);

        // A one-element array gives the retry lambdas a counter they can all update. It is created
        // per call, so each batch starts again from zero retries.
        int[] retryCount = new int[]{0};
        // 发起getGames请求, 更新对应文件的状态
        VHttpUtils.create(API.class)
                .getGamesInfoByIdWithApkIds(ids.toString(), true, "", versionCodes.toString(), apkIds.toString())
                .retryWhen(observable -> retryWhenError(retryCount, requestInfoFromLocal, observable))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GameInfoBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(GameInfoBean gameInfoBean) {
                        if (PatchProxy.proxy(new Object[]{gameInfoBean}, this, changeQuickRedirect, false, 17845).isSupported) {
                            return;
                        }
                        // With no data or list, nothing is matched and no batch notification is
                        // sent, yet the result event below is still submitted with result 1.
                        if (gameInfoBean.getData() != null && gameInfoBean.getData().getList() != null) {
                            List<GameSummaryBean> gameSummaryBeanList = gameInfoBean.getData().getList();
                            List<GameDownloadModel> cloneList = new ArrayList<>();
                            VLog.d("VGame_StatusChecker", "onSuccess:【返回个数】" + gameSummaryBeanList.size());
                            // For each model, the first bean with the same game id is used and the
                            // inner loop then breaks. A model with no matching bean is neither
                            // deleted nor included in the batch.
                            for (GameDownloadModel gameDownloadModel : modelList) {
                                for (GameSummaryBean bean : gameSummaryBeanList) {
                                    if (bean.getId() == gameDownloadModel.getGameId()) {
                                        // A bean matched to an ad model is marked as an
                                        // advertising game with the model's ad type before the
                                        // handlers below read it.
                                        if (gameDownloadModel.isAd()) {
                                            bean.setAdvertiseGame(true);
                                            bean.setAdType(gameDownloadModel.getGameInfo().getAdType());
                                        }
                                        // 下架/恢复上架
                                        handleGameOnOrOffline(gameDownloadModel, bean);
                                        // 是否更新
                                        handleGameUpdate(gameDownloadModel, bean);
                                        updateSkipAdConfig(gameDownloadModel, bean);

                                        // 预约游戏文件已删除或游戏已卸载时，从下载列表中移除
                                        if ((bean.isReserveGame() && gameDownloadModel.isFileDeleted()) || gameDownloadModel.isFileUninstall()) {
                                            downloadManager.notifyDelete(gameDownloadModel);
                                        } else {
                                            // A clone, not the live model, is added to the batch.
                                            // A null clone is dropped, so that model is left out
                                            // of the batch notification.
                                            GameDownloadModel clonedModel = ParcelableCloner.INSTANCE.cloneDownloadModel(gameDownloadModel);
                                            if (clonedModel != null) {
                                                cloneList.add(clonedModel);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            // 批量通知状态改变
                            downloadManager.notifyStatusListChanged(cloneList);
                        }

                        gameRequestResultReq.param("result", 1).submit();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 17844).isSupported) {
                            return;
                        }
                        VLog.e("VGame_StatusChecker", "onFail: 【games接口失败】" + code + msg);
                        // The failure is reported under both events: the request event is renamed
                        // and submitted with result 0, and the result event carries the error code
                        // and message.
                        updateCheckReq.eventName("update_check_request_result").param("result", 0).submit();
                        gameRequestResultReq.param("result", 0).param("error_code", code).param("error_msg", msg).submit();
                    }
                });

    }

    private static ObservableSource retryWhenError(int[] retryCount, boolean isInit, Observable observable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{retryCount, new Byte(isInit ? (byte) 1 : (byte) 0), observable}, null, changeQuickRedirect, true, 17848);
        if (result.isSupported) {
            return (ObservableSource) result.result;
        }
        // Each error from the source is mapped by retryOrFail. A timer emission makes retryWhen
        // resubscribe, and an error emission ends the stream with that error.
        return observable.flatMap((Function<Throwable, ObservableSource>) throwable -> retryOrFail(retryCount, isInit, throwable));
    }

    private static ObservableSource retryOrFail(int[] retryCount, boolean isInit, Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{retryCount, new Byte(isInit ? (byte) 1 : (byte) 0), throwable}, null, changeQuickRedirect, true, 17854);
        if (result.isSupported) {
            return (ObservableSource) result.result;
        }
        // The counter is increased before the check, so errors 1 to 4 each wait 2000 ms and retry,
        // and the fifth error is passed on. When isInit is false, the first error is passed on
        // with no retry.
        retryCount[0]++;
        long mills = 2000;
        if (retryCount[0] <= 4 && isInit) {
            VLog.e("VGame_StatusChecker", "checkInfoFromRemote: 【get error, retry count】" + retryCount[0], throwable);
            return Observable.timer(mills, TimeUnit.MILLISECONDS);
        } else {
            return Observable.error(throwable);
        }
    }

    private void updateSkipAdConfig(GameDownloadModel model, GameSummaryBean bean) {
        if (PatchProxy.proxy(new Object[]{model, bean}, this, changeQuickRedirect, false, 17847).isSupported) {
            return;
        }
        // Only plugin-installed models take the server's skip-ad config. A null server config
        // never replaces the local one, and an equal one is not reassigned.
        if (model.isPluginInstalled()) {
            SkipAdConfigBean config = bean.getSkipAdConfig();
            SkipAdConfigBean localConfig = model.getGameInfo().getSkipAdConfigBean();
            if (config != null && !config.equals(localConfig)) {
                model.getGameInfo().setSkipAdConfigBean(config);
            }
        }
    }

    private void handleGameOnOrOffline(GameDownloadModel model, GameSummaryBean bean) {
        if (PatchProxy.proxy(new Object[]{model, bean}, this, changeQuickRedirect, false, 17860).isSupported) {
            return;
        }
        // Relisting applies only to a model marked offline whose bean status is 1; the log calls
        // this case relisting. The new status depends on the mode: a ready plugin gives 11, a
        // cloud game gives 19, another plugin gives 31, a mini game gives 17, an installed package
        // gives 12, and anything else gives 33.
        if (model.isGameOffline() && bean.getStatus() == 1) {
            VLog.d("VGame_StatusChecker", "handleGameOnOrOffline: 【游戏重新上架】" + model);
            if (model.isPluginMode()) {
                if (PluginUtils.isPluginReady(model.getGamePackageName())) {//插件模式要看本地是否还有安装包
                    DownloadActionFactory.changeStatus(model, 11);
                } else if (model.isCloudGame()) {
                    DownloadActionFactory.changeStatus(model, 19);
                } else {        //其他情况，把状态调整成重新下载
                    DownloadActionFactory.changeStatus(model, 31);
                }
            } else if (model.isMiniGame()) {
                DownloadActionFactory.changeStatus(model, 17);
            } else {
                if (PackageUtil.isAppInstalled(model.getGamePackageName())) {//包模式要看本地是否安装了该包
                    DownloadActionFactory.changeStatus(model, 12);
                } else if (model.isCloudGame()) {
                    DownloadActionFactory.changeStatus(model, 19);
                } else {        //其他情况，把状态调整成重新下载
                    DownloadActionFactory.changeStatus(model, 33);
                }
            }
            // Saved unconditionally in the relisting branch, even if changeStatus did not apply
            // the new status.
            saveDownloadModel(model);
        } else if (bean.getStatus() == 2 && model.isGameInstalled()) {
            VLog.d("VGame_StatusChecker", "handleGameOnOrOffline: 【游戏下架】" + model);
            if (DownloadActionFactory.changeStatus(model, 32)) {
                saveDownloadModel(model);
            }
        }
    }

    /**
     * 处理游戏是否需要更新
     */
    private void handleGameUpdate(GameDownloadModel model, GameSummaryBean bean) {
        if (PatchProxy.proxy(new Object[]{model, bean}, this, changeQuickRedirect, false, 17846).isSupported) {
            return;
        }
        VLog.d("VGame_StatusChecker", "handleGameUpdate: " + model);
        VLog.d("VGame_StatusChecker", "handleGameUpdate: " + bean);

        DownloadedGameInfo info = model.getGameInfo();

        // For plugin models, a bit value that disagrees with the local bitness (1 for a 32-bit
        // model, 0 for a 64-bit one) resets the file transfer status to 0.
        if (model.isPluginMode()) { // 本地位数与线上位数不一致
            if ((model.is32Bit() && bean.getApk().getBit() == 1) || (model.is64Bit() && bean.getApk().getBit() == 0)) {
                FileTransferUtils.updateFileTransferStatus(model, 0);
                Log.i("FTransfer-StatusChecker", "handleGameUpdate pkg:" + model.getGameName());
            }
        }

        info.setBitMode(bean.getApk().getBit());
        info.setBitModeOriginalValue(bean.getApk().getBitModeValue());
        info.setForceUpdate(bean.getApk().getForceUpdate());
        info.setPlayTime(bean.getPlayTime());
        info.setStatBean(bean.getStat());
        GameFlag gameFlag = bean.getGameFlag();
        // Without a game flag, all five flag fields are reset to zero or empty strings, so values
        // from an earlier response do not linger.
        if (null != gameFlag) {
            info.setKeyEnum(gameFlag.getKeyEnum());
            info.setKeyId(gameFlag.getKeyId());
            info.setPopupContent(gameFlag.getPopupContent());
            info.setPopupTitle(gameFlag.getPopTitle());
            info.setGameFlagApkUrl(gameFlag.getGameFlagApkUrl());
        } else {
            info.setKeyEnum(0);
            info.setKeyId(0L);
            info.setPopupContent("");
            info.setPopupTitle("");
            info.setGameFlagApkUrl("");
        }

        // An existing ExtraGameInfo is updated in place; a new one is created only when none
        // exists, and it is stored on info below.
        ExtraGameInfo extraGameInfo = info.getExtraGameInfo();
        if (extraGameInfo == null) {
            extraGameInfo = new ExtraGameInfo();
        }

        extraGameInfo.setSupportInternalRecord(bean.isSupportInternalRecord());

        extraGameInfo.setMetaType(bean.getMetaType());
        extraGameInfo.setShowMmyAd(bean.isShowMmyAd());
        extraGameInfo.setBusinessStatus(bean.getBusinessStatus());
        extraGameInfo.setRawBusinessStatus(bean.getRawBusinessStatus());
        extraGameInfo.setAntiAddiction(bean.getAntiAddiction());
        extraGameInfo.setIdentifyStrictPopup(bean.isIdentifyStrictPopup());
        extraGameInfo.setAllowNonAdult(bean.isAllowNonAdult());
        extraGameInfo.setSpamAd(bean.getSpamAd());
        extraGameInfo.setMarkGroup(bean.getMarkGroup());
        extraGameInfo.setLabelImages(bean.getDetailLabelImages());
        extraGameInfo.setAgeRequire(bean.getAgeRequire());
        extraGameInfo.setLaunchToast(bean.getLaunchToast());
        updateLaunchParam(extraGameInfo, bean);
        // Objects.equals treats two null cloud ids as equal. When the ids match, a model with
        // status 19 and a cloud-play game that has become a reserve game moves to 21 or 22,
        // depending on whether the user has reserved it.
        if (Objects.equals(model.getCloudApplicationId(), bean.getCloudApplicationId())) {
            // 云转即的游戏变为预约游戏时，按用户是否已预约更新状态
            if (bean.isReserveGame() && info.isCloudPlayGame() && info.getStatus() == 19) {
                GameReserveHelper helper = bean.getReserveHelper();
                info.setGameReserveHelper(helper);
                boolean setResult;
                if (helper != null && helper.isUserReserved()) {
                    setResult = DownloadActionFactory.changeStatus(model, 21);
                } else {
                    setResult = DownloadActionFactory.changeStatus(model, 22);
                }
                VLog.d("VGame_StatusChecker", "handleGameUpdate: 云转即的游戏变为预约：" + setResult);
                if (setResult) {
                    saveDownloadModel(model);
                }
            }
        } else {
            VLog.d("VGame_StatusChecker", "handleGameUpdate: 云游戏id改变");
            extraGameInfo.setCloudApplicationId(bean.getCloudApplicationId());
            // An emptied cloud id on a cloud-installed model resets its status to 0 directly
            // through setStatus rather than through DownloadActionFactory, and the model is saved.
            if (TextUtils.isEmpty(bean.getCloudApplicationId()) && model.isCloudInstalled()) {
                // 云游戏id被清空时回退模型状态
                model.setStatus(0);
                saveDownloadModel(model);
            }
        }

        info.setExtraGameInfo(extraGameInfo);

        info.setComplianceStatus(bean.getComplianceStatus());
        info.setDisplayWord(bean.getDisplayWord());
        info.setDisplayWordStrategy(bean.getDisplayWordStrategy());
        info.setCommonLabels(bean.getCommonLabels());


        GameDetailBean.MyReview reviewBean = bean.getMine();
        // Played flags are updated only when the response includes the user's own review data;
        // otherwise the old values stay.
        if (reviewBean != null) {
            // 是否试玩过
            extraGameInfo.setDevicePlayed(reviewBean.isDevicePlayed());
            // 是否玩过
            info.setOpen(reviewBean.isPlayed());
        }
        // Deleted or uninstalled models take the server's boot mode, since there is no installed
        // copy whose mode must be kept.
        if (model.isFileDeleted() || model.isFileUninstall()) {
            info.setBootMode(bean.getBootMode());
        }

        info.setMissions(bean.getMissions());
        info.setReports(bean.getReports());

        if (bean.getIcon() != null) {
            info.setIconUrl(bean.getIcon().getUrl());
        }
        if (bean.getUpdateInfo() != null) {
            info.setUpdateInfo(bean.getUpdateInfo().getContent());
        }

        // A cleaned plugin gets fresh apk info here; the version comparison below does not check
        // its version number.
        if (model.isPluginCleaned()) {//插件包被清理，只刷新数据，不检查版本号
            info.updateApkInfo(bean);
        }

        String vmType = VmTypeStore.INSTANCE.getVmType();
        // Under a PT or LB vm type, a plugin-mode model that is not installed takes the server's
        // boot mode.
        if (model.isPluginMode() && !model.isGameInstalled() && ("PT".equals(vmType) || "LB".equals(vmType))) {
            info.setBootMode(bean.getBootMode());
        }
        String currentBootModel = info.getBootMode();
        // The rest applies only to installed games whose boot mode is PLUGIN or NATIVE. Ad games
        // return here, so they skip the boot-mode switch and the version check.
        if (model.isGameInstalled() && !TextUtils.isEmpty(currentBootModel) && ("PLUGIN".equals(currentBootModel) || "NATIVE".equals(currentBootModel))) {
            if (model.isAd()) return;
            String newBootModel = bean.getBootMode();
            boolean curNewBootMode = "PLUGIN".equals(newBootModel) || "NATIVE".equals(newBootModel);
            // Example: the local mode is PLUGIN and the server sends some other mode. Processing
            // continues only if the config's raw boot mode is also PLUGIN; with no config it
            // stops.
            if (!curNewBootMode) {//新的启动模式不为PLUGIN或NATIVE时，只有原始启动模式与本地一致才继续
                boolean curBootModel = false;
                if (bean.getBootModeConfig() != null) {
                    curBootModel = currentBootModel.equals(bean.getBootModeConfig().getRawBootMode());
                }
                if (!curBootModel) {
                    return;
                }
            } else if (!currentBootModel.equals(newBootModel)) {
                int currentVmType = model.getGameInfo().getModelVmType();
                // A PLUGIN to NATIVE switch is skipped when vmType is ALL, when vmType is PT and
                // the model vm type is 2 or 4, or when vmType is LB and it is 1 or 3. For example,
                // PT with vm type 1 switches, applying status 5 and setting NATIVE. The method
                // returns in every mode-change case, so no version check follows.
                if ("PLUGIN".equals(currentBootModel) && !"ALL".equals(vmType) && !("PT".equals(vmType) && (currentVmType == 2 || currentVmType == 4)) && !("LB".equals(vmType) && (currentVmType == 1 || currentVmType == 3))) {
                    //插件启动变为正常启动(需要判断兼容性数据)
                    info.setPluginToNative(true);
                    if (DownloadActionFactory.changeStatus(model, 5)) {
                        info.setBootMode("NATIVE");
                        saveDownloadModel(model);
                    }
                }
                return;
            }


            // The plugin type is replaced only when the server's vm type differs from the stored
            // one or the server sets the force flag.
            if (bean.getModeVmType() != info.getModelVmType() || bean.getPluginForceFlag()) {
                info.setPluginType(bean.getPluginType());
            }

            extraGameInfo.setModelVmType(bean.getModeVmType());
            extraGameInfo.setAppFlag(bean.getAppFlag());

            info.setIntro(bean.getIntro());
            // 对比版本号, 如果大于说明有新版本需要更新
            if (bean.getApk().getVersionCode() > info.getCurVersionCode()) {
                info.updateApkInfo(bean);
                extraGameInfo.setHideDesktopIcon(bean.isHideDesktopIcon());
                extraGameInfo.setActivateRemindTimes(0);
                extraGameInfo.setContinueRemindTimes(2);
                int status;
                if (model.isPluginMode()) {
                    status = 13;
                } else {
                    status = 14;
                }
                info.setProgress(0.0f);
                info.setCurrentByte(0L);
                if (DownloadActionFactory.changeStatus(model, status)) {
                    saveDownloadModel(model);
                }
                VLog.d("VGame_StatusChecker", "handleGameUpdate:【游戏需更新】" + model);
            } else if (model.isPluginUpdate() || model.isNativeUpdate()) {
                // 当版本号不变, 而原本状态是更新状态时, 需要调整为之前的状态
                int status;
                if (model.isPluginMode()) {
                    status = 11;
                } else {
                    status = 12;
                }
                if (DownloadActionFactory.changeStatus(model, status)) {
                    info.updateApkInfo(bean);
                    extraGameInfo.setHideDesktopIcon(bean.isHideDesktopIcon());
                    saveDownloadModel(model);
                    VLog.d("VGame_StatusChecker", "handleGameUpdate:【更新状态回退】" + model);
                }
            }
            info.setUgcPostingInfo(bean.getUgcPostingInfo());

        }
    }

    private void updateLaunchParam(ExtraGameInfo extraGameInfo, GameSummaryBean bean) {
        if (PatchProxy.proxy(new Object[]{extraGameInfo, bean}, this, changeQuickRedirect, false, 17857).isSupported) {
            return;
        }
        // Without a server boot-mode config, the local launch parameters are left as they are.
        if (bean.getBootModeConfig() != null) {
            // For mini games, a non-empty local boot_mode in the micro-game params overrides the
            // server's value. Missing parameter objects or maps are created on the bean first, so
            // the override is kept when the bean's params are stored below.
            if (bean.isMiniGame()) {
                BootModeConfig.BootModeParam localParam = extraGameInfo.getLaunchParam();
                if (localParam != null) {
                    Map<String, String> map = localParam.getMicroGameParams();
                    if (map != null) {
                        String local = map.get("boot_mode");
                        if (!TextUtils.isEmpty(local)) {
                            BootModeConfig.BootModeParam netParam = bean.getBootModeConfig().getParams();
                            if (netParam == null) {
                                netParam = new BootModeConfig.BootModeParam();
                                bean.getBootModeConfig().setParams(netParam);
                            }
                            Map<String, String> netMap = netParam.getMicroGameParams();
                            if (netMap == null) {
                                netMap = new HashMap<>();
                                netParam.setMicroGameParams(netMap);
                            }
                            VLog.d("StatusCheckerImpl", "updateLaunchParam local:" + local + ",netBootMode:" + netMap.get("boot_mode"));
                            netMap.put("boot_mode", local);
                        }
                    }
                }
            }
            extraGameInfo.setLaunchParam(bean.getBootModeConfig().getParams());
        }
    }

    private void saveDownloadModel(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17858).isSupported) {
            return;
        }
        // Nothing is written here directly: a GameStatusInfo built from the model is handed to the
        // dispatcher, which passes the change on.
        downloadManager.notifyStatusChanged(GameStatusInfo.from(model));
    }

    @Override
    public void onSummaryUpdated(GameDownloadModel model, GameSummaryBean summary) {
        if (PatchProxy.proxy(new Object[]{model, summary}, this, changeQuickRedirect, false, 17859).isSupported) {
            return;
        }
        // A model already in status 14 is left alone, so the same update is not applied twice.
        if (model.getStatus() == 14) {
            return;
        }

        // 对比版本号, 如果大于说明有新版本需要更新
        if (summary.getApk().getVersionCode() > model.getGameInfo().getCurVersionCode()) {
            model.getGameInfo().updateApkInfo(summary);
            if (DownloadActionFactory.changeStatus(model, 14)) {
                saveDownloadModel(model);
            }
            VLog.d("VGame_StatusChecker", "handleGameUpdate:【隐藏图标的游戏需更新】" + model);
        }

    }

}
