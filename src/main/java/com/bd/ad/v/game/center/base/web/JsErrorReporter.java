/*
 * Gathers context about a failed JavaScript-bridge call into a string map, logs it as a warning,
 * and passes the same map to b_2.a under a fixed label.
 */
package com.bd.ad.v.game.center.base.web;

import android.webkit.WebView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class JsErrorReporter {
    public static ChangeQuickRedirect changeRedirect;

    public static void reportJsError(String methodName, String message, WebView webView) {
        if (PatchProxy.proxy(new Object[]{methodName, message, webView}, null, changeRedirect, true, 8008).isSupported) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        if (webView != null) {
            // The WebView getters are wrapped so that any throwable while reading them is only
            // logged and the report still goes out, possibly without url or title.
            try {
                extra.put("url", webView.getUrl());
                extra.put("originalUrl", webView.getOriginalUrl());
                extra.put("title", webView.getTitle());
            } catch (Throwable t) {
                VLog.e("JSEnsure", "获取webView信息失败: " + t);
            }
        }
        // Null arguments are left out rather than stored, so a report may carry only page fields
        // or no fields at all.
        if (methodName != null) {
            extra.put("method", methodName);
        }
        if (message != null) {
            extra.put("message", message);
        }
        VLog.w("JSEnsure", "notReachHere: " + extra);
        com.bytedance.crash.b_2.a("JS调用异常", extra);
    }

}
