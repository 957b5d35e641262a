/*
 * Holds one shared instance that starts and cancels plain file downloads through the downloader
 * library's Downloader, using the application context. onModelUpdated starts a download from the
 * model's URLs, file name, save path and listener. The task id is handed back to the model through
 * setDownloadTaskId. cancelDownload needs that id, so it can cancel only after the id has been
 * set.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.widget.SimpleDownloadListener;
import com.bd.ad.v.game.center.downloadcenter.model.SimpleDownloadModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.downloader.Downloader;

// 一个普通的文件下载管理器
public class SimpleDownloadManager implements SimpleDownloadListener {

    public static ChangeQuickRedirect quickRedirect;
    public static String logTag = "SimpleDownloadManager";

    /**
     * Created eagerly when the class loads, and getInstance always returns this object.
     */
    private static SimpleDownloadManager instance = new SimpleDownloadManager();
    private Context context = VApplication.getInstance();

    public static SimpleDownloadManager getInstance() {
        return instance;
    }

    @Override
    public void onModelUpdated(SimpleDownloadModel simpleDownloadModel) {
        if (PatchProxy.proxy(new Object[]{simpleDownloadModel}, this, quickRedirect, false, 17840).isSupported) {
            return;
        }
        // The title is empty, and the model's listener is registered as a main-thread listener.
        // asyncDownload reports the task id through the model's setter.
        Downloader.with(context)
                .url(simpleDownloadModel.getDownloadUrl())
                .backUpUrls(simpleDownloadModel.getBackupUrls())
                .title("")
                .name(simpleDownloadModel.getFileName())
                .savePath(simpleDownloadModel.getFilePath())
                .mainThreadListener(simpleDownloadModel.getDownloadListener())
                .asyncDownload(simpleDownloadModel::setDownloadTaskId);
        VLog.d(logTag, "startDownload: " + simpleDownloadModel);
    }

    public void cancelDownload(SimpleDownloadModel simpleDownloadModel) {
        if (PatchProxy.proxy(new Object[]{simpleDownloadModel}, this, quickRedirect, false, 17843).isSupported) {
            return;
        }
        VLog.d(logTag, "cancelDownload: " + simpleDownloadModel);
        // An id of 0 means no task id has been set yet, so the call is logged and returns without
        // cancelling.
        if (simpleDownloadModel.getDownloadTaskId() == 0) {
            VLog.e(logTag, "cancelDownload 【取消失败】下载taskId == 0");
            return;
        }
        Downloader.getInstance(context).cancel(simpleDownloadModel.getDownloadTaskId());
    }

}
