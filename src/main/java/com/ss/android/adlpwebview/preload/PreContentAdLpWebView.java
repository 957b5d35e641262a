/*
 * Keeps one web view, built on the application context, loading a landing page before any screen
 * shows it. The constructor wires a state-tracking client, default settings and a page context
 * with a bridge extension; the client and chrome parts of that context come from the same factory.
 * loadContent() loads the held view model's URL and records the ad id and URL, so repeat calls for
 * the same page do nothing, and updateViewModel() swaps the model that a later load reads. A
 * screen attaches the web view, and onRecycle() or the page context's close() detaches and pauses
 * it for reuse.
 */
package com.ss.android.adlpwebview.preload;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.adlpwebview.AdLpViewModel;
import com.ss.android.adlpwebview.ctx.AdLpCtxFactory;
import com.ss.android.adlpwebview.ctx.host.VisualHostCallback;
import com.ss.android.adlpwebview.extention.JsbExtension;
import com.ss.android.adlpwebview.web.AdLpWebChromeClient;
import com.ss.android.adlpwebview.web.AdLpWebView;
import com.ss.android.adwebview.SSWebSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * A landing page loaded off screen for the ad in its view model, with its own page context (and
 * bridge), until a screen takes it.
 */
public class PreContentAdLpWebView implements PreloadableAdLpWebView {
    private final AdLpWebView mWebView;
    private final StateWebViewClient mStateClient = new StateWebViewClient();
    private final AdLpCtxFactory mLpCtxFactory = new AdLpCtxFactory();
    private AdLpViewModel mViewModel;
    /**
     * Starts at 0 and null, so a view model with cid 0 and a null URL counts as already loaded.
     */
    private long mLoadedCid;
    private String mLoadedUrl;

    public PreContentAdLpWebView(Context context, AdLpViewModel viewModel) {
        mViewModel = viewModel;
        // The application context lets the web view outlive the screen that first shows it.
        mWebView = new AdLpWebView(context.getApplicationContext());
        mWebView.setWebViewClient(mStateClient);
        SSWebSettings.create().apply(mWebView);
        mLpCtxFactory.createAdLpCtx(new HostCallback()).addExtension(new JsbExtension());
        mStateClient.setAdLpCtx(mLpCtxFactory.createWebViewClientCtx());
        // AdLpWebView's constructor installs an AdLpWebChromeClient, so this check holds unless
        // another chrome client was set since.
        if (mWebView.getWebChromeClientCompat() instanceof AdLpWebChromeClient) {
            ((AdLpWebChromeClient) mWebView.getWebChromeClientCompat()).setAdLpCtx(mLpCtxFactory.createWebViewChromeCtx());
        }
    }

    public void updateViewModel(AdLpViewModel viewModel) {
        mViewModel = viewModel;
    }

    public AdLpCtxFactory getLpCtxFactory() {
        return mLpCtxFactory;
    }

    @Override
    public AdLpWebView getPreloadedAdLpWebView() {
        return mWebView;
    }

    @Override
    public StateWebViewClient getStateWebViewClient() {
        return mStateClient;
    }

    @Override
    public boolean equalsLoadContent(long cid, String url) {
        return mLoadedCid == cid && TextUtils.equals(mLoadedUrl, url);
    }

    /** Loads the view model's page unless it is already the one loaded. */
    @Override
    public void loadContent() {
        if (mViewModel == null || equalsLoadContent(mViewModel.mCid, mViewModel.mUrl)) {
            return;
        }
        // Recorded before loadUrl, so a second call made while the page is still loading is
        // skipped as well.
        mLoadedCid = mViewModel.mCid;
        mLoadedUrl = mViewModel.mUrl;
        // A fresh map means a view model with null headers still loads, just with no extra
        // headers.
        Map<String, String> headers = new HashMap<>();
        if (mViewModel.mAdditionalHttpHeaders != null) {
            headers.putAll(mViewModel.mAdditionalHttpHeaders);
        }
        mWebView.loadUrl(mViewModel.mUrl, headers);
    }

    /** Taken back from a screen: detached and paused until shown again. */
    public void onRecycle() {
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        // The page keeps its content; only detaching and pausing happen here.
        mWebView.onPause();
    }

    private class HostCallback extends VisualHostCallback {
        @Override
        public boolean hasView() {
            return mWebView.getParent() != null;
        }

        @Override
        public boolean isFinishing() {
            // There is no screen to finish, so the page context always sees this page as alive.
            return false;
        }

        @Override
        public void close() {
            // Closing from the page recycles the view instead of destroying it.
            onRecycle();
        }

        @Override
        public Context getContext() {
            return mWebView.getContext();
        }

        @Override
        public WebView getWebView() {
            return mWebView;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends View> T findViewById(int id) {
            return (T) mWebView.findViewById(id);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <VM extends ViewModel> VM getViewModel(Class<VM> modelClass, ViewModelProvider.Factory factory) {
            // The factory is not used; the held view model is returned only when it is of the
            // requested type.
            return modelClass.isInstance(mViewModel) ? (VM) mViewModel : null;
        }
    }
}
