// Stand-in for the virtual engine's export provider; WebView crash info is read from the stack text.
package com.vellenor;

import android.os.Bundle;

public class PhantomSdk {
    private static final ExportProvider PROVIDER = new ExportProvider();

    public static ExportProvider getExportProvider() { return PROVIDER; }

    public static class ExportProvider {
        private final WebViewInfoHelper helper = new WebViewInfoHelper();

        public WebViewInfoHelper getWebViewInfoHelper() { return helper; }
    }

    public static class WebViewInfoHelper {
        public boolean isWebViewCrash(String stackTrace) {
            return stackTrace != null && (stackTrace.contains("android.webkit.") || stackTrace.contains("chromium"));
        }

        public Bundle getWebViewInfo() {
            Bundle b = new Bundle();
            b.putString("webview_package", "com.android.webview");
            return b;
        }
    }
}
