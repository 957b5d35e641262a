package com.bd.ad.v.game.center.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * The current account's state towards a thread or post.
 */
public class AccountStatBean implements IGsonBean, Parcelable {
    @SerializedName("liked")
    private boolean liked;

    public AccountStatBean() {
    }

    protected AccountStatBean(Parcel in) {
        liked = in.readByte() != 0;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountStatBean && ((AccountStatBean) o).liked == liked;
    }

    @Override
    public int hashCode() {
        return liked ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AccountStatBean(liked=" + liked + ")";
    }

    public static final Creator<AccountStatBean> CREATOR = new Creator<AccountStatBean>() {
        @Override
        public AccountStatBean createFromParcel(Parcel in) {
            return new AccountStatBean(in);
        }

        @Override
        public AccountStatBean[] newArray(int size) {
            return new AccountStatBean[size];
        }
    };
}
