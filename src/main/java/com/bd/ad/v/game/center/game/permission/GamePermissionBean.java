/*
 * Holds a permission's name and description, read through Gson and passed between Android
 * components as a Parcelable; CREATOR rebuilds it from a Parcel through the protected constructor.
 */
package com.bd.ad.v.game.center.game.permission;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** A permission a game asks for, with what it is used for. */
public class GamePermissionBean implements IGsonBean, Parcelable {
    private String name;
    private String desc;

    /**
     * Reads the fields in the order writeToParcel writes them, name then desc; changing one order
     * without the other swaps the two strings.
     */
    protected GamePermissionBean(Parcel in) {
        name = in.readString();
        desc = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
    }

    public static final Creator<GamePermissionBean> CREATOR = new Creator<GamePermissionBean>() {
        @Override
        public GamePermissionBean createFromParcel(Parcel in) {
            return new GamePermissionBean(in);
        }

        @Override
        public GamePermissionBean[] newArray(int size) {
            return new GamePermissionBean[size];
        }
    };
}
