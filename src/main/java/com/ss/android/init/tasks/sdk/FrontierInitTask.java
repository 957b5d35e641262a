/*
 * Initializes WsChannelManager at startup: run passes the application instance to init on the
 * object that obtain returns. If the hotfix proxy claims the call, run returns at once instead.
 */
package com.ss.android.init.tasks.sdk;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.frontier.WsChannelManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

public class FrontierInitTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35370).isSupported) {
            return;
        }

        WsChannelManager.obtain().init(VApplication.getInstance());
    }
}
