// Stands in for the download engine's HTTP connection contract.
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

public interface IDownloadHttpConnection {
    InputStream getInputStream() throws IOException;

    String getResponseHeaderField(String name);

    int getResponseCode() throws IOException;

    void cancel();

    void end();
}
