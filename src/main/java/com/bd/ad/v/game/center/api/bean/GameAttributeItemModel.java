/*
 * Holds one game attribute that Gson fills from the name, color and detail JSON keys, and carries
 * it across a Parcel. writeToParcel and the Parcel constructor must keep the same order: name,
 * then color, then detail.
 */
package com.bd.ad.v.game.center.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One attribute tag of a game (name, tag color and the lines of its description).
 */
public class GameAttributeItemModel implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("color")
    private String color;
    @SerializedName("detail")
    private List<String> detail;

    public GameAttributeItemModel() {
    }

    protected GameAttributeItemModel(Parcel in) {
        name = in.readString();
        color = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null detail
        // list comes back as null.
        detail = in.createStringArrayList();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<String> getDetail() {
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(color);
        // The list is copied into an ArrayList before it is written. A null list is passed through
        // as null, so the reader gets null rather than an empty list.
        dest.writeStringList(detail == null ? null : new ArrayList<>(detail));
    }

    /**
     * Android rebuilds a Parcelable through this static CREATOR field, and newArray makes typed
     * arrays of these models.
     */
    public static final Creator<GameAttributeItemModel> CREATOR = new Creator<GameAttributeItemModel>() {
        @Override
        public GameAttributeItemModel createFromParcel(Parcel in) {
            return new GameAttributeItemModel(in);
        }

        @Override
        public GameAttributeItemModel[] newArray(int size) {
            return new GameAttributeItemModel[size];
        }
    };
}
