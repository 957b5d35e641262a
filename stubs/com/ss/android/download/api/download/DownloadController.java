// Stands in for the ad download SDK's per-download behaviour switches.
package com.ss.android.download.api.download;

public interface DownloadController {
    // 0 downloads in the background; other modes ask before starting on a metered network.
    int getDownloadMode();
}
