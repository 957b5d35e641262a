package com.bd.ad.v.game.center.assist.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.assist.CurrentGameHolder;
import com.bd.ad.v.game.center.assist.DownloadFileHelper;
import com.bd.ad.v.game.center.assist.GameInstallManager;
import com.bd.ad.v.game.center.assist.VerifyGameStatus;
import com.bd.ad.v.game.center.assist.model.CTDownloadModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.ActivityCpToolGameLoadingBinding;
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
    private final Handler handler = new CTGameLoadingActivity$1(this);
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
            GameInstallManager.getInstance().install(gameInfo, new CTGameLoadingActivity$2(this));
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
                .mainThreadListener(new CTGameLoadingActivity$3(this))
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
        GameInstallManager.getInstance().install(model, new CTGameLoadingActivity$4(activity));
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
}
