/*
 * Runnable that runs six initialization tasks in one sequential pass on the calling thread. Each
 * is built with true, the flag LocalDataPreLoadTask treats as a force-run. PrivacyBlockTask
 * invokes it after the privacy wait when launch optimisation is enabled.
 */
package com.ss.android.init.tasks.business;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.init.tasks.sdk.AfterPrivacyInitTask;
import com.ss.android.init.tasks.sdk.AppLogEventTask;
import com.ss.android.init.tasks.sdk.NpthInitTask;
import com.ss.android.init.tasks.sdk.TTAccountInitTask;

public class LowDeviceSuperTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35262).isSupported) {
            return;
        }
        VLog.i("devuser", "LowDeviceSuperTask run: ");
        // Fixed order: each run() returns before the next task is created, so a failure thrown
        // here stops the remaining tasks.
        new AppLogEventTask(true).run();
        new LocalDataPreLoadTask(true).run();
        new NpthInitTask(true).run();
        new VRequestCommonParamsTask(true).run();
        new TTAccountInitTask(true).run();
        new AfterPrivacyInitTask(true).run();
    }
}
