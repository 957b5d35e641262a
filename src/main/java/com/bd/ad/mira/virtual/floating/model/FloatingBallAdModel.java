/*
 * Parcelable ad settings of the ball menu. They are read from JSON through Gson keys and carried
 * between processes by Parcel, and every field is exposed only through a getter.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The feed ad in the floating ball menu (first version of the ball ads).
 */
public class FloatingBallAdModel implements Parcelable {

    @SerializedName("ad_slot_id")
    private String adSlotId;
    /**
     * The JSON key is is_opened, while the getter is isOpened.
     */
    @SerializedName("is_opened")
    private boolean opened;
    @SerializedName("show_ad")
    private boolean showAd;
    @SerializedName("ad_slot_style")
    private int adSlotStyle;

    protected FloatingBallAdModel(Parcel in) {
        adSlotId = in.readString();
        // Booleans travel as ints: writeToParcel writes 1 or 0, and only 1 reads back as true, any
        // other value as false.
        opened = in.readInt() == 1;
        showAd = in.readInt() == 1;
        adSlotStyle = in.readInt();
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public int getAdSlotStyle() {
        return adSlotStyle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adSlotId);
        dest.writeInt(opened ? 1 : 0);
        dest.writeInt(showAd ? 1 : 0);
        dest.writeInt(adSlotStyle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatingBallAdModel> CREATOR = new Creator<FloatingBallAdModel>() {
        @Override
        public FloatingBallAdModel createFromParcel(Parcel in) {
            return new FloatingBallAdModel(in);
        }

        @Override
        public FloatingBallAdModel[] newArray(int size) {
            return new FloatingBallAdModel[size];
        }
    };
}
