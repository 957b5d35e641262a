/*
 * Sets up a chain of Godzilla plugins from its anr, crash, debug, launch.safe and sysopt packages
 * once per process, but only after the plugin manager reports that its SDK init has finished.
 * run() checks a static flag, starts PluginManagerImpl.initSdk, and the init callback first
 * notifies the ad service facade and then calls initGodzilla. initGodzilla adds a fixed, ordered
 * list of plugins to one builder, including a launch.safe b_2 plugin and an h plugin whose
 * callbacks supply counts, a version, a strategy list and crash portraits taken from the remote
 * AdGodzillaSetting. It then adds an optional thread hook and a reflection helper, builds, and
 * starts with REGISTER_EXCEPTION.
 */
package com.bd.ad.v.game.center.init.task;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.crash.a.BadNotificationPlugin;
import com.bd.ad.game.center.hookapi.HookRegistry;
import com.bd.ad.v.game.center.logic.plugin2.PluginManagerImpl;
import com.bd.ad.v.game.center.settings.AdGodzillaSetting;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.platform.godzilla.crash.a.h;
import com.bytedance.platform.godzilla.plugin.StartType;
import com.bytedance.platform.godzilla.sysopt.g;
import com.bytedance.platform.godzilla.sysopt.i;
import com.bytedance.platform.godzilla.sysopt.j;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 初始化godzilla
 */
