package com.ss.android.init.tasks.sdk;

import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bytedance.lego.init.model.InitTask;

/**
 * Initialises the account SDK and its token handling through LoginManager.
 */
public class TTAccountInitTask extends InitTask {
    private boolean needRun;

    public TTAccountInitTask() {
    }

    /**
     * Passing true runs the task even while launch optimisation is on.
     */
    public TTAccountInitTask(boolean needRun) {
        this.needRun = needRun;
    }

    @Override
    public void run() {
        if (!needRun && LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }
        VLog.i("#inittask", "TTAccount 初始化");
        LoginManager.getInstance().initTTAccountSDK();
    }
}
