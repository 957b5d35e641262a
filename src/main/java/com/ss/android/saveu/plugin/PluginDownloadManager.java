/*
 * Process-wide downloader that is also its own callback. download(url, ...) builds a request for
 * PACKAGE_VERSION.apk in the plugin folder with no size limit. The base class fetches the file on
 * its own thread. downloadSuccess checks the md5 and installs the plugin under the package name
 * taken back from the file name. downloadFailed deletes the file.
 */
package com.ss.android.saveu.plugin;

import android.content.Context;

import com.bytedance.common.utility.DigestUtils;
import com.ss.android.saveu.MiraUtils;
import com.ss.android.saveu.patch.TTDownloadRequest;
import com.ss.android.saveu.patch.TTDownloader;

import java.io.File;

/**
 * Downloads the plugins the module config lists into the plugin download folder and installs
 * each one whose md5 matches.
 */
public class PluginDownloadManager extends TTDownloader implements TTDownloader.DownloadCallBack {
    /**
     * Double-checked locking; volatile makes other threads see a fully built instance.
     */
    private static volatile PluginDownloadManager sInstance;

    /**
     * The same context goes to super, which uses it for the Wi-Fi check.
     */
    private final Context mContext;

    private PluginDownloadManager(Context context) {
        super(context);
        mContext = context;
    }

    public static PluginDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PluginDownloadManager.class) {
                if (sInstance == null) {
                    // Only the first call's context is used, and only its application context is
                    // kept.
                    sInstance = new PluginDownloadManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /** The file is named PACKAGE_VERSION.apk. */
    public void download(String url, String packageName, int versionCode, String md5, boolean wifiOnly) {
        // Example: package com.x.plugin at version 12 becomes com.x.plugin_12.apk.
        download(new TTDownloadRequest.Builder()
                .setUrl(url)
                .setFileDir(MiraUtils.getPluginDownloadPath())
                .setFileName(packageName + "_" + versionCode + ".apk")
                .setMd5(md5)
                .setVersionCode(versionCode)
                .setWifiOnly(wifiOnly)
                .build());
    }

    @Override
    protected DownloadCallBack getDownloadCallBack() {
        // Returning this makes the base class report results to this object.
        return this;
    }

    @Override
    public void downloadSuccess(TTDownloadRequest request) {
        File apk = new File(request.mFileDir, request.mFileName);
        // A null md5 rejects every download. Otherwise the md5 is compared to the file's hex
        // digest ignoring case, and a mismatch deletes the file.
        if (request.mMd5 == null || !request.mMd5.equalsIgnoreCase(DigestUtils.md5Hex(apk))) {
            apk.delete();
            return;
        }
        // Splitting at the last underscore keeps underscores in the package: com.a_b_12.apk gives
        // com.a_b.
        String packageName = request.mFileName.substring(0, request.mFileName.lastIndexOf('_'));
        MiraUtils.installPlugin(mContext, packageName, apk.getAbsolutePath());
    }

    @Override
    public void downloadFailed(TTDownloadRequest request) {
        // Removes any partial file; its absence is harmless and the result of delete is ignored.
        new File(request.mFileDir, request.mFileName).delete();
    }
}
