/*
 * Hosts a web page in a WebView supplied by a subclass. On view creation it reads the target URL
 * from the arguments, lets the subclass build its views, sets up the WebView with its own page
 * client, browser client and JavaScript bridge, then loads the URL with public request params
 * added. The inner browser client connects page file inputs to a system content picker once
 * storage read permission is granted, and the picked file comes back through onActivityResult to
 * the callback that client holds. The inner page client reports the first load's duration, reloads
 * whitelisted hosts through the same param step, and forwards errors and finished pages to
 * overridable hooks.
 */
package com.bd.ad.v.game.center.base.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.UriPathUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.base.web.api.FetchCommonInfoApi
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.common.util.VCommonParams
import com.bd.ad.v.game.center.func.login.WebViewSettings
import com.example.webviewclient_hook_library.WebViewClientUtils

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.io.File

abstract class BaseWebFragment : BaseFragment() {

    /**
     * Set from the arguments by initUrl, then replaced by its param-appended form in loadPage;
     * getUrl reads it for error logs and the duration report.
     */
    private var url: String? = null

    /**
     * Assigned only in initWebView, which is why the OK branch of onActivityResult checks
     * isInitialized before using it.
     */
    private lateinit var mBaseWebChromeClient: BaseWebChromeClient
    /**
     * Stays null until initWebView runs, so registerApi silently does nothing if called earlier.
     */
    private var jsBridge: JsBridge? = null
    /**
     * Read from the arguments, defaulting to an empty string, and passed to FetchCommonInfoApi
     * when it is registered.
     */
    private var packageName: String? = null

    /**
     * Holds the permission-request subscriptions made by file choosers; clearing it in onDestroy
     * disposes any that are still pending.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Links the chooser started in onShowFileChooser to the result handled in
        // onActivityResult.
        private const val UPLOAD_REQUEST = 0x123
    }

    fun getUrl(): String? {
        return this.url
    }

    /**
     * Appends a fixed token and the app version to whatever user agent the WebView already has.
     */
    private fun appendUserAgent() {
        getWebView().run {
            settings.userAgentString = settings.userAgentString + " chaojieya/" + VCommonParams.getVersion()
        }
    }

