// Stand-in for the splash ad SDK's network interface, which the app implements to download splash resources.
package com.ss.android.ad.splashapi;

import java.util.Map;

public interface SplashNetWork {
    /** Downloads url to path now; true on success. */
    boolean downloadFile(String url, String path, Map<String, String> extra);

    /** Downloads url to path in the background and tells callback the result. */
    void downloadFileAsync(String url, String path, Map<String, String> extra, SplashAdDownloadAysncCallback callback);

    interface SplashAdDownloadAysncCallback {
        void onSuccess();

        void onFail();
    }
}
