// Stands in for the ad download SDK's hook that may take over a download button click.
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadModel;

public interface IDownloadButtonClickListener {
    // True when the app handled the click and the SDK does nothing more.
    boolean handleClick(DownloadModel model, int status);
}