    /**
     * initUrl must run before loadPage, which reads url. initWebView must run before loadPage so
     * the clients and bridge are in place for the first load, and before registerApi, because the
     * bridge is created there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUrl()
        initView()
        initWebView(getWebView())
        loadPage(getWebView())
        appendUserAgent()
        packageName = arguments?.getString("packageName", "")
        registerApi("biz.fetchCommonInfo", FetchCommonInfoApi(packageName))
    }

    /**
     * Called separately by onViewCreated and appendUserAgent, so all the setup lands on one view
     * only if every call returns the same instance.
     */
    abstract fun getWebView(): WebView

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops permission results from reaching the chooser code after the
        // fragment is destroyed.
        disposables.clear()
    }

    private fun loadPage(webView: WebView) {
        // Public request params are appended before the page is loaded
        url = WebPublicParamsUtil.initPublicParams(url)
        VLog.i("BaseWebFragment", " url == $url")
        // If url is null at this point, nothing is loaded.
        url?.let { webView.loadUrl(it) }
    }

    open fun initUrl() {
        // A missing argument gives an empty string rather than null; subclasses may override this
        // to build their own address.
        url = arguments?.getString("url") ?: ""
    }

    private fun initWebView(webView: WebView) {
        //组合配置
        WebViewSettings.create(hostActivity).setHardwareAccelerated(true).apply(webView)
        val settings = webView.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static call, so remote debugging is turned off for every WebView in the
            // process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some content from insecure origins, such
            // as images, while still blocking other insecure content.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webView.webViewClient = WebViewClientUtils.getRealWebViewClient(BaseWebViewClient())
        mBaseWebChromeClient = BaseWebChromeClient()
        webView.webChromeClient = mBaseWebChromeClient
        jsBridge = JsBridge(hostActivity, webView)
        // Page scripts reach the bridge through the global name v_bridge; handlers added by
        // registerApi are looked up by their method name, such as biz.fetchCommonInfo.
        webView.addJavascriptInterface(jsBridge!!, "v_bridge")
    }

    open fun registerApi(method: String, handler: ApiHandler) {
        jsBridge?.registerHandler(method, handler)
    }

    private inner class BaseWebChromeClient : WebChromeClient() {

        /**
         * Holds at most one pending chooser callback, which must receive exactly one value, either
         * a Uri array or null, before the page's file input can be used again.
         */
        private var filePathCallback: ValueCallback<Array<Uri>>? = null

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden and
            // sets it, so 40 shows the bar at 40.
            val progressBar = dispatchPosition()
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    if (progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                    }
                    progressBar.progress = newProgress
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Returning true tells the WebView this client handles the chooser. The callback is
            // answered later, either in the denial branch here or in onActivityResult.
            disposables.add(RxPermissions(this@BaseWebFragment)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { hasGrantPermission: Boolean ->
                    // Any pending chooser callback is released before the new one is kept
                    if (this.filePathCallback != null) {
                        this.filePathCallback!!.onReceiveValue(null)
                    }
                    this.filePathCallback = filePathCallback
                    if (hasGrantPermission) {
                        val i = Intent(Intent.ACTION_GET_CONTENT)
                        i.addCategory(Intent.CATEGORY_OPENABLE)
                        if (fileChooserParams != null && fileChooserParams.acceptTypes != null
                            && fileChooserParams.acceptTypes.isNotEmpty()
                            && !TextUtils.isEmpty(fileChooserParams.acceptTypes[0])
                        ) {
                            i.type = fileChooserParams.acceptTypes[0]
                        } else {
                            i.type = "*/*"
                        }
                        startActivityForResult(Intent.createChooser(i, "File Chooser"), UPLOAD_REQUEST)
                    } else {
                        // On denial a toast is shown and the callback receives null, so the page's
                        // input works again.
                        ToastUtils2.show(R.string.h5_read_external_storage_deny)
                        this.filePathCallback!!.onReceiveValue(null)
                        this.filePathCallback = null
                    }
                })
            return true
        }

        /**
         * Used by onActivityResult to answer and then clear the callback stored by
         * onShowFileChooser.
         */
        fun getFilePathCallback(): ValueCallback<Array<Uri>>? {
            return filePathCallback
        }

        fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
            this.filePathCallback = filePathCallback
        }
    }

    /**
     * Returning null means no progress is shown; onProgressChanged then does nothing.
     */
    abstract fun dispatchPosition(): ProgressBar?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only UPLOAD_REQUEST results are handled. On OK, the picked content Uri is resolved to a
        // file path and sent back as a file Uri; a missing Uri or an empty path sends null
        // instead. Every branch clears the stored callback afterwards.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPLOAD_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (::mBaseWebChromeClient.isInitialized && mBaseWebChromeClient.getFilePathCallback() != null) {
                    val chromeClient = mBaseWebChromeClient
                    val uri = data?.data
                    if (uri == null) {
                        chromeClient.getFilePathCallback()!!.onReceiveValue(null)
                        chromeClient.setFilePathCallback(null)
                        return
                    }
                    val path = UriPathUtils.getPathFromUri(activity, uri)
                    if (TextUtils.isEmpty(path)) {
                        chromeClient.getFilePathCallback()!!.onReceiveValue(null)
                        chromeClient.setFilePathCallback(null)
                        return
                    }
                    val rawData = Uri.fromFile(File(path))
                    chromeClient.getFilePathCallback()!!.onReceiveValue(arrayOf(rawData))
                    chromeClient.setFilePathCallback(null)
                }
            } else {
                // A cancelled or failed pick sends null so the page stops waiting.
                mBaseWebChromeClient.getFilePathCallback()?.onReceiveValue(null)
                mBaseWebChromeClient.setFilePathCallback(null)
            }
        }
    }

    abstract fun initView()
    /**
     * Default hooks do nothing; subclasses override them to react to load errors and HTTP errors.
     */
    open fun onWebResourceError(view: WebView, request: WebResourceRequest, error: WebResourceError) {}
    open fun onWebResourceHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {}

    private inner class BaseWebViewClient : WebViewClient() {
        /**
         * Starts counting when the client is created in initWebView, just before the first load.
         * Being set to 0 after the first report marks the report as done.
         */
        private var loadStartTime = SystemClock.elapsedRealtime()
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The subclass hook runs for every finished page, before the duration report; a null
            // title is reported as an empty string.
            this@BaseWebFragment.onPageLoaded(view, url)
            var title = view.title
            reportLoadDuration(title ?: "")
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Whitelisted hosts are reloaded with params added, and returning true cancels the
            // WebView's own navigation; any other URL gets the default handling.
            if (!TextUtils.isEmpty(url) && WebPublicParamsUtil.isWhitelistedHost(url)) {
                // Public request params are appended before the page is loaded
                val urlWithParams = WebPublicParamsUtil.initPublicParams(url)
                view.loadUrl(urlWithParams)
                VLog.i("BaseWebFragment", " shouldOverrideUrlLoading == $urlWithParams")
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            this@BaseWebFragment.onWebResourceError(view, request, error)
            // Logs the fragment's original URL next to the failing request's URL; the error code
            // and description are logged only on M and later.
            VLog.d("BaseWebViewClient", "onReceivedError originUrl:${getUrl()},requestUrl:${request.url}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                VLog.d("BaseWebViewClient", "onReceivedError errorCode:${error.errorCode},des:${error.description}")
            }
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            this@BaseWebFragment.onWebResourceHttpError(view, request, errorResponse)
        }

        // Reports the first page load duration only once
        private fun reportLoadDuration(title: String) {
            if (loadStartTime > 0) {
                // Integer division reports whole seconds, so 2500 ms becomes 2.
                val duration = SystemClock.elapsedRealtime() - loadStartTime
                EventTracker.newEvent().event("webview_load_duration")
                    .param("title", title)
                    .param("url", getUrl())
                    .param("duration", duration / 1000)
                    .addCommonParams().addDeviceParams().addUserParams().report()
                loadStartTime = 0
            }
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if (request.url != null) {
                // URLs with this prefix are passed to ClipboardUtil.handleUrl, and the method then
                // returns null without supplying a response.
                val url = request.url.toString()
                // QQ open SDK scheme is handed off instead of being loaded
                if (url.startsWith("mqqopensdkapi")) {
                    ClipboardUtil.handleUrl(view.context, request.url.toString())
                    return null
                }
            }

            return super.shouldInterceptRequest(view, request)
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            // The result tells the WebView whether the lost render process was handled; a false
            // value lets the platform end the app.
            return WebViewClientUtils.insertActionInMethod(view,detail)
        }
    }

    /**
     * Called from onPageFinished for every page that finishes loading, not only the first.
     */
    abstract fun onPageLoaded(view: WebView, url: String)
}
