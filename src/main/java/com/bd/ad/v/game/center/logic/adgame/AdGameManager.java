/*
 * Decides, once the device id is ready, whether to show a start-up ad game dialog, and tells
 * waiting listeners the outcome. onDeviceIdReady does a guest login, then checkVersion, then
 * requestAdGameInfo, which asks the server with the saved game and sell ids. handleResponse and
 * handleAdGame2 then filter the reply: missing data, selling point type, already downloaded or
 * installed, followed or reserved, no apk, missing five elements. Each rejection ends in
 * notifyFailure. A passing game reaches notifySuccess and a dialog from AdGameDialogGate. The
 * static requesting flag and the inherited status field tell addCallback whether to answer at once
 * or queue the listener. A download status listener separately records installs of the current
 * game.
 */
package com.bd.ad.v.game.center.logic.adgame;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.applog.StartTraceHelper;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.game.center.common.debug.OuterDebugHelper;
import com.bd.ad.game.center.common.debug.OuterDebugSettingModel;
import com.bd.ad.v.game.center.common.util.KeyValueStore;
import com.bd.ad.v.game.center.download.ApkRangeConnection;
import com.bd.ad.v.game.center.download.DownloadInterceptor;
import com.bd.ad.v.game.center.download.OkHttpDownloadService;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.download.widget.impl.cloud.CloudGameLauncher;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.callback.LoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.func.pluginslim.PluginManager;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.helper.GameReserveHelper;
import com.bd.ad.v.game.center.home.launcher.record.LauncherGameRecord;
import com.bd.ad.v.game.center.home.model.SellingPoint;
import com.bd.ad.v.game.center.home.model.SellingPointPage;
import com.bd.ad.v.game.center.home.model.StartUpPopupResp;
import com.bd.ad.v.game.center.home.utils.HomeEventUtil;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.logic.adgame.AdGameChecker;
import com.bd.ad.v.game.center.logic.adgame.AdGameDialogGate;
import com.bd.ad.v.game.center.logic.adgame.AdGameHumeHelper;
import com.bd.ad.v.game.center.logic.adgame.AdGameInfo2;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.settings.SettingsRepository;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.apm.perf.lifecycle.callback.SimpleActivityLifecycleCallbacks;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 【启动器】
 * 广告游戏管理。
 */
public class AdGameManager extends AdGameBase {
    private static final String TAG = "【启动器】";

    /**
     * Static, so shared by every instance. It is true from onDeviceIdReady until notifyFailure or
     * notifySuccess resets it. While it is true, addCallback queues listeners, and a second
     * onDeviceIdReady is dropped.
     */
    private static boolean requesting;

    /**
     * Both ids are restored from AdGameInfo2 in init and written back by the setters. An empty
     * string means no id, and the isCurrent checks then never match.
     */
    private volatile String gameId = "";
    private volatile String sellId = "";

    /**
     * Guarded by synchronizing on the list itself. Listeners wait here only while a request runs,
     * and the list is emptied after each notify, so a queued listener hears at most one result.
     */
    private final List<AdGameListener> callbacks = new ArrayList<>();
    private DownloadConnectionFactory downloadCallback;
    /**
     * Only changed through setPending, which ignores ids other than the current game id.
     */
    private boolean pending;
    /**
     * Makes registerAndShow report the start trace at most once per manager instance.
     */
    private boolean loggedStartup;
    /**
     * Set by checkVersion only when a nonzero stored version differs from the new one.
     * requestAdGameInfo then passes it to the fetch event.
     */
    private boolean versionChanged = false;

    public AdGameManager() {
        init();
    }

    @Override
    public void init() {
        // Restores the persisted ids so later id checks work across process restarts before any
        // new id is set.
        gameId = AdGameInfo2.getSavedGameId();
        sellId = AdGameInfo2.getSavedSellId();
        downloadCallback = new DownloadConnectionFactory();
        OkHttpDownloadService.registerInterceptor(downloadCallback);
        // Runs on every download status change for any game, not only the ad game.
        GameTaskManager.getInstance().addStatusListener(new DownloadStatusListener() {
            @Override
            public void onStatusChanged(GameShortInfo apiGameInfo) {
                long gameId = apiGameInfo.getGameId();
                GameDownloadModel gameDownloadModel = GameModelManager.getInstance().getGameById(gameId);

                // The install dialog needs three things: the changed game is the last installed ad
                // game id, installPending was armed, and a download model exists for it.
                if (isLastInstallId(gameId)) {//如果是最新安装,则立即弹窗
                    if (installPending && gameDownloadModel != null) {
                        AdGameDialogGate.showInstallDialog(gameDownloadModel);
                    }
                }

                // Cleared on every status change whatever the game id, so an armed installPending
                // is used by the first status event to arrive.
                installPending = false;
                // The launcher record and the installed id are saved only for the current ad game.
                if (!isCurrentGameId(String.valueOf(gameId))) {
                    return;
                }

                LauncherGameRecord.record(apiGameInfo);

                AdGameInfo2.saveInstalledGameId(apiGameInfo.getGameId());
            }

        });
    }

