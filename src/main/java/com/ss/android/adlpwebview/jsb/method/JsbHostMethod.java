package com.ss.android.adlpwebview.jsb.method;

import android.net.Uri;
import android.webkit.WebView;

import com.ss.android.adlpwebview.jsb.JsbMsgDispatcher;

/**
 * <p> 运行在 Host 的 Jsb 方法 </p>
 */
public interface JsbHostMethod {
    /**
     * Handles one bridge request from the page, identified by its uri.
     */
    void onExecute(JsbMsgDispatcher dispatcher, WebView webView, Uri uri);
}
