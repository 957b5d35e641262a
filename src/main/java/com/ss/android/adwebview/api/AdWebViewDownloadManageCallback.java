package com.ss.android.adwebview.api;

import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadModel;

/**
 * A host's download management list that landing-page downloads can be added to.
 */
public interface AdWebViewDownloadManageCallback {
    void addDownloadItem(AdDownloadModel adDownloadModel, AdDownloadController adDownloadController);

    boolean isDownloadManageEnable();
}