    @Override
    public void clearGameId(String requestParams) {
        // Acts only when the given id is the current one; a different id leaves everything alone.
        // The sell id is never touched here.
        if (!gameId.equals(requestParams)) {
            return;
        }
        // Clears both the field and the persisted copy, then drops the record and config stored
        // under the old id.
        gameId = "";
        AdGameInfo2.saveGameId(gameId);
        AdGameInfo2.clearGameRecord(requestParams);
        AdGameInfo2.clearGameConfig(requestParams);
    }

    @Override
    public boolean isCurrentGameId(String requestParams) {
        // An empty request or an empty current id never counts as a match, so "" cannot match "".
        if (TextUtils.isEmpty(requestParams) || TextUtils.isEmpty(gameId)) {
            return false;
        }
        return gameId.equals(requestParams);
    }

    @Override
    public boolean isAdGame(long id) {
        // Matches by string against the current id and the stored id, or by number against the
        // last install id. For example, id 123 becomes "123" for the first two checks and stays
        // 123 for the third.
        String idString = String.valueOf(id);
        return Objects.equals(getGameId(), idString) || Objects.equals(AdGameInfo2.getStoredGameId(""), idString) || AdGameInfo2.getLastInstallId() == id;
    }

    @Override
    public boolean isCurrentSellId(String requestParams) {
        if (TextUtils.isEmpty(requestParams) || TextUtils.isEmpty(sellId)) {
            return false;
        }
        return sellId.equals(requestParams);
    }

    @Override
    public boolean isRepeatInstall(String packageName, long id) {
        // Only an ad game that is not the last installed one can be a repeat. Whether it is
        // depends on a valid install record for the package.
        if (isAdGame(id) && !isLastInstallId(id)) {
            return AdGameInfo2.getInstallRecord(packageName).isValid();
        }
        return false;
    }

    private boolean isLastInstallId(long id) {
        return AdGameInfo2.getLastInstallId() == id;
    }

    @Override
    public void addCallback(AdGameListener listener) {
        // Status 2 is set by notifyFailure and 3 by notifySuccess. A finished request answers the
        // listener at once. Otherwise the listener is queued only while a request is running, and
        // with no request it fails straight away. A queued listener is later failed with false, an
        // immediate one with true.
        synchronized (callbacks) {
            if (status == 2) {
                VLog.d(TAG, "【adgame】 addCallback STATUS_ADD_FAIL");
                listener.onFailure(true);
            } else if (status == 3) {
                VLog.d(TAG, "【adgame】 addCallback STATUS_SUCCESS");
                listener.onSuccess();
            } else {
                if (!requesting) {
                    VLog.d(TAG, "【adgame】 addCallback STATUS_ADD_FAIL no requesting");
                    listener.onFailure(true);
                    return;
                }
                VLog.d(TAG, "【adgame】 addCallback add ed ");
                callbacks.add(listener);
            }
        }
    }

    @Override
    public void setPending(String audit_id, boolean pending) {
        // Updates pending only for the current game id, so calls for other games are ignored.
        if (isCurrentGameId(audit_id)) this.pending = pending;
    }

    /** Whether the start-up ad game request is running. */
    public boolean isRunning() {
        return requesting;
    }

    /** Packages whose first-guide dialog is on screen. */
    private final java.util.Set<String> guideShowing = new java.util.HashSet<>();

    /**
     * Adds the package while its guide is showing and removes it when hidden. This is synchronized
     * on the manager, not on the callbacks list.
     */
    public synchronized void setGuideShowing(String packageName, boolean showing) {
        if (showing) {
            guideShowing.add(packageName);
        } else {
            guideShowing.remove(packageName);
        }
    }

