/*
 * Gson fills id, name and type from a tab's JSON, and the tab can also be parcelled. writeToParcel
 * writes a long, a string and an int, and the Parcel constructor reads them back in the same
 * order. The getters return the values as parsed, with no defaults beyond Java's zero and null.
 */
package com.bd.ad.v.game.center.community.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * A section tab (or tag) of a community. Type 0 is a thread list.
 */
public class TabBean implements IGsonBean, Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;

    /**
     * Must read in writeToParcel's order: id, then name, then type.
     */
    protected TabBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(type);
    }

    public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel in) {
            return new TabBean(in);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };
}
