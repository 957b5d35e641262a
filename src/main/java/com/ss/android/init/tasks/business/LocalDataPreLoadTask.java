/*
 * Startup task that loads local app data, then user data, then home-feed data. run() skips all
 * three when the launch-optimisation flag is enabled, unless the task was built with needRun true.
 * That lets LowDeviceSuperTask force the same loading later.
 */
package com.ss.android.init.tasks.business;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.manager.AppDataManager;
import com.bd.ad.v.game.center.home.preload.UserPreloader;
import com.bd.ad.v.game.center.home.preload.HomeFeedPreloader;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

public class LocalDataPreLoadTask extends InitTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False with the no-arg constructor; LowDeviceSuperTask builds the task with true.
     */
    private boolean needRun;

    public LocalDataPreLoadTask() {
    }

    public LocalDataPreLoadTask(boolean needRun) {
        this.needRun = needRun;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35261).isSupported) {
            return;
        }
        // needRun true always loads. needRun false loads only when launch optimisation is
        // disabled; for example, false with optimisation on returns without loading.
        if (!needRun && LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }
        VApplication application = VApplication.getInstance();
        AppDataManager.instance.init(application);
        UserPreloader.preload();
        HomeFeedPreloader.preload(application);
    }

    /**
     * Literal equals InitTaskConstant.LAL_DATA_PRE_LOAD_TASK_ID.
     */
    public String getName() {
        return "LocalDataPreLoadTask";
    }
}
