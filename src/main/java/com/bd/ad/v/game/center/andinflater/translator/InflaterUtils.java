/*
 * Sets up the inflate_lib and nita inflation libraries once and offers three uses of them: timed
 * synchronous inflation, attaching tagged fetchers to an Activity, and queuing an async inflate
 * task. init builds a configuration whose listener logs inflate times and reports view_inflate and
 * view_asyn_inflate_error events. It passes that configuration with the app to c_2.a, then lets
 * idle threads of nita's pool end after 15 seconds. attachToActivity and asyncInflate both call
 * init first, so they work without an earlier call.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.andinflater.task.AsyncInflateTask;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.by.inflate_lib.d_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.nita.api.NitaSchdulerType;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异形布局快速加载类
 */
public class InflaterUtils {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set to true only at the end of init, after the pool settings. If anything outside the try
     * block throws, the flag stays false and the next call runs the whole setup again.
     */
    private static volatile boolean initialized = false;

    public static View inflate(Activity activity, int resource, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, new Integer(resource), root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 6013);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Timing uses elapsedRealtime in milliseconds and logs at error level. A 42 ms inflate of
        // resource R logs "R inflate: done -> 42".
        long start = SystemClock.elapsedRealtime();
        View view = com.by.inflate_lib.c_2.a(activity, resource, root, attachToRoot);
        Log.e("AndInflaterUtils", resource + " inflate: done -> " + (SystemClock.elapsedRealtime() - start));
        return view;
    }

    public static void init(final Application app) {
        if (PatchProxy.proxy(new Object[]{app}, null, quickRedirect, true, 6014).isSupported) {
            return;
        }
        // Repeat calls return here, which keeps the init calls inside attachToActivity and
        // asyncInflate cheap after the first one.
        if (initialized) return;

        d_2.a_2 builder = new d_2.a_2();
        builder.d(true).a(true).b(true).a(4).e(true).c(AppConstant.IS_DEV).b(R.style.V_Splash_Theme)
                .a(new com.bytedance.nita.api.b_2() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void a(long duration, com.bytedance.nita.api.c_2 viewFetcher, int resId, boolean cached, boolean asyncInflateFailed, Context context) {
                        if (PatchProxy.proxy(new Object[]{new Long(duration), viewFetcher, new Integer(resId), new Byte(cached ? (byte) 1 : (byte) 0), new Byte(asyncInflateFailed ? (byte) 1 : (byte) 0), context}, this, quickRedirect, false, 6006).isSupported) {
                            return;
                        }
                        Log.i("AndInflaterUtils", viewFetcher.a() + " logAcquireViewTime: " + duration + ", locked=" + cached + ", cached=" + asyncInflateFailed);
                        EventTracker.newEvent().name("view_inflate").param("res_id", Integer.valueOf(resId)).param("cached", Boolean.valueOf(asyncInflateFailed)).param("duration", Long.valueOf(duration)).param("view_tag", viewFetcher.a()).report();
                    }

                    @Override
                    public void a(long duration, com.bytedance.nita.api.c_2 viewFetcher, int resId, Context context) {
                        if (PatchProxy.proxy(new Object[]{new Long(duration), viewFetcher, new Integer(resId), context}, this, quickRedirect, false, 6007).isSupported) {
                            return;
                        }
                        // This overload only logs; no event is reported for plain inflate times.
                        Log.i("AndInflaterUtils", viewFetcher.a() + " logInflateTime: " + duration);
                    }

                    public void a(com.bytedance.nita.api.c_2 viewFetcher, int resId, Throwable error, Context context) {
                        if (PatchProxy.proxy(new Object[]{viewFetcher, new Integer(resId), error, context}, this, quickRedirect, false, 6008).isSupported) {
                            return;
                        }
                        // viewFetcher may be null here, so its tag is replaced by the string
                        // "null" in both the log line and the event.
                        VLog.e("AndInflaterUtils", "inflateError: " + (viewFetcher != null ? viewFetcher.a() : "null"), error);
                        EventTracker.newEvent().name("view_asyn_inflate_error").param("res_id", Integer.valueOf(resId)).param("error_msg", error.toString()).param("view_tag", viewFetcher != null ? viewFetcher.a() : "null").report();
                    }
                });
        com.by.inflate_lib.c_2.a(app, builder.a());
        com.by.inflate_lib.c_2.b(null);
        com.by.inflate_lib.a_2.a(true);

        try {
            // The cast expects nita's executor to be a ThreadPoolExecutor. A ClassCastException or
            // any other Exception is printed, and init still marks itself done.
            ThreadPoolExecutor tpe = (ThreadPoolExecutor) com.bytedance.nita.c.a_2.a.b();
            // The keep-alive time is set before allowCoreThreadTimeOut(true), because that call
            // throws IllegalArgumentException while the keep-alive is zero. Together they let the
            // pool shrink to no threads after 15 idle seconds.
            tpe.setKeepAliveTime(15L, TimeUnit.SECONDS);
            tpe.allowCoreThreadTimeOut(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialized = true;
    }

    /**
     * 加载进启动过程中
     */
    public static void attachToActivity(Activity activity, String... nfTag) {
        if (PatchProxy.proxy(new Object[]{activity, nfTag}, null, quickRedirect, true, 6012).isSupported) {
            return;
        }
        InflaterUtils.init(VApplication.getInstance());
        // Each tag is looked up, and only fetchers that are instances of nita.api.a_2 receive the
        // activity; others are skipped. An empty tag list does nothing beyond init.
        for (String tag : nfTag) {
            com.bytedance.nita.api.c_2 fetcher = com.bytedance.nita.a_2.b.a(tag);
            if (fetcher instanceof com.bytedance.nita.api.a_2) {
                ((com.bytedance.nita.api.a_2) fetcher).a(activity);
            }
        }
    }

    /**
     * 异步加载
     */
    public static void asyncInflate(String nfTag, int resId, final NitaSchdulerType type) {
        if (PatchProxy.proxy(new Object[]{nfTag, new Integer(resId), type}, null, quickRedirect, true, 6016).isSupported) {
            return;
        }
        InflaterUtils.init(VApplication.getInstance());
        com.bytedance.nita.api.c_2 fetcher = null;
        // A lookup that throws is treated like an unknown tag: fetcher stays null and the method
        // returns without queuing anything.
        try {
            fetcher = com.bytedance.nita.a_2.b.a(nfTag);
        } catch (Exception e) {
        }
        if (fetcher == null) return;
        AsyncInflateTask task;
        // The task carries the fetcher, resId and scheduler type and is handed to nita's b.a.
        task = new AsyncInflateTask(fetcher, resId, type);
        com.bytedance.nita.a_2.b.a(task);

    }
}
