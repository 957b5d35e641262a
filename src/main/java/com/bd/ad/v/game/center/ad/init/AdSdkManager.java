/*
 * Initializes the GM mediation ad SDK once per process, and the Pangle SDK when it is enabled,
 * then tells registered callers as each stage completes. startInit is reached from init or
 * initWhenReady; only its first caller picks the app id and runs initGMSdk, either on a CPU
 * executor or inline. initGMSdk starts Pangle, initializes GM and fires the AdInitCallback list.
 * GM's config-loaded event, whether already true or delivered through the registered
 * GMSettingConfigCallback, reaches configLoad, which fires the AdInitSuccessCallback list.
 * Pangle's own result drives the CsjInitSuccessCallback list through the three-state
 * sdkInitialized.
 */
package com.bd.ad.v.game.center.ad.init;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.bd.ad.v.game.center.ad.api.service.AdInitCallback;
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback;
import com.bd.ad.v.game.center.ad.api.service.CsjInitSuccessCallback;
import com.bd.ad.v.game.center.ad.skip.AdConfigUtils;
import com.bd.ad.v.game.center.ad.config.AdPrivacyPrefs;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.func.ad.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告SDK统一管理类
 * <p>
 * 业务侧调用：
 * AdSdkManager.getInstance().addSdkCallback(); // 增加穿山甲的初始化回调
 * AdSdkManager.getInstance().initWhenReady(application); // GM初始化调用，内部做了防重复初始化的逻辑处理
 * AdSdkManager.getInstance().addInitListener(listener); // GM初始化回调，内部做了防重复初始化的逻辑处理
 */
public class AdSdkManager implements GMSettingConfigCallback {
    /**
     * Passed to every PatchProxy.proxy call along with a per-method number; when the result
     * reports isSupported, the method returns that result, or simply returns, instead of running
     * its own body.
     */
    public static ChangeQuickRedirect redirectTarget;

    private static final String TAG = "TTAdManagerHolder";

    /**
     * When true, startInit hands initGMSdk to a background CPU executor; otherwise GM and Pangle
     * initialize on the calling thread.
     */
    private static boolean useAsyncInit = true;

    /**
     * 是否使用测试广告 appId
     */
    private static final boolean isTestMode = SpUtils.getBoolean("sp_key_ad_app_id_test_toggle", false);

