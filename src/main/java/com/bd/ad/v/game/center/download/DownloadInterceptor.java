/*
 * Contract for plugging alternative connection sources into the download service. canHandle is
 * checked first, and createConnection is called only on an interceptor that accepted the request.
 */
package com.bd.ad.v.game.center.download;

import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.IOException;
import java.util.List;

public interface DownloadInterceptor {
    boolean canHandle(int downloadId, String url, List<HttpHeader> headers);

    IDownloadHttpConnection createConnection(int downloadId, String url, List<HttpHeader> headers) throws IOException;
}
