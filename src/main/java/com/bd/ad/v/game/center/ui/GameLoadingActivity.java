/*
 * Runs the full-screen loading page shown while a game is downloaded, installed and launched.
 * onCreate picks the game model and, for 64-bit games, first waits for the addon APK info.
 * startGame then calls updateLoadingType, which picks one of five loading types and starts the
 * matching flow. Download, install and launch callbacks from GameTaskManager, Bit64ApkManager and
 * PluginUtils all move the shared progress fields, loadingType and exitReason. A main-thread
 * Handler drives the fake progress ticks, the launch and install timeouts and the close. Analytics
 * events for show and exit are sent from that state, and the page leaves either directly or by
 * shrinking into the floating view.
 */
package com.bd.ad.v.game.center.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.v.game.center.databinding.ActivityGameLoadingBinding;
import com.bd.ad.v.game.center.dialog.manager.Bit64BackgroundLoadingManager;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.download.DownloadProgressUtils;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.listener.DownloadListener;
import com.bd.ad.v.game.center.download.listener.GameProgressListener;
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.GameAttributeAdapter;
import com.bd.ad.v.game.center.gamedetail.helper.GameAttributeHelper;
import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;
import com.bd.ad.v.game.center.ui.barrage.BarrageListener;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V1Activity;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.virtual.VirtualGameHelper;
import com.bd.ad.v.game.center.virtual.launch.GameLaunchRecorder;
import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.k;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.db.SharePrefHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each method first asks PatchProxy and returns early when the result reports the call as
 * supported; the rest of each body runs only when it does not.
 */
public class GameLoadingActivity extends BaseGameLoadingActivity {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Bar maximum in the download flow; startInstallFlow lowers it to 20, and onLaunchReady
     * reapplies it after jumping to launchTargetProgress.
     */
    private int maxProgress = 140;
    /**
     * Value the bar jumps to once the game is installed and ready to launch: 120 of 140 in the
     * download flow (about 85.7%), 10 of 20 in the install flow.
     */
    private int launchTargetProgress = 120;
    /**
     * Amount added to progress on each msgTick: 0.5 while installing, 1 while launching.
     */
    private float progressStep = 1f;
    /**
     * Reported as is_bullet: "yes" only after barrage data loaded successfully.
     */
    private String bulletState = "no";
    private long launchStartTime;
    /**
     * Set in onStop and cleared in onResume; onLaunchReady checks it so a launch is not started
     * while the page is not visible.
     */
    private boolean stopped;
    /**
     * True when a launch was deferred because the page was stopped; onResume consumes it and calls
     * initLaunchGame.
     */
    private boolean pendingLaunch = false;

    /**
     * Guards startExitAnimation against starting a second shrink animation; cleared when the
     * animation reaches zero.
     */
    private boolean exiting;

    /**
     * True between onResume and onPause; the timeout toast is only shown while this holds.
     */
    private boolean resumed;
    /**
     * Reported as exit_type unless the model is paused; set to "time_out", "done", "exception" or
     * "pause" before the page closes.
     */
    private String exitReason = "close";
    /**
     * Set once the user closes the inform bar; showMessageRes and showBit64Description then stay
     * silent for the rest of the page.
     */
    private boolean testInformDismissed = false;
    /**
     * Reported as is_test; set only when handleTestInform actually shows the test text.
     */
    private boolean testInformShown;
    /**
     * Fake progress value advanced by msgTick; kept as a float so 0.5 steps accumulate, and cast
     * to int for the bar.
     */
    private float progress;
    /**
     * Distinct message ids for the handler: tick, timeout, done and the delayed show report.
     */
    private final int msgTick = 0x101;
    private final int msgTimeout = 0x102;
    private final int msgDone = 0x103;
    private final int msgClose = 0x104;
    /**
     * Milliseconds between progress ticks; 1000 for install, lowered to 100 by startEstimatedFlow.
     */
    private int tickDelay = 1000;
    /**
     * Horizontal distance the loading gif covers between 0% and 100%, used by updateProgress to
     * place it.
     */
    private int progressTravel;
    /**
     * Shift applied to the gif x so it starts slightly left of the bar start.
     */
    private float iconOffset;
    /**
     * elapsedRealtime at creation, used to report duration in seconds on exit.
     */
    private long startTime;
    /**
     * 1 download, 2 install, 3 launch, 4 and 5 64-bit reminders; starts from the intent extra and
     * is overwritten by updateLoadingType and the flows.
     */
    private int loadingType;
    private String pkgName;
    private GameDownloadModel gameModel;
    private GameProgressListener progressListener;
    /**
     * "first" when the game was never opened, otherwise "hot" if already running or "cold";
     * reported with both analytics events.
     */
    private String launchType;
    private ActivityGameLoadingBinding binding;
    /**
     * Handler created on the main thread, so all messages run there after the current method
     * returns.
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 13983).isSupported) {
                return;
            }

            super.handleMessage(msg);
            // Each tick cancels any pending tick first so only one chain runs, then advances and
            // reschedules while progress is still below the bar max; for example from 0 with step
            // 0.5 and max 20 it stops after 40 ticks.
            if (msg.what == msgTick) { //数字到100%结束
                handler.removeMessages(msgTick);
                progress += progressStep;
                updateProgress((int) progress, false);
                // Comparison uses the float progress, so a chain started at or above max sends no
                // further ticks.
                if (progress < binding.progressBar.getMax()) {
                    handler.sendEmptyMessageDelayed(msgTick, tickDelay);
                }

            } else if (msg.what == msgTimeout) { //超时
                // The failure toast is only shown while the page is in the foreground, but the
                // failure event and exit happen either way.
                if (resumed) {
                    ToastUtils2.show("游戏启动失败，请稍后重试");
                    AppLogger.builder().event("fail_toast_show").addCommonParams().addDeviceParams()
                            .put("game_id", gameModel.getGameId())
                            .put("pkg_name", gameModel.getGameInfo().getPackageName())
                            .put("game_name", gameModel.getName())
                            .build().report();
                }
                // Reason must be set before onBackPressed so the exit report, sent from onDestroy,
                // carries it.
                exitReason = "time_out";
                onBackPressed();
                VLog.d("GameLoadingActivity", "【游戏loading】 游戏启动失败、超时" + gameModel);

            } else if (msg.what == msgDone) {
                //启动成功
                exitReason = "done";
                onBackPressed();
                VLog.d("GameLoadingActivity", "【游戏loading】 游戏打开成功，关闭页面" + gameModel);

            } else if (msg.what == msgClose) {
                // Posted two seconds after the download flow starts, so the show event is sent
                // even when no status callback arrives.
                reportLoadingShow();
            }
        }
    };

    /**
     * Once true, reportLoadingShow does nothing, so the show event goes out at most once per page.
     */
    private boolean exitReported;

