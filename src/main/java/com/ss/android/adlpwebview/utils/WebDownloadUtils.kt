/*
 * Builds JavaScript calls that tell a landing page in a WebView when a game download starts, makes
 * progress or completes, and assembles the JSON event payload for a download started from the
 * browser. The three JS helpers share one guard: no call is made when the view is null, the id is
 * empty, or the download settings' fixDownloadJsError() returns true.
 */
package com.ss.android.adlpwebview.utils

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import com.ss.android.ad.utils.LoadUrlUtils
import com.ss.android.adwebview.AdWebViewGlobalInfo
import org.json.JSONObject

// Escapes backslashes and single quotes so the value stays inside the quoted JS argument
private fun escapeJsArg(value: String?): String =
    value.orEmpty().replace("\\", "\\\\").replace("'", "\\'")

fun callWebGameComplete(webView: WebView?, id: String?) {
    if (webView == null || TextUtils.isEmpty(id) || AdWebViewGlobalInfo.getDownloadSettings().fixDownloadJsError()) {
        return
    }
    LoadUrlUtils.loadUrl(webView, "javascript:onGameComplete('${escapeJsArg(id)}')")
}

fun callWebGameStart(webView: WebView?, id: String?) {
    if (webView == null || TextUtils.isEmpty(id) || AdWebViewGlobalInfo.getDownloadSettings().fixDownloadJsError()) {
        return
    }
    LoadUrlUtils.loadUrl(webView, "javascript:onGameStart('${escapeJsArg(id)}')")
}

fun callWebGameDownloadProgress(webView: WebView?, id: String?, progress: Int) {
    if (webView == null || TextUtils.isEmpty(id) || AdWebViewGlobalInfo.getDownloadSettings().fixDownloadJsError()) {
        return
    }
    // Progress is passed as a quoted string, so a progress of 42 reaches the page as
    // onGameProgress('id','42').
    LoadUrlUtils.loadUrl(webView, "javascript:onGameProgress('${escapeJsArg(id)}','$progress')")
}

fun createWebDownloadEventData(
    context: Context?, adId: Long, logExtra: String?,
    downloadUrl: String?,
    url: String?,
    originUrl: String?
): JSONObject? {
    if (context == null) {
        return null
    }
    val jsonObject = JSONObject()
    val extJsonObject = JSONObject()
    try {
        extJsonObject.put("ad_id", adId)
        if (!TextUtils.isEmpty(logExtra)) {
            extJsonObject.put("log_extra", logExtra)
        }
        extJsonObject.put("url", downloadUrl)
        if (!TextUtils.isEmpty(url)) {
            extJsonObject.put("referer_url", url)
        }
        // init_url is added only when url is non-empty and differs from originUrl; for example,
        // url "a" with originUrl "b" records init_url "b", while equal values record nothing.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, originUrl)) {
            extJsonObject.put("init_url", originUrl)
        }
        // An adId of zero or below marks the event with in_white_list set to 1.
        if (adId <= 0) {
            extJsonObject.put("in_white_list", 1)
        }
        jsonObject.put("label", "browser")
        jsonObject.put("ext_json", extJsonObject)
    } catch (e: Exception) {
    }
    return jsonObject
}
