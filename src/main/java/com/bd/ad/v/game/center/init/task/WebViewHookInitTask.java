/*
 * Registers one callback with WebViewClientUtils that turns a WebView render-process exit into a
 * report. The callback collects exit details on API 26 and up, plus the WebView's class name,
 * original URL, URL and title, and puts placeholder text in place of missing values. It then logs
 * the map and passes it to com.bytedance.crash.b_2.a with the label WebView Render Exception.
 */
package com.bd.ad.v.game.center.init.task;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.example.webviewclient_hook_library.ICallback;
import com.example.webviewclient_hook_library.WebViewClientUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewHookInitTask implements InitTask {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29551).isSupported)
            return;
        registerWebViewCallback();
    }

    /**
     * 注册Hook回调函数，当WebView渲染进程异常退出时，触发callback
     */
    private void registerWebViewCallback() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29552).isSupported)
            return;
        WebViewClientUtils.setCallback(new ICallback() {
            @Override
            public boolean callback(final WebView webView, final RenderProcessGoneDetail detail) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, detail}, this, quickRedirect, false, 29550);
                if (proxy.isSupported)
                    return (Boolean) proxy.result;
                Map<String, String> map = new HashMap<>();
                // RenderProcessGoneDetail.didCrash and rendererPriorityAtExit exist only from API
                // 26 (O), so on older devices the map has no exit_type or renderer_priority.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    map.put("exit_type", detail.didCrash() ? "crash" : "system kill");
                    map.put("renderer_priority", String.valueOf(detail.rendererPriorityAtExit()));
                }
                String originalUrl = null, url = null, title = null;
                if (webView != null) {
                    // Any Throwable from reading the WebView is logged and swallowed; values read
                    // before it are kept and later ones stay null.
                    try {
                        map.put("WebView", String.valueOf(webView.getClass().getCanonicalName()));
                        originalUrl = webView.getOriginalUrl();
                        url = webView.getUrl();
                        title = webView.getTitle();
                    } catch (Throwable throwable) {
                        VLog.e("WebViewClientHookTask", "callback: " + throwable);
                    }
                }
                // Null values, including all three when webView is null, become fixed placeholder
                // strings, so the report always carries these three keys.
                map.put("original_url", originalUrl == null ? "original_url为空" : originalUrl);
                map.put("url", url == null ? "url为空" : url);
                map.put("title", title == null ? "title为空" : title);
                VLog.d("WebViewClientHookTask", "callback: " + map);
                com.bytedance.crash.b_2.a("WebView Render Exception", map);
                // Returns true every time the body runs; only a patch proxy result can change it.
                return true;
            }
        });
    }
}
