// Stands in for the download engine's task id hook.
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadIdGenerator {
    int generate(String url, String savePath);
}