public class GodzillaInitTask implements InitTask {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Static, so the guard applies across all instances of the task for the life of the process;
     * nothing resets it.
     */
    private static boolean initialized;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29547).isSupported)
            return;

        // The flag is set before initSdk is called, so a repeat run() returns here even if the
        // first plugin init has not finished or never calls back.
        if (initialized) return;
        initialized = true;

        VLog.e("jdoe", "VmInitTask run: ");

        final PluginManagerImpl pluginManager = VApplication.getLogic(PluginManagerImpl.class);
        // Godzilla setup is deferred into this callback: nothing in initGodzilla runs until
        // PluginManagerImpl calls onInitFinished, and it runs on whatever thread makes that call.
        pluginManager.initSdk(new PluginManagerImpl.InitCallback() {
            @Override
            public void onInitFinished() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29533).isSupported)
                    return;
                VLog.e("jdoe", "VmInitTask init finish");

                // The ad service facade is notified before initGodzilla runs, so it hears about
                // plugin readiness before any Godzilla plugin is registered.
                AdServiceFacade.helper.onPluginInitFinished();

                VLog.i("#inittaskIFeedShowTask", "GodzillaInitTask 初始化");

                VApplication application = VApplication.getInstance();
                initGodzilla(application);
            }
        });
    }

    /**
     * 初始化godzilla
     */
    private void initGodzilla(final Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, quickRedirect,
                  false, 29548).isSupported) return;

        // Plugins are registered in the order written, mixing library classes with app classes
        // such as HookRegistry and BadNotificationPlugin.
        com.bytedance.platform.godzilla.a_2.a_3 builder = new com.bytedance.platform.godzilla.a_2.a_3(application).
                a(new com.bytedance.platform.godzilla.anr.b_2()).
                a(new com.bytedance.platform.godzilla.crash.c_2()).
                a(new HookRegistry()).
                a(new com.bytedance.platform.godzilla.anr.a_2()).
                a(new com.bytedance.platform.godzilla.crash.a_2()).
                a(new i()).
                a(new com.bytedance.platform.godzilla.crash.a.d()).
                a(new com.bytedance.platform.godzilla.crash.a.f()).
                a(new com.bytedance.platform.godzilla.debug.a_2()).
                a(new j()).
                a(new com.bytedance.platform.godzilla.crash.a.a_2()).
                a(new com.bytedance.platform.godzilla.crash.b_2()).
                a(new BadNotificationPlugin()).
                a(new com.bytedance.platform.godzilla.launch.safe.b_2(new com.bytedance.platform.godzilla.launch.safe.b_2.a_2() {

                    @Override
                    public int a() {
                        // a() returns the fixed count 2, logged as getCrashLimit, unless patched.
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29540);
                        if (proxy.isSupported) {
                            return (Integer) proxy.result;
                        }
                        VLog.d("#inittaskIFeedShowTask", "getCrashLimit -> ");
                        return 2;
                    }

                    @Override
                    public long b() {
                        // b() returns 3 * 1000 = 3000, logged as getWatchDogTime.
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29544);
                        if (proxy.isSupported) {
                            return (Long) proxy.result;
                        }
                        VLog.d("#inittaskIFeedShowTask", "getWatchDogTime -> ");
                        return 3 * 1000;
                    }

                    @Override
                    public List<com.bytedance.platform.godzilla.launch.safe.c_2> c() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29541);
                        if (proxy.isSupported) {
                            return (List<com.bytedance.platform.godzilla.launch.safe.c_2>) proxy.result;
                        }
                        VLog.d("#inittaskIFeedShowTask", "getStrategy -> ");
                        // c() builds a new one-element list on every call: a single c_2 that
                        // combines a new b_2 policy, the handler below, the number 2 and the
                        // application.
                        List<com.bytedance.platform.godzilla.launch.safe.c_2> result = new ArrayList<>();
                        com.bytedance.platform.godzilla.launch.safe.a.b_2 policy =
                                new com.bytedance.platform.godzilla.launch.safe.a.b_2();
                        com.bytedance.platform.godzilla.launch.safe.a.a_2 handler =
                                new com.bytedance.platform.godzilla.launch.safe.a.a_2("VAppCrashHandler") {
                            @Override
                            public void a(final Context context) {
                                // The handler named VAppCrashHandler only logs the context it
                                // receives and takes no other action.
                                if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 29539)
                                        .isSupported) return;

                                VLog.d("#inittaskIFeedShowTask", "handle -> context = " + context);
                            }
                        };
                        result.add(new com.bytedance.platform.godzilla.launch.safe.c_2(policy, handler, 2, application));
                        return result;
                    }

                    @Override
                    public void a(com.bytedance.platform.godzilla.launch.safe.c_2 strategy, String crashKey,
                                  int serialCrhCount) {
                        // Both a(...) overloads here, with and without the strategy, only log
                        // their arguments and change no state.
                        if (PatchProxy
                                .proxy(new Object[]{strategy, crashKey, serialCrhCount}, this, quickRedirect, false, 29542)
                                .isSupported) return;
                        VLog.d("#inittaskIFeedShowTask", "fixSuccessful -> strategy = " + strategy + ", crashKey = " + crashKey + ", " +
                                "serialCrhCount = " + serialCrhCount);
                    }

                    @Override
                    public void a(String crashKey, int serialCrhCount) {
                        if (PatchProxy
                                .proxy(new Object[]{crashKey, serialCrhCount}, this,
                                        quickRedirect, false, 29543).isSupported)
                            return;
                        VLog.d("#inittaskIFeedShowTask", "occurSerialCrash -> crashKey = " + crashKey + ", count = " + serialCrhCount);
                    }
                })).
                a(new h(new h.a_2() {
                    @Override
                    public void a(com.bytedance.platform.godzilla.common.c_2 crashPortrait) {
                        // This callback of the h plugin only logs the portrait it is given.
                        if (PatchProxy.proxy(new Object[]{crashPortrait}, this, quickRedirect, false
                                , 29536).isSupported)
                            return;

                        VLog.d("#inittaskIFeedShowTask", "onCrashCatchSucceed -> crashPortrait = " + crashPortrait);
                    }

                    @Override
                    public int a() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect,
                                false, 29534);
                        if (proxy.isSupported) {
                            return (Integer) proxy.result;
                        }
                        // The int from b_2.a for UPDATE_VERSION_CODE is looked up twice, once for
                        // the log and once for the return value.
                        VLog.d("#inittaskIFeedShowTask", "getUpdateVersion -> "
                                + com.bytedance.common.utility.android.b_2.a(application, "UPDATE_VERSION_CODE"));
                        return com.bytedance.common.utility.android.b_2.a(application, "UPDATE_VERSION_CODE");
                    }

                    @Override
                    public String b() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect,
                                false, 29535);
                        if (proxy.isSupported) {
                            return (String) proxy.result;
                        }
                        // Same pattern: ClipboardUtil.getAppVersion is called once for the log and
                        // again for the return value.
                        VLog.d("#inittaskIFeedShowTask", "getAppVersion -> " + ClipboardUtil.getAppVersion(application));
                        return ClipboardUtil.getAppVersion(application);
                    }

                    @Override
                    public List<com.bytedance.platform.godzilla.common.c_2> c() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect,
                                false, 29537);
                        if (proxy.isSupported) {
                            return (List<com.bytedance.platform.godzilla.common.c_2>) proxy.result;
                        }
                        VLog.d("#inittaskIFeedShowTask", "getCrashPortrait -> ");
                        // The portrait list is rebuilt from the remote AdGodzillaSetting on every
                        // call; a null setting or a null crash-setting list yields an empty list,
                        // so unpatched calls never return null.
                        List<com.bytedance.platform.godzilla.common.c_2> portraitList = new ArrayList<>();
                        ISetting iSettings = com.bytedance.news.common.settings.f.a(ISetting.class);
                        AdGodzillaSetting adGodzillaSetting = iSettings.getAdGodzillaSettings();
                        VLog.d("#inittaskIFeedShowTask", "getCrashPortrait -> getAdGodzillaSettings = " + adGodzillaSetting);
                        if (adGodzillaSetting != null) {
                            List<AdGodzillaSetting.AdCrashSetting> listAdSetting = adGodzillaSetting.getCrashSettings();

                            if (listAdSetting != null) {
                                for (AdGodzillaSetting.AdCrashSetting adCrashSetting : listAdSetting) {
                                    // Null entries are skipped, so they add no portrait.
                                    if (adCrashSetting == null) {
                                        continue;
                                    }
                                    com.bytedance.platform.godzilla.common.c_2 crashPortrait =
                                            new com.bytedance.platform.godzilla.common.c_2();
                                    // Nine AdCrashSetting getters are copied one to one into
                                    // fields a to i of a new c_2; an entry whose getters all
                                    // return null still adds a portrait.
                                    crashPortrait.a = adCrashSetting.getCrashType();
                                    crashPortrait.b = adCrashSetting.getCrashMessage();
                                    crashPortrait.c = adCrashSetting.getCrashStack();
                                    crashPortrait.d = adCrashSetting.getThreadName();
                                    crashPortrait.e = adCrashSetting.getOsVersion();
                                    crashPortrait.f = adCrashSetting.getDeviceBrand();
                                    crashPortrait.g = adCrashSetting.getDeviceModel();
                                    crashPortrait.h = adCrashSetting.getAppVersion();
                                    crashPortrait.i = adCrashSetting.getFixAction();
                                    portraitList.add(crashPortrait);
                                }
                            }
                        }
                        VLog.d("#inittaskIFeedShowTask", "getCrashPortrait -> result list = " + portraitList);
                        return portraitList;
                    }
                }, application));
        // The g thread hook is added only when ThreadOptConstant.isThreadOpt() is true, and before
        // the reflection helper; 536576 is passed to it as given.
        if (ThreadOptConstant.isThreadOpt()) {
            Log.d("VPool", "Godzilla → pthreadCreateHook");
            builder.a(new g(536576));
        }
        // Both overloads forward their arguments unchanged to the matching common.d.a overload
        // unless patched.
        builder.a(new com.bytedance.platform.godzilla.common.g() {
                    @Override
                    public Field a(Class<?> cls, String name) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, name}, this, quickRedirect, false, 29545);
                        if (proxy.isSupported) {
                            return (Field) proxy.result;
                        }
                        return com.bytedance.platform.godzilla.common.d.a(cls, name);
                    }

                    @Override
                    public Method a(Class<?> cls, String name, Class... clsArr) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, name, clsArr}, this, quickRedirect, false, 29546);
                        if (proxy.isSupported) {
                            return (Method) proxy.result;
                        }
                        return com.bytedance.platform.godzilla.common.d.a(cls, name, clsArr);
                    }
                }

        );

        // All plugins, the optional thread hook and the reflection helper are added before
        // builder.a() is called; its result goes to a_2.a, b() is called on what that returns, and
        // only then is StartType.REGISTER_EXCEPTION passed through the no-argument a_2.a().
        com.bytedance.platform.godzilla.a_2.a(builder.a()).b();
        com.bytedance.platform.godzilla.a_2.a().a(StartType.REGISTER_EXCEPTION);
    }
}
