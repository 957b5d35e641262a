package com.bd.ad.v.game.center.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class Bit64InstallLoadingActivity$2 implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final Bit64InstallLoadingActivity activity;

    Bit64InstallLoadingActivity$2(Bit64InstallLoadingActivity activity) {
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
