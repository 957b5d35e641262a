// Stands in for the download engine's hook that names the server address of an OkHttp request.
package com.ss.android.socialbase.downloader.downloader;

import okhttp3.Request;

public interface IOKHttpHandler {
    String getIpAddrStr(Request request);
}
