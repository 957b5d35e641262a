/*
 * Registers a chain of plugin objects from the platform.godzilla packages at startup, in two hops.
 * run submits a task to the "godzilla_init_task" executor; that task calls
 * GodzillaBridge.prepare() and, only after it returns, posts initGodzilla to the main-thread
 * handler. So initialization starts after prepare and runs on the main thread. initGodzilla chains
 * the plugins into one builder, and two of them are configured through anonymous callbacks: fixed
 * crash-limit, watchdog and strategy values, and crash portraits read from GodzillaSettings. It
 * then adds a reflection helper and passes the built config on.
 */
package com.ss.android.init.tasks.sdk;

import android.app.Application;
import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.ThreadPoolHelper;
import com.bd.ad.v.game.center.hookapi.HookApiAdapter;
import com.bd.ad.v.game.center.hookapi.HookApiReporter;
import com.bd.ad.v.game.center.service.startup.api.bridge.GodzillaBridge;
import com.bd.ad.v.game.center.settings.GodzillaSettings;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.news.common.settings.e;
import com.bytedance.platform.godzilla.common.g;
import com.bytedance.platform.godzilla.crash.b.h;
import com.bytedance.platform.godzilla.plugin.StartType;
import com.bytedance.platform.godzilla.sysopt.f;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GodzillaInitTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = "GodzillaInitTask";

    @Override // com.bytedance.lego.init.model.d, java.lang.Runnable
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19595).isSupported) {
            return;
        }
        VLog.i("GodzillaInitTask", "GodzillaInitTask run run run~");
        // The executor is looked up by name from ThreadPoolHelper; run returns right after
        // submitting, so nothing on the calling thread waits for initialization.
        ThreadPoolHelper.getExecutor("godzilla_init_task").execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19581).isSupported) {
                    return;
                }
                VLog.i("GodzillaInitTask", "GodzillaInitTask await方法调用");
                ((GodzillaBridge) VApplication.getService(GodzillaBridge.class)).prepare();
                // initGodzilla runs later than run, on the main thread, once the looper reaches
                // this posted runnable.
                MainThreadHandler.getHandler().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19580).isSupported) {
                            return;
                        }
                        VLog.i("GodzillaInitTask", "GodzillaInitTask 初始化");
                        VApplication application = VApplication.getInstance();
                        GodzillaInitTask.this.initGodzilla(application);
                    }
                });
            }
        });
    }

    /**
     * The application parameter is final so the anonymous callbacks below can read it when they
     * are called.
     */
    private void initGodzilla(final Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 19597).isSupported) {
            return;
        }
        // The chain mixes library plugin objects with the app's own HookApiAdapter and
        // HookApiReporter; adding or dropping a plugin means editing this chain.
        com.bytedance.platform.godzilla.a_2.a_3 builder = new com.bytedance.platform.godzilla.a_2.a_3(application)
                .a(new com.bytedance.platform.godzilla.anr.b_2()).a(new com.bytedance.platform.godzilla.crash.c())
                .a(new HookApiAdapter()).a(new com.bytedance.platform.godzilla.anr.a_2())
                .a(new com.bytedance.platform.godzilla.crash.a_2()).a(new com.bytedance.platform.godzilla.sysopt.e())
                .a(new com.bytedance.platform.godzilla.crash.b.d()).a(new com.bytedance.platform.godzilla.crash.b.f())
                .a(new com.bytedance.platform.godzilla.debug.a_2()).a(new com.bytedance.platform.godzilla.crash.a.a_2())
                .a(new f()).a(new com.bytedance.platform.godzilla.crash.b.a_2())
                .a(new com.bytedance.platform.godzilla.crash.b_2()).a(new HookApiReporter())
                .a(new com.bytedance.platform.godzilla.launch.safe.b_2(new com.bytedance.platform.godzilla.launch.safe.b_2.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Returns 2 unless the proxy supplies a result; changing it affects only this
            // callback, not the separate 2 given to the strategy in getStrategy.
            @Override
            public int getCrashLimit() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19588);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                VLog.d("GodzillaInitTask", "getCrashLimit -> ");
                return 2;
            }

            // Returns the long value 3000 unless the proxy supplies a result.
            @Override
            public long getWatchDogTime() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19592);
                if (proxy.isSupported) {
                    return ((Long) proxy.result).longValue();
                }
                VLog.d("GodzillaInitTask", "getWatchDogTime -> ");
                return 3000;
            }

            // Builds a new list on every call, holding one strategy made from a b_2 instance, a
            // handler named "VAppCrashHandler", the value 2 and the application. The handler's
            // handle only logs the context and its getInfo returns null, so the handler adds no
            // work beyond logging.
            @Override
            public List<com.bytedance.platform.godzilla.launch.safe.c> getStrategy() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19589);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                VLog.d("GodzillaInitTask", "getStrategy -> ");
                ArrayList arrayList = new ArrayList();
                arrayList.add(new com.bytedance.platform.godzilla.launch.safe.c(new com.bytedance.platform.godzilla.launch.safe.a.b_2(), new com.bytedance.platform.godzilla.launch.safe.a.a_2("VAppCrashHandler") {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.bytedance.platform.godzilla.launch.safe.a.a_2
                    public void handle(Context context) {
                        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19587).isSupported) {
                            return;
                        }
                        VLog.d("GodzillaInitTask", "handle -> context = " + context);
                    }

                    @Override // com.bytedance.platform.godzilla.launch.safe.a.a_2
                    public String getInfo() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19586);
                        if (proxy.isSupported) {
                            return (String) proxy.result;
                        }
                        VLog.d("GodzillaInitTask", "getInfo -> ");
                        return null;
                    }
                }, 2, application));
                return arrayList;
            }

            // fixSuccessful and occurSerialCrash only log their arguments; nothing in this task
            // reacts to them.
            @Override
            public void fixSuccessful(com.bytedance.platform.godzilla.launch.safe.c strategy, String crashKey, int serialCrashCount) {
                if (PatchProxy.proxy(new Object[]{strategy, crashKey, new Integer(serialCrashCount)}, this, changeQuickRedirect, false, 19590).isSupported) {
                    return;
                }
                VLog.d("GodzillaInitTask", "fixSuccessful -> strategy = " + strategy + ", crashKey = " + crashKey + ", serialCrhCount = " + serialCrashCount);
            }

            @Override
            public void occurSerialCrash(String crashKey, int count) {
                if (PatchProxy.proxy(new Object[]{crashKey, new Integer(count)}, this, changeQuickRedirect, false, 19591).isSupported) {
                    return;
                }
                VLog.d("GodzillaInitTask", "occurSerialCrash -> crashKey = " + crashKey + ", count = " + count);
            }
        })).a(new h(new h.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The crash-catch callback only logs the portrait it receives.
            @Override
            public void onCrashCatchSucceed(com.bytedance.platform.godzilla.common.c crashPortrait) {
                if (PatchProxy.proxy(new Object[]{crashPortrait}, this, changeQuickRedirect, false, 19584).isSupported) {
                    return;
                }
                VLog.d("GodzillaInitTask", "onCrashCatchSucceed -> crashPortrait = " + crashPortrait);
            }

            // Reads "UPDATE_VERSION_CODE" through b_2.a twice, once for the log and once for the
            // result, so the lookup runs two times per call.
            @Override
            public int getUpdateVersion() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19582);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                VLog.d("GodzillaInitTask", "getUpdateVersion -> " + com.bytedance.common.utility.android.b_2.a(application, "UPDATE_VERSION_CODE"));
                return com.bytedance.common.utility.android.b_2.a(application, "UPDATE_VERSION_CODE");
            }

            // Likewise calls ClipboardUtil.getVersionName twice per call.
            @Override
            public String getAppVersion() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19583);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                VLog.d("GodzillaInitTask", "getAppVersion -> " + ClipboardUtil.getVersionName(application));
                return ClipboardUtil.getVersionName(application);
            }

            // Builds a fresh list from the app's GodzillaSettings on each call. Null settings or a
            // null portrait list give an empty list, and null items are skipped; for example,
            // portraits [p1, null, p2] give two entries. Each kept item copies getField1 through
            // getField9 into fields a through i, in order.
            @Override
            public List<com.bytedance.platform.godzilla.common.c> getCrashPortrait() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19585);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                VLog.d("GodzillaInitTask", "getCrashPortrait -> ");
                ArrayList arrayList = new ArrayList();
                // Settings are fetched on each call rather than once during initialization.
                GodzillaSettings adGodzillaSettings = com.bytedance.news.common.settings.f.a(ISetting.class).getAdGodzillaSettings();
                VLog.d("GodzillaInitTask", "getCrashPortrait -> getAdGodzillaSettings = " + adGodzillaSettings);
                if (adGodzillaSettings != null) {
                    List<GodzillaSettings.PortraitItem> portraits = adGodzillaSettings.getPortraits();
                    if (portraits != null) {
                        for (GodzillaSettings.PortraitItem portraitItem : portraits) {
                            if (portraitItem != null) {
                                com.bytedance.platform.godzilla.common.c portrait = new com.bytedance.platform.godzilla.common.c();
                                portrait.a = portraitItem.getField1();
                                portrait.b = portraitItem.getField2();
                                portrait.c = portraitItem.getField3();
                                portrait.d = portraitItem.getField4();
                                portrait.e = portraitItem.getField5();
                                portrait.f = portraitItem.getField6();
                                portrait.g = portraitItem.getField7();
                                portrait.h = portraitItem.getField8();
                                portrait.i = portraitItem.getField9();
                                arrayList.add(portrait);
                            }
                        }
                    }
                }
                VLog.d("GodzillaInitTask", "getCrashPortrait -> result list = " + arrayList);
                return arrayList;
            }
        }, application));
        // The reflection helper resolves fields and methods through common.d.a unless the proxy
        // supplies a result; it is added after the chained plugins and before builder.a() builds
        // the config.
        builder.a(new g() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bytedance.platform.godzilla.common.g
            public Field getField(Class<?> clazz, String name) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz, name}, this, changeQuickRedirect, false, 19593);
                return proxy.isSupported ? (Field) proxy.result : com.bytedance.platform.godzilla.common.d.a(clazz, name);
            }

            @Override // com.bytedance.platform.godzilla.common.g
            public Method getMethod(Class<?> clazz, String name, Class... parameterTypes) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz, name, parameterTypes}, this, changeQuickRedirect, false, 19594);
                return proxy.isSupported ? (Method) proxy.result : com.bytedance.platform.godzilla.common.d.a(clazz, name, parameterTypes);
            }
        });
        // builder.a() builds the config, a_2.a(config) receives it and b() is called on the
        // result; only after that does the next line pass StartType.REGISTER_EXCEPTION to a_2.a().
        com.bytedance.platform.godzilla.a_2.a(builder.a()).b();
        com.bytedance.platform.godzilla.a_2.a().a(StartType.REGISTER_EXCEPTION);
    }
}