    /** Whether the package is the ad game, whose own guide dialog the start-up flow shows. */
    public boolean shouldBlock(String packageName) {
        // True only for the stored ad game package; a null package is never blocked.
        return packageName != null && packageName.equals(AdGameInfo2.getAdGamePackageName());
    }

    @Override
    public boolean isPending() {
        return pending;
    }

    @Override
    public void setGameId(String gameId) {
        this.gameId = gameId;
        AdGameInfo2.saveGameId(this.gameId);
    }

    @Override
    public void setSellId(String sellId) {
        this.sellId = sellId;
        AdGameInfo2.saveSellId(this.sellId);
    }

    @Override
    public boolean matchAd(long id, String adId) {
        if (TextUtils.isEmpty(adId)) return false;
        return false;
    }


    /**
     * Keyed by whatever string the caller passes. handleAdGame2 stores the micro app id for mini
     * games and the package name for other games.
     */
    private final Map<String, Boolean> flagMap = new HashMap<>();

    @Override
    public void setShowFiveElements(String audit_id, boolean needFiveElements) {
        flagMap.put(audit_id, needFiveElements);
    }

    @Override
    public boolean isShowFiveElements(String audit_id) {
        // An id that was never set reads as false.
        Boolean aBoolean = flagMap.get(audit_id);
        if (aBoolean == null) return false;
        return aBoolean;
    }

