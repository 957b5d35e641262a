/*
 * Carries the current user's ban info and moderation permissions, filled by Gson from JSON and
 * passed between components as a Parcelable. UserStat writes its ban string and then the nested
 * Permission, and its Parcel constructor reads them back in that order. Permission packs its seven
 * flags into one boolean array. Any field added to either class must be written and read at the
 * same position.
 */
package com.bd.ad.v.game.center.community.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * What the current user may do in a circle or game: ban info and moderation permissions.
 */
public class UserStat implements IGsonBean, Parcelable {
    @SerializedName("ban_info")
    private String banInfo;
    @SerializedName("permission")
    private Permission permission;

    public UserStat() {
    }

    protected UserStat(Parcel in) {
        banInfo = in.readString();
        // Permission's class loader lets the nested parcelable be found when unparcelling; a null
        // permission written by writeToParcel comes back as null.
        permission = in.readParcelable(Permission.class.getClassLoader());
    }

    public String getBanInfo() {
        return banInfo;
    }

    public Permission getPermission() {
        return permission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(banInfo);
        dest.writeParcelable(permission, flags);
    }

    public static final Creator<UserStat> CREATOR = new Creator<UserStat>() {
        @Override
        public UserStat createFromParcel(Parcel in) {
            return new UserStat(in);
        }

        @Override
        public UserStat[] newArray(int size) {
            return new UserStat[size];
        }
    };

    /**
     * Moderation actions the user is allowed.
     */
    public static class Permission implements IGsonBean, Parcelable {
        @SerializedName("ban_one_day")
        private boolean banOneDay;
        @SerializedName("ban_three_day")
        private boolean banThreeDay;
        @SerializedName("ban_forever")
        private boolean banForever;
        @SerializedName("delete")
        private boolean delete;
        @SerializedName("stick")
        private boolean stick;
        @SerializedName("set_quality")
        private boolean setQuality;
        @SerializedName("set_fine")
        private boolean setFine;

        protected Permission(Parcel in) {
            // The array length must equal the written length, 7, because Parcel.readBooleanArray
            // throws on a mismatch; a flag added on only one side breaks every read.
            boolean[] flags = new boolean[7];
            in.readBooleanArray(flags);
            // Indexes follow the order in writeToParcel: flags[3] is delete because delete is the
            // fourth element written.
            banOneDay = flags[0];
            banThreeDay = flags[1];
            banForever = flags[2];
            delete = flags[3];
            stick = flags[4];
            setQuality = flags[5];
            setFine = flags[6];
        }

        public boolean isBanOneDay() {
            return banOneDay;
        }

        public boolean isBanThreeDay() {
            return banThreeDay;
        }

        public boolean isBanForever() {
            return banForever;
        }

        public boolean isDelete() {
            return delete;
        }

        public boolean isStick() {
            return stick;
        }

        public boolean isSetQuality() {
            return setQuality;
        }

        public boolean isSetFine() {
            return setFine;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The element order here defines the indexes the Parcel constructor reads back.
            dest.writeBooleanArray(new boolean[]{banOneDay, banThreeDay, banForever, delete, stick, setQuality, setFine});
        }

        public static final Creator<Permission> CREATOR = new Creator<Permission>() {
            @Override
            public Permission createFromParcel(Parcel in) {
                return new Permission(in);
            }

            @Override
            public Permission[] newArray(int size) {
                return new Permission[size];
            }
        };
    }
}
