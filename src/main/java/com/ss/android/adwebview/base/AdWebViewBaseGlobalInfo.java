/*
 * Holds the SDK's process-wide configuration in static fields: context, debug flags, logger,
 * executor, settings manager and the pluggable handlers. Host code calls the setters during setup.
 * Most handler getters lazily create and store a default when nothing was set, so later calls
 * return that same instance. The permission handler and bridge context factory have no default and
 * stay null until set. Typed settings come from a single AdLpSettingManager, created either by the
 * first setSdkSettings call or by the first obtainSetting.
 */
package com.ss.android.adwebview.base;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ss.android.ad.utils.ToastUtils;
import com.ss.android.adwebview.base.api.AdLpBridgeCtxFactory;
import com.ss.android.adwebview.base.api.AdLpDefenseHandler;
import com.ss.android.adwebview.base.api.AdLpExecutor;
import com.ss.android.adwebview.base.api.AdLpJumpSettings;
import com.ss.android.adwebview.base.api.AdLpLogger;
import com.ss.android.adwebview.base.api.AdLpPermissionHandler;
import com.ss.android.adwebview.base.api.AdLpSettings;
import com.ss.android.adwebview.base.api.AdLpSslErrorSettings;
import com.ss.android.adwebview.base.api.AdWebViewAppInfoGetter;
import com.ss.android.adwebview.base.api.AdWebViewDialogFactory;
import com.ss.android.adwebview.base.api.AdWebViewEventLogger;
import com.ss.android.adwebview.base.api.AdWebViewNetwork;
import com.ss.android.adwebview.base.api.AdWebViewSchemaHandler;
import com.ss.android.adwebview.base.api.DefaultAdWebViewDialogFactory;
import com.ss.android.adwebview.base.api.DefaultAdWebViewNetwork;
import com.ss.android.adwebview.base.api.DefaultAppInfoGetter;
import com.ss.android.adwebview.base.api.DefaultEventLogger;
import com.ss.android.adwebview.base.api.DefaultSchemaHandler;
import com.ss.android.adwebview.base.setting.AdLpSettingManager;
import com.ss.android.adwebview.base.setting.IAdLpSetting;

import org.json.JSONObject;

public class AdWebViewBaseGlobalInfo {

    @SuppressLint("StaticFieldLeak")
    private static AdLpExecutor sAdLpExecutorService;
    private static AdLpSettingManager sAdLpSettingManager = null;
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static boolean sDebuggable;
    private static boolean sEnableDebugWindow; // 是否允许显示debug 悬浮窗
    private static AdLpLogger sAdLpLogger;
    private static AdWebViewEventLogger sEventListener;
    private static AdWebViewAppInfoGetter sMutableParamsGetter;
    private static AdWebViewDialogFactory sAlertDialogFactory;
    private static AdWebViewSchemaHandler sSchemaHandler;
    private static AdLpPermissionHandler sPermissionHandler;
    private static AdLpDefenseHandler sDefenseHandler;
    private static AdLpBridgeCtxFactory sBridgeCtxFactory;
    private static AdWebViewNetwork sWebViewNetwork;

