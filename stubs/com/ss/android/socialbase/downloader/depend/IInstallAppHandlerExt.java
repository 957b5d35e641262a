// Stands in for the app downloader's install hook: the app may take over an install intent.
package com.ss.android.socialbase.downloader.depend;

import android.content.Intent;

public interface IInstallAppHandlerExt {
    void onAntiHijack();

    void onForbidInstallWhenPkgNameError();

    void onOther();

    boolean handleInstall(Intent intent);
}
