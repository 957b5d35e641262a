/*
 * Holds one resolution offer and carries it across Android Parcels, and callers read it through
 * the IResolutionInfo getters. A Parcel stores values by position, not by key, so the Parcel
 * constructor and writeToParcel must keep the same field order and types.
 */
package com.bytedance.xplay.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.xplay.common.api.IResolutionInfo;

/**
 * A resolution the server offers in core info; field names follow the server keys.
 */
public class ResolutionConfig implements IResolutionInfo, Parcelable {

    private String id;
    private String name;
    private String resolution;
    private String peak_bit_rate;
    private long bit_rate;
    private int frame_rate;
    private boolean default_choice;
    private boolean enable;

    public ResolutionConfig() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, a long, an
     * int, then the two flags. Reordering either side shifts every later value.
     */
    protected ResolutionConfig(Parcel in) {
        id = in.readString();
        name = in.readString();
        resolution = in.readString();
        peak_bit_rate = in.readString();
        bit_rate = in.readLong();
        frame_rate = in.readInt();
        // Booleans travel as ints, so any nonzero int reads as true, while writeToParcel writes
        // only 1 or 0.
        default_choice = in.readInt() != 0;
        enable = in.readInt() != 0;
    }

    /**
     * Parcelable needs this static field, which rebuilds single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ResolutionConfig> CREATOR = new Creator<ResolutionConfig>() {
        @Override
        public ResolutionConfig createFromParcel(Parcel in) {
            return new ResolutionConfig(in);
        }

        @Override
        public ResolutionConfig[] newArray(int size) {
            return new ResolutionConfig[size];
        }
    };

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getResolution() {
        return resolution;
    }

    @Override
    public String getPeakBitRate() {
        return peak_bit_rate;
    }

    @Override
    public long getBitRate() {
        return bit_rate;
    }

    @Override
    public int getFrameRate() {
        return frame_rate;
    }

    @Override
    public boolean isDefaultChoice() {
        return default_choice;
    }

    @Override
    public boolean isEnable() {
        return enable;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(resolution);
        dest.writeString(peak_bit_rate);
        dest.writeLong(bit_rate);
        dest.writeInt(frame_rate);
        dest.writeInt(default_choice ? 1 : 0);
        dest.writeInt(enable ? 1 : 0);
    }

    @Override
    public String toString() {
        // Leaves out peak_bit_rate and both flags, so a log line cannot show whether this is the
        // default choice or enabled.
        return "ResolutionConfig{id=" + id + ", name=" + name + ", resolution=" + resolution
                + ", bit_rate=" + bit_rate + ", frame_rate=" + frame_rate + "}";
    }
}
