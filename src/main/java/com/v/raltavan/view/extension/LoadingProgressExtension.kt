package com.v.raltavan.view.extension

import android.webkit.WebView
import com.ss.android.adlpwebview.AdLpExtension

/**
 * Passes the page's loading progress (0 to 100) on to its listeners.
 */
class LoadingProgressExtension : AdLpExtension() {

    interface LoadingProgressListener {
        fun onProgressChanged(progress: Int)
    }

    private val listeners = mutableListOf<LoadingProgressListener>()

    override fun getKey(): String = "raltavan.ext.progress"

    fun addProgressListener(listener: LoadingProgressListener?) {
        if (listener != null && listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun clearProgressListener() {
        listeners.clear()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        listeners.toList().forEach { it.onProgressChanged(newProgress) }
    }
}
