package com.ss.android.adlpwebview.jsb;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.jsb.func.IJsbFrontendFunc;
import com.ss.android.adlpwebview.jsb.func.JsbBridgeForwardFunc;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncAdInfo;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncAppInfo;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncClose;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncConfig;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncCopyToClipboard;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncGetAddress;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncIsAppInstalled;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncOpen;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncOpenThirdApp;
import com.ss.android.adlpwebview.jsb.func.JsbFrontendFuncToast;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncExecuteResult;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage;
import com.ss.android.adlpwebview.jsb.method.JsbHostMethod;
import com.ss.android.adlpwebview.jsb.method.JsbHostMethodExecuteFrontendFunc;
import com.ss.android.adlpwebview.jsb.method.JsbHostMethodFetchFrontendFunc;
import com.ss.android.adlpwebview.jsb.method.JsbLogEventV1;
import com.ss.android.adlpwebview.jsb.method.JsbLogEventV3;
import com.ss.android.adwebview.SafeUrlHelper;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Routes the page's bridge traffic. "bytedance://HOST/..." URLs run the host method named by
 * HOST; queued page messages run the frontend function they name. Core and monitor functions run
 * only for pages on a safe host, common ones for every page; unknown names go to the bridge SDK
 * when the page enables it.
 */
public class JsbMsgDispatcher {
    private static final String TAG = "JsbMsgDispatcher";
    private static final String SCHEME = "bytedance";

    /** Told of every frontend call before it runs. */
    public interface Hook {
        void beforeExecute(String command, JSONObject params);
    }

    private final WebView mWebView;
    private final AdLpContext mAdLpCtx;
    private final Hook mHook;
    private final Map<String, JsbHostMethod> mHostMethods = new HashMap<>();
    /**
     * The function tables are checked in a fixed order: a name in the common table wins over the
     * same name in core or monitor.
     */
    private final Map<String, IJsbFrontendFunc> mCoreFuncs = new HashMap<>();
    private final Map<String, IJsbFrontendFunc> mMonitorFuncs = new HashMap<>();
    private final Map<String, IJsbFrontendFunc> mCommonFuncs = new HashMap<>();
    /**
     * Fallback for names no table knows, used only when the view model enables the bridge SDK.
     */
    private final IJsbFrontendFunc mBridgeForward = new JsbBridgeForwardFunc();
    private AdLpJsAppDownloadManager mAppDownloadManager;
    /**
     * Set by onHostDestroyed and cleared by onHostCreated; while it is set, URLs and messages are
     * ignored.
     */
    private boolean mDestroyed;

    public JsbMsgDispatcher(WebView webView, AdLpContext adLpCtx, Hook hook) {
        mWebView = webView;
        mAdLpCtx = adLpCtx;
        mHook = hook;
        // Built-in entries; addHostMethods can replace any of them, because putAll overwrites by
        // key.
        mHostMethods.put("dispatch_message", new JsbHostMethodFetchFrontendFunc());
        mHostMethods.put("private", new JsbHostMethodExecuteFrontendFunc());
        mHostMethods.put("log_event", new JsbLogEventV1());
        mHostMethods.put("log_event_v3", new JsbLogEventV3());
        mCoreFuncs.put("adInfo", new JsbFrontendFuncAdInfo());
        mCoreFuncs.put("open", new JsbFrontendFuncOpen());
        mCoreFuncs.put("openThirdApp", new JsbFrontendFuncOpenThirdApp());
        mCoreFuncs.put("getAddress", new JsbFrontendFuncGetAddress());
        mCoreFuncs.put("config", new JsbFrontendFuncConfig());
        mCommonFuncs.put("appInfo", new JsbFrontendFuncAppInfo());
        mCommonFuncs.put("close", new JsbFrontendFuncClose());
        mCommonFuncs.put("copyToClipboard", new JsbFrontendFuncCopyToClipboard());
        mCommonFuncs.put("isAppInstalled", new JsbFrontendFuncIsAppInstalled());
        mCommonFuncs.put("toast", new JsbFrontendFuncToast());
    }

    public AdLpContext getAdLpCtx() {
        return mAdLpCtx;
    }

    /** Made on first use; the app downloads this page drives. */
    public AdLpJsAppDownloadManager getAdLpJsAppDownloadManager() {
        // Created lazily, so onHostDestroyed unsubscribes only when the page used downloads.
        if (mAppDownloadManager == null) {
            mAppDownloadManager = new AdLpJsAppDownloadManager(mWebView);
        }
        return mAppDownloadManager;
    }

