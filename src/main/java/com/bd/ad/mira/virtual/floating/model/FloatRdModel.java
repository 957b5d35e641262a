/*
 * Parcelable list of recommended games, written and read as a typed list of FloatRdGameModel, each
 * item handled by that class's CREATOR.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The games the floating ball recommends, as passed to the game process.
 */
public class FloatRdModel implements Parcelable {

    public List<FloatRdGameModel> games;

    public FloatRdModel() {
    }

    protected FloatRdModel(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so games may be null
        // after unparcelling, as well as when the no-argument constructor is used.
        games = in.createTypedArrayList(FloatRdGameModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(games);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatRdModel> CREATOR = new Creator<FloatRdModel>() {
        @Override
        public FloatRdModel createFromParcel(Parcel in) {
            return new FloatRdModel(in);
        }

        @Override
        public FloatRdModel[] newArray(int size) {
            return new FloatRdModel[size];
        }
    };
}
