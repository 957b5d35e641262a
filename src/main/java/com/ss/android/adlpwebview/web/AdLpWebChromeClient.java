/*
 * Forwards a landing page's chrome callbacks to the extensions of its page context, then to the
 * platform defaults. Progress and title go to every extension before the default runs. Console
 * messages and file choosers stop at the first extension that returns true, which skips the rest
 * and the default. Without a page context, every callback goes straight to the default.
 */
package com.ss.android.adlpwebview.web;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adlpwebview.ctx.AdLpContext;

/**
 * Passes the chrome callbacks of a landing page to its extensions, in the order they were added.
 */
public class AdLpWebChromeClient extends WebChromeClient {
    /**
     * Set after construction, so callbacks that arrive before setAdLpCtx reach only the defaults.
     */
    private AdLpContext mAdLpCtx;

    public void setAdLpCtx(AdLpContext adLpCtx) {
        mAdLpCtx = adLpCtx;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mAdLpCtx != null) {
            for (AdLpExtension ext : mAdLpCtx.getExtensions()) {
                ext.onProgressChanged(view, newProgress);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mAdLpCtx != null) {
            for (AdLpExtension ext : mAdLpCtx.getExtensions()) {
                ext.onReceivedTitle(view, title);
            }
        }
        super.onReceivedTitle(view, title);
    }

    /** The first extension that handles the message ends the walk. */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mAdLpCtx != null) {
            for (AdLpExtension ext : mAdLpCtx.getExtensions()) {
                if (ext.onConsoleMessage(consoleMessage)) {
                    return true;
                }
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /** The first extension that takes the chooser answers the callback. */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mAdLpCtx != null) {
            for (AdLpExtension ext : mAdLpCtx.getExtensions()) {
                // Returning true tells the web view the chooser is taken, so the extension that
                // took it must call filePathCallback itself.
                if (ext.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                    return true;
                }
            }
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
