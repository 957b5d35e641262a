/*
 * No-op fallback for AdWebViewDownloadManageCallback: addDownloadItem discards its arguments and
 * isDownloadManageEnable always reports false.
 */
package com.ss.android.adwebview.api;

import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadModel;

public class DefaultDownloadManageCallback implements AdWebViewDownloadManageCallback {

    @Override
    public void addDownloadItem(final AdDownloadModel adDownloadModel, final AdDownloadController adDownloadController) {
    }

    @Override
    public boolean isDownloadManageEnable() {
        return false;
    }
}
