/*
 * Wraps each WebViewClient callback so that a landing-page context handles the event first and the
 * base client handles it second, then calls AdLpExtChain.cleanup() before returning. adLpCtx is
 * optional, and when it is null each callback falls through to super. For URL overrides and
 * request interception, an optional Hook is notified before the decision and again with the final
 * result. In the boolean callbacks, a true from the context skips super. In interception, a
 * response from the context takes precedence over the one from super.
 */
package com.ss.android.adlpwebview.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.example.webviewclient_hook_library.WebViewClientUtils
import com.ss.android.adlpwebview.ctx.AdLpExtChain
import com.ss.android.adlpwebview.ctx.WebViewClientAdLpContext
import com.ss.android.adwebview.WebViewClientWrapper

open class AdLpWebViewClient : WebViewClientWrapper() {
    /**
     * The landing-page context is consulted first by each callback; when it is null, handling is
     * left to the base client.
     */
    var adLpCtx: WebViewClientAdLpContext? = null

    /**
     * An optional observer for URL overrides and request interception; it receives the result but
     * cannot change it.
     */
    var hook: Hook? = null

    /**
     * Only the four URL-string methods have no body, so an implementer must supply those; the
     * WebResourceRequest overloads forward to them by default.
     */
    open interface Hook {
        fun beforeShouldOverrideUrlLoading(view: WebView, url: String?)
        fun beforeShouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) {
            beforeShouldOverrideUrlLoading(view, request.url.toString())
        }

        fun beforeShouldInterceptRequest(view: WebView?, url: String?)
        fun beforeShouldInterceptRequest(view: WebView?, request: WebResourceRequest) {
            // request.url is read with a safe call here, so a null url reaches the string overload
            // as null, whereas the override overload above calls toString() on it directly.
            beforeShouldInterceptRequest(view, request.url?.toString())
        }

