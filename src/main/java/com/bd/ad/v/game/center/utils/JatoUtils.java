/*
 * Sets up Jato during startup and wraps a few of its calls. initJato registers logging callbacks
 * and an IO executor through Jato.init, preloads cpuset info, turns class verification off and
 * requests a GC block, then, unless launch optimization has already started, posts a main-thread
 * task with a 6000 delay that turns verification back on. The other methods pick SDK-dependent
 * values for GC blocking and the scheduler, raise a render thread's priority through a callback,
 * and run a startup step on a background executor. Each method, inner callbacks included, first
 * lets PatchProxy.proxy short-circuit it via quickRedirect.
 */
package com.bd.ad.v.game.center.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bytedance.common.jato.Jato;
import com.bytedance.common.jato.boost.h;
import com.bytedance.common.profilesdk.b.b_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class JatoUtils {
    public static boolean jatoEnabled = false;
    public static ChangeQuickRedirect quickRedirect;

    public static void initJato(final Context context) {
        if (PatchProxy.proxy(new Object[] {context}, null, quickRedirect, true, 31089).isSupported) {
            return;
        }

        // Start time for the duration logged at the end, which covers only the synchronous steps
        // here, not the delayed re-enable.
        long timestamp = System.currentTimeMillis();
        Jato.init(context, AppConstant.IS_DEV, new com.bytedance.common.jato.c_2() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void a(String debugInfo) {
                if (PatchProxy.proxy(new Object[] { debugInfo }, this, quickRedirect, false, 31078)
                        .isSupported) {
                    return;
                }

                VLog.d("jato", "onDebugInfo: " + debugInfo);
            }

            @Override
            public void a(String errorInfo, Throwable throwable) {
                if (PatchProxy.proxy(new Object[] { errorInfo, throwable }, this, quickRedirect, false,
                                31079)
                        .isSupported) {
                    return;
                }

                VLog.e("jato", "onErrorInfo: " + errorInfo, throwable);
            }
        }, VThreadExecutor.obtainIOExecutor("jato"));

        Jato.preloadCpusetInfo();

        // Class verification stays off from here until enableClassVerify runs; when launch
        // optimization has already started, this method schedules no re-enable.
        disableClassVerify();
        requestBlockGc();

        if (!LaunchOptFlags.isLaunchOptStarted()) {
            MainThreadHandler.getInstance().postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31080)
                            .isSupported) {
                        return;
                    }

                    enableClassVerify();
                }
            }, 6000);
        }
        Log.e("perfdev", "Jato init: " + (System.currentTimeMillis() - timestamp));
    }

    public static void requestBlockGc() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 31084).isSupported) {
            return;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        long allowBlockTime;
        // SDK above P (API 29 and up) gets 1500, API 26 to 28 gets 2000, and API 25 and below gets
        // 3000.
        if (sdkInt > Build.VERSION_CODES.P) {
            allowBlockTime = 1500L;
        } else if (sdkInt > Build.VERSION_CODES.N_MR1) {
            allowBlockTime = 2000L;
        } else {
            allowBlockTime = 3000L;
        }
        Jato.requestBlockGc(allowBlockTime);
    }

    public static void enableClassVerify() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 31087).isSupported) {
            return;
        }

        Jato.enableClassVerify();
    }

    public static void disableClassVerify() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 31088)
                .isSupported) {
            return;
        }

        Jato.disableClassVerify();
    }

    public static void initScheduler() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 31086).isSupported) {
            return;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // API 23 and below, or 28 and up, pass 0; only API 24 to 27 pass 2048.
        if (sdkInt <= Build.VERSION_CODES.M || sdkInt >= Build.VERSION_CODES.P) {
            Jato.initScheduler(0);
        } else {
            Jato.initScheduler(2048);
        }
    }

    public static void boostRenderThread() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 31090).isSupported) {
            return;
        }

        // The callback gets a thread id, binds it to a big core and sets its priority to -20; any
        // Throwable from either call is logged, not rethrown, and the bind may already be in place
        // when setPriority fails.
        h.a(new h.a_2(){
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void a(int tid) {
                if (PatchProxy.proxy(new Object[] {tid}, this, quickRedirect, false, 31082)
                        .isSupported) {
                    return;
                }

                try {
                    Jato.bindBigCore(tid);
                    Jato.setPriority(tid, -20);
                    VLog.d("jato", "onFetch: boostRenderThread success");
                } catch (Throwable throwable) {
                    VLog.e("jato", "ProcTidFetcher onFetch: ", throwable);
                }
            }

            // Called when no thread id could be obtained; the failure is only logged and nothing
            // is retried.
            @Override
            public void a(Throwable th) {
                if (PatchProxy.proxy(new Object[] { th }, this, quickRedirect, false, 31081)
                        .isSupported) {
                    return;
                }

                VLog.e("jato", "ProcTidFetcher.getTid onError: ", th);
            }
        });
    }

    public static void attachSnapBoost(final Application application) {
        if (PatchProxy.proxy(new Object[] {application}, null, quickRedirect, true, 31092)
                .isSupported) {
            return;
        }

        // Does nothing unless launch optimization is enabled.
        if (!LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }
        // The work runs on the IO executor named snapboost_list, so this method returns before it
        // finishes; application is final so the Runnable can capture it.
        VThreadExecutor.obtainIOExecutor("snapboost_list").execute(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31083).isSupported) {
                    return;
                }

                long timestamp = System.currentTimeMillis();
                // The two b_2 calls run in this order, and the logged time covers both.
                b_2.a(application, true);
                b_2.a("snapboost_list.txt").b();
                VLog.e("perfdev", "attach: " + (System.currentTimeMillis() - timestamp));
            }
        });
    }
}
