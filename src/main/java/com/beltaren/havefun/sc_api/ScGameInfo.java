package com.beltaren.havefun.sc_api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installed game of the embedded runtime, passed between processes in a Bundle.
 */
public class ScGameInfo implements Parcelable {
    private final String appId;
    private final String versionName;

    public ScGameInfo(String appId, String versionName) {
        this.appId = appId;
        this.versionName = versionName;
    }

    protected ScGameInfo(Parcel in) {
        appId = in.readString();
        versionName = in.readString();
    }

    public static final Creator<ScGameInfo> CREATOR = new Creator<ScGameInfo>() {
        @Override
        public ScGameInfo createFromParcel(Parcel in) {
            return new ScGameInfo(in);
        }

        @Override
        public ScGameInfo[] newArray(int size) {
            return new ScGameInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(versionName);
    }

    @Override
    public String toString() {
        return "ScGameInfo{appId=" + appId + ", versionName=" + versionName + "}";
    }
}
