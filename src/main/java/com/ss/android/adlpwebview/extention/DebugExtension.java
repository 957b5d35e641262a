/*
 * At creation, turns on remote inspection of web contents when the build is debuggable and
 * otherwise calls unregisterSelf. It writes each console message the page logs to the shared
 * logger under the AdLpConsole tag.
 */
package com.ss.android.adlpwebview.extention;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.ss.android.adlpwebview.AdLpExtension;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

/**
 * In debuggable builds: lets the page be inspected remotely and logs its console.
 */
public class DebugExtension extends AdLpExtension {
    private static final String TAG = "AdLpConsole";

    @Override
    public String getKey() {
        return "adlp.ext.debug";
    }

    @Override
    public void onLifecycleCreate() {
        if (AdWebViewBaseGlobalInfo.isDebuggable()) {
            // setWebContentsDebuggingEnabled is process-wide, so it applies to every web view in
            // the app, not only to this page.
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            unregisterSelf();
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Logged as source:line message, for example page.js:12 Uncaught error.
        AdWebViewBaseGlobalInfo.getLogger().d(TAG, consoleMessage.sourceId() + ":" + consoleMessage.lineNumber()
                + " " + consoleMessage.message());
        // false leaves the platform's own handling of the message in place as well.
        return false;
    }
}
