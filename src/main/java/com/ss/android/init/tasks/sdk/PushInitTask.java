package com.ss.android.init.tasks.sdk;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.push.PushManager;
import com.bytedance.lego.init.model.InitTask;

/**
 * Sets up push (its notification channel) in the app and push processes.
 */
public class PushInitTask extends InitTask {

    @Override
    public void run() {
        VLog.i("#inittask", "PushInitTask run");
        PushManager.init(VApplication.getInstance());
    }
}
