// Stands in for the ad download SDK's manager of downloads started from ad web pages, keyed by ad id.
package com.ss.android.downloadlib;

import android.app.Activity;
import android.content.Context;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.downloadad.api.download.AdDownloadModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdWebViewDownloadManager {
    private final TTDownloader downloader;
    private final Map<Long, DownloadModel> models = new ConcurrentHashMap<>();

    AdWebViewDownloadManager(TTDownloader downloader) {
        this.downloader = downloader;
    }

    public boolean isDownloadInfoExisted(long adId) {
        DownloadModel m = models.get(adId);
        return m != null && downloader.getDownloadInfo(m.getDownloadUrl()) != null;
    }

    public void bind(Context context, long adId, String logExtra, DownloadStatusChangeListener listener, int bindId) {
        DownloadModel m = models.get(adId);
        if (m != null) {
            downloader.bind(context, bindId, listener, m);
        }
    }

    public void unbind(long adId, int bindId) {
        DownloadModel m = models.get(adId);
        if (m != null) {
            downloader.unbind(m.getDownloadUrl(), bindId);
        }
    }

    // A url not known to be safe is downloaded only after the user confirms.
    public void tryStartDownload(Activity activity, String userAgent, boolean isUrlSafe, AdDownloadModel model,
                                 DownloadStatusChangeListener listener, int bindId) {
        if (model == null) {
            return;
        }
        models.put(model.getId(), model);
        downloader.bind(activity, bindId, listener, model);
        Runnable start = () -> downloader.action(model.getDownloadUrl(), model.getId(), 2, null, null);
        if (isUrlSafe) {
            start.run();
        } else {
            downloader.confirm(activity, "该下载链接未经验证，是否继续下载？", start);
        }
    }

    public void action(long adId) {
        DownloadModel m = models.get(adId);
        if (m != null) {
            downloader.action(m.getDownloadUrl(), adId, 2, null, null);
        }
    }
}
