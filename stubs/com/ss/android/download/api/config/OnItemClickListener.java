// Stands in for the ad download SDK's hook told when a download button is clicked.
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadModel;

public interface OnItemClickListener {
    void onItemClick(DownloadModel model);
}
