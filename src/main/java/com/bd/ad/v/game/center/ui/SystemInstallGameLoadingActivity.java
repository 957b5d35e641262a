/*
 * Shows a full-screen progress page for one game while its download runs, then closes when the
 * download completes. onCreate reads the package name and the current GameDownloadModel, registers
 * two listeners with GameTaskManager, binds the views, starts the download if it is not already
 * running and fetches the game's task model for the plugin side. Progress flows from
 * onStatusChange through updateProgress into the progress bar, the floating image and the
 * percentage text. Leaving goes through onBackPressed, which either plays a shrink animation or
 * closes normally, and onDestroy sends the exit event and unregisters both listeners. The fields
 * bulletState, exitType, launchType and testInformShown are set during the page's life and read
 * only by the two analytics reports.
 */
package com.bd.ad.v.game.center.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;
import com.bd.ad.mira.virtual.plugin.PluginCaller;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.v.game.center.databinding.ActivitySystemInstallGameLoadingBinding;
import com.bd.ad.v.game.center.download.DownloadProgressUtils;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.listener.GameProgressListener;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.gamedetail.adpter.GameAttributeAdapter;
import com.bd.ad.v.game.center.gamedetail.helper.GameAttributeHelper;
import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.ui.barrage.BarrageListener;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;
import com.bd.ad.v.game.center.utils.PackageUtils;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.k;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.db.SharePrefHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Loading screen shown while a game downloads. It listens for this game's status through
 * GameProgressListener and for task state changes through downloadListener, and it closes once the
 * download finishes.
 */
