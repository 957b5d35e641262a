package com.bd.ad.v.game.center.assist.act;

import android.os.Handler;
import android.os.Message;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Drives the loading screen. 10023 is a repeating progress tick; 10024 handles a failed or
 * timed-out launch by leaving the screen.
 */
public class CTGameLoadingActivity$1 extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CTGameLoadingActivity activity;

    CTGameLoadingActivity$1(CTGameLoadingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6592).isSupported) {
            return;
        }
        super.handleMessage(msg);
        if (msg.what == 10023) {
            // advance the loading progress by one step per second until the bar is full
            CTGameLoadingActivity.getHandler(this.activity).removeMessages(10023);
            CTGameLoadingActivity.setLoadingProgress(this.activity, CTGameLoadingActivity.getLoadingProgress(this.activity) + CTGameLoadingActivity.getProgressStep(this.activity));
            CTGameLoadingActivity.updateProgressView(this.activity, (int) CTGameLoadingActivity.getLoadingProgress(this.activity), false);
            // Stops rescheduling once progress reaches the bar's max. The int cast above affects
            // only what is shown, not the stored progress.
            if (CTGameLoadingActivity.getLoadingProgress(this.activity) < CTGameLoadingActivity.getBinding(this.activity).progressBar.getMax()) {
                CTGameLoadingActivity.getHandler(this.activity).sendEmptyMessageDelayed(10023, 1000);
            }
        } else if (msg.what == 10024) {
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