    //下载进度监听
    private final DownloadListener downloadListener = new DownloadListener() {
        // Listener registered with Bit64ApkManager in onCreate and removed in onDestroy; it reacts
        // to the 64-bit addon download.
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onFail() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13986).isSupported) {
                return;
            }

            //下载失败
            VLog.d("GameLoadingActivity", "64位游戏插件下载失败!!");
        }

        @Override
        public void onReady() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13985).isSupported) {
                return;
            }

            VLog.d("GameLoadingActivity", "64位游戏插件下载完成!!!");
            // Reads a fresh model from GameModelManager rather than the cached gameModel, since
            // the state may have changed.
            GameDownloadModel gameDownloadModel = getGameDownloadModel();
            if (gameDownloadModel == null) {
                return;
            }

            // Only a 64-bit game whose download is finished or whose plugin is installed needs the
            // install reminder; the inform bar is hidden so it does not overlap it.
            if (gameDownloadModel.is64Bit()) {
                if (gameDownloadModel.isFinished() || gameDownloadModel.isPluginInstalled()) {
                    showBit64Remind();
                    binding.layoutTestInform.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onProgress(double progress, float mSpeed) {
            if (PatchProxy.proxy(new Object[]{new Double(progress), new Float(mSpeed)}, this, quickRedirect, false, 13987).isSupported) {
                return;
            }

            if (gameModel == null) {
                return;
            }

            // While the addon downloads for a finished 64-bit game, the description text and the
            // current speed are shown.
            if (gameModel.is64Bit()) {
                if (gameModel.isFinished() || gameModel.isPluginInstalled()) {
                    showBit64Description();
                    updateSpeed(mSpeed);
                }
            }
        }

        @Override
        public void onListChanged(List<GameDownloadModel> success) {
            if (PatchProxy.proxy(new Object[]{success}, this, quickRedirect, false, 13984).isSupported) {
                return;
            }
            if (gameModel == null) {
                return;
            }

            // When the current package is still in the list the install stage starts; when it is
            // absent the game is treated as installed and the launch starts.
            String pkgName = gameModel.getGamePackageName();
            boolean matched = false;
            for (GameDownloadModel e : success) {
                if (e.getGamePackageName().equals(pkgName)) {
                    matched = true;
                    break;
                }
            }
            if (matched) {
                startInstallFlow();
            } else {
                onGameInstalled(pkgName);
            }
        }
    };

    /**
     * Task callbacks from GameTaskManager. Registered in onCreate and removed in onDestroy.
     */
    private final DownloadStatusListener downloadTaskListener = new DownloadStatusListener() {
        // Only plugin tasks for this page's game matter; other tasks return early.
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onDownloadFinish(GameShortInfo task) {
            if (PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 13989).isSupported) {
                return;
            }

            VLog.d("GameLoadingActivity", "【游戏loading】 游戏下载完成!! " + task);

            if (!task.isPlugin()) {
                return;
            }

            // 32-bit games, or a paused addon, go straight to the install stage; a connected addon
            // shows the description; an installed addon shows the lost-package reminder when
            // bound, otherwise the install reminder.
            if (task.is32Bit() || Bit64ApkManager.getInstance().isAddonPaused()) {
                onGameUninstalled(task.getPackageName());
            } else if (Bit64ApkManager.getInstance().isAddonConnected()) {
                showBit64Description();
            } else if (Bit64ApkManager.getInstance().isAddonInstalled()) {
                if (Bit64ApkManager.getInstance().isAddonBound()) {
                    showPackageLostRemind();
                } else {
                    showBit64Remind();
                }
                binding.layoutTestInform.setVisibility(View.GONE);
            }
        }

        @Override
        public void onInstalled(GameShortInfo task, boolean success) {
            if (PatchProxy.proxy(new Object[]{task, new Byte(success ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 13988).isSupported) {
                return;
            }

            // Install callbacks for non-plugin tasks or other packages are ignored.
            if (task == null || !task.isPlugin()) {
                return;
            }
            String pkgName = task.getPackageName();
            if (!pkgName.equals(gameModel.getGamePackageName())) {
                return;
            }
            //刷新gameModel
            gameModel = GameModelManager.getInstance().getGameByPackage(pkgName);
            // Model is refreshed before onGameInstalled so the launch uses the installed state.
            onGameInstalled(pkgName);
            VLog.d("GameLoadingActivity", "【游戏loading】 游戏安装完成" + task);
        }

        @Override
        public void onCodeChanged(GameShortInfo task, int errorCode) {
            if (PatchProxy.proxy(new Object[]{task, new Integer(errorCode)}, this, quickRedirect, false, 13990).isSupported) {
                return;
            }

            // An error code of zero for this page's game closes the page two seconds later.
            if (errorCode == 0 && gameModel != null) {
                if (task.getGameId() == gameModel.getGameId()) {
                    handler.postDelayed(() -> closePage(), 2000L);
                }
            }
        }

        private void closePage() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13991).isSupported) {
                return;
            }

            GameLoadingActivity.this.finish();
        }
    };

    /**
     * Starts the page in download mode (type 1); a null context falls back to the application
     * context.
     */
    public static void startLoadingForDownload(Context context, String pkgName, String openFrom) {
        if (PatchProxy.proxy(new Object[]{context, pkgName, openFrom}, null, quickRedirect, true, 14035).isSupported) {
            return;
        }

        if (context == null) {
            context = VApplication.getContext();
        }
        Intent intent = new Intent(context, GameLoadingActivity.class);
        intent.putExtra("extra_pkg_name", pkgName);
        // Needed because the context may not be an Activity, and Android requires a new task to
        // start an activity from one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 1);
        intent.putExtra("open_from", openFrom);
        context.startActivity(intent);
        VLog.d("GameLoadingActivity", "【游戏loading】 startLoadingForDownload");
    }

    /**
     * Intent for a type-1 loading page of the package, for a host such as GameLoadingAdActivityGroup
     * to start.
     */
    public static Intent createIntent(Context context, String pkgName, String openFrom) {
        // Unlike the start methods, this sets no new-task flag and has no null-context fallback,
        // so the caller supplies a usable context.
        Intent intent = new Intent(context, GameLoadingActivity.class);
        intent.putExtra("extra_pkg_name", pkgName);
        intent.putExtra("type", 1);
        intent.putExtra("open_from", openFrom);
        return intent;
    }

    /**
     * Starts the page in launch mode (type 3), with the same null-context fallback as
     * startLoadingForDownload.
     */
    public static void startLoadingForLaunch(Context context, String pkgName) {
        if (PatchProxy.proxy(new Object[]{context, pkgName}, null, quickRedirect, true, 14029).isSupported) {
            return;
        }

        if (context == null) {
            context = VApplication.getContext();
        }
        Intent intent = new Intent(context, GameLoadingActivity.class);
        intent.putExtra("extra_pkg_name", pkgName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 3);
        context.startActivity(intent);
        VLog.d("GameLoadingActivity", "【游戏loading】 startLoadingForLaunch");
    }

    private void showBit64Description() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13998).isSupported) {
            return;
        }

        if (testInformDismissed) {
            return;
        }
        // Text depends on whether the addon is currently running.
        showMessageRes(Bit64ApkManager.getInstance().isAddonRunning() ? R.string.game_loading_bit64_des_2 : R.string.game_loading_bit64_des_1);
    }

    /**
     * Shows a string resource in the inform bar; does nothing once the user has dismissed it.
     */
    private void showMessageRes(int msgRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgRes)}, this, quickRedirect, false, 14032).isSupported) {
            return;
        }

        if (testInformDismissed) {
            return;
        }
        binding.layoutTestInform.setVisibility(View.VISIBLE);
        binding.tvTestInform.setText(msgRes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 13997).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // On Android 8.0 the layout is inflated manually and set as content; on other versions
        // DataBindingUtil sets it directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) { // Android 8.0 上手动 inflate 布局
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_game_loading, null, false);
            setContentView(binding.getRoot());
        } else {
            binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_game_loading);
        }
        // Listeners and the event bus are registered before the package checks, so even an early
        // exit is matched by the unregistering in onDestroy.
        startTime = SystemClock.elapsedRealtime();
        EventBus.getDefault().register(this);
        Bit64ApkManager.getInstance().addListener(downloadListener);
        GameTaskManager.getInstance().addStatusListener(downloadTaskListener);

        pkgName = getIntent().getStringExtra("extra_pkg_name");
        // An empty package name or a missing model closes the page at once with exit reason
        // "exception".
        if (TextUtils.isEmpty(pkgName)) {
            exitReason = "exception";
            onBackPressed();
            VLog.e("GameLoadingActivity", "【游戏loading】包名为空 !");
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onCreate", false);
            return;
        }
        // Defaults to 1 (download) when the intent has no type.
        loadingType = getIntent().getIntExtra("type", 1);
        VLog.i("GameLoadingActivity", "【游戏loading】pkgName = " + pkgName + " type = " + loadingType);

        progressTravel = (int) (k.a(currentActivity) - k.a(currentActivity, 80.0F));
        iconOffset = k.a(currentActivity, 10.0F);

        // Model comes from GameLoadingLauncher, not from the intent; the package name extra is
        // only checked for presence here.
        gameModel = GameLoadingLauncher.getCurrentModel();
        if (gameModel == null) {
            exitReason = "exception";
            onBackPressed();
            VLog.e("GameLoadingActivity", "【游戏loading】GameDownloadModel = null");
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onCreate", false);
            return;
        }
        VLog.i("GameLoadingActivity", "【游戏loading】model=" + gameModel);

        // Launch type is decided before anything starts, so the reported value reflects the state
        // on entry.
        if (!gameModel.getGameInfo().isOpen()) {
            launchType = "first";
        } else {
            launchType = PluginUtils.isGameRunning(currentActivity, gameModel.getGamePackageName()) ? "hot" : "cold";
        }
        bindGameInfo();

        // For 64-bit games startGame waits until the addon APK info is ready; a network error only
        // shows a toast and leaves the page waiting.
        if (gameModel.is64Bit()) {
            Bit64ApkManager.getInstance().download(gameModel.getGamePackageName(), "asynchronous_download", new DownloadListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onApkInfoReady() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13992).isSupported) {
                        return;
                    }
                    // Callback may arrive after the page is gone, so it is dropped in that case.
                    if (isDestroyed()) {
                        return;
                    }

                    startGame();
                }

                @Override
                public void onError() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13993).isSupported) {
                        return;
                    }

                    ToastUtils2.show("网络错误");
                }
            });
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onCreate", false);
            return;
        }
        startGame();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onCreate", false);
    }

    /**
     * Shows the one-time test text, picks and starts the loading flow, then prepares the virtual
     * game and, in plugin mode, its plugin.
     */
    private void startGame() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14037).isSupported) {
            return;
        }

        handleTestInform();

        updateLoadingType();

        VirtualGameHelper.prepare(gameModel.getGameId(), gameModel.getGamePackageName());
        if (gameModel.isPluginMode()) {
            VirtualGameHelper.preparePlugin(gameModel.getGamePackageName());
        }
    }

    /**
     * Binds the game info to the layout and places the gif at its zero position, minus iconOffset.
     */
    private void bindGameInfo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14024).isSupported) {
            return;
        }

        binding.setGameInfo(gameModel.getGameInfo());
        binding.ivLoadingGif.setX(0 - iconOffset);
        Glide.with(currentActivity).load(Integer.valueOf(R.drawable.gif_game_loading)).into(binding.ivLoadingGif);

    }

    /**
     * Fills the update text or barrage, the attribute list and the pause button; only called from
     * the download flow.
     */
    private void setupExtraViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14020).isSupported) {
            return;
        }


        boolean isOpened = PluginUtils.isGameInstalled(gameModel.getGamePackageName());
        // An update is when the game is installed and its current version code is lower than the
        // available one.
        boolean isUpdate = isOpened
                && gameModel.getGameInfo().getCurVersionCode() < gameModel.getGameInfo().getVersionCode();

        String editorContent = gameModel.getGameInfo().getUpdateInfo();
        // For updates the barrage is not loaded; the default update text is replaced by the editor
        // text when there is one.
        if (isUpdate) {
            //更新弹幕
            binding.tvUpdateInfo.setVisibility(View.VISIBLE);
            binding.tipsView.setVisibility(View.INVISIBLE);
            bulletState = "no";

            binding.tvUpdateInfo.setText(R.string.download_loading_update);
            if (!TextUtils.isEmpty(editorContent)) {
                binding.tvUpdateInfo.setText(editorContent);
            }
        } else {
            if (!TextUtils.isEmpty(editorContent)) {
                binding.tvUpdateInfo.setVisibility(View.VISIBLE);
                binding.tipsView.setVisibility(View.INVISIBLE);
                binding.tvUpdateInfo.setText(editorContent);
            }
            // Barrage success shows it and sets bulletState to "yes"; on failure the tips view is
            // shown only when there is no editor text to display instead.
            binding.barrageView.loadBarrage(gameModel.getGameId(), new BarrageListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onSuccess(List<BarrageBean> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 13995).isSupported) {
                        return;
                    }

                    binding.barrageView.setBarrages(data);
                    binding.tvUpdateInfo.setVisibility(View.VISIBLE);
                    binding.tipsView.setVisibility(View.INVISIBLE);
                    bulletState = "yes";
                }

                @Override
                public void onFailure(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 13994).isSupported) {
                        return;
                    }

                    VLog.w("dev", "弹幕获取失败：" + msg);

                    if (TextUtils.isEmpty(editorContent)) {
                        binding.tipsView.setVisibility(View.VISIBLE);
                        binding.tipsView.start();
                        binding.tvUpdateInfo.setVisibility(View.INVISIBLE);
                    }

                    bulletState = "no";
                }
            });
        }

        // Attribute list is shown only when the helper returns a list.
        ArrayList<GameAttributeItemModel> attrs = GameAttributeHelper.getAttributes(gameModel, false);
        if (attrs != null) {
            GameAttributeAdapter adapter = new GameAttributeAdapter();
            binding.rvGameAttribute.setAdapter(adapter);
            binding.rvGameAttribute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter.setItems(attrs);
        }

        // Pause button shows only in download mode and when the config allows it; a missing config
        // counts as allowed.
        boolean showClose = loadingConfig == null || loadingConfig.optBoolean("is_show_close", true);
        if (loadingType == 1 && showClose) {
            binding.btnPause.setVisibility(View.VISIBLE);
            binding.btnPause.setOnClickListener(this::onPauseClicked);
        }
    }

    /**
     * Stops the download, records "pause" and leaves with a slide-out transition instead of the
     * exit animation.
     */
    private void onPauseClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14012).isSupported) {
            return;
        }

        GameTaskManager.getInstance().stopDownload(gameModel);
        exitReason = "pause";
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Chooses loadingType from the model and addon state, restyles for the loading mark, then
     * starts the matching flow.
     */
    private void updateLoadingType() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14004).isSupported) {
            return;
        }

        // Any of these states means the game file still has to be downloaded.
        boolean is32Downloading = gameModel.isInit()
                || gameModel.isPause()
                || gameModel.isFileDeleted()
                || gameModel.isFileUninstall()
                || gameModel.isDownloading()
                || gameModel.isPending()
                || gameModel.isDownloadFail()
                || gameModel.isPluginUpdate()
                || gameModel.isPluginCleaned()
                || gameModel.isDownloadCancel();
        boolean gameFinished = gameModel.isFinished();

        //32位
        if (gameModel.is32Bit()) {
            // 32-bit: finished goes to install (2), any download state to download (1), anything
            // else to launch (3).
            if (gameFinished) {
                loadingType = 2;
            } else {
                if (is32Downloading) {
                    loadingType = 1;
                } else {
                    loadingType = 3;
                }
            }

        } else {
            //64位游戏
            if (gameFinished) {
                // 64-bit finished: a paused addon means install (2), an installed addon means
                // reminder 5 when bound or 4 otherwise, a connected addon means download (1); if
                // none hold, loadingType keeps its previous value.
                if (Bit64ApkManager.getInstance().isAddonPaused()) {
                    loadingType = 2;
                } else if (Bit64ApkManager.getInstance().isAddonInstalled()) {
                    loadingType = Bit64ApkManager.getInstance().isAddonBound() ? 5 : 4;
                } else if (Bit64ApkManager.getInstance().isAddonConnected()) {
                    loadingType = 1;
                }
            } else {
                // 64-bit not finished: a download state or connected addon means download (1), an
                // installed addon means reminder 4, otherwise launch (3).
                if (is32Downloading || Bit64ApkManager.getInstance().isAddonConnected()) {
                    //下载中
                    loadingType = 1;
                } else {
                    if (Bit64ApkManager.getInstance().isAddonInstalled()) {
                        loadingType = 4;
                    } else {
                        loadingType = 3;
                    }
                }
            }
        }

        VLog.d("GameLoadingActivity", "【游戏loading】LOADING_TYPE 为" + loadingType);
        //重置
        binding.ivLoadingMark.setVisibility(View.GONE);
        // Mark and background are hidden first and shown again only when the mark data below is
        // complete.
        binding.ivLoadingBg.setVisibility(View.GONE);

        if (gameModel != null && gameModel.getGameInfo() != null && gameModel.getGameInfo().getExtraGameInfo() != null
                && gameModel.getGameInfo().getExtraGameInfo().getMarkGroup() != null) {
            // The mark needs an image URL and a price above zero; then the icon's top and bottom
            // constraints are cleared and its bottom is tied to the background bottom with an 18
            // dp margin.
            if (gameModel.getGameInfo().getExtraGameInfo().getMarkGroup().getGameLoading() != null
                    && gameModel.getGameInfo().getExtraGameInfo().getMarkGroup().getGameLoading().getImageBean() != null
                    && !TextUtils.isEmpty(gameModel.getGameInfo().getExtraGameInfo().getMarkGroup().getGameLoading().getImageBean().getUrl())
                    && gameModel.getGameInfo().getExtraGameInfo().getMarkGroup().getGameLoading().getExtraInfoBean() != null
                    && gameModel.getGameInfo().getExtraGameInfo().getMarkGroup().getGameLoading().getExtraInfoBean().getPrice() > 0) {
                BindingAdapter.loadImageWithOptions(binding.ivLoadingMark, gameModel.getGameInfo().getExtraGameInfo().getMarkGroup().getGameLoading().getImageBean().getUrl(), null, null, null, null);
                BindingAdapter.loadImageRes(binding.ivLoadingBg, R.drawable.loading_bg, null, null);
                binding.tvTestInform.setMaxLines(1);
                binding.layoutTestInform.setBackgroundColor(Color.parseColor("#FFF1E0"));
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.clContent);
                constraintSet.clear(binding.ivGameIcon.getId(), ConstraintSet.BOTTOM);
                constraintSet.clear(binding.ivGameIcon.getId(), ConstraintSet.TOP);
                constraintSet.connect(binding.ivGameIcon.getId(), ConstraintSet.BOTTOM, binding.ivLoadingBg.getId(), ConstraintSet.BOTTOM, DensityUtils.dp2px(18.0F));
                constraintSet.applyTo(binding.clContent);
                binding.ivLoadingMark.setVisibility(View.VISIBLE);
                binding.ivLoadingBg.setVisibility(View.VISIBLE);
            }
        }

        // 1:下载 2:安装 3:启动 4、5:64位提示
        switch (loadingType) {
            // Types 4 and 5 only open a reminder and start no progress flow.
            case 1:
                startDownloadFlow();
                break;
            case 2:
                startInstallFlow();
                break;
            case 3:
                startEstimatedFlow();
                break;
            case 4:
                showBit64Remind();
                break;
            case 5:
                showPackageLostRemind();
                break;
            default:
                break;

        }
    }

    /**
     * Starts the download unless it is already running, sets up dialogs, the network receiver and
     * the extra views, and subscribes to progress for this game id.
     */
    private void startDownloadFlow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14022).isSupported) {
            return;
        }

        if (!gameModel.isDownloading()) {
            GameTaskManager.getInstance().startDownload(gameModel);
        }
        initDialogs();
        registerNetworkReceiver();
        // Bar max is 140 while launchTargetProgress stays 120, so the launch stage later jumps the
        // bar to about 85.7%.
        binding.progressBar.setMax(maxProgress);
        setupExtraViews();
        updateProgress((int) gameModel.getProgress(), false);

        // Listener is kept in a field so startExitAnimation and onDestroy can remove the same
        // instance.
        progressListener = (status -> onDownloadStatus(status));
        GameTaskManager.getInstance().addProgressListener(gameModel.getGameId(), progressListener);
        handler.sendEmptyMessageDelayed(msgClose, 2000);
    }

    private void onDownloadStatus(GameStatusInfo status) {
        if (PatchProxy.proxy(new Object[]{status}, this, quickRedirect, false, 14001).isSupported) {
            return;
        }

        // Status is written to the model before and after the base class handles it.
        gameModel.setStatus(status.getStatus());
        onDownloadStateChanged(status);
        // Only status 1 updates the bar, the tips text and the show report.
        if (status.getStatus() == 1) {

            if (gameModel != null && gameModel.isApp64Uninstalled()
                    && !Bit64ApkManager.getInstance().isAddonRunning()) {
                //以前安装过，卸载
                showMessageRes(R.string.game_loading_bit64_des_3);
            }
            updateProgress((int) status.getProgress(), false);
            showMessageRes(status.getTipsRes());
            reportLoadingShow();
        }
        gameModel.setStatus(status.getStatus());
    }

    /**
     * Switches to install mode: onGameUninstalled posts the first tick and the 60 s timeout, then
     * progress is reset to 0 with step 0.5 and max 20.
     */
    private void startInstallFlow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14038).isSupported) {
            return;
        }

        onGameUninstalled(gameModel.getGamePackageName());
        // Reset happens before the posted tick runs, so the tick starts from 0 rather than 100; at
        // one tick per second the bar fills in about 40 s.
        progress = 0;
        progressStep = 0.5f;
        launchTargetProgress = 10;
        maxProgress = 20;
        binding.progressBar.setMax(maxProgress);
    }

    /**
     * Estimates launch time from stored history and fills the bar with fast ticks while the game
     * launches.
     */
    private void startEstimatedFlow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14007).isSupported) {
            return;
        }

        // Defaults are 1 launch and 6 seconds, giving a first estimate of 6 / 1 * 15 = 90.
        long launchCount = AppContext.getInstance().getLong("open_count", 1L);
        long launchTime = AppContext.getInstance().getLong("open_time", 6L);
        binding.progressBar.setProgress(0);
        // Division is on longs, so it truncates before scaling: 19 seconds over 3 launches gives 6
        // * 15 = 90 steps, which at one step per 100 ms is about 9 s.
        binding.progressBar.setMax((int) (launchTime / launchCount * 15f));
        tickDelay = 100;
        progress = 0;

        // Launch is posted to the root view so it starts after the current layout pass.
        binding.getRoot().post(() -> initLaunchGame());
        reportLoadingShow();
    }

    /**
     * 更新下载下载信息
     */
    private void updateSpeed(double speed) {
        if (PatchProxy.proxy(new Object[]{new Double(speed)}, this, quickRedirect, false, 14015).isSupported) {
            return;
        }

        // Speeds above zero but below 0.1 are drawn red; zero and faster speeds use the normal
        // colour.
        if (speed < 0.1 && speed > 0) {
            binding.tvSpeed.setTextColor(0xFFFF4050);
        } else {
            binding.tvSpeed.setTextColor(0x662B2318);
        }

        // For example 1.234 is shown as "1.23 MB/S".
        binding.tvSpeed.setText(String.format("%.2f MB/S", speed));
    }


    /**
     * Opens the 64-bit install reminder for this package.
     */
    private void showBit64Remind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14026).isSupported) {
            return;
        }

        RemindBit64V1Activity.Companion.showInstallRemind(this, gameModel.getGamePackageName());
    }

    /**
     * Opens the retry-install reminder tagged as an existing-package failure.
     */
    private void showInstallFailedRemind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14023).isSupported) {
            return;
        }

        RemindBit64V1Activity.Companion.showRetryInstallRemind(this, gameModel.getGamePackageName(), "install_failed_package_existed");
    }

    /**
     * Opens the retry-download reminder tagged as a lost-package failure.
     */
    private void showPackageLostRemind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14011).isSupported) {
            return;
        }

        RemindBit64V1Activity.Companion.showRetryDownloadRemind(this, gameModel.getGamePackageName(), "install_failed_package_lost");
    }

    /**
     * Moves the bar, the gif and the percentage text together; the second argument is not read
     * here.
     */
    private void updateProgress(int curProgress, boolean singleLoading) {
        if (PatchProxy.proxy(new Object[]{new Integer(curProgress), new Byte(singleLoading ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 14030).isSupported) {
            return;
        }

        // Values above the current max are ignored rather than clamped, so the bar and gif keep
        // their last position.
        if (curProgress > binding.progressBar.getMax()) {
            return;
        }
        binding.progressBar.setProgress(curProgress);
        // Gif x is the share of progressTravel reached, minus iconOffset; at 70 of 140 it sits at
        // half the travel.
        binding.ivLoadingGif.setX(progressTravel * curProgress * 1.0f / binding.progressBar.getMax() - iconOffset);

        // Percentage is clamped to 0..100 and shown with one decimal, for example "加载中 50.0%".
        float per = curProgress * 100f / binding.progressBar.getMax();
        per = per < 0 ? 0 : per;
        per = per > 100 ? 100 : per;
        binding.tvProgress.setText(String.format("%s %.1f%%", getLoadingTypeLabel(), per));
    }

    /**
     * Label for the progress text; types 4 and 5 get an empty label.
     */
    private String getLoadingTypeLabel() {
        switch (loadingType) {
            case 1:
                return "加载中";
            case 2:
                return "启动中";
            case 3:
                return "启动中";
            default:
                break;
        }
        return "";
    }

    /**
     * Click handler for closing the inform bar; the flag keeps later messages from reopening it.
     */
    public void dismissTestInform(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 14005).isSupported) {
            return;
        }

        testInformDismissed = true;
        binding.layoutTestInform.setVisibility(View.GONE);
    }

    /**
     * Shows the test text only while the model is in its initial state and the game has test text.
     */
    private void handleTestInform() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14010).isSupported) {
            return;
        }

        //测试文案只展示一次
        if (!gameModel.isInit()) {
            VLog.i("GameLoadingActivity", "handleTestInform: 非第一次显示loading，return");
            return;
        }
        if (TextUtils.isEmpty(gameModel.getGameInfo().getTestInform())) {
            VLog.i("GameLoadingActivity", "handleTestInform: 测试文案为空，return");
            return;
        }
        VLog.i("GameLoadingActivity", "handleTestInform: 显示测试文案");

        binding.layoutTestInform.setVisibility(View.VISIBLE);
        binding.tvTestInform.setText(gameModel.getGameInfo().getTestInform());

        // Recorded so both analytics events can report is_test as "yes".
        testInformShown = true;
    }

    /**
     * Starts the install stage for this page's package; other packages or a missing model are
     * ignored.
     */
    private void onGameUninstalled(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, quickRedirect, false, 14018).isSupported) {
            return;
        }

        if (gameModel == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        if (!gameModel.getGamePackageName().equals(packageName)) {
            return;
        }

        // 64-bit games also show the delete tip.
        if (gameModel.is64Bit()) {
            showMessageRes(R.string.delete_bit64_tips);
        }
        //开始安装动画
        progress = 100;
        // Tick is posted, so callers that reset progress right after this call change the starting
        // point.
        handler.sendEmptyMessage(msgTick);
        binding.tvSpeed.setVisibility(View.GONE);
        binding.tvSpeedTips.setVisibility(View.GONE);

        binding.btnPause.setVisibility(View.GONE);

        // Switching to type 2 changes the label to the launching text and the reported period to
        // "resolving".
        loadingType = 2;
        // The delayed timeout is 300 * 200 = 60000 ms.
        progressStep = 0.5f;
        //60秒超时
        handler.sendEmptyMessageDelayed(msgTimeout, 300 * 200);
    }

    /**
     * Ignores other packages; for this one it cancels the install timeout and readies the launch
     * on the UI thread.
     */
    private void onGameInstalled(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, quickRedirect, false, 14016).isSupported) {
            return;
        }

        //游戏安装完毕
        if (!gameModel.getGamePackageName().equals(packageName)) {
            return;
        }

        //取消超时
        handler.removeMessages(msgTimeout);
        // runOnUiThread is used since install callbacks may arrive off the main thread.
        runOnUiThread(() -> onLaunchReady());
    }

    /**
     * Jumps the bar to launchTargetProgress and either launches now or defers to onResume when the
     * page is stopped.
     */
    private void onLaunchReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14042).isSupported) {
            return;
        }

        // Float progress is synced too, so later ticks continue from the jumped value.
        progress = launchTargetProgress;
        updateProgress(launchTargetProgress, true);
        binding.progressBar.setMax(maxProgress);
        if (!stopped) {
            pendingLaunch = false;
            initLaunchGame();
        } else {
            pendingLaunch = true;
        }
    }

    /**
     * Launches the game once it is installed, arms a 30 s timeout and switches the page to the
     * launch display with ticks of step 1.
     */
    private void initLaunchGame() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14021).isSupported) {
            return;
        }

        VLog.d("GameLoadingActivity", "initLaunchGame -> current state = " + getLifecycle().getCurrentState());
        //启动游戏
        //判断是否需要安装
        boolean shouldInstall = !PluginUtils.isGameInstalled(gameModel.getGamePackageName());
        // A game that is not installed yet is left waiting; a later install callback calls
        // onLaunchReady again.
        if (shouldInstall) {
            VLog.d("GameLoadingActivity", "免安装启动游戏尚未安装完成, 等待安装完成 -> " + gameModel);
            return;
        }
        VLog.d("GameLoadingActivity", "【游戏loading】 打开游戏" + gameModel);
        PluginUtils.launchGame(currentActivity, gameModel, (success, msg) -> onLaunchResult(success, msg));
        // Start time is taken after the launch call; onLaunchResult measures the launch from here.
        launchStartTime = SystemClock.elapsedRealtime();
        // 200 * 150 = 30000 ms before the timeout closes the page.
        handler.sendEmptyMessageDelayed(msgTimeout, 200 * 150);

        //隐藏进度布局
        binding.tvSpeed.setVisibility(View.GONE);
        binding.tvSpeedTips.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutTestInform.setVisibility(View.GONE);
        // Tick uses the current tickDelay: 100 ms after startEstimatedFlow, otherwise 1000 ms.
        handler.sendEmptyMessage(msgTick);

        binding.tipsView.setVisibility(View.GONE);
        // Set after the tick is posted, but before it runs, so the tick sees step 1.
        loadingType = 3;
        progressStep = 1f;
    }

    /**
     * Handles the launch callback; whether or not it succeeded, the timeout is cancelled and
     * msgDone closes the page one second later.
     */
    private void onLaunchResult(boolean success, String pkgName) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), pkgName}, this, quickRedirect, false, 14039).isSupported) {
            return;
        }

        // On success the bar is filled and every pending message and callback is dropped, so ticks
        // and timeouts stop before msgDone is posted.
        if (success) {
            GameTaskManager.getInstance().dispatchGameOpen(gameModel);
            GameLaunchRecorder.onLaunchSuccess();
            updateProgress(binding.progressBar.getMax(), true);
            binding.tvProgress.setText("启动完成");
            handler.removeCallbacksAndMessages(null);
            //保存启动次数和时间
            long launchTime = (SystemClock.elapsedRealtime() - launchStartTime) / 1000;
            // Only launches under 20 s of a game not yet marked open are added to the open_count
            // and open_time totals used by startEstimatedFlow; for example 3 launches and 14 s
            // plus a 5 s launch give 4 and 19.
            if (launchTime < 20 && !gameModel.getGameInfo().isOpen()) {
                AppContext.getInstance().putLong("open_count", AppContext.getInstance().getLong("open_count", 0L) + 1);
                AppContext.getInstance().putLong("open_time", AppContext.getInstance().getLong("open_time", 0L) + launchTime);
            }
        }
        handler.removeMessages(msgTimeout);
        handler.sendEmptyMessageDelayed(msgDone, 1000);

    }


    /**
     * Only traces the start; the stopped and resumed flags are handled in onResume and onStop.
     */
    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onStart", false);
    }

    /**
     * Clears the stopped flag, runs any deferred launch, and for 64-bit games reopens a reminder
     * when the addon is in a failed state.
     */
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14013).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onResume", false);
            return;
        }

        super.onResume();
        stopped = false;
        resumed = true;

        // Flag is cleared before initLaunchGame so the deferred launch runs once.
        if (pendingLaunch) {
            pendingLaunch = false;
            VLog.d("GameLoadingActivity", "onResume -> start game ");
            initLaunchGame();
        }

        // Fresh model is read here; missing or 32-bit models need no reminder.
        GameDownloadModel gameDownloadModel = getGameDownloadModel();
        if (gameDownloadModel == null || gameDownloadModel.is32Bit()) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onResume", false);
            return;
        }
        Log.d("GameLoadingActivity", "onResume ~~~~~~~~~");
        // Either a finished game without a running addon, or a finished or plugin-installed game
        // with an installed addon, leads to the reminder check.
        if (gameDownloadModel.isFinished() && !Bit64ApkManager.getInstance().isAddonRunning()) {
            showPackageLostRemindIfNeeded();

        } else if ((gameDownloadModel.isFinished() || gameDownloadModel.isPluginInstalled())
                && Bit64ApkManager.getInstance().isAddonInstalled()) {
            showPackageLostRemindIfNeeded();
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onResume", false);
    }

    /**
     * Opens a reminder only when the addon is installed: lost-package when bound, install-failed
     * otherwise.
     */
    private void showPackageLostRemindIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14009).isSupported) {
            return;
        }

        if (Bit64ApkManager.getInstance().isAddonInstalled()) {
            if (Bit64ApkManager.getInstance().isAddonBound()) {
                showPackageLostRemind();
            } else {
                showInstallFailedRemind();
            }
        }
    }

    /**
     * Clearing resumed keeps the timeout toast from showing while the page is in the background.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14017).isSupported) {
            return;
        }

        super.onPause();
        Log.d("GameLoadingActivity", "onPause: ");
        resumed = false;
    }

    /**
     * Marks the page stopped so onLaunchReady defers the launch until onResume.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13996).isSupported) {
            return;
        }

        super.onStop();
        stopped = true;
    }

    /**
     * Background tap acts as back, unless the page is already finishing.
     */
    public void onBackgroundClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14046).isSupported) {
            return;
        }

        if (currentActivity.isFinishing()) {
            return;
        }
        onBackPressed();
    }


    /**
     * Returns the manager's current model for this page's package, or null when the page has no
     * model.
     */
    private GameDownloadModel getGameDownloadModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13999);
        if (result.isSupported) {
            return (GameDownloadModel) result.result;
        }

        if (gameModel == null) {
            return null;
        }
        return GameModelManager.getInstance().getGameByPackage(gameModel.getGamePackageName());
    }

    /**
     * Hands 64-bit work to the background loader or a reminder event, then leaves either through
     * the shrink animation or directly.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14027).isSupported) {
            return;
        }

        GameDownloadModel gameDownloadModel = getGameDownloadModel();
        if (gameDownloadModel != null && gameDownloadModel.is64Bit()) {
            // A connected addon with a finished or installed game keeps loading in the background
            // after the page closes.
            if (Bit64ApkManager.getInstance().isAddonConnected()
                    && (gameDownloadModel.isFinished() || gameDownloadModel.isPluginInstalled())) {
                Bit64BackgroundLoadingManager.getInstance().startLoading(gameDownloadModel.getGamePackageName());
            } else if (gameDownloadModel.isFinished() && Bit64ApkManager.getInstance().isAddonPaused() && gameDownloadModel.getGameInfo().isPromptInstall()) {
                GameShortInfo task = ApiBeanConverter.toShortInfo(gameDownloadModel);
                RemindGameDialogEvent event = new RemindGameDialogEvent(task, false);
                RemindDialogManager.getInstance().postEvent(event);
            }
        }

        // When the floating view has tasks the page shrinks toward it; the view is refreshed 500
        // ms later if this game is still downloading or pending.
        if (FloatingViewManager.getInstance().getTaskCount() > 0) {
            if (gameModel != null && (gameModel.isDownloading() || gameModel.isPending())) {
                MainThreadHandler.get().postDelayed(() -> showFloatingView(), 500L);
            }
            startExitAnimation();
        } else {
            // With no floating tasks the page closes normally with no transition animation.
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Refreshes the floating view with this page's model.
     */
    private void showFloatingView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14003).isSupported) {
            return;
        }

        FloatingViewManager.getInstance().getView().update(gameModel, true);
    }

    /**
     * 退出动画
     */
    private void startExitAnimation() {
        // Removes the progress listener, hides the progress widgets, captures sizes and the
        // floating view target, then animates from 1 to 0 over 500 ms.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14019).isSupported) {
            return;
        }

        // Repeated back presses during the animation are ignored.
        if (exiting) {
            return;
        }
        exiting = true;

        if (gameModel != null && progressListener != null) {
            GameTaskManager.getInstance().removeProgressListener(gameModel.getGameId(), progressListener);
        }
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutBottom.setVisibility(View.GONE);

        binding.tvProgress.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.ivLoadingGif.setVisibility(View.GONE);
        binding.tipsView.setVisibility(View.GONE);
        binding.tvSpeed.setVisibility(View.GONE);
        binding.tvSpeedTips.setVisibility(View.GONE);

        k.a(currentActivity, 10.0F);
        int desX = (int) k.a(currentActivity, 45.0F);
        int btnTopMargin = (int) k.a(currentActivity, 85.0F);

        ViewGroup.LayoutParams rootParams = binding.clContent.getLayoutParams();
        int rootMeasuredWidth = binding.clContent.getWidth();
        int rootMeasuredHeight = binding.clContent.getHeight();

        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) binding.ivGameIcon.getLayoutParams();
        int imgMeasuredWidth = binding.ivGameIcon.getWidth();
        int imgMeasuredHeight = binding.ivGameIcon.getHeight();

        binding.ivGameIcon.getX();
        binding.ivGameIcon.getY();
        binding.ivGameIcon.setCircle(true);

        float startRadius = k.a(currentActivity, 16.0F);
        k.a(currentActivity, 13.0F);

        // Target y is the saved floating view y plus btnTopMargin; the saved side decides whether
        // the page shrinks to the left or right.
        int desY = SharePrefHelper.getInstance(currentActivity).getPref("KEY_RAW_Y", AppConstants.FLOAT_VIEW_DEFAULT_Y);
        desY += btnTopMargin;
        boolean isHorizontalLeft = SharePrefHelper.getInstance(currentActivity).getPref("KEY_IS_LEFT", Boolean.valueOf(false));
        int finalDesY = desY;
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        GameLoadingActivity activity = this;
        // Sizes and targets are captured once here, so each frame scales from the measured start
        // values.
        animator.addUpdateListener(animation -> activity.animateLayout(rootParams, rootMeasuredWidth, rootMeasuredHeight, imgParams, imgMeasuredWidth, startRadius, imgMeasuredHeight, isHorizontalLeft, desX, finalDesY, animation));
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Applies one frame of the shrink animation and finishes the page when the fraction reaches
     * zero.
     */
    private void animateLayout(ViewGroup.LayoutParams rootParams, int rootMeasuredWidth, int rootMeasuredHeight,
                               ConstraintLayout.LayoutParams imgParams, int imgMeasuredWidth, float startRadius, int imgMeasuredHeight,
                               boolean isHorizontalLeft, int desX, int desY, ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{rootParams, new Integer(rootMeasuredWidth), new Integer(rootMeasuredHeight),
                imgParams, new Integer(imgMeasuredWidth), new Float(startRadius),
                new Integer(imgMeasuredHeight), new Byte(isHorizontalLeft ? (byte) 1 : (byte) 0), new Integer(desX),
                new Integer(desY), animation}, this, quickRedirect, false, 14002).isSupported) {
            return;
        }

        float fraction = (Float) animation.getAnimatedValue();
        // Content size scales with the fraction; at 0.5 it is half the measured width and height.
        rootParams.width = (int) (rootMeasuredWidth * fraction);
        rootParams.height = (int) (rootMeasuredHeight * fraction);
        binding.clContent.setLayoutParams(rootParams);

        // Icon shrinks by a radius that grows from 0 to startRadius as the fraction falls.
        float curRadius = startRadius * (1 - fraction);
        imgParams.width = (int) (imgMeasuredWidth - curRadius);
        imgParams.height = (int) (imgMeasuredHeight - curRadius);
        binding.ivGameIcon.setLayoutParams(imgParams);

        // At fraction 0 the x is desX on the left side or measured width minus desX on the right;
        // at 0.5 it is halfway there.
        if (isHorizontalLeft) {
            //紧靠左边
            binding.clContent.setX((1 - fraction) * (desX));
        } else {
            //紧靠右边
            binding.clContent.setX((1 - fraction) * (rootMeasuredWidth - desX));
        }
        binding.clContent.setY((1 - fraction) * desY);

        // Exact zero is the animator's last value, so finish is called once at the end.
        if (fraction == 0) {
            exiting = false;
            finish();
        }

    }

    /**
     * Unregisters everything registered in onCreate, sends the exit report and drops all handler
     * messages so none run after destruction.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14031).isSupported) {
            return;
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Report is sent before the listeners are removed and the handler is cleared.
        reportLoadingExit();

        Bit64ApkManager.getInstance().removeListener(downloadListener);

        GameTaskManager.getInstance().removeStatusListener(downloadTaskListener);
        if (progressListener != null && gameModel != null) {
            GameTaskManager.getInstance().removeProgressListener(gameModel.getGameId(), progressListener);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the show event at most once and only when a model exists.
     */
    private void reportLoadingShow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14041).isSupported) {
            return;
        }

        if (exitReported) {
            return;
        }
        if (gameModel == null) {
            return;
        }
        exitReported = true;
        float per = 0;
        // Progress ratio is rounded to two decimals, for example 70 of 140 gives 0.5; if parsing
        // fails the reported percent stays 0.
        try {
            per = Float.parseFloat(new DecimalFormat("#.00")
                    .format(binding.progressBar.getProgress() * 1f / binding.progressBar.getMax()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Period maps type 1 to "downloading", 3 to "opening" and every other type to "resolving".
        AppLogger.builder().event("game_loading_show")
                .addCommonParams()
                .addDeviceParams()
                .put("game_id", gameModel.getGameId())
                .put("pkg_name", gameModel.getGameInfo().getPackageName())
                .put("game_name", gameModel.getName())
                .put("period", loadingType == 1 ?
                        "downloading" : loadingType == 3 ?
                        "opening" : "resolving")
                .put("loading_percent", per)
                .put("launch_type", launchType)
                .put("is_bullet", bulletState)
                .put("is_test", testInformShown ? "yes" : "no")
                .put("is_fake_loading", DownloadProgressUtils.isFakeProgress())
                .build()
                .report();
    }

    /**
     * Sends the show event first if it never went out, then the exit event with duration in
     * seconds, progress and exit reason.
     */
    private void reportLoadingExit() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14008).isSupported) {
            return;
        }

        // Calling the show report first means a page closed before any show trigger still reports
        // both events.
        reportLoadingShow();

        if (gameModel == null) {
            return;
        }
        float per = 0;
        try {
            per = Float.parseFloat(new DecimalFormat("#.00")
                    .format(binding.progressBar.getProgress() * 1f / binding.progressBar.getMax()));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AppLogger.builder().event("game_loading_exit")
                .addCommonParams()
                .addDeviceParams()
                .put("game_id", gameModel.getGameId())
                .put("pkg_name", gameModel.getGameInfo().getPackageName())
                .put("game_name", gameModel.getName())
                .put("duration", (SystemClock.elapsedRealtime() - startTime) / 1000)
                .put("period", loadingType == 1 ?
                        "downloading" : loadingType == 3 ?
                        "opening" : "resolving")
                .put("loading_percent", per)
                .put("exit_type", gameModel.isPause() ? "pause" : exitReason)
                .put("launch_type", launchType)
                .put("is_bullet", bulletState)
                .put("is_test", testInformShown ? "yes" : "no")
                .put("is_fake_loading", DownloadProgressUtils.isFakeProgress())
                .build()
                .report();
    }

    /**
     * Event bus close request; finishes without the exit animation.
     */
    @Subscribe
    public void onCloseGameLoading(DismissEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 14044).isSupported) {
            return;
        }

        finish();
    }

    @Override
    public void refreshDialogState() {
    }


    /**
     * This page never shows the floating view or dialogs over itself.
     */
    @Override
    public boolean shouldShowFloatingView() {
        return false;
    }

    @Override
    public boolean canShowDialog() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.GameLoadingActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /** An ad is shown when the loading ad manager forced one. */
    @Override
    public boolean isShowAd() {
        return adLoadingHelper.getShowType() != 0;
    }

    /**
     * Same period mapping as the analytics events.
     */
    @Override
    public String getPeriod() {
        return loadingType == 1 ? "downloading" : loadingType == 3 ? "opening" : "resolving";
    }

    /** "yes" when the game needs the 64-bit addon. */
    @Override
    public String getAddonShow() {
        return gameModel != null && gameModel.is64Bit() ? "yes" : "no";
    }
}
