// Stands in for the download engine's settings supplier.
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public interface IDownloadSettings {
    JSONObject get();
}
