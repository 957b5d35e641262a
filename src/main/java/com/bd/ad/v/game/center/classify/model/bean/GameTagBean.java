/*
 * A game tag that is parsed from JSON, passed in Parcels and stored as a Room row in
 * game_tag_history. The name is the table key, while equals and hashCode use id and name together.
 * The Parcel read and write keep the same field order.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A game tag; lastSearchTime orders the tag search history. Two tags are equal when id and name match.
 */
@Entity(tableName = "game_tag_history")
public class GameTagBean implements IGsonBean, Parcelable {
    @SerializedName("id")
    private long id;
    /**
     * As primary key it allows one history row per name, so a tag with a new id but the same name
     * replaces the old row.
     */
    @SerializedName("name")
    @PrimaryKey
    @NonNull
    private String name;
    /**
     * Has no SerializedName, so Gson maps it by its field name.
     */
    private long lastSearchTime;

    public GameTagBean(long id, String name, long lastSearchTime) {
        this.id = id;
        this.name = name;
        this.lastSearchTime = lastSearchTime;
    }

    /**
     * Must read in the order writeToParcel writes: id, name, lastSearchTime.
     */
    protected GameTagBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        lastSearchTime = in.readLong();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getLastSearchTime() {
        return lastSearchTime;
    }

    public void setLastSearchTime(long lastSearchTime) {
        this.lastSearchTime = lastSearchTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameTagBean)) {
            return false;
        }
        GameTagBean other = (GameTagBean) o;
        // lastSearchTime is left out, so the same tag searched at two times counts as equal.
        return id == other.id && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, as hashed collections need.
        return Objects.hash(id, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(lastSearchTime);
    }

    /**
     * Used by Android to rebuild tags and arrays of tags from a Parcel.
     */
    public static final Creator<GameTagBean> CREATOR = new Creator<GameTagBean>() {
        @Override
        public GameTagBean createFromParcel(Parcel in) {
            return new GameTagBean(in);
        }

        @Override
        public GameTagBean[] newArray(int size) {
            return new GameTagBean[size];
        }
    };
}
