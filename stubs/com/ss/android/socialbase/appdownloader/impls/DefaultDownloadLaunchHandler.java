// Stands in for the app downloader's launch policy: which file types resume by themselves after a restart.
package com.ss.android.socialbase.appdownloader.impls;

import java.util.Collections;
import java.util.List;

public class DefaultDownloadLaunchHandler {
    public List<String> getResumeMimeTypes() {
        return Collections.singletonList("application/vnd.android.package-archive");
    }
}