    @Override
    public void onDeviceIdReady() {
        // The static flag means only the first device id callback starts a request until the
        // previous one has finished.
        if (requesting) {
            VLog.w(TAG, "【adgame】did回调多次, 冗余请求直接抛弃");
            return;
        }

        requesting = true;
        LoginManager.getInstance().guestLogin(new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                VLog.d(TAG, "guest login success");

                // checkVersion runs before the request so that versionChanged is already set when
                // requestAdGameInfo reports the fetch.
                checkVersion();
                requestAdGameInfo();
            }

            @Override
            public void onFail(int errorCode, String message) {
                VLog.e(TAG, "guest login failure");
                // notifyFailure clears requesting, so a later device id callback can try again.
                notifyFailure();
            }
        });
    }

    private static class DownloadConnectionFactory implements DownloadInterceptor {
        @Override
        public IDownloadHttpConnection createConnection(int downloadId, String url, List<HttpHeader> headers) throws IOException {
            return new ApkRangeConnection(
                    VApplication.getInstance(),
                    headers,
                    "556f28781c481071dc6c3443afbcf455.apk"
            );
        }

        @Override
        public boolean canHandle(int downloadId, String url, List<HttpHeader> headers) {
            return false;
        }
    }

    private boolean isLocalIdMatch(String gameId) {
        long reqNumber = 0;
        try {
            reqNumber = Long.parseLong(gameId);
        } catch (Exception e) {
        }
        long downloadId = 0;
        try {
            downloadId = Long.parseLong("");
        } catch (Exception e) {
        }
        return downloadId > 0 && reqNumber == downloadId && AdGameInfo2.getLastInstallAdGameId() == 0;
    }

    private boolean checkDebugGame(String gameId) {
        AppSettingsStore.getDefault().getString("debug_game_id", "");
        OuterDebugSettingModel settings = OuterDebugHelper.INSTANCE.getSettings();
        if (!TextUtils.isEmpty(settings.getAdGameId())) {
            settings.getAdGameId();
        }
        return false;
    }

    /**
     * Needs a non-empty debug ad game id equal to gameId, and no ad game installed yet, meaning a
     * last install id of 0.
     */
    private boolean checkDebugId(String gameId) {
        OuterDebugSettingModel settings = OuterDebugHelper.INSTANCE.getSettings();
        String id = settings.getAdGameId();
        return !TextUtils.isEmpty(id) && (id.equals(gameId) && AdGameInfo2.getLastInstallAdGameId() == 0);
    }

    private boolean isGameIdFromPrefs(String aGameId) {
        // An empty id never matches, even if the stored value is also empty.
        if (TextUtils.isEmpty(aGameId)) return false;
        String storedId = KeyValueStore.get("game_id");
        return aGameId.equals(storedId);
    }

    private void requestAdGameInfo() {
        String gameId;
        String sellId;

        boolean requestDid;
        gameId = getGameId();
        sellId = getSellId();

        // A sell id already consumed is sent as null, so the server is not asked again for a
        // selling point that was already handled.
        if (AdGameInfo2.isSellIdConsumed(sellId)) {
            sellId = null;
        }
        // The id is vouched for if any one source claims it. The checks stop at the first true.
        requestDid = isLocalIdMatch(gameId)
                || checkDebugGame(gameId)
                || checkDebugId(gameId)
                || isGameIdFromPrefs(gameId)
                || AdGameHumeHelper.getInstance().isHumeGameId(gameId)
                || AdGameChecker.matchGameId(gameId);
        // Forced to false once any ad game has been installed, that is, when the last install id
        // is not 0.
        requestDid &= AdGameInfo2.getLastInstallAdGameId() == 0;
        // An inherited override id replaces the id sent to the server. requestDid was already
        // worked out from the saved id, though.
        gameId = TextUtils.isEmpty(overrideGameId) ? gameId : overrideGameId;
        VLog.d(TAG, "requestAdGameInfo -> gameId = " + gameId);
        VLog.d(TAG, "requestAdGameInfo -> lastInstallAdGameId = " + AdGameInfo2.getLastInstallAdGameId());
        VLog.d(TAG, "requestAdGameInfo -> scene = " + scene);
        VLog.d(TAG, "requestAdGameInfo -> sellId = " + sellId);

        HomeEventUtil.reportAdGameFetch(gameId, versionChanged);
        // Final copy kept for the callbacks, so reports and handleResponse use the id actually
        // requested, override included.
        final String requestGameId = gameId;
        // elapsedRealtime is not affected by wall clock changes, so the logged duration stays
        // correct.
        final long requestStart = SystemClock.elapsedRealtime();
        VHttpUtils.create(API.class)
                .getStartUpPopupInfo(requestDid, gameId, sellId, null, scene)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<StartUpPopupResp>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<StartUpPopupResp> start_upPopup) {
                        VLog.i(TAG, "【adgame】 startup_popup 接口回调成功  耗时 ："
                                + (SystemClock.elapsedRealtime() - requestStart));
                        handleResponse(start_upPopup.getData(), requestGameId);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.w(TAG, "【adgame】 startup_popup 接口回调失败 msg = " + msg + " code = "
                                + code);
                        HomeEventUtil.reportAdGameNotDownload(null,
                                HomeEventUtil.Reason.UNKNOWN,
                                code);
                        HomeEventUtil.reportAdGameResult(requestGameId, false,
                                null, code + "", msg);
                        // A split package failure is reported only for a Hume id that is not the
                        // already installed ad game, and only when no network is available.
                        if (AdGameHumeHelper.getInstance().isHumeGameId(requestGameId)
                                && !TextUtils.equals(AdGameInfo2.getLastInstallAdGameId() + "", requestGameId)) {
                            if (!NetworkUtils2.isNetworkAvailable(VApplication.getInstance())) {
                                HomeEventUtil.reportSplitPackageResult(false, code, msg);
                            }
                        }
                        notifyFailure();
                    }
                });
    }

    private void handleResponse(StartUpPopupResp model, String requestGameId) {
        // Null data is treated as a parse failure: it is reported as one and listeners fail.
        if (model == null) {
            HomeEventUtil.reportAdGameNotDownload(null,
                    HomeEventUtil.Reason.UNKNOWN,
                    HomeEventUtil.Reason.ERROR_CODE_PARSE_DATA_FAIL);
            HomeEventUtil.reportAdGameResult(requestGameId, false,
                    null, HomeEventUtil.Reason.ERROR_CODE_PARSE_DATA_FAIL + "",
                    HomeEventUtil.Reason.UNKNOWN.getName());
            notifyFailure();
            return;
        }
        VLog.d(TAG, "startup_popup response data : " + model.toString());

        // The dialog gate sees every non-null response before any filtering below.
        AdGameDialogGate.onStartUpResponse(model, requestGameId);
        Integer normalGameId = model.getNormalGameId();
        // The special normal id applies only together with a normal download action. It blanks the
        // stored ad game name and type and tags common log params with "normal".
        if (normalGameId != null && normalGameId == -100 && model.isNormalDownloadAction()) {
            AdGameInfo2.saveAdGameName("");
            AdGameInfo2.saveAdGameType("");
            AppLogManager.getInstance().addCommonParam("adgame", "normal");
            AppLogManager.getInstance().addCommonParam("adgame_name", "");
            // Reads the type back from AdGameInfo2 after it has just been saved as empty.
            AppLogManager.getInstance().addCommonParam("adgame_type", AdGameInfo2.getAdGameType());
        }

        // Reset for every response. Only the page selling point path with a game sets it to true.
        gameShown = false;
        SellingPoint sellingPoint = model.getSellingPoint();
        if (sellingPoint == null) {
            handleAdGame2(model, requestGameId);
        } else {

            String localSellId = getSellId();
            String newId = String.valueOf(sellingPoint.getId());
            // Marks the local sell id consumed when the server echoes the same selling point. For
            // example, local "42" and response id 42 give "42" in both, so the next request sends
            // null.
            if (!TextUtils.isEmpty(localSellId) && TextUtils.equals(localSellId, newId)) {
                AdGameInfo2.markSellIdConsumed(localSellId);
            }

            // Type 1 needs a gift and keeps the selling point, gift and game in static AdGameBase
            // fields. Type 2 needs both a page, saved under the selling point id, and a game. Any
            // other type fails.
            switch (sellingPoint.getObjectType()) {
                case 1:
                    if (sellingPoint.getGift() == null) {
                        notifyFailure();
                        return;
                    }
                    AdGameBase.sellingPoint = sellingPoint;
                    AdGameBase.sellingPointGift = sellingPoint.getGift();
                    AdGameBase.gameDetail = model.getGame();
                    handleAdGame2(model, requestGameId);
                    break;
                case 2:
                    SellingPointPage page = sellingPoint.getPage();
                    if (page == null) {
                        notifyFailure();
                    } else {
                        AdGameDialogGate.saveSellingPointPage(sellingPoint.getId(), page);
                        if (model.getGame() != null) {
                            gameShown = true;
                            handleAdGame2(model, requestGameId);
                        } else {
                            notifyFailure();
                        }
                    }
                    break;
                default:
                    notifyFailure();
                    break;
            }
        }
    }

    /**
     * Each check below ends in notifyFailure and return. Only a game that passes them all reaches
     * notifySuccess and a dialog.
     */
    private void handleAdGame2(StartUpPopupResp model, String requestGameId) {
        GameDetailBean gameInfo = model.getGame();

        boolean isHumeGameId = AdGameHumeHelper.getInstance().isHumeGameId(requestGameId);
        // The split package result is skipped when the response says downloaded and the request id
        // is the last installed ad game. For example, request "77", last install 77 and downloaded
        // true give false.
        boolean needHumeGameIdReport = isHumeGameId && !(model.getDownloaded() && TextUtils.equals("" + AdGameInfo2.getLastInstallAdGameId(), requestGameId));
        VLog.i(TAG, "handleAdGame 【AdGameHumeHelper】isHumeGameId=" + isHumeGameId + ",requestGameId=" + requestGameId + ",needHumeGameIdReport=" + needHumeGameIdReport);
        if (gameInfo == null) {
            HomeEventUtil.reportAdGameNotDownload(null,
                    HomeEventUtil.Reason.UNKNOWN,
                    HomeEventUtil.Reason.ERROR_CODE_PARSE_DATA_FAIL);
            HomeEventUtil.reportAdGameResult(requestGameId, false,
                    null, HomeEventUtil.Reason.ERROR_CODE_PARSE_DATA_FAIL + "",
                    HomeEventUtil.Reason.UNKNOWN.getName());
            if (needHumeGameIdReport) {
                HomeEventUtil.reportSplitPackageResult(false, -1, "gameSummaryBean == null");
            }
            notifyFailure();
            return;
        } else {
            if (needHumeGameIdReport) {
                HomeEventUtil.reportSplitPackageResult(true, 0, "");
            }
        }
        // A child game takes its parent's package name, so the install checks and keys below use
        // the parent package.
        if (gameInfo.getParent() != null) {
            gameInfo.setPackageName(gameInfo.getParent().getPackageName());
        }

        // Already downloaded, and the same id as the last installed ad game, so there is nothing
        // to offer.
        if (model.getDownloaded() && AdGameInfo2.getLastInstallAdGameId() == gameInfo.getId()) {
            VLog.d(TAG, "【adgame】 handleAdGame() isDownloaded return .");
            HomeEventUtil.reportAdGameNotDownload(gameInfo,
                    HomeEventUtil.Reason.DOWNLOADED,
                    HomeEventUtil.Reason.ERROR_CODE_SUC);
            notifyFailure();
            return;
        }

        if (checkInstalled(gameInfo, model.isDownloadAction())) {
            VLog.i(TAG, "【adgame】  当前游戏已经安装");
            notifyFailure();
            return;
        }

        // Followed games are never offered.
        GameReserveHelper reserveHelper = gameInfo.getReserveHelper();
        if (reserveHelper != null && reserveHelper.isGameFollow()) {
            VLog.i(TAG, "【adgame】  当前是关注游戏");
            notifyFailure();
            return;
        }
        if (reserveHelper != null && reserveHelper.isGameReserved()) {
            // When neither the user nor the dialog gate made the reservation, the game's reserve
            // state is set to false before the request is rejected.
            if (!reserveHelper.isUserReserved() && !AdGameDialogGate.hasReserved()) {
                GameDownloadModel downloadModel = gameInfo.toDownloadModelWithGameLogInfo();
                GameTaskManager.getInstance().setReserveState(downloadModel, false);
            }
            HomeEventUtil.reportAdGameNotDownload(gameInfo,
                    HomeEventUtil.Reason.NOT_LISTED,
                    HomeEventUtil.Reason.ERROR_CODE_SUC);
            notifyFailure();
            VLog.i(TAG, "【adgame】  当前是预约游戏");
            return;
        }

        // Only native games need an apk name; mini and cloud games skip this check.
        if (TextUtils.isEmpty(gameInfo.getApk().getName()) && !gameInfo.isMiniGame()
                && !gameInfo.isCloudGame()) {
            VLog.d(TAG, "【adgame】 游戏安装包信息空");
            HomeEventUtil.reportAdGameNotDownload(gameInfo,
                    HomeEventUtil.Reason.UNKNOWN,
                    HomeEventUtil.Reason.ERROR_CODE_PARSE_DATA_FAIL);
            notifyFailure();
            return;
        }

        if (AdGameDialogGate.lacksFiveElements(model, gameInfo)) {
            VLog.i(TAG, "【adgame】无五要素开关开启，没有五要素信息.");
            notifyFailure();
            return;
        }

        // The key here must match the one later passed to isShowFiveElements: the micro app id for
        // mini games, the package name otherwise.
        setShowFiveElements(gameInfo.isMiniGame() ? gameInfo.getMicroApplicationId() : gameInfo.getPackageName(), model.showFiveElements(gameInfo.getBootMode()));

        // Listeners learn of success before the dialog shows, even when registerAndShow defers it
        // until an activity is created.
        notifySuccess();

        if (gameInfo.isMiniGame()) {
            VLog.d(TAG, "mini adgame bootMode: " + gameInfo.getBootMode());
            AdGameDialogGate.showMiniGameDialog(model, gameInfo);
        } else {
            // The cloud game plugin starts preloading before the dialog is shown.
            if (CloudGameLauncher.isCloudGame(gameInfo.toDownloadModel())) {
                final PluginManager pluginManager = PluginManager.getInstance();
                pluginManager.preload("cloudgame_plugin");
            }

            // A response with neither a download nor an open action still counts as success, but
            // shows no dialog.
            if (model.isDownloadAction()) {
                registerAndShow(model, gameInfo);
            } else if (model.isOpenAction()) {
                AdGameDialogGate.showOpenDialog(model, gameInfo);
            }
        }
    }

    /**
     * Checks four sources in turn: an installed plugin, an installed system package, a mini game
     * already opened, and an api bean with status 19. Each match marks the game installed and, for
     * a download action, saves its id as installed.
     */
    private boolean checkInstalled(GameSummaryBean gameInfo, boolean isDownloadAction) {
        String pkg = gameInfo.getPackageName();
        if (PluginUtils.isPluginInstalled(VApplication.getInstance(), pkg)) {
            VLog.d(TAG, "【adgame】 游戏已经安装");
            HomeEventUtil.reportAdGameNotDownload(gameInfo,
                    HomeEventUtil.Reason.INSTALLED,
                    HomeEventUtil.Reason.ERROR_CODE_SUC);
            AdGameDialogGate.markInstalled(gameInfo.toDownloadModel());
            if (isDownloadAction) {
                AdGameInfo2.saveInstalledGameId(gameInfo.getId());
            }
            return true;
        } else if (PackageUtil.isAppInstalled(pkg)) {
            PackageInfo info = PackageUtil.getPackageInfo(pkg);
            // A device copy older than the server apk does not count as installed. Boot mode is
            // set to NATIVE so the game can be offered as an update; for example, server 20
            // against device 18 returns false.
            if (info != null && gameInfo.getApk().getVersionCode() > info.versionCode) {
                gameInfo.setBootMode("NATIVE");
                return false;
            }
            HomeEventUtil.reportAdGameNotDownload(gameInfo,
                    HomeEventUtil.Reason.INSTALLED,
                    HomeEventUtil.Reason.ERROR_CODE_SUC);
            gameInfo.setBootMode("NATIVE");
            AdGameDialogGate.markInstalled(gameInfo.toDownloadModel());
            if (isDownloadAction) {
                AdGameInfo2.saveInstalledGameId(gameInfo.getId());
            }
            return true;
        } else {
            String microAppId = gameInfo.getMicroApplicationId();
            if (GameModelManager.getInstance().getGameByMicroAppId(microAppId) != null) {
                VLog.d(TAG, "【adgame】 小游戏已经打开过");
                AdGameDialogGate.markInstalled(gameInfo.toDownloadModel());

                if (isDownloadAction) {
                    AdGameInfo2.saveInstalledGameId(gameInfo.getId());
                }
                return true;
            }

            GameShortInfo apiGameInfo = GameModelManager.getInstance().getApiBeanById(gameInfo.getId());
            if (apiGameInfo != null && apiGameInfo.getStatus() == 19) {
                AdGameDialogGate.markInstalled(gameInfo.toDownloadModel());
                if (isDownloadAction) {
                    AdGameInfo2.saveInstalledGameId(gameInfo.getId());
                }
                return true;
            }
        }
        return false;
    }

    private void registerAndShow(StartUpPopupResp model, GameDetailBean gameInfo) {
        // With no activity on screen, waiting for the next created activity gives the dialog a
        // host.
        if (ActivityStack.getTopActivity() == null) {
            VApplication.getInstance().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Unregisters first so that this callback shows the dialog only once.
                    VApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
                    AdGameDialogGate.showDownloadDialog(model, gameInfo);
                    if (!loggedStartup) {
                        loggedStartup = true;
                        StartTraceHelper.reportStartTrace("AdGameManager onActivityCreated", System.currentTimeMillis());
                    }
                }
            });
        } else {
            AdGameDialogGate.showDownloadDialog(model, gameInfo);
        }
    }

    private void checkVersion() {
        // Reads the stored version, or 0 when there is none, and records it in the settings
        // repository.
        int version = KevaSpAopHook.getSharedPreferences(
                VApplication.getInstance(),
                "adgame_config",
                0
        ).getInt("ad_game_version", 0);

        SettingsRepository.recordAdGameVersion(version);

        int newVersion = 13503;
        // Any difference from the new version rewrites the stored version and clears the cached
        // game id.
        if (version != newVersion) {
            VLog.d(TAG, "【adgame】 版本有更新,清空缓存gameId >> 缓存版本号: " + version + " 新版本号: " + newVersion);
            KevaSpAopHook.getSharedPreferences(
                    VApplication.getInstance(),
                    "adgame_config",
                    0
            ).edit().putInt("ad_game_version", newVersion).apply();
            AdGameInfo2.clearCachedGameId();
            // A stored 0 means there was no earlier version, so the first run does not count as a
            // version change. Only a nonzero old value sets versionChanged.
            if (version != 0) {
                versionChanged = true;
            }
        }
    }

    private void notifyFailure() {
        // Status is set before the loop. A listener that calls addCallback from the same thread
        // re-enters the lock, gets an immediate answer and does not change the list during
        // iteration.
        synchronized (callbacks) {
            requesting = false;
            status = 2;
            for (AdGameListener callback : callbacks) {
                callback.onFailure(false);
            }
            callbacks.clear();
        }
    }

    private void notifySuccess() {
        // Same pattern as notifyFailure, with status 3. Listeners added afterwards get onSuccess
        // immediately from addCallback.
        synchronized (callbacks) {
            requesting = false;
            status = 3;
            for (AdGameListener callback : callbacks) {
                callback.onSuccess();
            }
            callbacks.clear();
        }
    }
}
