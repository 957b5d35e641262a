package com.v.raltavan.view.extension

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ss.android.adlpwebview.AdLpExtension

/**
 * Hands the page's file choosers to a listener; without one the web view's default answer stays.
 */
class WebChooseFileExtension : AdLpExtension() {

    interface WebFileListener {
        /** True when the listener will answer filePathCallback. */
        fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean
    }

    private var listener: WebFileListener? = null

    override fun getKey(): String = "raltavan.ext.choosefile"

    fun addWebFileListener(listener: WebFileListener?) {
        this.listener = listener
    }

    fun clearWebFileListener() {
        listener = null
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return listener?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
    }
}
