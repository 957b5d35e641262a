/*
 * Immutable description of one download, made by chaining Builder setters and then calling
 * build(). The constructor copies every builder field once, so changing the builder later leaves
 * requests already built as they are. Unset fields keep Java defaults: null strings, version 0,
 * wifiOnly false and limit 0. TTDownloader reads the URL, folder, name, Wi-Fi flag and limit, and
 * PluginDownloadManager reads the md5 and name once the file is on disk.
 */
package com.ss.android.saveu.patch;

/**
 * One file to download: from where, to which folder and name, its md5, version and limits.
 */
public class TTDownloadRequest {
    public final String mUrl;
    public final String mFileDir;
    public final String mFileName;
    public final String mMd5;
    public final int mVersionCode;
    public final boolean mWifiOnly;
    /** The largest size accepted, in bytes; 0 means no limit. */
    public final long mMaxLimited;

    /**
     * Private, so Builder.build is the only way to make a request.
     */
    private TTDownloadRequest(Builder builder) {
        mUrl = builder.mUrl;
        mFileDir = builder.mFileDir;
        mFileName = builder.mFileName;
        mMd5 = builder.mMd5;
        mVersionCode = builder.mVersionCode;
        mWifiOnly = builder.mWifiOnly;
        mMaxLimited = builder.mMaxLimited;
    }

    /**
     * No setter checks its argument.
     */
    public static class Builder {
        private String mUrl;
        private String mFileDir;
        private String mFileName;
        private String mMd5;
        private int mVersionCode;
        private boolean mWifiOnly;
        private long mMaxLimited;

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setFileDir(String fileDir) {
            mFileDir = fileDir;
            return this;
        }

        public Builder setFileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public Builder setMd5(String md5) {
            mMd5 = md5;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            mVersionCode = versionCode;
            return this;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            mWifiOnly = wifiOnly;
            return this;
        }

        /**
         * TTDownloader applies the limit only when it is above 0, so a negative value also means
         * no limit.
         */
        public Builder setmMaxLimited(long maxLimited) {
            mMaxLimited = maxLimited;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public TTDownloadRequest build() {
            return new TTDownloadRequest(this);
        }
    }
}
