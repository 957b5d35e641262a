package com.bd.ad.v.game.center.ui;

import android.os.Handler;
import android.os.Message;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Handles the loading screen's timed messages. Every branch acts on the activity it was built
 * with.
 */
public class Bit64InstallLoadingActivity$1 extends Handler {
    public static ChangeQuickRedirect quickRedirect;
    final Bit64InstallLoadingActivity activity;

    Bit64InstallLoadingActivity$1(Bit64InstallLoadingActivity activity) {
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
