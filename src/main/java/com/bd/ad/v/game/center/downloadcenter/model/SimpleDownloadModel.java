package com.bd.ad.v.game.center.downloadcenter.model;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;

import java.util.Collections;
import java.util.List;

/**
 * A plain file download built from a SimpleDownloadInfo; holds the engine's task id once it starts.
 */
public class SimpleDownloadModel {
    private final SimpleDownloadInfo info;
    private int downloadTaskId;

    public SimpleDownloadModel(SimpleDownloadInfo info) {
        this.info = info;
    }

    public String getDownloadUrl() {
        return info.url;
    }

    /** A plain download has no mirror, so the list is empty. */
    public List<String> getBackupUrls() {
        return Collections.emptyList();
    }

    public String getFilePath() {
        return info.downloadDir;
    }

    public String getFileName() {
        return info.fileName;
    }

    public IDownloadListener getDownloadListener() {
        return info.downloadListener;
    }

    public int getDownloadTaskId() {
        return downloadTaskId;
    }

    public void setDownloadTaskId(int downloadTaskId) {
        this.downloadTaskId = downloadTaskId;
    }

    @Override
    public String toString() {
        return "SimpleDownloadModel{taskId=" + downloadTaskId + ", info=" + info + "}";
    }
}
