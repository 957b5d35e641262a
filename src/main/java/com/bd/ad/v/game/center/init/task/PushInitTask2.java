/*
 * Initializes push by passing the application instance to PushManager.init when run() is called,
 * unless the patch proxy takes over the call.
 */
package com.bd.ad.v.game.center.init.task;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.push.PushManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 初始化推送
 */
public class PushInitTask2 implements InitTask {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29530).isSupported) {
            return;
        }
        VLog.i("PushInitTask", "PushInitMainTask run: ");
        PushManager.init(VApplication.getInstance());
    }
}
