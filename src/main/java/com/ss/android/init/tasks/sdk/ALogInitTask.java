/*
 * Enables logcat output for VLog in dev builds, then stops there when the launch optimisation is
 * on. Otherwise it fully initialises VLog, with the extra log provider, only in processes of this
 * app's package that are not game-plugin processes.
 */
package com.ss.android.init.tasks.sdk;

import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.serviceimpl.LogHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

/***
 * ALog 初始化
 */
public class ALogInitTask extends InitTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35355).isSupported) {
            return;
        }
        //init vlog
        VLog.openLogcat(AppConstant.IS_DEV);
        if (LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }
        VApplication application = VApplication.getInstance();
        String currentProcessName = ClipboardUtil.getProcessName(application);
        VLog.i("#inittask", "ALog初始化, processName=" + currentProcessName);
        // For example, a process named "<package>:push" is initialised. One whose name contains
        // "platform.gameplugin" is skipped, and so is an empty process name.
        if (!TextUtils.isEmpty(currentProcessName) && currentProcessName.contains(GlobalApplicationHolder.get().getPackageName()) && !currentProcessName.contains("platform.gameplugin")) {
            VLog.init(application);
            VLog.setExtraLogProvider(LogHolder.logger);
        }
    }
}
