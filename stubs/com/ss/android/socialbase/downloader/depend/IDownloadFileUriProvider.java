// Stands in for the download engine's hook that gives the content uri of a finished file.
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;

public interface IDownloadFileUriProvider {
    Uri getUriForFile(String authority, String filePath);
}