    public static void setDebuggable(boolean debuggable, boolean enableDebugWindow) {
        sDebuggable = debuggable;
        sEnableDebugWindow = enableDebugWindow;
    }

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    /**
     * The window flag only counts while debugging is on, so setDebuggable(false, true) still
     * yields false here.
     */
    public static boolean isEnableDebugWindow() {
        return sDebuggable && sEnableDebugWindow;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Wraps a non-null logger in LoggerProxy unless it already is one, so it is never wrapped
     * twice. Passing null clears the field, and the next getLogger installs a proxied default
     * logger.
     */
    public static void setLogger(AdLpLogger logger) {
        if (logger != null && !(logger instanceof AdLpLogger.LoggerProxy)) {
            logger = new AdLpLogger.LoggerProxy(logger);
        }
        sAdLpLogger = logger;
    }

    public static AdLpLogger getLogger() {
        if (sAdLpLogger == null) {
            sAdLpLogger = new AdLpLogger.LoggerProxy(new AdLpLogger());
        }
        return sAdLpLogger;
    }

    public static void setAdLpExecutor(AdLpExecutor executor) {
        sAdLpExecutorService = executor;
    }

    public static AdLpExecutor getExecutor() {
        if (sAdLpExecutorService == null) {
            sAdLpExecutorService = new AdLpExecutor();
        }
        return sAdLpExecutorService;
    }

    /**
     * The first call builds the manager from this JSON. Later calls pass the JSON to updateSetting
     * instead, including calls made after obtainSetting created an empty manager.
     */
    public static void setSdkSettings(JSONObject jsonObject) {
        if (sAdLpSettingManager != null) {
            sAdLpSettingManager.updateSetting(jsonObject);
        } else {
            sAdLpSettingManager = new AdLpSettingManager(jsonObject);
        }
    }

    /**
     * Passing null here makes the next getEventListener fall back to a new DefaultEventLogger; the
     * other handler setters with lazy getters behave the same way.
     */
    public static void setEventListener(AdWebViewEventLogger eventListener) {
        sEventListener = eventListener;
    }

    public static AdWebViewEventLogger getEventListener() {
        if (sEventListener == null) {
            sEventListener = new DefaultEventLogger();
        }
        return sEventListener;
    }

    public static void setMutableParamsGetter(AdWebViewAppInfoGetter appInfoGetter) {
        sMutableParamsGetter = appInfoGetter;
    }

    public static AdWebViewAppInfoGetter getMutableParamsGetter() {
        if (sMutableParamsGetter == null) {
            sMutableParamsGetter = new DefaultAppInfoGetter();
        }
        return sMutableParamsGetter;
    }

    public static void setAlertDialogFactory(AdWebViewDialogFactory alertDialogFactory) {
        sAlertDialogFactory = alertDialogFactory;
    }

    public static AdWebViewDialogFactory getAlertDialogFactory() {
        if (sAlertDialogFactory == null) {
            sAlertDialogFactory = new DefaultAdWebViewDialogFactory();
        }
        return sAlertDialogFactory;
    }

    /**
     * No default: this returns null until setPermissionHandler is called, so callers must handle
     * null.
     */
    public static AdLpPermissionHandler getPermissionHandler() {
        return sPermissionHandler;
    }

    public static void setPermissionHandler(AdLpPermissionHandler adLpPermissionHandler) {
        sPermissionHandler = adLpPermissionHandler;
    }

    public static void setSchemaHandler(AdWebViewSchemaHandler schemaHandler) {
        sSchemaHandler = schemaHandler;
    }

    public static AdWebViewSchemaHandler getSchemaHandler() {
        if (sSchemaHandler == null) {
            sSchemaHandler = new DefaultSchemaHandler();
        }
        return sSchemaHandler;
    }

    public static void setDefenseHandler(AdLpDefenseHandler adLpDefenseHandler) {
        sDefenseHandler = adLpDefenseHandler;
    }

    public static AdLpDefenseHandler getDefenseHandler() {
        if (sDefenseHandler == null) {
            sDefenseHandler = new AdLpDefenseHandler();
        }
        return sDefenseHandler;
    }

    /**
     * When isDebuggable is true, a null factory triggers a toast that uses the context from
     * setContext, so setContext should run first. The null is stored either way.
     */
    public static void setBridgeCtxFactory(AdLpBridgeCtxFactory factory) {
        if (factory == null && isDebuggable()) {
            ToastUtils.showToast(sContext, "AdLpBridgeCtxFactory not configured");
        }
        sBridgeCtxFactory = factory;
    }

    public static AdLpBridgeCtxFactory getBridgeCtxFactory() {
        return sBridgeCtxFactory;
    }

    public static void setNetwork(AdWebViewNetwork webViewNetwork) {
        sWebViewNetwork = webViewNetwork;
    }

    public static AdWebViewNetwork getWebViewNetwork() {
        if (sWebViewNetwork == null) {
            sWebViewNetwork = new DefaultAdWebViewNetwork();
        }
        return sWebViewNetwork;
    }

    /**
     * Creates a manager with no JSON when none exists, so settings can be read before
     * setSdkSettings. Instances come from the manager's obtain.
     */
    public static <T extends IAdLpSetting> T obtainSetting(Class<T> clazz) {
        if (sAdLpSettingManager == null) {
            sAdLpSettingManager = new AdLpSettingManager(null);
        }
        return sAdLpSettingManager.obtain(clazz);
    }

    /**
     * Convenience wrappers that fetch three fixed setting types through obtainSetting.
     */
    public static AdLpJumpSettings getJumpSettings() {
        return AdWebViewBaseGlobalInfo.obtainSetting(AdLpJumpSettings.class);
    }

    public static AdLpSslErrorSettings getSslErrorSettings() {
        return AdWebViewBaseGlobalInfo.obtainSetting(AdLpSslErrorSettings.class);
    }

    public static AdLpSettings getWebViewSettings() {
        return AdWebViewBaseGlobalInfo.obtainSetting(AdLpSettings.class);
    }
}
