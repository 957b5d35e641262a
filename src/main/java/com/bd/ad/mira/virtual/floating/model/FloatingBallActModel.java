/*
 * Parcelable for one menu activity. Gson fills it from the SerializedName keys, and Parcel carries
 * it between processes. Only prompt is public; the other fields are read through getters.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An activity shown in the floating ball menu. Type 1 opens destinationUrl, type 2 opens the
 * record rule page at url.
 */
public class FloatingBallActModel implements Parcelable {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("prompt")
    public String prompt;
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String url;
    /**
     * Mapped from the JSON key destination_url, not from the field name.
     */
    @SerializedName("destination_url")
    private String destinationUrl;

    /**
     * The only constructor reads a Parcel in the same order writeToParcel writes: id, name,
     * prompt, type, url, then destination URL.
     */
    protected FloatingBallActModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        prompt = in.readString();
        type = in.readInt();
        url = in.readString();
        destinationUrl = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(prompt);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(destinationUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatingBallActModel> CREATOR = new Creator<FloatingBallActModel>() {
        @Override
        public FloatingBallActModel createFromParcel(Parcel in) {
            return new FloatingBallActModel(in);
        }

        @Override
        public FloatingBallActModel[] newArray(int size) {
            return new FloatingBallActModel[size];
        }
    };
}
