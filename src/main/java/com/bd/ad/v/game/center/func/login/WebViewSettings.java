/*
 * Holds WebView setting flags, all defaulting to true, and writes them onto a WebView's
 * WebSettings in one apply call. Instances come from create, which keeps the Context only through
 * a WeakReference. setHardwareAccelerated is the only way to change a flag, so the other flags
 * always keep their defaults.
 */
package com.bd.ad.v.game.center.func.login;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.common.util.HoneyCombV11Compat;
import com.bytedance.common.util.JellyBeanMR1V17Compat;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

/**
 * WebViewSettings 用于WebView的参数封装
 */
public class WebViewSettings {
    public static ChangeQuickRedirect redirector;

    /**
     * Weak so that a long-lived settings object does not keep an Activity alive. apply does
     * nothing once the Context has been collected.
     */
    private WeakReference<Context> contextRef;

    private boolean javaScriptEnabled = true;
    private boolean zoomEnabled = true;
    private boolean wideViewPort = true;

    private boolean cacheEnabled = true;
    private boolean domStorageEnabled = true;
    private boolean fileAccessEnabled = true;

    private boolean blockNetworkImage = true;
    private boolean hardwareAccelerated = true;


    public static WebViewSettings create(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, redirector, true, 20028);
        return (WebViewSettings) (proxy.isSupported ? proxy.result : new WebViewSettings(context));
    }

    private WebViewSettings(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public WebViewSettings setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
        return this;
    }

    public void apply(WebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, redirector, false, 20027).isSupported) {
            return;
        }
        if (webView == null || contextRef.get() == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        // A failure to enable JavaScript is logged as a warning, and the remaining settings are
        // still applied.
        try {
            webSettings.setJavaScriptEnabled(javaScriptEnabled);
        } catch (Exception e) {
            VLog.w("SSWebSettings", "setJavaScriptEnabled failed");
        }

        if (zoomEnabled) {
            // 增加缩放功能
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            HoneyCombV11Compat.setDisplayZoomControl(webSettings, false);
        } else {
            webSettings.setSupportZoom(false);
        }

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(wideViewPort);

        webSettings.setDomStorageEnabled(domStorageEnabled);

        webSettings.setAllowFileAccess(fileAccessEnabled);
        webSettings.setBlockNetworkImage(!blockNetworkImage);

        // Only turning acceleration off changes anything, by forcing the view onto a software
        // layer. A value of true leaves the view's layer type as it was.
        if (!hardwareAccelerated) {
            ViewCompat.setLayerType(webView, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        }

        // Requiring a user gesture for media playback is set unconditionally, whatever the flags
        // are.
        JellyBeanMR1V17Compat.setMediaPlaybackRequiresUserGesture(webView.getSettings(), true);
    }
}
