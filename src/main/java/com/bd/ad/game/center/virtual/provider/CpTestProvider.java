package com.bd.ad.game.center.virtual.provider;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bd.ad.mira.keepalive.KeepAliveRetrier;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.assist.AssistGameRegistry;
import com.bd.ad.v.game.center.assist.CpTestReporter;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.PathUtils;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.virtual.OpenEventDispatcher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Entry of the CP ad test tool: opens a game under test with its ad config from the server.
 * Once the tool has used it, the debug engine choice applies to game launches.
 */
public class CpTestProvider implements LegacyVirtualProvider {

    /** Whether the CP test tool has driven a game launch in this process. */
    public static volatile boolean enabled;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Bundle call(String method, Bundle extras) {
        if (!"OPEN_TEST_GAME".equals(method) || extras == null) {
            return null;
        }
        enabled = true;
        String packageName = extras.getString("packageName");
        VHttpUtils.create(API.class).getGamesInfo(packageName, "", false, "", 0)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new GameInfoObserver(this, packageName,
                        extras.getBoolean("showMmyAd"), extras.getBoolean("openAd", true),
                        extras.getString("fileName"), extras.getBoolean("forceOpen"),
                        extras.getString("sourcePath"), extras.getString("extraInfo"),
                        extras.getInt("delay")));
        return null;
    }

    /** Shows a long toast on the main thread. */
    static void showToast(CpTestProvider provider, String message) {
        provider.mainHandler.post(new ToastTask(provider, message));
    }

    /**
     * Opens the game after the delay and reports its open result; a game without a model can't
     * be opened.
     */
    static void openTestGame(CpTestProvider provider, String packageName, String fileName, boolean forceOpen,
                             String sourcePath, String extraInfo, int delay, boolean fromRequest,
                             GameDownloadModel model) {
        if (model == null) {
            showToast(provider, "游戏信息为空，无法打开：" + packageName);
            return;
        }
        OpenEventDispatcher.getInstance().addListener(new OpenResultListener(provider, model));
        provider.mainHandler.postDelayed(new PluginLaunchTask(provider, model, extraInfo), Math.max(delay, 0));
    }

    /** Keeps the engine service bound and opens the game. */
    static void launchPluginGame(CpTestProvider provider, GameDownloadModel model, String extraInfo) {
        provider.mainHandler.post(new KeepAliveBindTask(provider));
        GameTaskManager.getInstance().openGame(VApplication.getContext(), model);
    }

    /**
     * Listener for one test launch. It reports the open result for the model captured at creation.
     */
    public static class OpenResultListener implements OpenEventDispatcher.OpenEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CpTestProvider provider;

        final GameDownloadModel model;

        OpenResultListener(CpTestProvider provider, GameDownloadModel model) {
            this.provider = provider;
            this.model = model;
        }

        @Override  // com.bd.ad.v.game.center.virtual.OpenEventDispatcher$OpenEventListener
        public void onGameOpened(String packageName, int code, String extra) {
            if(PatchProxy.proxy(new Object[]{packageName, Integer.valueOf(code), extra}, this, changeQuickRedirect, false, 34203).isSupported) {
                return;
            }

            // Unregisters on success. The failure path unregisters as well, so no later events are
            // received.
            OpenEventDispatcher.getInstance().removeListener(this);
            CpTestProvider.showToast(this.provider, "游戏打开成功");
            // Success is reported with code 0, failure with code 400. Both carry the file name, the
            // package and the showMmyAd flag.
            CpTestReporter.reportOpenResult(this.model.getFileName(), this.model.getGamePackageName(), this.model.isShowMmyAd(), "success", 0, "open success");
        }

        @Override  // com.bd.ad.v.game.center.virtual.OpenEventDispatcher$OpenEventListener
        public void onOpenFailed(String packageName, String reason) {
            if(PatchProxy.proxy(new Object[]{packageName, reason}, this, changeQuickRedirect, false, 34204).isSupported) {
                return;
            }

            OpenEventDispatcher.getInstance().removeListener(this);
            CpTestProvider.showToast(this.provider, "游戏打开失败:" + reason);
            CpTestReporter.reportOpenResult(this.model.getFileName(), this.model.getGamePackageName(), this.model.isShowMmyAd(), "fail", 400, "open fail: " + reason);
        }
    }

    /**
     * Adds the game's package to the set returned by getAllPluginPackages, then launches it as a
     * plugin game with the captured extraInfo.
     */
    public static class PluginLaunchTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CpTestProvider provider;

        final GameDownloadModel model;
        final String extraInfo;

        PluginLaunchTask(CpTestProvider provider, GameDownloadModel model, String extraInfo) {
            this.provider = provider;
            this.model = model;
            this.extraInfo = extraInfo;
        }

        @Override
        public void run() {
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34205).isSupported) {
                return;
            }

            // This runs before the launch, so the package is already in that set when launchPluginGame
            // runs.
            PluginUtils.getAllPluginPackages().add(this.model.getGamePackageName());

            CpTestProvider.launchPluginGame(this.provider, this.model, this.extraInfo);
        }
    }

    /**
     * Tries to bind the keep-alive service with the application context, so the bind does not depend
     * on any activity.
     */
    public static class KeepAliveBindTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CpTestProvider provider;

        KeepAliveBindTask(CpTestProvider provider) {
            this.provider = provider;
        }

        @Override
        public void run() {
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34206).isSupported) {
                return;
            }

            new KeepAliveRetrier().tryBind(VApplication.getContext());
        }
    }

    /**
     * Handles the game-info request for a test launch. The game is opened only when openAd is true,
     * and then whether the request succeeded or failed.
     */
    public static class GameInfoObserver extends BaseObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CpTestProvider provider;

        final String extraInfo;
        final String fileName;
        final boolean forceOpen;
        final int delay;
        final boolean openAd;
        final String packageName;
        final String sourcePath;
        final boolean showMmyAd;

        GameInfoObserver(CpTestProvider provider, String packageName, boolean showMmyAd, boolean openAd, String fileName, boolean forceOpen, String sourcePath, String extraInfo, int delay) {
            this.provider = provider;
            this.packageName = packageName;
            this.showMmyAd = showMmyAd;
            this.openAd = openAd;
            this.fileName = fileName;
            this.forceOpen = forceOpen;
            this.sourcePath = sourcePath;
            this.extraInfo = extraInfo;
            this.delay = delay;
        }

        @Override  // com.bd.ad.v.game.center.base.http.BaseObserver
        public void onSuccess(Object result) {
            // The result is cast directly. Any type other than GameInfoBean throws ClassCastException.
            this.onGameInfoLoaded(((GameInfoBean)result));
        }

        public void onGameInfoLoaded(GameInfoBean gameInfoBean) {
            if(PatchProxy.proxy(new Object[]{gameInfoBean}, this, changeQuickRedirect, false, 34208).isSupported) {
                return;
            }

            // With no game in the response, the package is mapped to game id 0 and showMmyAd is stored
            // under id 0. The game still opens with a null model, but the request is reported as
            // "fail" with 400.
            if(gameInfoBean.getData() == null || gameInfoBean.getData().getList() == null || gameInfoBean.getData().getList().size() <= 0) {
                VLog.e("CpTestProvider", "成功,但是返回游戏信息列表为空,请服务端协助排查");
                AssistGameRegistry.getInstance().putGameId(this.packageName, 0L);
                AssistGameRegistry.getInstance().putShowMmyAd(0L, this.showMmyAd);
                if(this.openAd) {
                    CpTestProvider.openTestGame(this.provider, this.packageName, this.fileName, this.forceOpen, PathUtils.formatPath(this.sourcePath), this.extraInfo, this.delay, true, null);
                    ToastUtils2.show("广告配置拉取失败!");
                    CpTestReporter.reportRequestResult(this.fileName, this.packageName, true, "fail", 400, "请求成功,但是返回游戏信息列表为空,请服务端协助排查");
                }
                return;
            }

            // Only the first game in the list is used. If it is null or has no package name, nothing
            // is opened and nothing is reported.
            GameSummaryBean game = gameInfoBean.getData().getList().get(0);
            if(game != null && game.getPackageName() != null) {
                // Forces ad support on for this test path, whatever the server returned.
                if(!game.isShowMmyAd()) {
                    VLog.e("CpTestProvider", "成功：games接口返回不支持广告，客户端强制强制设置为true，仅测试用");
                    game.setShowMmyAd(true);
                }
                GameDownloadModel model = game.toDownloadModel();
                VLog.d("CpTestProvider", "正在尝试插入内存缓存");
                // The model is cached before the registry is updated, so anything keyed by game id can
                // already find it.
                GameModelManager.getInstance().putModel(model);
                VLog.d("CpTestProvider", "新插入的游戏：" + GameModelManager.getInstance().getApiBeanById(model.getGameId()));
                AssistGameRegistry.getInstance().putGameId(this.packageName, game.getId());
                // Stores the showMmyAd flag the caller requested, not the value on the returned game.
                AssistGameRegistry.getInstance().putShowMmyAd(game.getId(), this.showMmyAd);
                if(this.openAd) {
                    CpTestProvider.openTestGame(this.provider, this.packageName, this.fileName, this.forceOpen, PathUtils.formatPath(this.sourcePath), this.extraInfo, this.delay, true, model);
                    VLog.d("CpTestProvider", "成功：打开游戏测试广告");
                    CpTestReporter.reportRequestResult(this.fileName, this.packageName, true, "success", 0, "request success");
                }
            }
        }

        @Override  // com.bd.ad.v.game.center.base.http.BaseObserver
        public void onFail(int code, String msg) {
            if(PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 34207).isSupported) {
                return;
            }

            // When openAd is false, a failure is not logged or reported.
            if(this.openAd) {
                Log.e("CpTestProvider", " requestLocalGameInfo onFail code:" + code + ",msg:" + msg);
                CpTestProvider.openTestGame(this.provider, this.packageName, this.fileName, this.forceOpen, PathUtils.formatPath(this.sourcePath), this.extraInfo, this.delay, true, null);
                ToastUtils2.show("广告配置请求失败，请检查网络");
                CpTestReporter.reportRequestResult(this.fileName, this.packageName, true, "fail", 400, "网络请求失败：code = " + code + ", msg = " + msg);
            }
        }
    }

    /**
     * Shows the captured message as a toast, using the application context.
     */
    public static class ToastTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CpTestProvider provider;

        final String message;

        ToastTask(CpTestProvider provider, String message) {
            this.provider = provider;
            this.message = message;
        }

        @Override
        public void run() {
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34209).isSupported) {
                return;
            }

            Toast.makeText(VApplication.getContext(), this.message, Toast.LENGTH_LONG).show();
        }
    }
}
