/*
 * Asks the page to flush its queued bridge calls by running its _fetchQueue function; the
 * dispatcher and uri are ignored, and the page's answer reaches the host through a later bridge
 * URL.
 */
package com.ss.android.adlpwebview.jsb.method;

import android.net.Uri;
import android.webkit.WebView;

import com.ss.android.ad.utils.LoadUrlUtils;
import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;

/**
 * <p> 用来获取前端方法 </p>
 * <p> 发送 _fetchQueue 给前端，前端返回的消息队列由 JsbHostMethodExecuteFrontendFunc 解析并执行。 </p>
 */
public class JsbHostMethodFetchFrontendFunc implements JsbHostMethod {

    @Override
    public void onExecute(JsbMsgDispatcher dispatcher, WebView webView, Uri uri) {
        LoadUrlUtils.loadUrl(webView, "javascript:ToutiaoJSBridge._fetchQueue()");
    }
}