    /**
     * Written by startInit before initGMSdk runs; initPangle and buildAdConfig both pass it to
     * their SDK builders as the app id.
     */
    private static String appId;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    public static AdSdkManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirectTarget, true, 4884);
        return proxy.isSupported ? (AdSdkManager) proxy.result : SingletonHolder.INSTANCE;
    }

    /**
     * Returns the flag read once from preferences when the class initializes; since it is static
     * final, toggling the preference later in the same process changes nothing.
     */
    public boolean isTestMode() {
        return isTestMode;
    }

    /**
     * Set by initGMSdk right after GMMediationAdSdk.initialize returns; it is volatile so other
     * threads polling isInitialized see it without locking.
     */
    private volatile boolean initialized = false;

    /**
     * initStartTime is taken before Pangle starts, while initDuration covers only the GM
     * initialize call, so the two do not describe the same span.
     */
    private long initStartTime;
    private long initDuration;

    public long getInitStartTime() {
        return initStartTime;
    }

    public long getInitDuration() {
        return initDuration;
    }

    /**
     * 首先会调用的初始化方法
     *
     * @param context ApplicationContext
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 4888).isSupported) {
            return;
        }
        // Goes straight to startInit without setting initCalled; the initStarted guard in
        // startInit still stops a second initialization.
        getInstance().startInit(context);
    }

    /**
     * 触发 GM 的初始化，会判断是否已经初始化过
     *
     * @param context ApplicationContext
     **/
    private void startInit(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 4897).isSupported) {
            return;
        }
        // Atomic check-and-set lets exactly one caller, from any thread, continue; every later
        // call to init or initWhenReady returns here.
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }

        // If the GM config has already been loaded, nothing more is initialized.
        if (configLoaded.get()) {
            return;
        }

        // Picks the test app id when the preference toggle was on at class load, and the normal id
        // otherwise.
        if (isTestMode) {
            appId = "YOUR_TEST_AD_APP_ID";
        } else {
            appId = "YOUR_AD_APP_ID";
        }
        VLog.d(TAG, appId);

        // The anonymous Runnable captures context, so the context passed in must stay valid until
        // the executor runs it.
        if (useAsyncInit) {
            VThreadExecutor.obtainCPUExecutor("MmyAd-init").execute(new Runnable() {
                public static ChangeQuickRedirect redirectTarget;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4875).isSupported) {
                        return;
                    }
                    initGMSdk(context);
                }
            });
        } else {
            initGMSdk(context);
        }
    }

    /**
     * Holds Pangle's failure code and message so that addSdkCallback can replay them to listeners
     * that arrive after the failure.
     */
    private Pair<Integer, String> initError;

    private void initPangle(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 4891).isSupported) {
            return;
        }
        // Pangle receives the same app id as GM, and its result is reported only through the
        // InitCallback below, which sets sdkInitialized.
        TTAdSdk.init(context, new TTAdConfig.Builder()

                .appId(appId)
                .appName("摸摸鱼")//应用名称
                .useTextureView(true)
                .titleBarTheme(1)//落地页主题
                .customController(new TTCustomController() {
                    public static ChangeQuickRedirect redirectTarget;

                    @Override
                    public boolean alist() {
                        // Pangle is denied the app list, phone state, Wi‑Fi state and location;
                        // only write-external access depends on a runtime check.
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4877);
                        // A result of 0 equals PackageManager.PERMISSION_GRANTED, so Pangle may
                        // write external storage only when that permission is already granted.
                        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4876);
                        // Both SDKs get the device OAID from AppLogManager, not from their own
                        // lookup.
                        return proxy.isSupported ? (String) proxy.result : AppLogManager.getInstance().getOaid();
                    }
                })
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .asyncInit(false)
                .debug(false)
                .needClearTaskReset()
                .directDownloadNetworkType(4, 5, 3)
                .supportMultiProcess(true)//是否支持多进程，true支持
                .build(), new TTAdSdk.InitCallback() {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void success() {
                if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4879).isSupported) {
                    return;
                }
                VLog.i(TAG, "穿山甲SDK " + ("初始化成功 " + Process.myPid()));

                // Setting the flag under the sdkCallbacks lock pairs with addSdkCallback, so a
                // listener is either queued before this point and notified below, or sees the new
                // value and is called directly.
                synchronized (sdkCallbacks) {
                    sdkInitialized = true;
                }

                // CopyOnWriteArrayList iterates over a snapshot, so listeners removed during the
                // loop do not break it.
                for (CsjInitSuccessCallback callback : sdkCallbacks) {
                    callback.onSuccess();
                }
                // Clearing releases the listeners after their one notification; later arrivals are
                // answered directly by addSdkCallback.
                sdkCallbacks.clear();
            }

            @Override
            public void fail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, redirectTarget, false, 4878).isSupported) {
                    return;
                }
                VLog.i(TAG, "穿山甲SDK " + ("初始化失败 error=" + code + "  msg=" + msg + " " + Process.myPid()));
                // The error is stored before the flag changes, so a caller who then sees failure
                // in addSdkCallback can receive the real code and message.
                initError = new Pair<>(code, msg);

                synchronized (sdkCallbacks) {
                    sdkInitialized = false;
                }

                for (CsjInitSuccessCallback callback : sdkCallbacks) {
                    callback.onFail(code, msg);
                }

                sdkCallbacks.clear();
            }
        });
    }

    /**
     * Lets initWhenReady forward only its first call to startInit; this flag is not atomic, so
     * startInit's compareAndSet remains the real guard.
     */
    private volatile boolean initCalled = false;

    /**
     * 调用初始化，内部会判断是否已经初始化过
     *
     * @param context ApplicationContext
     **/
    public void initWhenReady(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 4886).isSupported) {
            return;
        }
        // After GM initialization has finished, repeat calls return without touching any flag.
        if (isInitialized()) {
            return;
        }

        if (!initCalled) {
            initCalled = true;

            startInit(context);
        }
    }

    /**
     * 初始化 GM
     *
     * @param context ApplicationContext
     */
    private void initGMSdk(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 4898).isSupported) {
            return;
        }
        // Taken before Pangle starts, so getInitStartTime marks the beginning of the whole
        // sequence.
        initStartTime = SystemClock.elapsedRealtime();
        // Pangle is initialized only when AdConfigUtils enables it; if it is not, sdkInitialized
        // stays null and addSdkCallback keeps queuing listeners.
        if (AdConfigUtils.isPangleEnabled()) {
            initPangle(context);
        }

        long startTime = SystemClock.elapsedRealtime();
        GMMediationAdSdk.initialize(context, this.buildAdConfig(context));
        // The difference of two elapsedRealtime readings, e.g. 1000 ms before and 1350 ms after
        // initialize, gives initDuration = 350.
        initDuration = SystemClock.elapsedRealtime() - startTime;
        VLog.i(TAG, "init time: " + initDuration);

        // Download SDK setup runs on the main thread 2000 ms after GM initialize returns, not in
        // the same step.
        MainThreadHandler.getInstance().postDelayed(() -> initDownloadSdk(), 2000);

        // Set before the listeners run, so a listener added during the loop is called right away
        // by addAdInitListener.
        initialized = true;

        // Each queued AdInitCallback is told once, on the thread that ran initGMSdk, which is the
        // executor thread when async init is used.
        for (AdInitCallback listener : adInitListeners) {
            listener.onInitialized();
        }
        adInitListeners.clear();

        // If GM already has its config, configLoad runs now; otherwise this object is registered
        // and GM calls configLoad when the config arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            configLoad();
        } else {
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    /**
     * 下载SDK初始化
     */
    private static void initDownloadSdk() {
        if (PatchProxy.proxy(new Object[0], null, redirectTarget, true, 4889).isSupported) {
            return;
        }

        // Runs through the app service facade, on the main thread because of the delayed post in
        // initGMSdk.
        AppServiceFacade.Companion.reInitDownloadSdk();
        VLog.i("TTAdManagerHolder", "#inittask, 下载sdk 初始化");
    }

    /**
     * Becomes true exactly once, in configLoad; addInitListener and startInit both read it.
     */
    private final AtomicBoolean configLoaded = new AtomicBoolean(false);
    private final AtomicBoolean initStarted = new AtomicBoolean(false); // 真正初始化的标志

    @Override
    public void configLoad() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4883).isSupported) {
            return;
        }
        VLog.i(TAG, "configLoad");

        // The compareAndSet runs under the same lock as addInitListener, so each listener is
        // either queued before this point and notified below, or sees true and is called directly;
        // none is missed or told twice by this path.
        synchronized (loadCallbacks) {
            if (!configLoaded.compareAndSet(false, true)) {
                return;
            }
        }

        // Notifies every AdInitSuccessCallback that was queued before the config loaded, then
        // empties the list.
        for (AdInitSuccessCallback callback : loadCallbacks) {
            callback.initSuccess();
        }

        loadCallbacks.clear();
    }

    private GMAdConfig buildAdConfig(final Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 4887);
        // The GM config uses the shared appId plus the app name string resource, and repeats the
        // Pangle notification, TextureView, download network and task-reset settings used in
        // initPangle.
        return proxy.isSupported ? (GMAdConfig) proxy.result : new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(context.getString(R.string.app_name))
                .setDebug(false)
                .setPangleOption(new GMPangleOption.Builder()
                        .setAllowShowNotify(true) //是否允许sdk展示通知栏提示
                        .setIsUseTextureView(true)
                        .setDirectDownloadNetworkType(4, 5, 3)
                        .setNeedClearTaskReset()
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    public static ChangeQuickRedirect redirectTarget;

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4882);
                        // Same runtime permission test as the Pangle controller: true only when
                        // the result is PERMISSION_GRANTED (0).
                        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                    }

                    // Limits personalized ads exactly when AdPrivacyPrefs says the user turned
                    // them off, so that preference is read each time GM asks.
                    @Override
                    public boolean isLimitPersonalAds() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4880);
                        if (proxy.isSupported) {
                            return ((Boolean) proxy.result).booleanValue();
                        }
                        // true 为限制，false 为正常
                        return !AdPrivacyPrefs.isPersonalizedAdEnabled();
                    }

                    @Override
                    public String getDevOaid() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4881);
                        return proxy.isSupported ? (String) proxy.result : AppLogManager.getInstance().getOaid();
                    }

                    @Override
                    public boolean appList() {
                        // Like the Pangle controller, GM is refused the installed app list.
                        return false;
                    }

                }).build();
    }

    public boolean isConfigLoaded() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4890);
        // Reads configLoaded; addInitListener calls this while holding the loadCallbacks lock.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : configLoaded.get();
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * 添加的监听者，初始化完成后可以第一时间得到回调并执行操作。
     * 如果已完成则直接回调，未完成则加到监听者列表中。
     *
     * @param listener 监听者
     */
    public void addInitListener(final AdInitSuccessCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirectTarget, false, 4893).isSupported) {
            return;
        }

        // A null listener is ignored instead of queued.
        if (listener == null) return;

        // Under the lock a listener is queued at most once while loading is pending, and the same
        // listener object is not added twice.
        synchronized (loadCallbacks) {
            if (!isConfigLoaded()) {
                if (!loadCallbacks.contains(listener)) {
                    loadCallbacks.add(listener);
                }
                return;
            }
        }
        // Runs outside the lock, on the caller's thread, once the config is already loaded.
        listener.initSuccess();
    }

    public void removeInitListener(final AdInitSuccessCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirectTarget, false, 4899).isSupported) {
            return;
        }

        // Takes a queued listener out before configLoad fires; after that the list is already
        // empty.
        if (listener != null) loadCallbacks.remove(listener);
    }

    /**
     * Three states: null while Pangle is pending or was never started, true after success, false
     * after failure.
     */
    private volatile Boolean sdkInitialized;
    /**
     * Holds Pangle listeners only while sdkInitialized is null; success and fail both empty it
     * after notifying.
     */
    private final List<CsjInitSuccessCallback> sdkCallbacks = new CopyOnWriteArrayList<>();

    public boolean isInitSuccess() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4895);
        // True only when Pangle reported success; a null (pending) state counts as false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : sdkInitialized != null && sdkInitialized.booleanValue();
    }

    /**
     * True only once Pangle has reported a failed init; false while pending or after success.
     */
    public boolean isInitFailed() {
        return sdkInitialized != null && !sdkInitialized.booleanValue();
    }

    public void addSdkCallback(CsjInitSuccessCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirectTarget, false, 4896).isSupported) {
            return;
        }

        // Queues the listener only while the result is unknown; the lock pairs with the writes in
        // success and fail.
        synchronized (sdkCallbacks) {
            if (sdkInitialized == null) {
                sdkCallbacks.add(listener);
                return;
            }
        }

        // Once known, the outcome is replayed at once: success, the stored error, or code 0 with
        // "not get info" when no error pair was recorded.
        if (sdkInitialized) {
            listener.onSuccess();
        } else if (initError != null) {
            listener.onFail(initError.first, initError.second);
        } else {
            listener.onFail(0,"not get info");
        }
    }

    public void removeSdkCallback(CsjInitSuccessCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirectTarget, false, 4894).isSupported) {
            return;
        }

        if (listener != null) {
            // Only matters while Pangle is pending, since the list is emptied after the result
            // arrives.
            sdkCallbacks.remove(listener);
        }
    }

    /**
     * AdInitCallback listeners waiting for GM initialize; initGMSdk notifies each once and then
     * clears the list.
     */
    private final List<AdInitCallback> adInitListeners = new CopyOnWriteArrayList<>();

    /**
     * 添加的监听者，初始化完成后可以第一时间得到回调并执行操作。
     * 如果已完成则直接回调，并同样加到监听者列表中。
     *
     * @param listener 监听者
     */
    public void addAdInitListener(final AdInitCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirectTarget, false, 4900).isSupported) {
            return;
        }

        if (listener == null) return;

        // A listener that arrives after initialization is called at once and is still added to the
        // list below.
        if (isInitialized()) {
            listener.onInitialized();
        }

        // contains-then-add avoids duplicates but is not atomic, unlike the locked path in
        // addInitListener.
        if (!adInitListeners.contains(listener)) {
            adInitListeners.add(listener);
        }
    }

    public void removeAdInitListener(final AdInitCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirectTarget, false, 4885).isSupported) {
            return;
        }

        if (listener != null) {
            // Null is ignored; removing a listener that is not in the list has no effect.
            adInitListeners.remove(listener);
        }
    }

    // 配置加载完成的回调
    private final List<AdInitSuccessCallback> loadCallbacks = new CopyOnWriteArrayList<>();
}
