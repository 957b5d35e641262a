/*
 * Base for landing-page fragments that sets up an ad landing context once the activity exists, and
 * forwards lifecycle calls and back presses to the web view. onActivityCreated runs in a fixed
 * order: create the AdLpViewModel from the arguments, build the context from the subclass's host
 * callback, add the default extensions, then apply web settings, register bridges and attach the
 * context as a lifecycle observer. Subclasses supply the web view and the host callback through
 * getAdWebView and createHostCallback, which return null here. Resume, pause and state saving are
 * passed on to the web view when one exists.
 */
package com.ss.android.adlpwebview;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.adlpwebview.ctx.AdLpContext;
import com.ss.android.adlpwebview.ctx.AdLpCtxFactory;
import com.ss.android.adlpwebview.ctx.host.VisualHostCallback;
import com.ss.android.adlpwebview.extention.AppHopExtension;
import com.ss.android.adlpwebview.extention.CustomScriptExtension;
import com.ss.android.adlpwebview.extention.DebugExtension;
import com.ss.android.adlpwebview.extention.DownloadExtension;
import com.ss.android.adlpwebview.extention.HopExtension;
import com.ss.android.adlpwebview.extention.JsbExtension;
import com.ss.android.adlpwebview.extention.MonitorExtension;
import com.ss.android.adlpwebview.extention.PreloadExtension;
import com.ss.android.adlpwebview.extention.SecurityExtension;
import com.ss.android.adlpwebview.extention.WebBasedProtocolExtension;
import com.ss.android.adlpwebview.web.AdLpWebChromeClient;
import com.ss.android.adlpwebview.web.AdLpWebView;
import com.ss.android.adlpwebview.web.AdLpWebViewClient;
import com.ss.android.adwebview.SSWebSettings;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.helper.WebViewCompat;
import com.ss.android.adwebview.base.helper.WebViewTweaker;

public abstract class BaseAdLpFragment extends Fragment implements IBackable {

    private static final String TAG = "BaseAdLpFragment";
    /**
     * The same factory also makes the separate contexts handed to the web view client and the
     * chrome client in initWebViewSettings.
     */
    private AdLpCtxFactory mAdLpCtxFactory = new AdLpCtxFactory();
    /**
     * Null until onActivityCreated, so getAdLpCtx returns null before then.
     */
    private AdLpContext mAdLpCtx;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // 调试模式下，对直接继承本类的情况打印警告
        if (!(this instanceof AdLpFragment)) {
            // The exception is thrown and caught at once only to print a stack trace; creation
            // continues either way.
            if (AdWebViewBaseGlobalInfo.isDebuggable()) {
                try {
                    throw new IllegalAccessException("never extend this class directly, see (AdLpFragment.kt:42)");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Order matters: the model is cached before anything looks it up, the context must exist
        // before extensions are added to it, and loadUrl runs last so it finds them all in place.
        super.onActivityCreated(savedInstanceState);
        initGlobalModel();
        initAdLpContext();
        onAdLpContextInit();
        loadUrl();
    }

    private void initGlobalModel() {
        // The returned instance is not kept; the call only makes the provider create and cache the
        // model with this fragment's arguments for later lookups.
        final ViewModelProvider provider = ViewModelProviders.of(this, new AdLpViewModel.Factory(getArguments()));
        provider.get(AdLpViewModel.class);
    }

    private void initAdLpContext() {
        // Builds the context around the subclass's host callback; each call to onActivityCreated
        // replaces any earlier context.
        mAdLpCtx = mAdLpCtxFactory.createAdLpCtx(createHostCallback());
    }

    /**
     * Overrides that still want the default extensions need to call this method.
     */
    protected void onAdLpContextInit() {
        mAdLpCtx.addExtension(new MonitorExtension());
        mAdLpCtx.addExtension(new CustomScriptExtension());
        mAdLpCtx.addExtension(new JsbExtension());
        mAdLpCtx.addExtension(new DownloadExtension());
        mAdLpCtx.addExtension(new PreloadExtension());
        mAdLpCtx.addExtension(new HopExtension());
        mAdLpCtx.addExtension(new AppHopExtension());
        mAdLpCtx.addExtension(new SecurityExtension());
        mAdLpCtx.addExtension(new DebugExtension());
        mAdLpCtx.addExtension(new WebBasedProtocolExtension());
    }

    protected final AdLpContext getAdLpCtx() {
        return mAdLpCtx;
    }

    protected AdLpWebView getAdWebView() {
        return null;
    }

    protected VisualHostCallback createHostCallback() {
        return null;
    }

    /**
     * Only clients that are the landing-page subclasses get hooked, and each gets its own context
     * from the shared factory; other clients and plain WebViews are left as they are. Overrides
     * can adjust settings here before loadUrl applies them.
     */
    protected void initWebViewSettings(WebView webView, SSWebSettings settings) {
        if (webView instanceof AdLpWebView) {
            final AdLpWebView adWebView = (AdLpWebView) webView;

            final WebViewClient client = adWebView.getWebViewClientCompat();
            if (client instanceof AdLpWebViewClient) {
                final AdLpWebViewClient lpWebViewClient = (AdLpWebViewClient) client;
                lpWebViewClient.setAdLpCtx(mAdLpCtxFactory.createWebViewClientCtx());
            }

            final WebChromeClient chromeClient = adWebView.getWebChromeClientCompat();
            if (chromeClient instanceof AdLpWebChromeClient) {
                final AdLpWebChromeClient lpWebChromeClient = (AdLpWebChromeClient) chromeClient;
                lpWebChromeClient.setAdLpCtx(mAdLpCtxFactory.createWebViewChromeCtx());
            }
        }
    }

    protected void initBridgeModule() {
        // 可在子类添加自定义bridge以及修改默认bridge
    }

    // 应用WebView设置、注册bridge并绑定生命周期
    private void loadUrl() {
        final AdLpWebView webView = getAdWebView();
        if (webView != null) {
            // Settings are created, adjusted by initWebViewSettings, then applied in one step, so
            // overrides must finish changing them before returning.
            SSWebSettings settings = SSWebSettings.create();
            initWebViewSettings(webView, settings);
            settings.apply(webView);
        } else {
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, "webView is null during BaseAdLpFragment#onActivityCreated");
        }
        // Bridges are registered even when no web view exists, so overrides see that case too.
        initBridgeModule();

        // Only a context that is a lifecycle observer is attached; addObserver replays the events
        // up to the current state, so the context still sees the creation it missed.
        if (mAdLpCtx instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) mAdLpCtx);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final AdLpWebView webView = getAdWebView();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final AdLpWebView webView = getAdWebView();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        final AdLpWebView webView = getAdWebView();
        if (webView != null) {
            // This saved state is what AdLpFragment restores in place of a fresh load.
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the web view the subclass still holds, after the framework's own onDestroy has
        // run.
        WebViewTweaker.clearWebViewOnDestroy(getAdWebView());
    }

    // 返回值规则：
    // 返回true，拦截事件
    // 返回false，不拦截事件
    @Override
    public boolean onBackPressed() {
        // The context gets the first chance to consume the back press; only if it does not does
        // the web view try to step back in its history, and false leaves back handling to the
        // host.
        final AdLpContext ctx = getAdLpCtx();
        if (ctx instanceof IBackable && ((IBackable) ctx).onBackPressed()) {
            return true;
        }

        if (WebViewCompat.goBack(getAdWebView())) {
            return true;
        }

        return false;
    }
}
