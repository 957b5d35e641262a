/*
 * Holds one app ad's download details. extractFields copies them from a landing page's argument
 * Bundle, and the download factories read them through the getters.
 */
package com.ss.android.adwebview.download;

import android.os.Bundle;

/**
 * The app an ad's landing page offers for download, read from the page's arguments.
 */
public class H5AppAd {
    /**
     * These are the Bundle keys that extractFields reads; the ad id uses the separate key ad_id.
     */
    public static final String KEY_APP_NAME = "bundle_download_app_name";
    public static final String KEY_PACKAGE_NAME = "bundle_app_package_name";
    public static final String KEY_DOWNLOAD_URL = "bundle_download_url";
    public static final String KEY_APP_EVENT = "bundle_download_app_event";
    public static final String KEY_MODEL_TYPE = "bundle_model_type";
    public static final String KEY_DOWNLOAD_MODE = "bundle_download_mode";

    private long mId;
    private String mAppName;
    private String mAppPackageName;
    private String mAppDownloadUrl;
    private String mAppEvent;
    private int mModelType;
    private int mDownloadMode;

    /**
     * Must run before the getters give useful values. A null Bundle changes nothing; otherwise
     * every field is overwritten, and absent keys give null strings and 0 numbers.
     */
    public void extractFields(Bundle args) {
        if (args == null) {
            return;
        }
        mId = args.getLong("ad_id", 0L);
        mAppName = args.getString(KEY_APP_NAME);
        mAppPackageName = args.getString(KEY_PACKAGE_NAME);
        mAppDownloadUrl = args.getString(KEY_DOWNLOAD_URL);
        mAppEvent = args.getString(KEY_APP_EVENT);
        // getInt gives 0 for an absent key, so a missing model type or download mode reads as 0.
        mModelType = args.getInt(KEY_MODEL_TYPE);
        mDownloadMode = args.getInt(KEY_DOWNLOAD_MODE);
    }

    public long getId() {
        return mId;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public String getAppDownloadUrl() {
        return mAppDownloadUrl;
    }

    /** The event tag the download events are sent under. */
    public String getAppEvent() {
        return mAppEvent;
    }

    public int getModelType() {
        return mModelType;
    }

    public int getDownloadMode() {
        return mDownloadMode;
    }
}
