/*
 * Holds a game's name and icon URL, read from JSON and passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, name then
 * icon URL, because a parcel carries no field names; CREATOR rebuilds instances from that order,
 * and a change to one side must be made on the other too.
 */
package com.bd.ad.v.game.center.ugc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * The user-made game a video was made with: its name and icon.
 */
public class UgcGameInfo implements IGsonBean, Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("icon_url")
    private String iconUrl;

    protected UgcGameInfo(Parcel in) {
        name = in.readString();
        iconUrl = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(iconUrl);
    }

    public static final Creator<UgcGameInfo> CREATOR = new Creator<UgcGameInfo>() {
        @Override
        public UgcGameInfo createFromParcel(Parcel in) {
            return new UgcGameInfo(in);
        }

        @Override
        public UgcGameInfo[] newArray(int size) {
            return new UgcGameInfo[size];
        }
    };
}
