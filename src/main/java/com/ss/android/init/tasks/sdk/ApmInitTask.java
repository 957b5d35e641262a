/*
 * Initialises APM with a configuration built inline, passing AppConstant.IS_DEV into one of the
 * config steps. Block monitoring starts only after Apm.init returns.
 */
package com.ss.android.init.tasks.sdk;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.performance.block.BlockMonitor;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bytedance.apm.Apm;
import com.bytedance.apm.config.b_2;
import com.bytedance.apm.launch.c_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

/***
 * APM 初始化
 */
public class ApmInitTask extends InitTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35359).isSupported) {
            return;
        }
        VApplication application = VApplication.getInstance();
        // The configuration object is built in full before init is called, and init receives the
        // application instance.
        Apm.getInstance().init(application, b_2.t().c(true).a((new c_2.a_2()).a().b().c().d().a(20000L).e()).d(AppConstant.IS_DEV).a());
        // 卡顿监控
        BlockMonitor.startMonitoring();
    }
}
