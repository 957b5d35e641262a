/*
 * Connects the landing-page web view to the JS bridge. A dispatcher built at registration receives
 * host lifecycle events and checks navigations, resource loads and console messages for bridge
 * calls. An adapter passes each call's beforeExecute on to every added hook. Per page, the bridge
 * SDK takes over the web view's JavaScript interface; it is dropped when the defense handler
 * disables JS for a URL and restored when leaving such a page.
 */
package com.ss.android.adlpwebview.extention;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;
import com.ss.android.adlpwebview.jsb.func.IJsbFrontendFunc;
import com.ss.android.adlpwebview.jsb.method.JsbHostMethod;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.api.AdLpDefenseHandler;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class JsbExtension extends AdLpExtension {

    private JsbMsgDispatcher mJsbMsgDispatcher;
    /**
     * Handed to the dispatcher at registration, so hooks added later through addJsbHook still
     * apply.
     */
    private final HookAdapter mHookAdapter = new HookAdapter();
    private String mLastUrl; // for onPageStarted(needed to judge mIsDelegatingJSI)
    /**
     * Tracks whether delegateJavaScriptInterface is in effect, so onPageStarted delegates once
     * rather than on every page.
     */
    private boolean mIsDelegatingJSI = false;

    @Override
    public void onRegister(AdLpContext ctx) {
        super.onRegister(ctx);
        // Uses the context just set by super.onRegister; without a web view the dispatcher stays
        // null and the null-checked methods below skip their work.
        WebView webView = getAdLpCtx().getWebView();
        if (webView == null) {
            return;
        }
        mJsbMsgDispatcher = new JsbMsgDispatcher(webView, ctx, mHookAdapter);
    }

    @Override
    public void onLifecycleCreate() {
        super.onLifecycleCreate();
        if (mJsbMsgDispatcher != null) {
            mJsbMsgDispatcher.onHostCreated();
        }

        AdLpContext ctx = getAdLpCtx();
        if (ctx == null) {
            return;
        }
        WebView webView = ctx.getWebView();
        if (webView == null) {
            return;
        }
        AdLpViewModel viewModel = ctx.getViewModel();
        if (viewModel == null) {
            return;
        }
        // Delegation needs a URL for which the defense handler leaves JS enabled, and the bridge
        // SDK switch turned on in the view model.
        if (!AdWebViewBaseGlobalInfo.getDefenseHandler().willDisableJs(viewModel.mUrl) &&
                viewModel.mEnableBridgeSDK) {
            JsBridgeManager.INSTANCE.delegateJavaScriptInterface(webView);
            mIsDelegatingJSI = true;
        }
    }

    @Override
    public void onLifecycleResume() {
        super.onLifecycleResume();
        if (mJsbMsgDispatcher != null) {
            mJsbMsgDispatcher.onHostResumed();
        }
    }

    @Override
    public void onLifecyclePause() {
        super.onLifecyclePause();
        if (mJsbMsgDispatcher != null) {
            mJsbMsgDispatcher.onHostPaused();
        }
    }

    @Override
    public void onLifecycleDestroy() {
        super.onLifecycleDestroy();
        if (mJsbMsgDispatcher != null) {
            mJsbMsgDispatcher.onHostDestroyed();
        }
    }

    /**
     * 注册HostMethod
     */
    public void appendHostMethod(Map<String, JsbHostMethod> methods) {
        if (mJsbMsgDispatcher != null) {
            mJsbMsgDispatcher.addHostMethods(methods);
        }
    }

    /**
     * 移除HostMethod
     */
    public void removeJsbHostMethods(Set<String> keys) {
        if (mJsbMsgDispatcher != null) {
            mJsbMsgDispatcher.removeHostMethods(keys);
        }
    }

    /**
     * @deprecated 不建议使用
     */
    @Deprecated
    public void appendFrontendFuncs(Map<String, IJsbFrontendFunc> coreFuncs,
            Map<String, IJsbFrontendFunc> monitorFuncs, Map<String, IJsbFrontendFunc> commonFuncs) {
        if (mJsbMsgDispatcher == null) {
            return;
        }
        mJsbMsgDispatcher.addJsbFuncs(coreFuncs, monitorFuncs, commonFuncs);
    }

    /**
     * @deprecated 不建议使用
     */
    @Deprecated
    public void removeFrontFuncs(Set<String> coreFuncs, Set<String> monitorFuncs,
            Set<String> commonFuncs) {
        if (mJsbMsgDispatcher == null) {
            return;
        }
        mJsbMsgDispatcher.removeJsbFuncs(coreFuncs, monitorFuncs, commonFuncs);
    }

    /**
     * @deprecated 不建议使用
     */
    @Deprecated
    public void registerDeprecatedJsObjs(Object... objs) {
        for (Object obj : objs) {
            mJsbMsgDispatcher.registerDeprecatedJsObj(obj);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (view == null) {
            return;
        }
        AdLpDefenseHandler defenseHandler = AdWebViewBaseGlobalInfo.getDefenseHandler();
        AdLpContext ctx = getAdLpCtx();
        AdLpViewModel viewModel = ctx == null ? null : ctx.getViewModel();
        // 处理domain风控
        if (defenseHandler.willDisableJs(url)) {
            view.removeJavascriptInterface("JS2NativeBridge");
            mIsDelegatingJSI = false;
        } else if ((TextUtils.isEmpty(mLastUrl) || defenseHandler.willDisableJs(mLastUrl)) && !mIsDelegatingJSI
                && (viewModel == null || viewModel.mEnableBridgeSDK)) {
            JsBridgeManager.INSTANCE.delegateJavaScriptInterface(view);
            mIsDelegatingJSI = true;
        }
        // Stored after the checks, so the next page start compares against this page.
        mLastUrl = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mJsbMsgDispatcher != null) {
            return mJsbMsgDispatcher.handlePotentialUrl(url);
        }
        return false;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(),
                consoleMessage.sourceId());
    }

    @Override
    public boolean onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Console messages are treated as possible bridge URLs; returns true only when the
        // dispatcher handles one.
        return mJsbMsgDispatcher != null && mJsbMsgDispatcher.handlePotentialUrl(message);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (mJsbMsgDispatcher != null) {
            // The result is unused because this callback returns nothing.
            mJsbMsgDispatcher.handlePotentialUrl(url);
        }
    }

    public void addJsbHook(JsbMsgDispatcher.Hook hook) {
        if (hook != null) {
            mHookAdapter.mHooks.add(hook);
        }
    }

    @Override
    public String getKey() {
        return "adlp.ext.jsb";
    }

    private static class HookAdapter implements JsbMsgDispatcher.Hook {

        /**
         * A HashSet, so adding the same hook twice runs it once per call, and the order in which
         * hooks run is not defined.
         */
        private Set<JsbMsgDispatcher.Hook> mHooks = new HashSet<>();

        @Override
        public void beforeExecute(String command, JSONObject params) {
            for (JsbMsgDispatcher.Hook hook : mHooks) {
                hook.beforeExecute(command, params);
            }
        }

        public void noPermission() {
        }
    }
}