    /** Runs the host method a bridge URL names; false when the URL is not a bridge URL. */
    public boolean handlePotentialUrl(String url) {
        if (mDestroyed || TextUtils.isEmpty(url) || !url.startsWith(SCHEME + "://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        JsbHostMethod method = mHostMethods.get(uri.getHost());
        if (method == null) {
            AdWebViewBaseGlobalInfo.getLogger().w(TAG, "no host method for " + uri.getHost());
            // Still returns true for an unknown host, so the caller treats the bridge URL as
            // handled.
            return true;
        }
        method.onExecute(this, mWebView, uri);
        return true;
    }

    /** Runs one page message and answers it when it cannot run. */
    public void dispatchJsMsg(FrontendFuncMessage msg) {
        if (mDestroyed || msg == null) {
            return;
        }
        if (mHook != null) {
            // The hook also sees calls that are later refused for lack of permission or of a
            // handler.
            mHook.beforeExecute(msg.funcName, msg.funcPrams);
        }
        // The result carries the message's callbackId, so any reply reaches the page's matching
        // callback.
        FrontendFuncExecuteResult result = new FrontendFuncExecuteResult(msg.callbackId);
        IJsbFrontendFunc func = mCommonFuncs.get(msg.funcName);
        if (func == null) {
            // containsKey decides the table: a core key mapped to null yields null and does not
            // fall through to monitor.
            func = mCoreFuncs.containsKey(msg.funcName) ? mCoreFuncs.get(msg.funcName) : mMonitorFuncs.get(msg.funcName);
            // Only functions found in core or monitor are gated. For example, adInfo on a page
            // whose URL SafeUrlHelper rejects gets NO_PERMISSION and never runs, while toast runs
            // on any page.
            if (func != null && !SafeUrlHelper.isUrlHostSafe(mWebView.getUrl())) {
                result.setRetStatus(FrontendFuncExecuteResult.RetStatus.NO_PERMISSION);
                result.doReturn(mWebView);
                return;
            }
        }
        if (func == null) {
            // With no context or view model, an unknown name ends in NO_HANDLER.
            AdLpViewModel viewModel = mAdLpCtx != null ? mAdLpCtx.getViewModel() : null;
            if (viewModel != null && viewModel.mEnableBridgeSDK) {
                func = mBridgeForward;
            }
        }
        // A handler that returns false gets the same NO_HANDLER reply as a missing handler.
        if (func == null || !func.onExecute(this, mWebView, msg, result)) {
            result.setRetStatus(FrontendFuncExecuteResult.RetStatus.NO_HANDLER);
            result.doReturn(mWebView);
        }
    }

    /** Names of every frontend function this page can call. */
    public List<String> getSupportFuncList() {
        // A name kept in more than one table appears more than once; the bridge-forward fallback
        // adds no names.
        List<String> names = new ArrayList<>(mCoreFuncs.keySet());
        names.addAll(mMonitorFuncs.keySet());
        names.addAll(mCommonFuncs.keySet());
        return names;
    }

    public void addHostMethods(Map<String, JsbHostMethod> methods) {
        if (methods != null) {
            // putAll replaces existing entries with the same key, built-in ones included.
            mHostMethods.putAll(methods);
        }
    }

    public void removeHostMethods(Set<String> keys) {
        if (keys != null) {
            // Removing through keySet removes the matching entries from the map.
            mHostMethods.keySet().removeAll(keys);
        }
    }

    public void addJsbFuncs(Map<String, IJsbFrontendFunc> coreFuncs, Map<String, IJsbFrontendFunc> monitorFuncs,
                            Map<String, IJsbFrontendFunc> commonFuncs) {
        if (coreFuncs != null) {
            mCoreFuncs.putAll(coreFuncs);
        }
        if (monitorFuncs != null) {
            mMonitorFuncs.putAll(monitorFuncs);
        }
        if (commonFuncs != null) {
            mCommonFuncs.putAll(commonFuncs);
        }
    }

    public void removeJsbFuncs(Set<String> coreFuncs, Set<String> monitorFuncs, Set<String> commonFuncs) {
        if (coreFuncs != null) {
            mCoreFuncs.keySet().removeAll(coreFuncs);
        }
        if (monitorFuncs != null) {
            mMonitorFuncs.keySet().removeAll(monitorFuncs);
        }
        if (commonFuncs != null) {
            mCommonFuncs.keySet().removeAll(commonFuncs);
        }
    }

    /** Exposes the object to the page's JavaScript under its class's simple name. */
    @android.annotation.SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void registerDeprecatedJsObj(Object obj) {
        if (obj != null && mWebView != null) {
            // The JavaScript name is the runtime class's simple name, so a later object of the
            // same class replaces an earlier one, and an anonymous class gets an empty name.
            mWebView.addJavascriptInterface(obj, obj.getClass().getSimpleName());
        }
    }

    public void onHostCreated() {
        // Only clears the flag; the tables emptied by onHostDestroyed are not refilled here.
        mDestroyed = false;
    }

    public void onHostResumed() {
        // The visible and invisible events carry no data.
        FrontendFuncMessage.sendEventToJs(mWebView, "visible", null);
    }

    public void onHostPaused() {
        FrontendFuncMessage.sendEventToJs(mWebView, "invisible", null);
    }

    /** After this, the page's messages are ignored. */
    public void onHostDestroyed() {
        mDestroyed = true;
        // Runs only if the download manager was ever created.
        if (mAppDownloadManager != null) {
            mAppDownloadManager.unsubscribeAll();
        }
        // The tables are emptied as well, so getSupportFuncList returns an empty list after
        // destroy.
        mHostMethods.clear();
        mCoreFuncs.clear();
        mMonitorFuncs.clear();
        mCommonFuncs.clear();
    }
}
