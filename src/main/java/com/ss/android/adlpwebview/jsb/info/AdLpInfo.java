/*
 * Carries one landing-page ad's id, two extra strings and optional app download details between
 * Android components through a Parcel. The outer class writes its fields in a fixed order, and its
 * Parcel constructor reads them back in that same order. The nested download record is embedded
 * with writeParcelable and found again through the nested class's own loader. The nested class
 * follows the same write-then-read order for its three strings.
 */
package com.ss.android.adlpwebview.jsb.info;

import android.os.Parcel;
import android.os.Parcelable;

public class AdLpInfo implements Parcelable {

    public final long adId;
    public final String logExtra;
    public final String adExtraData;
    public final DownloadInfo downloadInfo;

    public AdLpInfo(long adId, String logExtra, String adExtraData, DownloadInfo downloadInfo) {
        this.adId = adId;
        // Null extras become empty strings here; the Parcel constructor stores whatever readString
        // returns, so a null comes back only if the parcel itself held one.
        this.logExtra = logExtra == null ? "" : logExtra;
        this.adExtraData = adExtraData == null ? "" : adExtraData;
        // May be null; writeParcelable and readParcelable carry a null through unchanged.
        this.downloadInfo = downloadInfo;
    }

    protected AdLpInfo(Parcel in) {
        // Reads must match writeToParcel exactly (long, string, string, parcelable), so adding a
        // field means changing both places in the same order.
        adId = in.readLong();
        logExtra = in.readString();
        adExtraData = in.readString();
        // Passing the nested class's loader lets the system find DownloadInfo's CREATOR while
        // unmarshalling.
        downloadInfo = in.readParcelable(DownloadInfo.class.getClassLoader());
    }

    /**
     * Parcelable looks up this static field by name to rebuild instances and arrays.
     */
    public static final Creator<AdLpInfo> CREATOR = new Creator<AdLpInfo>() {
        @Override
        public AdLpInfo createFromParcel(Parcel in) {
            return new AdLpInfo(in);
        }

        @Override
        public AdLpInfo[] newArray(int size) {
            return new AdLpInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(adId);
        dest.writeString(logExtra);
        dest.writeString(adExtraData);
        dest.writeParcelable(downloadInfo, flags);
    }

    @Override
    public String toString() {
        return "AdLpInfo{" +
                "adId=" + adId +
                ", logExtra='" + logExtra + '\'' +
                ", adExtraData='" + adExtraData + '\'' +
                ", downloadInfo=" + downloadInfo +
                '}';
    }

    public static class DownloadInfo implements Parcelable {

        public final String downloadUrl;
        public final String packageName;
        public final String appName;

        /**
         * Unlike the outer constructor, nulls are kept as given here.
         */
        public DownloadInfo(String downloadUrl, String packageName, String appName) {
            this.downloadUrl = downloadUrl;
            this.packageName = packageName;
            this.appName = appName;
        }

        protected DownloadInfo(Parcel in) {
            // Order must mirror writeToParcel: url, package name, app name.
            downloadUrl = in.readString();
            packageName = in.readString();
            appName = in.readString();
        }

        public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
            @Override
            public DownloadInfo createFromParcel(Parcel in) {
                return new DownloadInfo(in);
            }

            @Override
            public DownloadInfo[] newArray(int size) {
                return new DownloadInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(downloadUrl);
            dest.writeString(packageName);
            dest.writeString(appName);
        }

        @Override
        public String toString() {
            return "DownloadInfo{" +
                    "downloadUrl='" + downloadUrl + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", appName='" + appName + '\'' +
                    '}';
        }
    }
}
