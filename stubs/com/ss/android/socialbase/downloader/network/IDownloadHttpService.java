// Stands in for the download engine's pluggable HTTP service.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.util.List;

public interface IDownloadHttpService {
    IDownloadHttpConnection downloadWithConnection(int id, String url, List<HttpHeader> headers) throws IOException;
}
