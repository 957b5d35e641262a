/*
 * Holds one game circle as parsed from JSON and passed between screens as a Parcelable, together
 * with its nested follow state and follower count. Each class writes its fields to a Parcel in one
 * fixed order and reads them back in that same order in its Parcel constructor. A field added to
 * one side must be added at the same place on the other, or every later field reads wrong. Counts
 * set through Stat are kept non-negative.
 */
package com.bd.ad.v.game.center.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ApkSizeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game's community (circle): name, icon, games, follower count and the user's follow state.
 * The fields are public because the generated Gson adapter fills them directly.
 */
public class GameCircle implements IGsonBean, Parcelable {
    public String id;
    public String name;
    public String intro;
    public String color;
    public ImageBean icon;
    public List<GameSummaryBean> games;
    public AccountStatBean account_stat;
    public Stat stat;
    /**
     * Read from the JSON key is_hot; parceled as an int, 1 or 0.
     */
    @SerializedName("is_hot")
    public boolean isHot;
    /**
     * Kept as the raw int from the server.
     */
    public int is_official;
    @SerializedName("destination_url")
    public String destinationUrl;

    public GameCircle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; the nested beans are read with their own
     * class loaders so their CREATORs are found.
     */
    protected GameCircle(Parcel in) {
        id = in.readString();
        name = in.readString();
        intro = in.readString();
        color = in.readString();
        icon = in.readParcelable(ImageBean.class.getClassLoader());
        // Pairs with writeTypedList; each game is rebuilt through GameSummaryBean.CREATOR.
        games = in.createTypedArrayList(GameSummaryBean.CREATOR);
        account_stat = in.readParcelable(AccountStatBean.class.getClassLoader());
        stat = in.readParcelable(Stat.class.getClassLoader());
        // The boolean travels as an int, and any nonzero value reads back true.
        isHot = in.readInt() != 0;
        is_official = in.readInt();
        destinationUrl = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageBean getIcon() {
        return icon;
    }

    public AccountStatBean getAccount_stat() {
        return account_stat;
    }

    public Stat getStat() {
        return stat;
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(color);
        dest.writeParcelable(icon, flags);
        // A null list is written as a marker and reads back as null.
        dest.writeTypedList(games);
        dest.writeParcelable(account_stat, flags);
        dest.writeParcelable(stat, flags);
        dest.writeInt(isHot ? 1 : 0);
        dest.writeInt(is_official);
        dest.writeString(destinationUrl);
    }

    /**
     * Used by Parcel readers, such as readParcelable and intent extras, to rebuild a circle.
     */
    public static final Creator<GameCircle> CREATOR = new Creator<GameCircle>() {
        @Override
        public GameCircle createFromParcel(Parcel in) {
            return new GameCircle(in);
        }

        @Override
        public GameCircle[] newArray(int size) {
            return new GameCircle[size];
        }
    };

    /** Whether the user follows the circle. */
    public static class AccountStatBean implements IGsonBean, Parcelable {
        /**
         * Read from the JSON key is_focused.
         */
        @SerializedName("is_focused")
        private boolean focused;
        private long focusTime;

        /**
         * Reads the single int that writeToParcel writes.
         */
        protected AccountStatBean(Parcel in) {
            focused = in.readInt() != 0;
        }

        public boolean isFocused() {
            return focused;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }

        /** When the user followed the circle, in millis; 0 when not followed. */
        public void setFocusTime(long focusTime) {
            this.focusTime = focusTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same int encoding as GameCircle.isHot: 1 when followed, 0 otherwise.
            dest.writeInt(focused ? 1 : 0);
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

    /** The circle's follower count. */
    public static class Stat implements IGsonBean, Parcelable {
        /**
         * Read from the JSON key focus_count.
         */
        @SerializedName("focus_count")
        private long focusCount;

        protected Stat(Parcel in) {
            // Reads the one long written by writeToParcel, stored as read.
            focusCount = in.readLong();
        }

        public long getFocusCount() {
            return focusCount;
        }

        public void setFocusCount(long focusCount) {
            // Negative values are clamped: setFocusCount(-3) stores 0, setFocusCount(12) stores
            // 12.
            this.focusCount = Math.max(0, focusCount);
        }

        /** The count for display, "1.2万" from ten thousand on. */
        public String getStringFocusCount() {
            return ApkSizeUtils.formatCount(focusCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(focusCount);
        }

        public static final Creator<Stat> CREATOR = new Creator<Stat>() {
            @Override
            public Stat createFromParcel(Parcel in) {
                return new Stat(in);
            }

            @Override
            public Stat[] newArray(int size) {
                return new Stat[size];
            }
        };
    }
}
