/*
 * Configures an audit SDK at startup, but only when AuditSwitchUtils reports auditing enabled;
 * otherwise run does nothing. When enabled, it logs, calls a_2.a, gives the application context to
 * the SDK instance, registers an executor provider, and then passes b_2.a to the same instance, in
 * that order. The provider answers both single-thread and default pool requests with the CPU
 * executor obtained under the name "anti_survival".
 */
package com.ss.android.init.tasks.sdk;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.common.util.AuditSwitchUtils;
import com.bytedance.bdauditsdkbase.b_2;
import com.bytedance.bdauditsdkbase.c_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.mira.plugin.hook.flipped.a_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class BDAuditKeepAliveInitTask extends InitTask {
    private static final String TAG = "BDAuditKeepAliveInitTask";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35367).isSupported) {
            return;
        }

        if (AuditSwitchUtils.isAuditEnabled()) {
            VLog.d(TAG, "BDAuditKeepAliveInitTask init");
            a_2.a();
            com.bytedance.bdauditsdkbase.a_2.a().a(VApplication.getContext());
            // Both overrides first let the hotfix proxy supply the executor. A proxy result is
            // cast and returned as it is.
            com.bytedance.bdauditsdkbase.a_2.a().a(new c_2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public ThreadPoolExecutor getSingleThreadPoolExecutor() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35365);
                    if (proxy.isSupported) {
                        return (ThreadPoolExecutor) proxy.result;
                    }
                    // obtainCPUExecutor returns an ExecutorService, so the instanceof check guards
                    // the cast. Any other kind of executor falls back to the superclass pool.
                    ExecutorService executorService = VThreadExecutor.obtainCPUExecutor("anti_survival");
                    if (executorService instanceof ThreadPoolExecutor) {
                        return (ThreadPoolExecutor) executorService;
                    }
                    return super.getSingleThreadPoolExecutor();
                }

                @Override
                public ThreadPoolExecutor getDefaultThreadPoolExecutor() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35366);
                    if (proxy.isSupported) {
                        return (ThreadPoolExecutor) proxy.result;
                    }
                    // This requests the same executor name as the single-thread case, with the
                    // same fallback.
                    ExecutorService executorService = VThreadExecutor.obtainCPUExecutor("anti_survival");
                    if (executorService instanceof ThreadPoolExecutor) {
                        return (ThreadPoolExecutor) executorService;
                    }
                    return super.getDefaultThreadPoolExecutor();
                }
            });
            com.bytedance.bdauditsdkbase.a_2.a().a(b_2.a);
        }
    }
}
