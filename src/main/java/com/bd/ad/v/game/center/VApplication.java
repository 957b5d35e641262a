/*
 * Runs process startup in a fixed order. attachBaseContext publishes static handles (instance,
 * base context, process name), then sets up per-process services, InitScheduler periods,
 * components and lifecycle hooks; onCreate finishes the same chain after the framework's own
 * onCreate. The process decides which steps run. A process whose name contains ":debug" only calls
 * super and returns. The main process, whose name equals the package name, also gets crash
 * handling, service proxies, thread monitoring and download managers, and other processes take the
 * shared path. The later framework callbacks forward to LifecycleApi, ComponentHub and the image
 * loader.
 */
package com.bd.ad.v.game.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.mira.engine.VMAdapterApplication;
import com.bd.ad.mira.utils.RuntimeState;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.provider.ProviderClassResolver;
import com.bd.ad.v.game.center.common.provider.VCommonContentProviderV2;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.util.VChannel;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bd.ad.v.game.center.debug.PackageManagerHook;
import com.bd.ad.v.game.center.download.alive.DownloadAliveManager;
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil;
import com.bd.ad.game.center.hookapi.ActivityServiceProxy;
import com.bd.ad.game.center.hookapi.ActivityTaskServiceProxy;
import com.bd.ad.v.game.center.launch.LaunchTimer;
import com.bd.ad.v.game.center.launch.StartupCostMonitor;
import com.bd.ad.v.game.center.lifecycle.api.LifecycleApi;
import com.bd.ad.v.game.center.minigame.api.MiniGameServiceUtil;
import com.bd.ad.v.game.center.plugin2.PluginDownloadManager2;
import com.bd.ad.v.game.center.thread.ThreadDebugHelper;
import com.bd.ad.v.game.center.thread.ThreadOptAbHelper;
import com.bd.ad.v.game.center.thread.ThreadPoolMonitor;
import com.bd.ad.v.game.center.utils.JatoUtils;
import com.bd.ad.v.game.center.utils.LaunchCrashGuard;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.apm.agent.v2.instrumentation.AppAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.KevaBuilder;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.lego.init.config.ProcessMatchMode;
import com.bytedance.lego.init.config.TaskConfig;
import com.bytedance.lego.init.model.InitPeriod;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.platform.godzilla.a.g;
import com.app.raltavan.RaltaVan;

import java.util.concurrent.ThreadPoolExecutor;

public class VApplication extends VMAdapterApplication {
    public static ChangeQuickRedirect redirect;
    /**
     * Set in attachBaseContext and null before that, so getInstance and everything built on it
     * must not be used earlier.
     */
    private static volatile VApplication instance;
    /**
     * Wall-clock milliseconds taken at the start of attachBaseContext; startElapsedTime holds the
     * elapsed-realtime value handed to GlobalApplicationHolder.
     */
    public static long startTime;
    /**
     * Set once in attachBaseContext and read again by onCreate to make the same ":debug" early
     * exit.
     */
    public static String processName;
    /**
     * This is the context handed to attachBaseContext, not the application itself.
     * getBaseContextStatic and getContext both return it, and AppSettingsStore.getDefault depends
     * on it.
     */
    private static volatile Context baseContext;
    public long startElapsedTime;
    /**
     * Stays false in ":debug" processes, because that branch returns before it is assigned. Every
     * main-only step in both lifecycle methods checks it.
     */
    private static boolean isMainProcess;

    /**
     * logicManager stays null until attachBaseContext replaces it.
     */
    public VApplication() {
        AppAgent.onTrace("<init>", true);
        this.logicManager = null;
        AppAgent.onTrace("<init>", false);
    }

    public static VApplication getInstance() {
        return instance;
    }

    public static Context getBaseContextStatic() {
        return baseContext;
    }

    public static Context getContext() {
        return baseContext;
    }

    /**
     * getInstance() is null before attachBaseContext, so a call that early throws
     * NullPointerException.
     */
    public static com.bd.ad.v.game.center.logic.LogicManager getLogicManager() {
        return getInstance().logicManager;
    }

