/*
 * Builds the download controller for an app ad, taking its mode from the ad's arguments and always
 * enabling the back dialog.
 */
package com.ss.android.adwebview.download;

import com.ss.android.downloadad.api.download.AdDownloadController;

/**
 * The download behaviour of a landing page's app ad.
 */
public final class DownloadControllerFactory {
    private DownloadControllerFactory() {
    }

    public static AdDownloadController createDownloadController(H5AppAd appAd) {
        return new AdDownloadController.Builder()
                .setDownloadMode(appAd.getDownloadMode())
                .setIsEnableBackDialog(true)
                .build();
    }
}
