// Stands in for the ad download SDK's package and disk helpers.
package com.ss.android.downloadlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import java.io.File;

public class ToolUtils {
    public static boolean isInstalledApp(DownloadModel model) {
        Context context = DownloadComponentManager.getAppContext();
        if (model == null || context == null || TextUtils.isEmpty(model.getPackageName())) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(model.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static long getTotalSpaceBytes(File dir) {
        return dir == null ? 0 : dir.getTotalSpace();
    }

    // Free bytes the app may use in dir, or fallback when dir cannot be read.
    public static long getAvailableSpaceBytes(File dir, long fallback) {
        try {
            return dir.getUsableSpace();
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