    /**
     * The cast is unchecked, so an object of another type stored for clazz fails only where the
     * caller uses the result.
     */
    public static <T extends com.bd.ad.v.game.center.logic.registry.Component> T getLogic(Class<T> clazz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz}, null, redirect, true, 3061);
        if (proxy.isSupported) {
            T t = (T) proxy.result;
            return t;
        }
        return (T) getLogicManager().get(clazz);
    }

    /**
     * Same as getLogic, including its patch check.
     */
    public static <T extends com.bd.ad.v.game.center.logic.registry.Component> T getService(Class<T> clazz) {
        return getLogic(clazz);
    }

    public com.bd.ad.v.game.center.logic.LogicManager logicManager;

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, new Integer(mode)}, this, redirect, false, 3062);
        if (proxy.isSupported) {
            return (SharedPreferences) proxy.result;
        }
        return super.getSharedPreferences(name, mode);
    }

    /**
     * Order matters. The static handles and the logic manager come first so later steps can reach
     * them, InitScheduler is set up before super.attachBaseContext, and components attach after
     * it. When the patch proxy takes the call, nothing below runs, not even
     * super.attachBaseContext.
     */
    @Override
    public void attachBaseContext(Context context) {
        AppAgent.onTrace("attachBaseContext", true);
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 3064).isSupported) {
            AppAgent.onTrace("attachBaseContext", false);
            return;
        }
        startTime = System.currentTimeMillis();
        baseContext = context;
        instance = this;
        logicManager = new com.bd.ad.v.game.center.logic.LogicManager(this);
        startElapsedTime = SystemClock.elapsedRealtime();
        GlobalApplicationHolder.init(this, context, startElapsedTime);
        VChannel.CURRENT_CHANNEL = "xiaomi_store";
        KevaBuilder.getInstance().setContext(context);
        processName = g.a(this);
        // This runs before the process check, so below N it applies to every process, ":debug"
        // ones included.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            PackageManagerHook.getInstance(context).registerWithServiceManager();
        }
        // A ":debug" process only attaches the framework context and skips RuntimeState, the
        // scheduler, components and lifecycle hooks. A null name goes to the else branch and
        // counts as not main.
        if (!TextUtils.isEmpty(processName) && processName.contains(":debug")) {
            super.attachBaseContext(context);
            AppAgent.onTrace("attachBaseContext", false);
            return;
        } else {
            RuntimeState.processName = processName;
            RuntimeState.exitKillProcess = Process.myPid();
            isMainProcess = processName == null ? false : processName.equals(context.getPackageName());
        }
        if (isMainProcess) {
            ThreadDebugHelper.init(context);
            LaunchSceneDetector.instance.detectScene();
            LaunchTimer.getInstance().register(this);
            LaunchTimer.getInstance().markStart();
            StartupCostMonitor.getInstance().register(this);
            CrashHandler.INSTANCE.startHandlerThread();
            CrashHandler.INSTANCE.attach();
            ActivityServiceProxy activityServiceProxy = new ActivityServiceProxy();
            activityServiceProxy.registerWithServiceManager();
            // The task-service proxy is added only from Android Q on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityTaskServiceProxy activityTaskServiceProxy = new ActivityTaskServiceProxy();
                activityTaskServiceProxy.registerWithServiceManager();
            }
        }
        // Uses STRICT matching against the current process name. Only the main process gets the
        // shared CPU pool, and that pool must be a ThreadPoolExecutor or the cast throws.
        TaskConfig.Builder builder = new TaskConfig.Builder(context, isMainProcess, processName).isDebug(false).setProcessMatchMode(ProcessMatchMode.STRICT);
        if (isMainProcess) {
            builder.setExecutorService((ThreadPoolExecutor) VThreadExecutor.obtainCPUExecutor("VInit"));
        }
        InitScheduler.config(builder.build());
        InitScheduler.initTasks();
        // APP_ATTACHBASE2SUPER opens and closes with nothing in between, marking the point just
        // before super.attachBaseContext.
        InitScheduler.onPeriodStart(InitPeriod.APP_ATTACHBASE2SUPER);
        InitScheduler.onPeriodEnd(InitPeriod.APP_ATTACHBASE2SUPER);
        // RaltaVan and ComponentHub are attached only after the framework attach.
        super.attachBaseContext(context);
        RaltaVan.INSTANCE.attach(this);
        RaltaVan.INSTANCE.attachContext(this);
        com.bd.ad.v.game.center.component.ComponentHub.getInstance(this).attach(this, context);
        if (isMainProcess) {
            ThreadOptAbHelper.loadAbResult();
            ThreadPoolMonitor.INSTANCE.start();
            JatoUtils.attachSnapBoost(this);
        }
        // With the primary launch-opt flag set, APP_SUPER2ATTACHBASEEND opens here, so
        // AppInitializer and InjectUtil run inside it; otherwise it opens after them. Both paths
        // end it at the same place.
        if (LaunchOptFlags.isLaunchOptPrimary()) {
            InitScheduler.onPeriodStart(InitPeriod.APP_SUPER2ATTACHBASEEND);
        }
        try {
            // If the native library fails to load, the error is only printed and startup goes on.
            System.loadLibrary("nc");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        // Recorded only while the named process is not running. onCreate clears it under the same
        // condition, so only a start that fails between the two leaves the record in place.
        if (isMainProcess && !ClipboardUtil.isProcessRunning(context, "com.beltaren.havefun:smp")) {
            LaunchCrashGuard.INSTANCE.recordCrash(context);
        }
        if (isMainProcess) {
            DownloadAliveManager.getInstance().start();
            PluginDownloadManager2.getInstance().registerResumeCallback();
        }
        AppInitializer.init(context, isMainProcess);
        InjectUtil.initAll(this);
        if (!LaunchOptFlags.isLaunchOptPrimary()) {
            InitScheduler.onPeriodStart(InitPeriod.APP_SUPER2ATTACHBASEEND);
        }
        InitScheduler.onPeriodEnd(InitPeriod.APP_SUPER2ATTACHBASEEND);
        // Set up and attached only after both attach-time scheduler periods have ended.
        LifecycleApi.init();
        LifecycleApi.attach(context);
        ProviderClassResolver.init();
        initCrashProviders();
        AppAgent.onTrace("attachBaseContext", false);
    }

    /**
     * Registers three provider keys in the shared registry after ProviderClassResolver.init. It
     * runs in every process that passes the ":debug" check.
     */
    private void initCrashProviders() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3066).isSupported) {
            return;
        }
        VCommonContentProviderV2.registry.register("CRASH_CHECK");
        VCommonContentProviderV2.registry.register("GAME_DURATION");
        VCommonContentProviderV2.registry.register("GameUserInfoProvider");
    }

    /**
     * Returns right after super.onCreate in a ":debug" process, or when a_2.a(this) is false, and
     * skips all setup below. In the main process the crash handler is detached while the
     * framework's onCreate runs.
     */
    @Override
    public void onCreate() {
        AppAgent.onTrace("onCreate", true);
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3065).isSupported) {
            AppAgent.onTrace("onCreate", false);
            return;
        }
        if ((!TextUtils.isEmpty(processName) && processName.contains(":debug")) || !com.bytedance.push.r.a_2.a(this)) {
            super.onCreate();
            AppAgent.onTrace("onCreate", false);
            return;
        }
        if (isMainProcess) {
            com.bd.ad.v.game.center.andinflater.translator.InflaterUtils.init(this);
        }
        InitScheduler.onPeriodStart(InitPeriod.APP_ONCREATE2SUPER);
        InitScheduler.onPeriodEnd(InitPeriod.APP_ONCREATE2SUPER);
        if (isMainProcess) {
            // Detached only around super.onCreate; it is attached again below unless the TTWebSdk
            // check returns first.
            CrashHandler.INSTANCE.detach();
        }
        super.onCreate();
        // When this is true the method stops here, so this process gets no crash handler reattach,
        // ComponentHub onCreate, foreground predicate or LifecycleApi.onCreate.
        if (TTWebSdk.needInitIndependent(this)) {
            AppAgent.onTrace("onCreate", false);
            return;
        }
        if (isMainProcess) {
            CrashHandler.INSTANCE.attach();
        } else if (MiniGameServiceUtil.Companion.isMiniAppProcess(this)) {
            MiniGameServiceUtil.Companion.getMiniGameService().initMiniGameActivityManager(this);
        }
        InitScheduler.onPeriodStart(InitPeriod.APP_SUPER2ONCREATEEND);
        com.bd.ad.v.game.center.component.ComponentHub.getInstance(this).onCreate(this);
        // Added on every onCreate that gets this far, in the main process or not.
        VActivityManager.addForegroundPredicate(PluginUtils::isAnyPluginInstalled);
        InitScheduler.onPeriodEnd(InitPeriod.APP_SUPER2ONCREATEEND);
        // Clears what attachBaseContext recorded, under the same process check.
        if (isMainProcess && !ClipboardUtil.isProcessRunning(baseContext, "com.beltaren.havefun:smp")) {
            LaunchCrashGuard.INSTANCE.clearCrashCount(baseContext);
        }
        LifecycleApi.onCreate(this);
        AppAgent.onTrace("onCreate", false);
    }

    /**
     * Runs the framework first, then LifecycleApi, then ComponentHub; when the patch takes the
     * call, all three are skipped, super included.
     */
    @Override
    public void onTerminate() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3058).isSupported) {
            return;
        }
        super.onTerminate();
        LifecycleApi.onTerminate();
        com.bd.ad.v.game.center.component.ComponentHub.getInstance(this).onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, redirect, false, 3063).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        com.bd.ad.v.game.center.component.ComponentHub.getInstance(this).onConfigurationChanged(configuration);
    }

    /**
     * LifecycleApi is always told; the image cache is released only when MemoryOpt is enabled.
     */
    @Override
    public void onLowMemory() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3060).isSupported) {
            return;
        }
        super.onLowMemory();
        LifecycleApi.onLowMemory();
        if (MemoryOpt.enable()) {
            ImageLoader.handleLowMemory(this);
        }
    }

    /**
     * Same rule as onLowMemory, with the trim level passed to both LifecycleApi and the image
     * loader.
     */
    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, redirect, false, 3059).isSupported) {
            return;
        }
        super.onTrimMemory(level);
        LifecycleApi.onTrimMemory(level);
        if (MemoryOpt.enable()) {
            ImageLoader.trimMemory(this, level);
        }
    }

    /**
     * Returns this object instead of asking the base context, so callers always get this
     * VApplication.
     */
    @Override
    public Context getApplicationContext() {
        return this;
    }
}
