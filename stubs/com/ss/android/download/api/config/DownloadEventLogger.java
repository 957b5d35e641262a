// Stands in for the ad download SDK's event sink.
package com.ss.android.download.api.config;

import com.ss.android.download.api.model.DownloadEventModel;

import org.json.JSONException;

public interface DownloadEventLogger {
    void onEvent(DownloadEventModel event) throws JSONException;

    void onV3Event(DownloadEventModel event);
}