public class SystemInstallGameLoadingActivity extends BaseGameLoadingActivity implements GameProgressListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * 最大进度
     */
    private int maxProgress = 100;
    /**
     * Becomes "yes" only after barrage data loads; it goes into both the show and exit events as
     * is_bullet.
     */
    private String bulletState = "no";
    /**
     * Default exit reason sent with the exit event; later set to "exception", "pause" or "done"
     * depending on how the page leaves.
     */
    private String exitType = "close";

    private long startTimeMs; // loading开始时间
    private boolean loadingReported = false;
    private boolean testInformShown; // 是否显示过严测文案
    private String launchType; // 启动类型：first、hot、cold，首次启动为first

    /**
     * Intent for a type-1 loading page of the package, for a host such as GameLoadingAdActivityGroup
     * to start.
     */
    static Intent createIntent(Context context, String pkgName, String openFrom) {
        // Unlike startForDownload, no FLAG_ACTIVITY_NEW_TASK is added, so the caller must start it
        // from an activity context.
        Intent intent = new Intent(context, SystemInstallGameLoadingActivity.class);
        intent.putExtra("extra_pkg_name", pkgName);
        intent.putExtra("type", 1);
        intent.putExtra("open_from", openFrom);
        return intent;
    }

    static void startForDownload(Context context, String pkgName, String openForm) {
        // Builds the same extras as createIntent and starts the page directly.
        if (PatchProxy.proxy(new Object[]{context, pkgName, openForm}, null, patchRedirect, true, 14056).isSupported)
            return;
        // A null context falls back to the application context, which is why the new-task flag
        // below is required; Android rejects activity starts from a non-activity context without
        // it.
        if (context == null) context = VApplication.getContext();
        Intent intent = new Intent(context, SystemInstallGameLoadingActivity.class);
        intent.putExtra("extra_pkg_name", pkgName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 1);
        intent.putExtra("open_from", openForm);
        context.startActivity(intent);
        VLog.d("SystemInstallGameLoadingActivity", "【游戏loading】 startLoadingForDownload");
    }

    private String pkgName;
    /**
     * Read from the "type" extra with a default of 1; only type 1 shows the close button.
     */
    private int loadingType;
    private int travelDistance;// 滑块移动范围，单位px
    private float floatOffset;// 漂浮物偏移量，单位px
    private GameDownloadModel gameDownloadModel;

    /**
     * Watches task state changes for all games and filters for this page's game id; registered in
     * onCreate and removed in onDestroy.
     */
    private final DownloadStatusListener downloadListener = new DownloadStatusListener() {
        @Override
        public void onCodeChanged(GameShortInfo task, int state) {
            if (PatchProxy.proxy(new Object[]{task, new Integer(state)}, this, patchRedirect, false, 14054).isSupported)
                return;
            // 当前游戏的下载任务状态变为0时，延迟关闭loading
            if (state == 0 && gameDownloadModel != null && task.getGameId() == gameDownloadModel.getGameId()) {
                // The 2000 ms delay keeps the page visible for two seconds after the state change
                // before finish() closes the enclosing activity.
                handler.postDelayed(() -> closeLoading(), 2000);
            }
        }

        private void closeLoading() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14055).isSupported)
                return;
            finish();
        }
    };

    /**
     * Created in onCreate before any early return, so onBackPressed and startExitAnimation can use
     * it even on the error paths.
     */
    ActivitySystemInstallGameLoadingBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 14059).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // On API level 26 the layout is inflated detached and then set as content; other versions
        // let DataBindingUtil set the content view itself.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_system_install_game_loading, null, false);
            setContentView(binding.getRoot());
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_system_install_game_loading);
        }
        // Uses elapsedRealtime, so the exit event's duration is not affected by wall-clock
        // changes.
        startTimeMs = SystemClock.elapsedRealtime();
        pkgName = getIntent().getStringExtra("extra_pkg_name");
        // A missing or empty package name ends the page at once with exitType "exception"; nothing
        // is registered, so onDestroy has nothing to remove except the unregistered status
        // listener.
        if (TextUtils.isEmpty(pkgName)) {
            exitType = "exception";
            onBackPressed();
            VLog.w("SystemInstallGameLoadingActivity", "【游戏loading】包名为空 !");
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onCreate", false);
            return;
        }
        loadingType = getIntent().getIntExtra("type", 1);
        VLog.i("SystemInstallGameLoadingActivity", "【游戏loading】pkgName = " + pkgName + " type = " + loadingType);

        travelDistance = (int) (k.a(currentActivity) - k.a(currentActivity, 80));
        floatOffset = k.a(currentActivity, 10);

        // The model comes from GameLoadingLauncher rather than the intent, so the launcher must
        // have set it before this page starts.
        gameDownloadModel = GameLoadingLauncher.getCurrentModel();
        if (gameDownloadModel == null) {
            exitType = "exception";
            onBackPressed();
            VLog.w("SystemInstallGameLoadingActivity", "【游戏loading】GameDownloadModel = null");
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onCreate", false);
            return;
        }
        // Listeners are attached only after both early-exit checks pass.
        GameTaskManager.getInstance().addStatusListener(downloadListener);
        VLog.i("SystemInstallGameLoadingActivity", "【游戏loading】model=" + gameDownloadModel.toString());
        // launchType is "first" when the game info reports it never opened; otherwise "hot" if the
        // game's process is running now and "cold" if not.
        if (!gameDownloadModel.getGameInfo().isOpen()) {
            launchType = "first";
        } else {
            launchType = PluginUtils.isGameRunning(currentActivity, gameDownloadModel.getGamePackageName()) ? "hot" : "cold";
        }
        GameTaskManager.getInstance().addProgressListener(gameDownloadModel.getGameId(), this);

        // handleTestInform runs before setupLoadingView because it reads
        // gameDownloadModel.isInit(), and the download is started only after both have run.
        handleTestInform();
        setupLoadingView();
        // A download already in progress is not restarted; the page just attaches to it and
        // bindGameInfo shows its current progress.
        if (!gameDownloadModel.isDownloading()) {
            GameTaskManager.getInstance().startDownload(gameDownloadModel);
        }
        // The task fetch is asynchronous and independent of the download; its result goes to the
        // plugin, not to this page's views.
        loadGameTask(gameDownloadModel.getGameId());
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onCreate", false);
    }

    private void bindGameInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14057).isSupported)
            return;
        // getPackageInfo returning null means the game is not installed, which always takes the
        // non-update branch.
        PackageInfo packageInfo = PackageUtils.getPackageInfo(gameDownloadModel.getGamePackageName());
        boolean update = false;
        // Example: installed versionCode 10 and model versionCode 12 gives update = true;
        // installed 12 or not installed gives false.
        if (packageInfo != null && packageInfo.versionCode < gameDownloadModel.getGameInfo().getVersionCode()) {
            update = true;
        }
        String extra = gameDownloadModel.getGameInfo().getUpdateInfo();
        // The update branch shows update text, defaulting to the string resource and replaced by
        // the model's update info when that is non-empty, and loads no barrage.
        if (update) {
            binding.tvUpdateInfo.setVisibility(View.VISIBLE);
            binding.tvLoadingTip.setVisibility(View.INVISIBLE);
            bulletState = "no";
            binding.tvUpdateInfo.setText(R.string.download_loading_update);
            if (!TextUtils.isEmpty(extra)) {
                binding.tvUpdateInfo.setText(extra);
            }
        } else {
            if (!TextUtils.isEmpty(extra)) {
                binding.tvUpdateInfo.setVisibility(View.VISIBLE);
                binding.tvLoadingTip.setVisibility(View.INVISIBLE);
                binding.tvUpdateInfo.setText(extra);
            }
            // 弹幕
            binding.barrageView.loadBarrage(gameDownloadModel.getGameId(), new BarrageListener() {
                @Override
                public void onFailure(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 14050).isSupported)
                        return;
                    VLog.e("dev_tag", "弹幕获取失败：" + msg);
                    binding.tvLoadingTip.setVisibility(View.INVISIBLE);
                    binding.tvUpdateInfo.setVisibility(View.VISIBLE);
                    bulletState = "no";
                }

                @Override
                public void onSuccess(List<BarrageBean> barrages) {
                    if (PatchProxy.proxy(new Object[]{barrages}, this, patchRedirect, false, 14051).isSupported)
                        return;
                    binding.barrageView.setBarrages(barrages);
                    binding.tvUpdateInfo.setVisibility(View.VISIBLE);
                    binding.tvLoadingTip.setVisibility(View.INVISIBLE);
                    bulletState = "yes";
                }
            });
        }

        // 游戏标签
        ArrayList<GameAttributeItemModel> tags = GameAttributeHelper.getAttributes(gameDownloadModel, false);
        // A null tag list leaves the tag RecyclerView without an adapter.
        if (tags != null) {
            GameAttributeAdapter adapter = new GameAttributeAdapter();
            binding.rvGameTags.setAdapter(adapter);
            binding.rvGameTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter.setItems(tags);
        }

        // Shows saved progress immediately for a download already running, before the first status
        // callback arrives.
        if (gameDownloadModel.isDownloading()) {
            updateProgress((int) gameDownloadModel.getProgress(), false);
        }

        boolean showClose = true;
        // A missing "is_show_close" key counts as true, so only an explicit false in loadingConfig
        // hides the close button.
        if (loadingConfig != null && !loadingConfig.optBoolean("is_show_close", true)) {
            showClose = false;
        }
        if (loadingType == 1 && showClose) {
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.ivClose.setOnClickListener(this::onExitClick);
        }
    }

    private void onExitClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14066).isSupported)
            return;
        // Closing by this button stops the download and records "pause", then slides the page out
        // to the right.
        GameTaskManager.getInstance().stopDownload(gameDownloadModel);
        exitType = "pause";
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void setupLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14072).isSupported)
            return;
        // 使用数据绑定设置数据
        binding.setGameInfo(gameDownloadModel.getGameInfo());

        // 设置其他视图
        binding.ivFloat.setX(0 - floatOffset);
        Glide.with(currentActivity).load(Integer.valueOf(R.drawable.gif_game_loading)).into(binding.ivFloat);
        binding.progressBar.setMax(maxProgress);

        // bindGameInfo must run after the progress bar max is set, since it may call
        // updateProgress, which divides by that max.
        bindGameInfo();
        initDialogs();
        registerNetworkReceiver();
    }

    @Override
    public void onStatusChange(GameStatusInfo downloadStatus) {
        if (PatchProxy.proxy(new Object[]{downloadStatus}, this, patchRedirect, false, 14076).isSupported)
            return;
        // The model's status is kept in step with each callback so isDownloading and isPause
        // reflect the latest state for getPeriod, onBackPressed and the exit event.
        gameDownloadModel.setStatus(downloadStatus.getStatus());
        onDownloadStateChanged(downloadStatus);
        // Status 1 drives the progress display and the one-time show event; status 5 ends the page
        // with exitType "done"; other statuses only go to onDownloadStateChanged.
        if (downloadStatus.getStatus() == 1) {
            updateProgress((int) downloadStatus.getProgress(), false);
            double speed = downloadStatus.getSpeed();
            // Speeds strictly between 0 and 0.1 get the first text color; exactly 0 and 0.1 or
            // more get the second.
            if (speed < 0.1 && speed > 0) {
                binding.tvSpeed.setTextColor(0xFFFF4050);
            } else {
                binding.tvSpeed.setTextColor(0x662B2318);
            }
            // Example: a speed of 1.234 is shown as "1.23 MB/S".
            binding.tvSpeed.setText(String.format("%.2f MB/S", speed));
            // Called on every status-1 callback, but the loadingReported flag makes it send only
            // once.
            reportLoadingShow();
        } else if (downloadStatus.getStatus() == 5) {
            exitType = "done";
            VLog.d("SystemInstallGameLoadingActivity", "【游戏loading】 游戏下载完成" + downloadStatus);
            finish();
        }
    }

    public void dismissTestInform(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14060).isSupported)
            return;
        binding.testInformLayout.setVisibility(View.GONE);
    }

    private void handleTestInform() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14063).isSupported)
            return;
        // Games that hide their desktop icon always show the fixed install notice, even on repeat
        // loadings, and this path leaves testInformShown false.
        if (gameDownloadModel.getGameInfo().isHideDesktopIcon()) {
            binding.testInformLayout.setVisibility(View.VISIBLE);
            binding.tvTestInform.setText("该游戏加载完成后需进行游戏安装");
            return;
        }

        // The custom test text appears only when the model is in its init state and the text is
        // non-empty; only then is testInformShown set for the analytics events.
        if (!gameDownloadModel.isInit()) {
            VLog.i("SystemInstallGameLoadingActivity", "handleTestInform: 非第一次显示loading，return");
            return;
        }
        if (TextUtils.isEmpty(gameDownloadModel.getGameInfo().getTestInform())) {
            VLog.i("SystemInstallGameLoadingActivity", "handleTestInform: 测试文案为空，return");
            return;
        }

        VLog.i("SystemInstallGameLoadingActivity", "handleTestInform: 显示测试文案");
        binding.testInformLayout.setVisibility(View.VISIBLE);
        binding.tvTestInform.setText(gameDownloadModel.getGameInfo().getTestInform());
        testInformShown = true;
    }

    private void loadGameTask(long gameId) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId)}, this, patchRedirect, false, 14061).isSupported)
            return;
        VLog.d("SystemInstallGameLoadingActivity", "mmm game task model loading");
        // The request runs on an IO scheduler and its callbacks are delivered on the main thread
        // by RxSchedulers.ioToMain().
        ApiClient.getApi().getGameMission(gameId).compose(RxSchedulers.ioToMain()).subscribe(new ResponseCallback<WrapperResponseModel<VirtualFloatTaskModel>>() {
            @Override
            public void onSuccess(WrapperResponseModel<VirtualFloatTaskModel> model) {
                if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 14052).isSupported)
                    return;
                // The task model is passed on only while a game model exists, keyed by its package
                // name under "PACKAGE_NAME" and "TASK_MODEL".
                if (gameDownloadModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PACKAGE_NAME", gameDownloadModel.getGamePackageName());
                    bundle.putParcelable("TASK_MODEL", model.getData());
                    PluginCaller.call(SystemInstallGameLoadingActivity.this, "GAME_TASK_INFO", "SET_TASK", bundle);
                }
                VLog.d("SystemInstallGameLoadingActivity", "mmm game task model:" + model.getData());
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 14053).isSupported)
                    return;
                // A failed fetch is only logged; the loading page carries on without a task model.
                VLog.e("SystemInstallGameLoadingActivity", "mmm game task model failure code:" + code + " msg:" + msg);
            }
        });
    }

    /**
     * 更新进度条
     */
    private void updateProgress(int progress, boolean shouldSetGoal) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Byte(shouldSetGoal ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14069).isSupported)
            return;
        // Values above the bar's max are dropped entirely rather than clamped, so the bar, the
        // floating image and the text all keep their previous state.
        if (progress > binding.progressBar.getMax()) {
            return;
        }

        binding.progressBar.setProgress(progress);
        // 更新漂浮物位置
        binding.ivFloat.setX((travelDistance * progress * 1.0f / binding.progressBar.getMax()) - floatOffset);

        // The clamp keeps the text between 0% and 100%; negative progress still reaches the bar,
        // but the text shows 0.0%.
        float per = (progress * 100f) / binding.progressBar.getMax();
        if (per < 0) {
            per = 0f;
        } else if (per > 100) {
            per = 100f;
        }
        // Example: progress 37 of 100 shows "下载中 37.0%".
        binding.tvProgress.setText(String.format("%s %.1f%%", getDownloadingText(), per));
    }

    @Override
    public boolean isFullScreenEnabled() {
        return false;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onStart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14067).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onResume", false);
            return;
        }
        super.onResume();

        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14071).isSupported)
            return;
        super.onPause();
        VLog.d("SystemInstallGameLoadingActivity", "onPause: ");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14058).isSupported)
            return;
        super.onStop();
    }

    public void onBackgroundClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14075).isSupported)
            return;
        // Ignores taps once the activity is already finishing, so a second tap cannot start
        // another exit.
        if (currentActivity.isFinishing()) return;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14068).isSupported)
            return;
        // When floating task views exist, the page plays its own shrink animation and finishes
        // from there; otherwise it takes the normal back path with no transition animation.
        if (FloatingViewManager.getInstance().getTaskCount() > 0) {
            if (gameDownloadModel != null && (gameDownloadModel.isDownloading() || gameDownloadModel.isPending())) {
                // The 500 ms delay matches the exit animation's duration; the update runs only for
                // a download that is running or pending.
                MainThreadHandler.getHandler().postDelayed(this::hideFloatingTask, 500);
            }

            startExitAnimation();
        } else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    private void hideFloatingTask() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14065).isSupported)
            return;
        // Pushes the model to the floating view with a true flag; runs on the main thread through
        // MainThreadHandler.
        FloatingViewManager.getInstance().getView().update(gameDownloadModel, true);
    }

    private boolean exiting;

    private void startExitAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14074).isSupported)
            return;
        // The exiting flag stops repeated back presses from starting overlapping animations; it is
        // cleared in the final frame just before finish().
        if (exiting) return;
        exiting = true;

        // Progress updates are stopped first so onStatusChange cannot change the views being
        // hidden and resized.
        if (gameDownloadModel != null)
            GameTaskManager.getInstance().removeProgressListener(gameDownloadModel.getGameId(), this);
        binding.layoutGameInfo.setVisibility(View.GONE);
        binding.layoutDetail.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.ivFloat.setVisibility(View.GONE);
        binding.tvLoadingTip.setVisibility(View.GONE);
        binding.tvSpeed.setVisibility(View.GONE);
        binding.tvSpeedLabel.setVisibility(View.GONE);

        final float left = k.a(currentActivity, 10);
        final int transW = (int) k.a(currentActivity, 45);
        final int transH = (int) k.a(currentActivity, 85);

        // start animation value
        final ViewGroup.LayoutParams params = binding.loadingCard.getLayoutParams();
        // The starting sizes and positions are read once here; every frame scales from these fixed
        // values, not from the current ones.
        final int frameHeight = binding.loadingCard.getHeight();
        final int frameWidth = binding.loadingCard.getWidth();
        final ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) binding.ivBox.getLayoutParams();
        final int imgWidth = binding.ivBox.getWidth();
        final int imgHeight = binding.ivBox.getHeight();
        final float imgX = binding.ivBox.getX();
        final float imgY = binding.ivBox.getY();
        binding.ivBox.setAnimating(true);

        float size = k.a(currentActivity, 16);
        float movedSize = k.a(currentActivity, 13);

        // The target y is the stored "KEY_RAW_Y" preference, or AppConstants.DEFAULT_RAW_Y when
        // unset, plus transH; "KEY_IS_LEFT" selects which side the card moves toward.
        final int y = SharePrefHelper.getInstance(currentActivity).getPref("KEY_RAW_Y", AppConstants.DEFAULT_RAW_Y) + transH;
        final boolean isLeft = SharePrefHelper.getInstance(currentActivity).getPref("KEY_IS_LEFT", false);

        // The animated value runs from 1 down to 0, so frame is the card's remaining scale and 1 -
        // frame is how far it has travelled.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(animation -> {
            float frame = (float) animation.getAnimatedValue();
            // 容器变化
            params.width = (int) (frameWidth * frame);
            params.height = (int) (frameHeight * frame);
            binding.loadingCard.setLayoutParams(params);
            // 小盒子变化
            float factor = 1 - frame;
            // The box shrinks linearly by up to size pixels in each dimension, reaching imgWidth -
            // size when frame is 0.
            imgParams.width = (int) (imgWidth - (factor * size));
            imgParams.height = (int) (imgHeight - (factor * size));
            binding.ivBox.setLayoutParams(imgParams);

            // The card slides toward x = transW when isLeft is set, otherwise toward frameWidth -
            // transW, and toward the target y in both cases.
            if (isLeft) {
                binding.loadingCard.setX(transW * (1 - frame));
            } else {
                binding.loadingCard.setX((frameWidth - transW) * (1 - frame));
            }
            binding.loadingCard.setY(y * (1 - frame));

            // The page finishes only in the frame where the value reaches exactly 0, which the
            // animator's end value gives.
            if (frame == 0f) {
                exiting = false;
                finish();
            }
        });
        animator.setDuration(500L);
        animator.start();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14070).isSupported)
            return;
        super.onDestroy();
        // The exit event is sent on every destroy, including the error exits from onCreate, where
        // the null model makes it return after reportLoadingShow.
        reportLoadingExit();
        if (gameDownloadModel != null)
            GameTaskManager.getInstance().removeProgressListener(gameDownloadModel.getGameId(), this);
        GameTaskManager.getInstance().removeStatusListener(downloadListener);
    }

    private void reportLoadingShow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14064).isSupported)
            return;
        // loadingReported guards repeat sends, and it is set only once a model exists, so a null
        // model never marks the event as sent.
        if (loadingReported) return;
        if (gameDownloadModel == null) return;
        loadingReported = true;
        float loadingPercent = 0;
        try {
            DecimalFormat format = new DecimalFormat("#.00");
            // The ratio is formatted with "#.00" and parsed back, keeping two decimals: progress
            // 37 of 100 gives "0.37", then 0.37f. If parsing fails, the catch leaves 0.
            loadingPercent = Float.parseFloat(format.format(binding.progressBar.getProgress() * 1f / binding.progressBar.getMax()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AppLogger
                .newEvent()
                .event("game_loading_show")
                .addCommonParams()
                .addUserParams()
                .put("game_id", gameDownloadModel.getGameId())
                .put("pkg_name", gameDownloadModel.getGameInfo().getPackageName())
                .put("game_name", gameDownloadModel.getName())
                .put("period", "downloading")
                .put("loading_percent", loadingPercent)
                .put("launch_type", launchType)
                .put("is_bullet", bulletState)
                .put("is_test", testInformShown ? "yes" : "no")
                .put("is_fake_loading", DownloadProgressUtils.isFakeProgress())
                .build().send();
    }

    private void reportLoadingExit() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14062).isSupported)
            return;
        // Sends the show event first if it was never sent, so every exit event with a model comes
        // after a show event.
        reportLoadingShow();

        if (gameDownloadModel == null) return;
        float loadingPercent = 0;
        try {
            DecimalFormat format = new DecimalFormat("#.00");

            // Uses the same two-decimal progress ratio as the show event, read at the time of
            // exit.
            loadingPercent = Float.parseFloat(format.format(binding.progressBar.getProgress() * 1f / binding.progressBar.getMax()));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // duration is whole seconds of elapsed time since onCreate, so 12500 ms becomes 12;
        // exit_type becomes "pause" whenever the model is paused, overriding exitType.
        AppLogger
                .newEvent()
                .event("game_loading_exit")
                .addCommonParams()
                .addUserParams()
                .put("game_id", gameDownloadModel.getGameId())
                .put("pkg_name", gameDownloadModel.getGameInfo().getPackageName())
                .put("game_name", gameDownloadModel.getName())
                .put("duration", (SystemClock.elapsedRealtime() - startTimeMs) / 1000)
                .put("period", "downloading")
                .put("loading_percent", loadingPercent)
                .put("exit_type", gameDownloadModel.isPause() ? "pause" : exitType)
                .put("launch_type", launchType)
                .put("is_bullet", bulletState)
                .put("is_test", testInformShown ? "yes" : "no")
                .put("is_fake_loading", DownloadProgressUtils.isFakeProgress())
                .build().send();
    }

    private String getDownloadingText() {
        return "下载中";
    }

    /** An ad is shown when the loading ad manager forced one. */
    @Override
    public boolean isShowAd() {
        return adLoadingHelper.getShowType() != 0;
    }

    /** This page reports the download period, as its own show and exit events do. */
    @Override
    public String getPeriod() {
        // Returns "downloading" only for a present model that is downloading; a null model or any
        // other state gives "resolving".
        return gameDownloadModel != null && gameDownloadModel.isDownloading() ? "downloading" : "resolving";
    }

    /** "yes" when the game needs the 64-bit addon. */
    @Override
    public String getAddonShow() {
        // A null model reports "no".
        return gameDownloadModel != null && gameDownloadModel.is64Bit() ? "yes" : "no";
    }
}
