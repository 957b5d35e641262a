/*
 * Runs Frankie.getInstance().loadRemotePatch() as an init task; when the PatchProxy result reports
 * isSupported, run returns first and no load is requested.
 */
package com.ss.android.init.tasks.sdk;

import com.bytedance.frankie.Frankie;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

public class FrankieLoadRemoteTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.bytedance.lego.init.model.d, java.lang.Runnable
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19578).isSupported) {
            return;
        }
        Frankie.getInstance().loadRemotePatch();
    }
}
