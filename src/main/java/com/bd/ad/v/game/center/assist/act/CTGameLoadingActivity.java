package com.bd.ad.v.game.center.assist.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.assist.CurrentGameHolder;
import com.bd.ad.v.game.center.assist.DownloadFileHelper;
import com.bd.ad.v.game.center.assist.GameInstallManager;
import com.bd.ad.v.game.center.assist.VerifyGameStatus;
import com.bd.ad.v.game.center.assist.model.CTDownloadModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtil;
import com.bd.ad.v.game.center.databinding.ActivityCpToolGameLoadingBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;

/**
 * Loading page of a cp tool game: downloads the apk when the installed version is missing or
 * older (the first 90% of the bar), then installs and opens it while the bar creeps to the end.
 * A launch that takes longer than LAUNCH_TIMEOUT_MS gives up.
 */
public class CTGameLoadingActivity extends AppCompatActivity {

    private static final String TAG = "CpAssistGameLoadingActivity";
    private static final int MSG_PROGRESS = 10023;
    private static final int MSG_TIMEOUT = 10024;
    private static final long LAUNCH_TIMEOUT_MS = 120_000L;

    private ActivityCpToolGameLoadingBinding binding;
    private final Handler handler = new LoadingHandler(this);
    private CTDownloadModel gameInfo;
    private float loadingProgress;
    /** Install steps per second once the download is done. */
    private final float progressStep = 1f;
    private double downloadSpeed;

