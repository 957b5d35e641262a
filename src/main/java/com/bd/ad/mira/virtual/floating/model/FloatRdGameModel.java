/*
 * Parcelable holder of one recommended game. The constructor that reads a Parcel and writeToParcel
 * must keep the same field order (id, name, package, icon URL), because Parcel data carries no
 * field names.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game the floating ball recommends, as passed to the game process.
 */
public class FloatRdGameModel implements Parcelable {

    public long gameId;
    public String name;
    public String packageName;
    public String iconUrl;

    public FloatRdGameModel() {
    }

    protected FloatRdGameModel(Parcel in) {
        // Reads in the order writeToParcel writes, so a new field must go at the same place in
        // both methods.
        gameId = in.readLong();
        name = in.readString();
        packageName = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gameId);
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatRdGameModel> CREATOR = new Creator<FloatRdGameModel>() {
        @Override
        public FloatRdGameModel createFromParcel(Parcel in) {
            return new FloatRdGameModel(in);
        }

        @Override
        public FloatRdGameModel[] newArray(int size) {
            return new FloatRdGameModel[size];
        }
    };
}
