/*
 * Hosts a web page in a subclass-supplied WebView and connects the page to the activity. onCreate
 * reads the intent extras and lets the base activity build its views. It then configures the
 * WebView with settings, a PageWebViewClient, a FileChooserClient and a JsBridge exposed as
 * "v_bridge", and loads pageUrl after public params are added. PageWebViewClient reroutes
 * navigations: whitelisted hosts are reloaded with params, whitelisted schemes go to other apps,
 * and apk links wait behind a confirm dialog. FileChooserClient asks for a permission, then starts
 * a picker (request 291) or the camera (request 639), and keeps the page's callback until
 * onActivityResult answers it.
 */
package com.bd.ad.v.game.center.base.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.IntentParams;
import com.bd.ad.v.game.center.base.utils.UriPathUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.base.web.general.JsBridgeManager2;
import com.bd.ad.v.game.center.base.web.utils.KeyboardVisibilityHelper;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.bd.ad.v.game.center.func.login.WebViewSettings;
import com.bd.ad.v.game.center.func.share.bdshare.ShareInitializer;
import com.bd.ad.v.game.center.view.SafeWebView;
import com.example.webviewclient_hook_library.WebViewClientUtils;
import com.ss.android.init.tasks.sdk.NpthInitTask;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 通用WebActivity基类
 * 子类实现onPageLoaded，处理加载完成事件
 * 子类实现onLoadError，处理加载错误事件
 * 子类实现getProgressBar，返回进度条
 * 子类实现getWebView，返回WebView
 * 子类实现parseIntent，解析Intent提取参数，特别是url参数
 * 子类实现initViews，实例化多个View
 */
public abstract class BaseWebActivity extends BaseActivity {
    /**
     * Read from the "url" extra, then replaced in loadInitialUrl by the version with public params
     * added. The download dialog's cancel path reloads it, and load and error logs include it.
     */
    protected String pageUrl;
    /**
     * Read from the "title" extra with "" as default; the download popup reports send it as their
     * title param.
     */
    protected String title;
    protected String titleBackgroundColor;
    /**
     * Set to true only when the download dialog's cancel button reloads pageUrl.
     */
    protected boolean loadPending = false;
    /**
     * Created in configureWebView. onActivityResult reads its pendingFileCallback and does nothing
     * for file results while that is null.
     */
    private FileChooserClient chromeClient;
    /**
     * Output file for the camera. launchCamera creates a new one on each launch, and
     * onActivityResult for request 639 returns its path to the page.
     */
    private File cacheImageFile;
    private JsBridge jsBridge;
    private KeyboardVisibilityHelper fullscreenHelper;
    /**
     * Alias of this, passed to helpers from onCreate and configureWebView.
     */
    protected final BaseWebActivity hostActivity = this;
    /**
     * Read from the "download_cancel_need_finish_page" extra. When true, both buttons of the apk
     * dialog finish the activity; when false, cancel reloads pageUrl instead.
     */
    public boolean closeOnDownloadCancel = false;

    /**
     * Holds at most one pending page callback. A new request first answers any older one with
     * null, so the page never waits on two at once.
     */
    private class FileChooserClient extends WebChromeClient {
        private ValueCallback<Uri[]> pendingFileCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // A null bar means no bar is shown. At 100 the bar hides; below 100 it reappears, so a
            // new navigation reporting 10 after a finished page makes it visible again.
            if (getProgressBar() != null) {
                if (newProgress == 100) {
                    getProgressBar().setVisibility(View.GONE);
                } else {
                    if (getProgressBar().getVisibility() == View.GONE) {
                        getProgressBar().setVisibility(View.VISIBLE);
                    }
                    getProgressBar().setProgress(newProgress);
                }
            }

