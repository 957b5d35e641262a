/*
 * Identifies the game an ad is about by id, name, package name and version, and carries those four
 * values across Parcel boundaries. Setters return the object for chaining. The Parcel constructor
 * reads in the same order writeToParcel writes: the long id, then the three strings.
 */
package com.bd.ad.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdPackageInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long gameId;
    private String gameName;
    private String packageName;
    private String gameVersion;

    public AdPackageInfo() {
    }

    /**
     * The order must match writeToParcel. gameId is a long, so reading it with readInt would
     * misalign every string after it.
     */
    public AdPackageInfo(Parcel in) {
        gameId = in.readLong();
        gameName = in.readString();
        packageName = in.readString();
        gameVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported PatchProxy result skips writing entirely.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 77).isSupported) {
            return;
        }
        dest.writeLong(gameId);
        dest.writeString(gameName);
        dest.writeString(packageName);
        dest.writeString(gameVersion);
    }

    /**
     * Returns this, as in new AdPackageInfo().setGameId(id).setPackageName(p).
     */
    public AdPackageInfo setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public AdPackageInfo setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public AdPackageInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public AdPackageInfo setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
        return this;
    }

    /**
     * Parcel finds this public static CREATOR to rebuild instances; AdInfoModel and AdRequestInfo
     * read their nested package info through it.
     */
    public static final Creator<AdPackageInfo> CREATOR = new Creator<AdPackageInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AdPackageInfo createFromParcel(Parcel in) {
            // A supported PatchProxy result is returned in place of a freshly read instance.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 76);
            if (result.isSupported) {
                return (AdPackageInfo) result.result;
            }
            return new AdPackageInfo(in);
        }

        @Override
        public AdPackageInfo[] newArray(int size) {
            return new AdPackageInfo[size];
        }
    };
}
