/*
 * Carries one downloadable ad app across Android components as a `Parcelable`. Its fields are
 * filled through setters, or rebuilt from a parcel by `CREATOR`. `writeToParcel` and the parcel
 * constructor must handle the fields in one shared order, because a parcel holds values with no
 * names.
 */
package com.bd.ad.v.game.center.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app an ad offers for download: name, package, url, size, version, developer and icon, with
 * the ad slot, code id and ad id it came from.
 */
public class AdAppDownloadInfo implements Parcelable {
    private String appName;
    private String packageName;
    private String downloadUrl;
    private long size;
    private String appVersion;
    private String developName;
    private String iconUrl;
    private int adSlotType;
    private long ritId;
    private long adId;
    private String source;

    /**
     * Leaves every string null and every number 0 until the setters run.
     */
    public AdAppDownloadInfo() {
    }

    /**
     * Reads fields in exactly the order `writeToParcel` writes them. A new field must go at the
     * same position in both methods, or every later field reads a shifted value. For example,
     * `size` is the fourth value and is read with `readLong`.
     */
    protected AdAppDownloadInfo(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        downloadUrl = in.readString();
        size = in.readLong();
        appVersion = in.readString();
        developName = in.readString();
        iconUrl = in.readString();
        adSlotType = in.readInt();
        ritId = in.readLong();
        adId = in.readLong();
        source = in.readString();
    }

    /** Identifies the app and version this download offers. */
    public String getKey() {
        // String concatenation turns null parts into "null", so an unset version gives
        // "com.x_null". Two versions of one package get different keys, such as "com.x_1.0" and
        // "com.x_1.1".
        return packageName + "_" + appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDevelopName() {
        return developName;
    }

    public void setDevelopName(String developName) {
        this.developName = developName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getAdSlotType() {
        return adSlotType;
    }

    public void setAdSlotType(int adSlotType) {
        this.adSlotType = adSlotType;
    }

    public long getRitId() {
        return ritId;
    }

    public void setRitId(long ritId) {
        this.ritId = ritId;
    }

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // `writeString` accepts null, so unset strings come back as null. The primitive fields are
        // always written.
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
        dest.writeLong(size);
        dest.writeString(appVersion);
        dest.writeString(developName);
        dest.writeString(iconUrl);
        dest.writeInt(adSlotType);
        dest.writeLong(ritId);
        dest.writeLong(adId);
        dest.writeString(source);
    }

    /**
     * Android rebuilds instances through this field by name, so it must stay `public static final`
     * and be named `CREATOR`.
     */
    public static final Creator<AdAppDownloadInfo> CREATOR = new Creator<AdAppDownloadInfo>() {
        @Override
        public AdAppDownloadInfo createFromParcel(Parcel in) {
            return new AdAppDownloadInfo(in);
        }

        @Override
        public AdAppDownloadInfo[] newArray(int size) {
            // Returns an array of the given length filled with nulls.
            return new AdAppDownloadInfo[size];
        }
    };
}
