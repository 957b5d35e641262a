package com.bd.ad.v.game.center.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.databinding.ActivityBit64InstallLoadingBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Loading page while the 64-bit helper installs a game. Stage 1 fills the bar in ticks; when it is
 * full, stage 2 starts over at 10 and waits up to 60 s for the game to open before closing with
 * "time_out". closeReason says why the page closed.
 */
public class Bit64InstallLoadingActivity extends BaseActivity {

    private static final long TICK_DELAY = 50L;

    ActivityBit64InstallLoadingBinding binding;
    String closeReason = "close";

    private Handler handler;
    private float progress;
    private float progressRate = 0.5f;
    private boolean loading = true;
    private int loadingStage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBit64InstallLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = new LoadingHandler(this);
        handler.sendEmptyMessage(257);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    static void setProgressRate(Bit64InstallLoadingActivity activity, float rate) {
        activity.progressRate = rate;
    }

    static Handler getHandler(Bit64InstallLoadingActivity activity) {
        return activity.handler;
    }

    static float getProgress(Bit64InstallLoadingActivity activity) {
        return activity.progress;
    }

    static void setProgress(Bit64InstallLoadingActivity activity, float progress) {
        activity.progress = progress;
    }

    /** Each tick adds the rate times two, so a rate of 0.5 fills one point per tick. */
    static float getProgressIncrement(Bit64InstallLoadingActivity activity) {
        return activity.progressRate * 2;
    }

    static long getTickDelay(Bit64InstallLoadingActivity activity) {
        return TICK_DELAY;
    }

    static void updateProgressBar(Bit64InstallLoadingActivity activity, int progress, boolean animate) {
        activity.binding.progressBar.setProgress(Math.min(progress, activity.binding.progressBar.getMax()), animate);
    }

    static void updateProgress(Bit64InstallLoadingActivity activity, float progress, boolean animate) {
        updateProgressBar(activity, (int) progress, animate);
    }

    /** The stage-1 bar is full: stage 2 starts right after. */
    static void onProgressFinished(Bit64InstallLoadingActivity activity) {
        if (activity.loadingStage == 1 && activity.loading) {
            MainThreadHandler.getInstance().post(new StageTwoTask(activity));
        }
    }

    static void setLoadingFlag(Bit64InstallLoadingActivity activity, boolean loading) {
        activity.loading = loading;
    }

    static void setLoadingStage(Bit64InstallLoadingActivity activity, int stage) {
        activity.loadingStage = stage;
    }

    /**
     * Handles the loading screen's timed messages. Every branch acts on the activity it was built
     * with.
     */
    public static class LoadingHandler extends Handler {
        public static ChangeQuickRedirect quickRedirect;
        final Bit64InstallLoadingActivity activity;

        LoadingHandler(Bit64InstallLoadingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 30526).isSupported) {
                return;
            }
            super.handleMessage(msg);
            // Each 257 adds the increment to progress and redraws the bar. It then posts itself again
            // after the tick delay until progress reaches the bar's max, and finishes at that point.
            // Removing queued 257s first keeps at most one tick pending.
            if (msg.what == 257) {
                Bit64InstallLoadingActivity.setProgressRate(activity, 0.5f);
                Bit64InstallLoadingActivity.getHandler(activity).removeMessages(257);
                Bit64InstallLoadingActivity.setProgress(activity, Bit64InstallLoadingActivity.getProgress(activity) + Bit64InstallLoadingActivity.getProgressIncrement(activity));
                Bit64InstallLoadingActivity.updateProgressBar(activity, (int) Bit64InstallLoadingActivity.getProgress(activity), false);
                if (Bit64InstallLoadingActivity.getProgress(activity) < activity.binding.progressBar.getMax()) {
                    Bit64InstallLoadingActivity.getHandler(activity).sendEmptyMessageDelayed(257, Bit64InstallLoadingActivity.getTickDelay(activity));
                } else {
                    Bit64InstallLoadingActivity.onProgressFinished(activity);
                }
            } else if (msg.what == 258) {
                // closeReason is set before onBackPressed, so it is already in place when the screen
                // closes.
                activity.closeReason = "time_out";
                activity.onBackPressed();
                VLog.d("SystemInstallGameLoadingActivity", "【64位插件loading】 游戏启动失败、超时");
            } else if (msg.what == 259) {
                activity.closeReason = "done";
                activity.onBackPressed();
                VLog.d("SystemInstallGameLoadingActivity", "【64位插件loading】 游戏打开成功，关闭页面");
            } else if (msg.what != 260 && msg.what == 261) {
                // Drops any queued 261 and puts progress at 10.
                Bit64InstallLoadingActivity.getHandler(activity).removeMessages(261);
                Bit64InstallLoadingActivity.setProgress(activity, 10.0f);
                Bit64InstallLoadingActivity.updateProgress(activity, 10.0f, false);
            }
        }
    }

    public static class StageTwoTask implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        final Bit64InstallLoadingActivity activity;

        StageTwoTask(Bit64InstallLoadingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30527).isSupported) {
                return;
            }
            // Moves to stage 2. 261 is sent at once to put progress at 10. 258 is sent after 60000 ms
            // (60 s) and, when handled, closes the screen with "time_out".
            Bit64InstallLoadingActivity.setLoadingFlag(activity, false);
            Bit64InstallLoadingActivity.setLoadingStage(activity, 2);
            Bit64InstallLoadingActivity.getHandler(activity).sendEmptyMessage(261);
            Bit64InstallLoadingActivity.getHandler(activity).sendEmptyMessageDelayed(258, 60000);
        }
    }
}
