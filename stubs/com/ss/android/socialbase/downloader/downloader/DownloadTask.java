// Stands in for the download engine's task builder returned by Downloader.with(context).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class DownloadTask {
    final Downloader downloader;
    String url;
    List<String> backUpUrls;
    String title;
    String name;
    String savePath;
    String packageName;
    String iconUrl;
    String mimeType;
    String md5;
    final List<HttpHeader> headers = new ArrayList<>();
    final List<IDownloadListener> mainListeners = new ArrayList<>();

    DownloadTask(Downloader downloader) {
        this.downloader = downloader;
    }

    public DownloadTask url(String url) {
        this.url = url;
        return this;
    }

    public DownloadTask backUpUrls(List<String> backUpUrls) {
        this.backUpUrls = backUpUrls;
        return this;
    }

    public DownloadTask title(String title) {
        this.title = title;
        return this;
    }

    public DownloadTask name(String name) {
        this.name = name;
        return this;
    }

    public DownloadTask savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadTask packageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public DownloadTask iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public DownloadTask mimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DownloadTask md5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadTask header(String name, String value) {
        headers.add(new HttpHeader(name, value));
        return this;
    }

    // Events reach this listener on the main thread.
    public DownloadTask mainThreadListener(IDownloadListener listener) {
        if (listener != null) {
            mainListeners.add(listener);
        }
        return this;
    }

    public int download() {
        return downloader.start(this);
    }

    // Starts the task off the calling thread and passes its id to the callback.
    public void asyncDownload(IntConsumer onId) {
        DownloadComponentManager.getExecutor().execute(() -> {
            int id = download();
            if (onId != null) {
                onId.accept(id);
            }
        });
    }
}
