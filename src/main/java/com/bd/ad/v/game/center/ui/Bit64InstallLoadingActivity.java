package com.bd.ad.v.game.center.ui;

import android.os.Bundle;
import android.os.Handler;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.databinding.ActivityBit64InstallLoadingBinding;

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
        handler = new Bit64InstallLoadingActivity$1(this);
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
            MainThreadHandler.getInstance().post(new Bit64InstallLoadingActivity$2(activity));
        }
    }

    static void setLoadingFlag(Bit64InstallLoadingActivity activity, boolean loading) {
        activity.loading = loading;
    }

    static void setLoadingStage(Bit64InstallLoadingActivity activity, int stage) {
        activity.loadingStage = stage;
    }
}
