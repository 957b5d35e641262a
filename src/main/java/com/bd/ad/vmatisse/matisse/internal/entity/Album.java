package com.bd.ad.vmatisse.matisse.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media store album (a bucket of media), by its bucket id. The id ALBUM_ID_ALL stands for all
 * media.
 */
public class Album implements Parcelable {
    public static final String ALBUM_ID_ALL = "-1";

    public final String id;

    public Album(String id) {
        this.id = id;
    }

    private Album(Parcel source) {
        id = source.readString();
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
