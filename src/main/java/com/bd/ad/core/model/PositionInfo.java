package com.bd.ad.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where an ad stands in a list: g is the row (or index), c the column; -1 means unset.
 */
public class PositionInfo implements Parcelable {
    private int gPosition = -1;
    private int cPosition = -1;

    public PositionInfo() {
    }

    public PositionInfo(int gPosition) {
        this.gPosition = gPosition;
    }

    public PositionInfo(int gPosition, int cPosition) {
        this.gPosition = gPosition;
        this.cPosition = cPosition;
    }

    protected PositionInfo(Parcel in) {
        gPosition = in.readInt();
        cPosition = in.readInt();
    }

    public int getGPosition() {
        return gPosition;
    }

    public void setGPosition(int gPosition) {
        this.gPosition = gPosition;
    }

    public int getCPosition() {
        return cPosition;
    }

    public void setCPosition(int cPosition) {
        this.cPosition = cPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gPosition);
        dest.writeInt(cPosition);
    }

    public static final Creator<PositionInfo> CREATOR = new Creator<PositionInfo>() {
        @Override
        public PositionInfo createFromParcel(Parcel in) {
            return new PositionInfo(in);
        }

        @Override
        public PositionInfo[] newArray(int size) {
            return new PositionInfo[size];
        }
    };
}