    public static void openLoading(Activity activity) {
        activity.startActivity(new Intent(activity, CTGameLoadingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCpToolGameLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gameInfo = CurrentGameHolder.getCurrentGame();
        if (gameInfo == null) {
            finish();
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, LAUNCH_TIMEOUT_MS);
        VerifyGameStatus status = GameInstallManager.getInstance().verifyLocalGame(gameInfo);
        if (status == VerifyGameStatus.INSTALLED) {
            startInstallProgress();
            GameInstallManager.getInstance().install(gameInfo, new InstalledGameCallback(this));
            return;
        }
        if (TextUtils.isEmpty(gameInfo.getFileName())) {
            gameInfo.setFileName(gameInfo.getPackageName2() + "_" + gameInfo.getVersionCode2() + ".apk");
        }
        gameInfo.setApkPath(DownloadFileHelper.INSTANCE.getDownloadApksDir().getAbsolutePath());
        if (status == VerifyGameStatus.DOWNLOAD && DownloadFileHelper.INSTANCE.isDownloaded(gameInfo)) {
            onDownloadSuccess(this, gameInfo);
            return;
        }
        Downloader.with(this)
                .url(gameInfo.getDownloadUrl())
                .name(gameInfo.getFileName())
                .savePath(gameInfo.getApkPath())
                .mainThreadListener(new ApkDownloadListener(this))
                .download();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /** The bar continues from 90% one step a second while the game installs and opens. */
    private void startInstallProgress() {
        updateProgressView(this, 90, false);
        handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
    }

    static void onDownloadSuccess(CTGameLoadingActivity activity, CTDownloadModel model) {
        activity.startInstallProgress();
        GameInstallManager.getInstance().install(model, new DownloadedGameCallback(activity));
    }

    /** Shows the progress; the stored progress never goes back. */
    static void updateProgressView(CTGameLoadingActivity activity, int progress, boolean animate) {
        activity.loadingProgress = Math.max(activity.loadingProgress, progress);
        activity.binding.progressBar.setProgress(progress, animate);
        VLog.d(TAG, "progress " + progress + ", speed " + activity.downloadSpeed);
    }

    static Handler getHandler(CTGameLoadingActivity activity) {
        return activity.handler;
    }

    static float getLoadingProgress(CTGameLoadingActivity activity) {
        return activity.loadingProgress;
    }

    static void setLoadingProgress(CTGameLoadingActivity activity, float progress) {
        activity.loadingProgress = progress;
    }

    static float getProgressStep(CTGameLoadingActivity activity) {
        return activity.progressStep;
    }

    static ActivityCpToolGameLoadingBinding getBinding(CTGameLoadingActivity activity) {
        return activity.binding;
    }

    /** No toast once the page is already closing. */
    static boolean shouldShowFailToast(CTGameLoadingActivity activity) {
        return !activity.isFinishing();
    }

    static String getGamePackageName(CTGameLoadingActivity activity) {
        return activity.gameInfo == null ? "" : activity.gameInfo.getPackageName2();
    }

    static void setDownloadSpeed(CTGameLoadingActivity activity, double speed) {
        activity.downloadSpeed = speed;
    }

    static CTDownloadModel getGameInfo(CTGameLoadingActivity activity) {
        return activity.gameInfo;
    }

    /**
     * Drives the loading screen. 10023 is a repeating progress tick; 10024 handles a failed or
     * timed-out launch by leaving the screen.
     */
    public static class LoadingHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CTGameLoadingActivity activity;

        LoadingHandler(CTGameLoadingActivity activity) {
            this.activity = activity;
        }

        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6592).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                // advance the loading progress by one step per second until the bar is full
                CTGameLoadingActivity.getHandler(this.activity).removeMessages(MSG_PROGRESS);
                CTGameLoadingActivity.setLoadingProgress(this.activity, CTGameLoadingActivity.getLoadingProgress(this.activity) + CTGameLoadingActivity.getProgressStep(this.activity));
                CTGameLoadingActivity.updateProgressView(this.activity, (int) CTGameLoadingActivity.getLoadingProgress(this.activity), false);
                // Stops rescheduling once progress reaches the bar's max. The int cast above affects
                // only what is shown, not the stored progress.
                if (CTGameLoadingActivity.getLoadingProgress(this.activity) < CTGameLoadingActivity.getBinding(this.activity).progressBar.getMax()) {
                    CTGameLoadingActivity.getHandler(this.activity).sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                }
            } else if (msg.what == MSG_TIMEOUT) {
                if (CTGameLoadingActivity.shouldShowFailToast(this.activity)) {
                    ToastUtil.show("游戏启动失败，请稍后重试");
                }
                // Leaves through onBackPressed, so the activity's own back handling runs. The toast
                // appears only when shouldShowFailToast allows it.
                this.activity.onBackPressed();
                VLog.d("CpAssistGameLoadingActivity", "【游戏loading】 游戏启动失败、超时" + CTGameLoadingActivity.getGamePackageName(this.activity));
            }
        }
    }

    /**
     * Closes the loading screen whatever the install result is. Failure also shows a retry toast
     * first. onPrepare does nothing.
     */
    public static class InstalledGameCallback implements GameInstallManager.InstallCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CTGameLoadingActivity activity;

        InstalledGameCallback(CTGameLoadingActivity activity) {
            this.activity = activity;
        }

        public void onPrepare() {
        }

        public void onSuccess() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6594).isSupported) {
                return;
            }
            this.activity.finish();
        }

        public void onFailure() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6593).isSupported) {
                return;
            }
            ToastUtil.show("打开失败，请重试");
            this.activity.finish();
        }
    }

    /**
     * Passes download speed and scaled progress to the loading screen, then hands over the game info
     * once the download completes.
     */
    public static class ApkDownloadListener extends AbsDownloadListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CTGameLoadingActivity activity;

        ApkDownloadListener(CTGameLoadingActivity activity) {
            this.activity = activity;
        }

        public void onProgress(com.ss.android.socialbase.downloader.model.DownloadInfo downloadInfo) {
            if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 6595).isSupported) {
                return;
            }
            CTGameLoadingActivity.setDownloadSpeed(this.activity, downloadInfo.getDownloadSpeed());
            // the download fills the first 90% of the progress bar
            CTGameLoadingActivity.updateProgressView(this.activity, downloadInfo.getDownloadProcess() * 90 / 100, false);
        }

        public void onSuccessed(com.ss.android.socialbase.downloader.model.DownloadInfo downloadInfo) {
            if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 6596).isSupported) {
                return;
            }
            // The base listener runs before the activity continues to the install step.
            super.onSuccessed(downloadInfo);
            CTGameLoadingActivity.onDownloadSuccess(this.activity, CTGameLoadingActivity.getGameInfo(this.activity));
        }
    }

    /**
     * Whatever the install outcome, the loading screen finishes. A failed install first shows a retry
     * toast. onPrepare is a no-op.
     */
    public static class DownloadedGameCallback implements GameInstallManager.InstallCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CTGameLoadingActivity activity;

        DownloadedGameCallback(CTGameLoadingActivity activity) {
            this.activity = activity;
        }

        public void onPrepare() {
        }

        public void onSuccess() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6598).isSupported) {
                return;
            }
            this.activity.finish();
        }

        public void onFailure() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6597).isSupported) {
                return;
            }
            ToastUtil.show("打开失败，请重试");
            this.activity.finish();
        }
    }
}