        fun onShouldOverrideUrlLoading(view: WebView, url: String, result: Boolean)
        fun onShouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
            result: Boolean
        ) {
            onShouldOverrideUrlLoading(view, request.url.toString(), result)
        }

        fun onShouldInterceptRequest(view: WebView?, url: String?, result: WebResourceResponse?)
        fun onShouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest,
            result: WebResourceResponse?
        ) {
            onShouldInterceptRequest(view, request.url?.toString(), result)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        hook?.beforeShouldOverrideUrlLoading(view, url)
        // The || short-circuits: when the context returns true, super is never asked, and super
        // decides only when the context is null or returns false.
        val ret = (adLpCtx?.shouldOverrideUrlLoading(view, url) ?: false) ||
                super.shouldOverrideUrlLoading(view, url)
        // The hook receives the combined result, after both the context and super have had their
        // chance.
        hook?.onShouldOverrideUrlLoading(view, url, ret)

        // Cleanup is the last step in each callback of this class, after the context, super and
        // any hook have run.
        AdLpExtChain.cleanup()
        return ret
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        hook?.beforeShouldOverrideUrlLoading(view, request)
        val ret = (adLpCtx?.shouldOverrideUrlLoading(view, request) ?: false) ||
                super.shouldOverrideUrlLoading(view, request)
        hook?.onShouldOverrideUrlLoading(view, request, ret)

        AdLpExtChain.cleanup()
        return ret
    }


    override fun onLoadResource(view: WebView, url: String) {
        // super runs when adLpCtx is null; with a context set, super runs only if that call yields
        // null. This differs from the void callbacks below, which call both the context and super.
        adLpCtx?.onLoadResource(view, url) ?: super.onLoadResource(view, url)

        AdLpExtChain.cleanup()
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        hook?.beforeShouldInterceptRequest(view, url)
        // A non-null response from the context is used as is and super is skipped; a null from the
        // context lets super's response through, and a null final result lets the WebView load the
        // resource normally.
        val ret = adLpCtx?.shouldInterceptRequest(view, url)
            ?: super.shouldInterceptRequest(view, url)
        hook?.onShouldInterceptRequest(view, url, ret)

        AdLpExtChain.cleanup()
        return ret
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {

        hook?.beforeShouldInterceptRequest(view, request)
        val ret = adLpCtx?.shouldInterceptRequest(view, request)
            ?: super.shouldInterceptRequest(view, request)
        hook?.onShouldInterceptRequest(view, request, ret)

        AdLpExtChain.cleanup()
        return ret
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // From here on, each void callback runs the context first and then super without
        // condition, so both receive every event.
        adLpCtx?.doUpdateVisitedHistory(view, url, isReload)

        super.doUpdateVisitedHistory(view, url, isReload)

        AdLpExtChain.cleanup()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        adLpCtx?.onReceivedSslError(view, handler, error)

        super.onReceivedSslError(view, handler, error)

        AdLpExtChain.cleanup()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        adLpCtx?.onPageStarted(view, url, favicon)

        super.onPageStarted(view, url, favicon)

        AdLpExtChain.cleanup()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        adLpCtx?.onPageFinished(view, url)

        super.onPageFinished(view, url)

        AdLpExtChain.cleanup()
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        adLpCtx?.onReceivedError(view, errorCode, description, failingUrl)

        super.onReceivedError(view, errorCode, description, failingUrl)

        AdLpExtChain.cleanup()
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        adLpCtx?.onPageCommitVisible(view, url)

        super.onPageCommitVisible(view, url)

        AdLpExtChain.cleanup()
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        adLpCtx?.onTooManyRedirects(view, cancelMsg, continueMsg)

        super.onTooManyRedirects(view, cancelMsg, continueMsg)

        AdLpExtChain.cleanup()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        adLpCtx?.onReceivedError(view, request, error)

        super.onReceivedError(view, request, error)

        AdLpExtChain.cleanup()
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        adLpCtx?.onReceivedHttpError(view, request, errorResponse)

        super.onReceivedHttpError(view, request, errorResponse)

        AdLpExtChain.cleanup()
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        adLpCtx?.onFormResubmission(view, dontResend, resend)

        super.onFormResubmission(view, dontResend, resend)

        AdLpExtChain.cleanup()
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        adLpCtx?.onReceivedClientCertRequest(view, request)

        super.onReceivedClientCertRequest(view, request)

        AdLpExtChain.cleanup()
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        adLpCtx?.onReceivedHttpAuthRequest(view, handler, host, realm)

        super.onReceivedHttpAuthRequest(view, handler, host, realm)

        AdLpExtChain.cleanup()
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // This uses the same short-circuit as the URL overrides: a true from the context means
        // super is not consulted, and no hook is involved.
        val ret = (adLpCtx?.shouldOverrideKeyEvent(view, event) ?: false) ||
                super.shouldOverrideKeyEvent(view, event)

        AdLpExtChain.cleanup()
        return ret
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        adLpCtx?.onUnhandledKeyEvent(view, event)

        super.onUnhandledKeyEvent(view, event)

        AdLpExtChain.cleanup()
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        adLpCtx?.onScaleChanged(view, oldScale, newScale)

        super.onScaleChanged(view, oldScale, newScale)

        AdLpExtChain.cleanup()
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        adLpCtx?.onReceivedLoginRequest(view, realm, account, args)

        super.onReceivedLoginRequest(view, realm, account, args)

        AdLpExtChain.cleanup()
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // super runs unless the context returns true; a null context or a false result both fall
        // through to it.
        if (adLpCtx?.onRenderProcessGone(view, detail) != true) {
            super.onRenderProcessGone(view, detail)
        }
        AdLpExtChain.cleanup()
        // The return value comes from WebViewClientUtils.insertActionInMethod. super's boolean is
        // discarded, and the context's result only decides whether super runs.
        return WebViewClientUtils.insertActionInMethod(view, detail)
    }
}
