/*
 * Holds the SDK's one-time setup. The host registers a factory, and checkInit() asks it for an
 * initializer. The initializer copies the host's context, app info, logger, schema handler and
 * settings into the base global store, and the SDK is marked initialized. obtainSetting() runs
 * checkInit() first, so settings come from the host's JSON.
 */
package com.ss.android.adwebview;

import android.content.Context;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.api.AdWebViewAppInfoGetter;
import com.ss.android.adwebview.base.api.AdWebViewEventLogger;
import com.ss.android.adwebview.base.api.AdWebViewSchemaHandler;
import com.ss.android.adwebview.base.setting.IAdLpSetting;

import org.json.JSONObject;

/**
 * Sets the landing-page SDK up on first need: the host registers a factory, and checkInit() builds
 * the initializer from it once and applies it.
 */
public final class AdWebViewManager {
    /**
     * The singleton exists from class load; only the initializer factory is supplied later.
     */
    private static final AdWebViewManager INSTANCE = new AdWebViewManager();

    private InitializerFactory mInitializerFactory;
    /**
     * Checked under the lock in checkInit(), so the setup runs at most once.
     */
    private volatile boolean mInitialized;

    public interface InitializerFactory {
        AdWebViewSDKInitializer createInitializer();
    }

    /** What the host hands the SDK: context, app info, event logger, schema handler and settings. */
    public static class AdWebViewSDKInitializer {
        private final Context mContext;
        private final AdWebViewAppInfoGetter mAppInfoGetter;
        private final AdWebViewEventLogger mEventLogger;
        private final AdWebViewSchemaHandler mSchemaHandler;
        private final JSONObject mSettings;
        private boolean mDebuggable;

        public AdWebViewSDKInitializer(Context context, AdWebViewAppInfoGetter appInfoGetter, AdWebViewEventLogger eventLogger,
                                       AdWebViewSchemaHandler schemaHandler, JSONObject settings) {
            mContext = context;
            mAppInfoGetter = appInfoGetter;
            mEventLogger = eventLogger;
            mSchemaHandler = schemaHandler;
            mSettings = settings;
        }

        public AdWebViewSDKInitializer setDebuggable(boolean debuggable) {
            mDebuggable = debuggable;
            return this;
        }

        void apply() {
            // Only the application context is stored, so a screen passed in here is not held.
            AdWebViewBaseGlobalInfo.setContext(mContext != null ? mContext.getApplicationContext() : null);
            AdWebViewBaseGlobalInfo.setMutableParamsGetter(mAppInfoGetter);
            AdWebViewBaseGlobalInfo.setEventListener(mEventLogger);
            AdWebViewBaseGlobalInfo.setSchemaHandler(mSchemaHandler);
            AdWebViewBaseGlobalInfo.setSdkSettings(mSettings);
            // Initialization never turns the debug window on; the manager's own setDebuggable can.
            AdWebViewBaseGlobalInfo.setDebuggable(mDebuggable, false);
        }
    }

    private AdWebViewManager() {
    }

    public static AdWebViewManager getInstance() {
        return INSTANCE;
    }

    public void setInitializerFactory(InitializerFactory factory) {
        mInitializerFactory = factory;
    }

    /** Applies the factory's initializer the first time a factory is there; later calls do nothing. */
    public synchronized void checkInit() {
        // A factory set after setup has finished has no effect.
        if (mInitialized || mInitializerFactory == null) {
            return;
        }
        AdWebViewSDKInitializer initializer = mInitializerFactory.createInitializer();
        // A null initializer leaves the flag unset, so the next call asks the factory again.
        if (initializer != null) {
            initializer.apply();
            mInitialized = true;
        }
    }

    public void setDebuggable(boolean debuggable, boolean enableDebugWindow) {
        AdWebViewBaseGlobalInfo.setDebuggable(debuggable, enableDebugWindow);
    }

    public <T extends IAdLpSetting> T obtainSetting(Class<T> clazz) {
        checkInit();
        return AdWebViewBaseGlobalInfo.obtainSetting(clazz);
    }
}
