/*
 * Carries one recording test outcome between processes as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: success, code, message, fps.
 */
package com.bd.ad.mira.virtual.record;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of one screen-recording test run, sent by the game process and kept by package name.
 */
public class RecordTestResult implements Parcelable {
    public boolean success;
    public int code;
    public String message;
    public long fps;

    protected RecordTestResult(Parcel in) {
        // success travels as a single byte, 1 for true and 0 for false; on reading, any nonzero
        // byte becomes true.
        success = in.readByte() != 0;
        code = in.readInt();
        message = in.readString();
        fps = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeLong(fps);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    public static final Creator<RecordTestResult> CREATOR = new Creator<RecordTestResult>() {
        @Override
        public RecordTestResult createFromParcel(Parcel in) {
            return new RecordTestResult(in);
        }

        @Override
        public RecordTestResult[] newArray(int size) {
            return new RecordTestResult[size];
        }
    };
}