            // The subclass hook runs on every update, with or without a bar.
            onProgressUpdated(view, newProgress);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
            // Returning true tells WebView the activity owns the callback. Each path below must
            // later call onReceiveValue, with null on denial, cancel or failure.
            RxPermissions rxPermissions = new RxPermissions(BaseWebActivity.this);
            // Capture requests need the camera permission and open the camera; all other requests
            // need storage permission and open a content picker.
            if (fileChooserParams.isCaptureEnabled()) {
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> handleCameraPermission(callback, granted));
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> handleFilePermission(callback, fileChooserParams, granted));
            }

            return true;
        }

        private void handleCameraPermission(ValueCallback<Uri[]> callback, Boolean granted) {
            // Answers the previous request with null before this callback replaces it.
            if (pendingFileCallback != null) {
                pendingFileCallback.onReceiveValue(null);
            }
            pendingFileCallback = callback;

            if (granted) {
                launchCamera();
            } else {
                // On denial the page gets null, and the field is cleared so onActivityResult
                // ignores any later result.
                pendingFileCallback.onReceiveValue(null);
                pendingFileCallback = null;
            }
        }

        private void handleFilePermission(ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams, Boolean granted) {
            if (pendingFileCallback != null) {
                pendingFileCallback.onReceiveValue(null);
            }
            pendingFileCallback = callback;
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null &&
                        fileChooserParams.getAcceptTypes().length > 0 && !TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                    intent.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    intent.setType("*/*");
                }

                // 291 is the code onActivityResult checks for picker results.
                BaseWebActivity.this.startActivityForResult(intent, 291);
            } else {
                pendingFileCallback.onReceiveValue(null);
                pendingFileCallback = null;
            }
        }

        /**
         * Names the file "<current millis>.jpg" in the external cache, or in the internal cache
         * when getExternalCacheDir returns null.
         */
        private File createImageFile() {
            File dir = getExternalCacheDir();
            if (dir == null) {
                dir = getCacheDir();
            }
            String filename = System.currentTimeMillis() + ".jpg";
            return new File(dir, filename);
        }

        private Uri getImageUri(File file) {
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                uri = FileProvider.getUriForFile(BaseWebActivity.this, BaseWebActivity.this.getApplicationContext().getPackageName() + ".TTSSFileProvider", cacheImageFile);
            }
            return uri;
        }

        private void launchCamera() {
            // Assigned before the camera starts, so onActivityResult for 639 can read its path.
            cacheImageFile = createImageFile();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no camera app installed, a toast is shown and the pending callback is answered
            // with null so the page is not left waiting.
            if (intent.resolveActivity(getPackageManager()) == null) {
                ToastUtils2.show("没有处理相机的应用");
                if (pendingFileCallback != null) {
                    pendingFileCallback.onReceiveValue(null);
                    pendingFileCallback = null;
                }
                return;
            }

            // Picking a component is best effort; any exception leaves the intent implicit.
            try {
                setSystemAppComponent(BaseWebActivity.this, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The camera writes its photo to this Uri, and the result handler later reads the same
            // file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri(cacheImageFile));
            // 639 is the code onActivityResult checks for camera results.
            BaseWebActivity.this.startActivityForResult(intent, 639);
        }

        // 优先使用系统应用处理该Intent
        private void setSystemAppComponent(Context context, Intent intent) {
            // The first system app in query order wins. If no handler is a system app, the intent
            // stays implicit and the platform picks the handler.
            final List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfos.isEmpty()) {
                return;
            }
            for (int i = 0; i < resolveInfos.size(); ++i) {
                final ResolveInfo info = resolveInfos.get(i);
                if (info != null) {
                    // A resolver counts as a system app when the FLAG_SYSTEM bit is set in its
                    // applicationInfo flags.
                    boolean isSysApp = (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    if (isSysApp) {
                        final String pkgName = info.activityInfo.packageName;
                        final String activityName = info.activityInfo.name;
                        intent.setComponent(new ComponentName(pkgName, activityName));
                        break;
                    }
                }
            }
        }

    }


    /**
     * Reroutes navigations, reports timing once, and passes page start, finish and error events to
     * the activity.
     */
    class PageWebViewClient extends WebViewClient {
        /**
         * Starts counting when the client is built in configureWebView, just before the first
         * load. Zeroed after the first report, so only the first finished page is measured.
         */
        private long pageStartTime = SystemClock.elapsedRealtime();

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The base WebViewClient returns false here. In that case the view is destroyed, a
            // toast is shown and the activity finishes. The value returned comes from
            // WebViewClientUtils.insertActionInMethod in every case.
            boolean res = super.onRenderProcessGone(view, detail);
            VLog.d("BaseWebViewClient", "onRenderProcessGone: " + res);
            if (!res) {
                if (view != null) {
                    view.destroy();
                }

                ToastUtils2.show("加载失败，请重试");
                finish();
            }

            return WebViewClientUtils.insertActionInMethod(view, detail);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebActivity.this.onPageFinished(view, url);
            // Runs after the subclass hook, using the title the page has at finish.
            reportLoadDuration(view.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A whitelisted host is loaded again with public params in the same view. Returning
            // true stops WebView from also loading the original URL.
            if (!TextUtils.isEmpty(url) && WebPublicParamsUtil.isWhitelistedHost(url)) {
                String loadUrl = WebPublicParamsUtil.initPublicParams(url);
                view.loadUrl(loadUrl);
                VLog.i("BaseWebActivity", " shouldOverrideUrlLoading == " + loadUrl);
                return true;
            }

            if (WebPublicParamsUtil.isWhitelistedScheme(url)) {
                Uri uri = Uri.parse(url);
                Intent oIntent = new Intent(Intent.ACTION_VIEW, uri);
                if (oIntent.resolveActivity(VApplication.getInstance().getPackageManager()) != null) {
                    startActivity(oIntent);
                    return true;
                }

                if (url.startsWith("snssdk1128://")) {
                    return true;
                }
            }

            // Apk links are never loaded in the page; the user must confirm first.
            if (WebPublicParamsUtil.isApkUrl(url)) {
                VLog.d("BaseWebActivity", "download url: " + url);
                showDownloadConfirm(BaseWebActivity.this, url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The subclass hook runs before logging. The error code and description are logged
            // only on M and later, where they are read.
            BaseWebActivity.this.onReceivedError(view, request, error);
            VLog.d("BaseWebViewClient", "onReceivedError originUrl:" + BaseWebActivity.this.pageUrl + ",requestUrl:" + request.getUrl());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                VLog.d("BaseWebViewClient", "onReceivedError errorCode:" + error.getErrorCode() + ",des:" + error.getDescription());
            }
        }

        private void reportLoadDuration(String title) {
            if (pageStartTime > 0) {
                // Integer division reports whole seconds: 2500 ms gives 2.
                long duration = SystemClock.elapsedRealtime() - pageStartTime;
                EventTracker.builder()
                        .event("webview_load_duration")
                        .param("title", title)
                        .param("url", pageUrl)
                        .param("duration", Long.valueOf(duration / 1000))
                        .addPageParams()
                        .addUserParams()
                        .addCommonParams()
                        .report();
                pageStartTime = 0;
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Requests starting with "mqqopensdkapi" are handed to ClipboardUtil. Returning null
            // lets WebView load them as usual.
            if (request.getUrl() != null && request.getUrl().toString().startsWith("mqqopensdkapi")) {
                ClipboardUtil.handleUrl(view.getContext(), request.getUrl().toString());
                return null;
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The start URL is recorded on the activity's WebView only when it is a SafeWebView,
            // and before the base callback runs.
            WebView curWebView = BaseWebActivity.this.getWebView();
            if (curWebView instanceof SafeWebView) {
                ((SafeWebView) curWebView).setPageStartUrl(url);
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 下载弹窗
         *
         * @param mContext 调用该方法的上下文管理器
         * @param url      apk的下载url
         */
        private void showDownloadConfirm(Context mContext, String url) {
            // Returns without a dialog when no context is given.
            if (mContext == null) {
                return;
            }
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder()
                    .setTitle("跳转提示")
                    .setContent("即将跳转到浏览器下载游戏安装包")
                    .setConfirmText("继续")
                    .setCancelText("取消");
            CommonDialog dialog = new CommonDialog(mContext, builder);
            dialog.setOnButtonClickListener(new CommonDialog.ButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    // The URL opens only if some app handles ACTION_VIEW for it. The click is
                    // reported and the dialog dismissed either way.
                    Intent down = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (down.resolveActivity(VApplication.getInstance().getPackageManager()) != null) {
                        startActivity(down);
                    }
                    reportSearchPopupClick(title, "download");
                    dialog.dismiss();
                    if (closeOnDownloadCancel) {
                        BaseWebActivity.this.finish();
                    }
                }

                @Override
                public void onCancel(View view) {
                    try {
                        // Reloads the activity's own pageUrl, not the page that held the apk link.
                        // Any Throwable is swallowed, so the report and dismiss still run.
                        if (!closeOnDownloadCancel) {
                            WebView myWebView = BaseWebActivity.this.getWebView();
                            myWebView.loadUrl(BaseWebActivity.this.pageUrl);
                            loadPending = true;
                        } else {
                            BaseWebActivity.this.finish();
                        }
                    } catch (Throwable t) {
                        // ignored
                    }
                    reportSearchPopupClick(title, "cancel");
                    dialog.dismiss();
                }
            });
            // Not cancelable: only the two buttons close it.
            dialog.setCancelable(false);
            // Shows the dialog only while the activity is alive, and reports the show event only
            // when it is shown.
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
                reportSearchPopupShow(title);
            }
        }

        private void reportSearchPopupShow(String title) {
            // A null title is sent as "".
            String realTitle = title == null ? "" : title;
            EventTracker.builder().event("search_h5_popup_show").param("title", realTitle).addCommonParams().report();
        }

        private void reportSearchPopupClick(String title, String event) {
            // action is "download" or "cancel", as passed by the dialog buttons.
            String realTitle = title == null ? "" : title;
            EventTracker.builder().event("search_h5_popup_click").param("title", realTitle).param("action", event).addCommonParams().report();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read first, as super.onCreate runs initView.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        // Configuration must come before loadInitialUrl so the clients and bridge are in place
        // before the first page request.
        configureWebView(getWebView());
        loadInitialUrl(getWebView());
        // Created with the same hide-navigation choice as applyImmersiveUi. Each time the keyboard
        // hides, the immersive flags are applied again, because the keyboard can clear them.
        fullscreenHelper = KeyboardVisibilityHelper.create(hostActivity, isNavigationBarHidden(), new KeyboardVisibilityHelper.KeyboardListener() {
            @Override
            public void onKeyboardShow() {
            }

            @Override
            public void onKeyboardHide() {
                applyImmersiveUi();
            }
        });
    }

    /**
     * 初始化webView
     *
     * @param webView WebView对象
     */

    public void initWebView(WebView webView) {
        // user-agent加一个自定义标识
        appendUserAgent(webView);
        // The JsBridgeManager2 binds to this activity and view. loadInitialUrl calls initWebView,
        // and so this binding, once per onCreate, before loading.
        JsBridgeManager2 jsbridgeManager = new JsBridgeManager2();
        jsbridgeManager.bindWebView(this, webView);
    }

    /**
     * Adds a fixed token after a space to the current user agent. Each call adds it again, so it
     * runs once per view, through initWebView.
     */
    private void appendUserAgent(WebView webView) {
        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        String newUa = ua + " momoyu/momoyu";
        webView.getSettings().setUserAgentString(newUa);
    }

    private void loadInitialUrl(WebView webView) {
        initWebView(webView);
        // Public params are added before the load; NpthInitTask.sUrl keeps this final URL as a
        // static value.
        pageUrl = WebPublicParamsUtil.initPublicParams(pageUrl);
        NpthInitTask.sUrl = pageUrl;
        VLog.i("BaseWebActivity", " url == " + pageUrl);
        webView.loadUrl(pageUrl);
    }

    public void reportWebEvent(String event, String value) {
        // Builds a callback for the named event on the current WebView and passes it the value.
        CallbackFactory.createCallbackByName(getWebView(), event).onResult(value);
    }

    /**
     * 子类重写实现页面加载完成事件处理
     */
    public void onPageFinished(WebView webView, String url) {
        // Default handling only sets the title; subclasses that override this method replace it.
        updateTitle(webView, webView.getTitle());
    }

    /** Shows the page's title; by default as the activity title. */
    public void updateTitle(WebView view, String title) {
        // Sets the page title as the activity title.
        setTitle(title);
    }

    /**
     * 子类重写，加载progress更新时调用
     */
    public void onProgressUpdated(WebView webView, int progress) {

    }

    /**
     * 子类重写，实现页面加载错误事件处理
     */
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {

    }

    /**
     * @return WebView进度条，返回null时，不显示进度条
     */
    public abstract ProgressBar getProgressBar();

    /**
     * configureWebView, loadInitialUrl and onPageStarted each call this separately, so the
     * configured view is the one loaded only if it returns the same instance each time.
     */
    public abstract WebView getWebView();

    /** The page source for events: the intent's "source" extra. */
    public String getSource() {
        // Returns "" when the intent has no "source" extra.
        return IntentParams.getString(getIntent(), "source", "");
    }

    public void readIntentExtras() {
        // "url" has no default, unlike the other extras read here.
        pageUrl = IntentParams.getString(getIntent(), "url");
        title = IntentParams.getString(getIntent(), "title", "");
        titleBackgroundColor = IntentParams.getString(getIntent(), "title_background_color", "");
        closeOnDownloadCancel = IntentParams.getBoolean(getIntent(), "download_cancel_need_finish_page", false);
    }

    private void configureWebView(WebView webView) {
        // Turns on hardware acceleration through WebViewSettings before the settings below are
        // applied.
        WebViewSettings.create(hostActivity)
                .setHardwareAccelerated(true)
                .apply(webView);

        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is turned off, on KitKat and later where the call
            // exists.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets an https page load some http content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The view gets whatever client getRealWebViewClient returns for the PageWebViewClient.
        webView.setWebViewClient(WebViewClientUtils.getRealWebViewClient(new PageWebViewClient()));
        chromeClient = new FileChooserClient();
        webView.setWebChromeClient(chromeClient);
        jsBridge = new JsBridge(hostActivity, webView);
        // Page scripts reach jsBridge as the global object "v_bridge".
        webView.addJavascriptInterface(jsBridge, "v_bridge");
    }

    //提供ApiHandler注册接口
    public void registerJsHandler(String apiName, ApiHandler apiHandler) {
        // jsBridge exists only after configureWebView, so this works only after onCreate.
        jsBridge.registerHandler(apiName, apiHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are passed on for every request code, before the file-chooser checks.
        ShareInitializer.onActivityResult(requestCode, resultCode, data);
        // With no pending callback, file-chooser results are ignored.
        if (chromeClient == null || chromeClient.pendingFileCallback == null) {
            return;
        }

        // file chooser result
        if (requestCode == 291) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    chromeClient.pendingFileCallback.onReceiveValue(null);
                    chromeClient.pendingFileCallback = null;
                    return;
                }

                String filePath = UriPathUtils.getPath(this, uri);
                if (TextUtils.isEmpty(filePath)) {
                    chromeClient.pendingFileCallback.onReceiveValue(null);
                    chromeClient.pendingFileCallback = null;
                    return;
                }
                File file = new File(filePath);
                Uri result = Uri.fromFile(file);
                chromeClient.pendingFileCallback.onReceiveValue(new Uri[]{result});
                chromeClient.pendingFileCallback = null;
            } else {
                chromeClient.pendingFileCallback.onReceiveValue(null);
                chromeClient.pendingFileCallback = null;
            }
        }

        if (requestCode == 639) {
            // The camera has written to cacheImageFile through EXTRA_OUTPUT, so that file's Uri is
            // returned; a result other than OK returns null.
            if (resultCode == Activity.RESULT_OK) {
                String filePath = cacheImageFile.getAbsolutePath();
                if (TextUtils.isEmpty(filePath)) {
                    chromeClient.pendingFileCallback.onReceiveValue(null);
                    chromeClient.pendingFileCallback = null;
                    return;
                }

                File file = new File(filePath);
                Uri result = Uri.fromFile(file);
                chromeClient.pendingFileCallback.onReceiveValue(new Uri[]{result});
                chromeClient.pendingFileCallback = null;
            } else {
                chromeClient.pendingFileCallback.onReceiveValue(null);
                chromeClient.pendingFileCallback = null;
            }
        }
    }

    @SuppressLint("NewApi")
    private void applyImmersiveUi() {
        // The hide-navigation and immersive-sticky bits are ORed into the current flags, so flags
        // already set stay set.
        if (isNavigationBarHidden()) {
            if (getWindow() == null) return;
            View decorView = getWindow().getDecorView();
            if (null == decorView) return;
            int uiSysVisibility = decorView.getSystemUiVisibility();
            uiSysVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiSysVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiSysVisibility);
        }
    }

    private boolean isNavigationBarHidden() {
        // Defaults to hidden when there is no intent or the "hideNavigationBar" extra is missing
        // or empty. Otherwise only the exact string "true" hides it, so "TRUE" or "false" give
        // false.
        if (getIntent() == null) return true;
        String hideNavigationBar = getIntent().getStringExtra("hideNavigationBar");
        if (hideNavigationBar == null || TextUtils.isEmpty(hideNavigationBar)) {
            return true;
        }

        return "true".equals(hideNavigationBar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard helper created in onCreate.
        fullscreenHelper.release();
    }
}
