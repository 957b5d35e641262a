/*
 * Shows the user agent of a newly made web view in a small HTML page that the activity builds
 * itself.
 */
package com.bd.ad.v.game.center.debug.manager

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView

/** Web view test page: shows the web view's user agent. */
class WebViewDebugActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // The agent is HTML-encoded so characters such as < or & print as text; a null agent shows
        // as empty.
        val userAgent = TextUtils.htmlEncode(webView.settings.userAgentString ?: "")
        webView.loadDataWithBaseURL(null, "<html><body><p>User-Agent:</p><p>$userAgent</p></body></html>", "text/html", "utf-8", null)
    }
}
