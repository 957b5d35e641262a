// Stands in for the app downloader's install step: builds the install intent for a finished APK and offers it to the app's hook first.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IInstallAppHandlerExt;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public class AppDownloader {
    public static final String EXTRA_PACKAGE_NAME = "install_ext_pkgName";
    private static final AppDownloader INSTANCE = new AppDownloader();
    private volatile IInstallAppHandlerExt installAppHandlerExt;

    public static AppDownloader getInstance() {
        return INSTANCE;
    }

    public void setInstallAppHandlerExt(IInstallAppHandlerExt handler) {
        installAppHandlerExt = handler;
    }

    // True when the app's hook or the system installer took the APK. An APK whose package differs from the
    // expected one is refused.
    public boolean installApp(Context context, DownloadInfo info, String expectedPackage, String authority,
                              IDownloadFileUriProvider uriProvider) {
        IInstallAppHandlerExt hook = installAppHandlerExt;
        File apk = info.getTargetFile();
        if (!apk.isFile()) {
            if (hook != null) {
                hook.onOther();
            }
            return false;
        }
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        if (archive != null && !TextUtils.isEmpty(expectedPackage) && !expectedPackage.equals(archive.packageName)) {
            if (hook != null) {
                hook.onForbidInstallWhenPkgNameError();
            }
            return false;
        }
        String pkg = !TextUtils.isEmpty(expectedPackage) ? expectedPackage : archive != null ? archive.packageName : null;
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uriFor(context, apk, authority, uriProvider), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(EXTRA_PACKAGE_NAME, pkg);
        if (hook != null && hook.handleInstall(intent)) {
            return true;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w("AppDownloader", "no installer for " + apk, e);
            if (hook != null) {
                hook.onOther();
            }
            return false;
        }
    }

    private static Uri uriFor(Context context, File apk, String authority, IDownloadFileUriProvider provider) {
        if (provider != null) {
            Uri uri = provider.getUriForFile(authority, apk.getPath());
            if (uri != null) {
                return uri;
            }
        }
        if (!TextUtils.isEmpty(authority)) {
            try {
                return FileProvider.getUriForFile(context, authority, apk);
            } catch (RuntimeException e) {
                Log.w("AppDownloader", "file provider " + authority + " unusable", e);
            }
        }
        return Uri.fromFile(apk);
    }
}
