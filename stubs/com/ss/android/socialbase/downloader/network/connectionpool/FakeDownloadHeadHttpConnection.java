// Stands in for the download engine's HEAD request used to read a file's headers before downloading.
package com.ss.android.socialbase.downloader.network.connectionpool;

import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.OkHttpDownloadConnection;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class FakeDownloadHeadHttpConnection {
    private final String url;
    private final List<HttpHeader> headers;
    private final long delayMs;
    private volatile OkHttpDownloadConnection connection;
    private volatile boolean canceled;

    public FakeDownloadHeadHttpConnection(String url, List<HttpHeader> headers, long delayMs) {
        this.url = url;
        this.headers = headers;
        this.delayMs = delayMs;
    }

    // Waits delayMs, then sends the HEAD request.
    public void execute() throws IOException, InterruptedException {
        if (delayMs > 0) {
            Thread.sleep(delayMs);
        }
        if (canceled) {
            throw new IOException("canceled");
        }
        connection = OkHttpDownloadConnection.open(url, headers, true, null);
    }

    public Map<String, String> getResponseHeaders() {
        return connection == null ? null : connection.getResponseHeaders();
    }

    public void cancel() {
        canceled = true;
        OkHttpDownloadConnection c = connection;
        if (c != null) {
            c.cancel();
            c.end();
        }
    }
}
