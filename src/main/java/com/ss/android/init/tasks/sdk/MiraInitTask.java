/*
 * Logs, then passes VApplication's instance and its static base context to
 * SCApp.attachBaseContext; both are read from VApplication each time run executes, once the
 * PatchProxy guard lets it continue.
 */
package com.ss.android.init.tasks.sdk;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.sc_embed.SCApp;

public class MiraInitTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SC_MiraInitTask";

    @Override // com.bytedance.lego.init.model.d, java.lang.Runnable
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19599).isSupported) {
            return;
        }
        VLog.i(TAG, "MiraInitTask INIT");
        SCApp.attachBaseContext(VApplication.getInstance(), VApplication.getBaseContextStatic());
    }
}
