package com.ss.android.adwebview.download;

import android.net.Uri;
import android.webkit.URLUtil;

import com.ss.android.downloadad.api.download.AdDownloadModel;

import org.json.JSONObject;

/**
 * Download models of landing pages: an app ad's app, or a file a page starts itself.
 */
public final class DownloadModelFactory {
    private DownloadModelFactory() {
    }

    public static AdDownloadModel createDownloadModel(H5AppAd appAd) {
        return new AdDownloadModel.Builder()
                .setId(appAd.getId())
                .setIsAd(true)
                .setDownloadUrl(appAd.getAppDownloadUrl())
                .setAppName(appAd.getAppName())
                .setPackageName(appAd.getAppPackageName())
                .build();
    }

    /** The file is named as the browser would name it; eventData goes along as the model's extra. */
    public static AdDownloadModel createWebViewDownloadModel(long cid, String logExtra, String adSource, String url,
                                                             String userAgent, String mimeType, JSONObject eventData) {
        String name = URLUtil.guessFileName(url, null, mimeType);
        AdDownloadModel model = new AdDownloadModel.Builder()
                .setId(cid)
                .setIsAd(cid > 0)
                .setLogExtra(logExtra)
                .setDownloadUrl(url)
                .setAppName(name != null ? name : Uri.parse(url).getLastPathSegment())
                .build();
        model.setExtra(eventData);
        return model;
    }
}
